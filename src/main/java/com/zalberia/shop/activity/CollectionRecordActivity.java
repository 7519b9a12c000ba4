/*
 * Lists the store's collection records and lets the user filter them by date range and amount
 * range. ListLoader pages the results into a RecyclerAdapter inside a SwipeRefreshLayout. A
 * right-side drawer holds two date labels, edited through one shared DatePickerDialog, and two
 * amount fields that onButton validates before reloading. Results come back through onDataLoaded,
 * which stores the page and posts a message so handleMessage can switch between the list and an
 * empty-state text.
 */
package com.zalberia.shop.activity;

import android.annotation.TargetApi;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.zalberia.common.utils.DateUtils;
import com.zalberia.common.util.OnButtonClickListener;
import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.base.BaseApplication;
import com.zalberia.common.base.RecyclerAdapter;
import com.zalberia.common.volley.ListLoader;
import com.zalberia.common.volley.PagedData;
import com.zalberia.http.request.CollectionRecordRequest;
import com.zalberia.http.response.ReceivablesResponse;
import com.zalberia.shop.R;
import com.zalberia.shop.adapter.CollectionRecordItem;
import com.zalberia.common.view.LineItemDecoration;

import java.util.Calendar;

public class CollectionRecordActivity extends BaseActivity implements DatePickerDialog.OnDateSetListener, Handler.Callback, View.OnClickListener, OnButtonClickListener, ListLoader.Listener {

    private DrawerLayout drawer;
    private TextView startTimeView;
    private TextView endTimeView;
    private EditText bigAmountEdit;
    private EditText minAmountEdit;
    private RecyclerAdapter<CollectionRecordItem> adapter;
    private DatePickerDialog datePickerDialog;
    /**
     * Tells onDateSet which label the shared dialog is editing; onClick sets it just before the
     * dialog opens.
     */
    private boolean selectingStart;
    /**
     * Latest page from onDataLoaded, read by handleMessage; null until the first load reports.
     */
    private PagedData page;
    private SwipeRefreshLayout swipeRefresh;
    Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection_record);
        TextView head = (TextView) findViewById(R.id.head_right);
        setHeadTitle(getString(R.string.collection_record));
        head.setText(R.string.screen);
        head.setOnClickListener(this);
        // The dialog starts on today's date and is created once, then reused for both labels.
        Calendar calendar = Calendar.getInstance();
        datePickerDialog = new DatePickerDialog(this, this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        drawer = (DrawerLayout) findViewById(R.id.activity_collection_record_drawer);
        startTimeView = (TextView) findViewById(R.id.activity_collection_record_start);
        endTimeView = (TextView) findViewById(R.id.activity_collection_record_end);
        bigAmountEdit = (EditText) findViewById(R.id.activity_collection_record_big);
        minAmountEdit = (EditText) findViewById(R.id.activity_collection_record_min);
        // Both labels are later parsed by DateUtils.parseToMillis, so they must keep a format it reads;
        // onDateSet writes year-MM-dd.
        startTimeView.setText(DateUtils.formatDashDate(System.currentTimeMillis()));
        endTimeView.setText(DateUtils.formatDashDate(System.currentTimeMillis()));
        startTimeView.setOnClickListener(this);
        endTimeView.setOnClickListener(this);
        // Created in onCreate on the main thread, so messages sent from onDataLoaded are handled
        // by handleMessage on the main looper.
        handler = new Handler(this);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.activity_collection_record_recycler);
        swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.activity_collection_record_swipe);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new LineItemDecoration());
        adapter = new RecyclerAdapter<>(new CollectionRecordItem(this));
        recyclerView.setAdapter(adapter);
        // The first load has no date or amount filter: null times and -1 amounts, the same -1 that
        // parseAmount returns for a blank field.
        loadRecords(null, null, -1, -1);
    }

    /**
     * Each call builds a new request and a new ListLoader for the current store id, so a changed
     * filter starts a fresh load instead of reusing the previous loader.
     */
    private void loadRecords(String start, String end, float big, float min) {
        CollectionRecordRequest request = new CollectionRecordRequest();
        request.setStartTime(start);
        request.setEndTime(end);
        request.setMax(big);
        request.setMin(min);
        request.setShopId(((BaseApplication) getApplication()).getUserInfo().getStoreId());
        ListLoader loader = new ListLoader(this, swipeRefresh, adapter, request, ReceivablesResponse.class, "https://api.merchant.example/v1/rest/storeRestController/getShopLeaderPayment");
        loader.listener = this;
        loader.load();
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, CollectionRecordActivity.class);
        context.startActivity(intent);
    }

    @TargetApi(24)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_collection_record_start:
                selectingStart = true;
                // Both labels share one dialog, so each branch sets both bounds: start may run
                // from the epoch up to the current end label, and end from the start label up to
                // now, which keeps start no later than end.
                datePickerDialog.getDatePicker().setMinDate(0L);
                datePickerDialog.getDatePicker().setMaxDate(DateUtils.parseToMillis(endTimeView.getText().toString()));
                datePickerDialog.show();
                break;
            case R.id.activity_collection_record_end:
                selectingStart = false;
                datePickerDialog.getDatePicker().setMinDate(DateUtils.parseToMillis(startTimeView.getText().toString()));
                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                datePickerDialog.show();
                break;
            case R.id.head_right:
                drawer.openDrawer(Gravity.END);
                break;
        }
    }

    public void onButton(View view) {
        boolean valid = true;
        // Amounts are optional as a pair: if either field has text both must, and big must be
        // strictly greater than min; e.g. min 50 with big 50 is rejected, min 50 with big 80
        // passes. Dates need no check here because the picker bounds already order them.
        if (!TextUtils.isEmpty(minAmountEdit.getText().toString().trim()) || !TextUtils.isEmpty(bigAmountEdit.getText().toString().trim())) {
            if (TextUtils.isEmpty(minAmountEdit.getText().toString().trim()) || TextUtils.isEmpty(bigAmountEdit.getText().toString().trim())) {
                Toast.makeText(this, R.string.amount_limit, Toast.LENGTH_SHORT).show();
                valid = false;
            } else if (parseAmount(bigAmountEdit.getText()) <= parseAmount(minAmountEdit.getText())) {
                Toast.makeText(this, getString(R.string.small_to_large), Toast.LENGTH_SHORT).show();
                valid = false;
            }
        }
        if (valid) {
            // Unlike the first load, the date labels are always sent, and a blank amount goes out
            // as -1.
            loadRecords(startTimeView.getText().toString(), endTimeView.getText().toString(), parseAmount(bigAmountEdit.getText()), parseAmount(minAmountEdit.getText()));
            drawer.closeDrawer(Gravity.END);
        }
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
        String monthS;
        // DatePicker months are 0-based, so 1 is added before padding; month and day are
        // zero-padded to two digits, e.g. month 2 and day 7 become "-03-07".
        if (month + 1 < 10) monthS = "0" + (month + 1);
        else monthS = "" + (month + 1);
        String dayS;
        if (day < 10) dayS = "0" + day;
        else dayS = String.valueOf(day);
        if (selectingStart) {
            startTimeView.setText(year + "-" + monthS + "-" + dayS);
        } else {
            endTimeView.setText(year + "-" + monthS + "-" + dayS);
        }
    }

    private static float parseAmount(Editable amount) {
        // Returns -1 for blank or space-only text; other text goes to Float.valueOf, which throws
        // NumberFormatException when it is not a number.
        if (TextUtils.isEmpty(amount.toString().trim())) return -1;
        return Float.valueOf(amount.toString());
    }

    @Override
    public void onDataLoaded(PagedData data) {
        this.page = data;
        // The view change is left to the handler instead of being done here; what 0 carries no
        // meaning, since handleMessage reads only the page field.
        handler.sendEmptyMessage(0);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Only an empty first page shows the empty-state text; an empty later page leaves the list
        // visible with the rows already loaded.
        if (page.getCurrentPage() == 1 && page.getPageData().size() == 0) {
            findViewById(R.id.activity_collection_record_text).setVisibility(View.VISIBLE);
            swipeRefresh.setVisibility(View.GONE);
        } else {
            findViewById(R.id.activity_collection_record_text).setVisibility(View.GONE);
            swipeRefresh.setVisibility(View.VISIBLE);
        }
        return false;
    }

    @Override
    public void onEmpty() {
        // Same empty state as handleMessage, applied directly without going through the handler.
        findViewById(R.id.activity_collection_record_text).setVisibility(View.VISIBLE);
        swipeRefresh.setVisibility(View.GONE);
    }
}
