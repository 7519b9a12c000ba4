/*
 * Shows a paged transaction history with a side drawer for choosing a start and an end date. For
 * two of the three history types, a toggle switches between a per-day list and a per-month list. A
 * PageLoader tied to the swipe layout and the load-more adapter fetches pages from the
 * transaction-history URL using a shared DealQueryRequest, whose dates are rewritten from the
 * drawer when the sure button is pressed. Both date pickers report to the same onDateSet, and the
 * pickingStart flag tells it which text view to fill. When an ActualResponse is delivered, its
 * records are indexed by date and copied onto matching day-title rows in the month list.
 */
package com.zalberia.common.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.TextView;

import com.zalberia.common.R;
import com.zalberia.common.adapter.DealHistoryAdapter;
import com.zalberia.common.lifecycle.PageName;
import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.base.LoadMoreAdapter;
import com.zalberia.common.network.DataCallback;
import com.zalberia.common.network.PageLoader;
import com.zalberia.common.callback.result.ResultType;
import com.zalberia.common.utils.ApiKeys;
import com.zalberia.common.utils.DateUtils;
import com.zalberia.urls.ApiUrls;
import com.zalberia.model.bean.BillRecord;
import com.zalberia.model.bean.TransactionRecord;
import com.zalberia.request.DealQueryRequest;
import com.zalberia.bean.ActualResponse;
import com.zalberia.bean.ProductPage;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

@PageName(value = "6.7")
public class DealHistoryActivity extends BaseActivity implements DatePickerDialog.OnDateSetListener, View.OnClickListener,
        CompoundButton.OnCheckedChangeListener, DataCallback{
    private CheckBox dayMonthToggle;
    private TextView startTimeView;
    private TextView endTimeView;
    private Button sureButton;
    private PageLoader dealLoader;
    private DrawerLayout drawerLayout;
    private ImageButton drawerButton;
    private RecyclerView dealRecycler;

    /**
     * Both the per-day and the per-month lists are handed to DealHistoryAdapter, and the toggle
     * switches which one it displays.
     */
    private List<BillRecord> allDayDeals;
    private List<BillRecord> monthDeals;
    /**
     * Keyed by each record's timeData, shared with the adapter and never cleared, so a later
     * record with the same key overwrites the earlier one.
     */
    private HashMap<String, TransactionRecord> dealMap;
    private DatePickerDialog startDatePicker;
    private DatePickerDialog endDatePicker;
    /**
     * Set just before a picker is shown, because both dialogs call the same onDateSet.
     */
    private boolean pickingStart;

    private HistoryType historyType;
    /**
     * One request object shared with the PageLoader. Its start and end times are rewritten before
     * each refresh started from the drawer.
     */
    private DealQueryRequest dealQuery;
    private LoadMoreAdapter<DealHistoryAdapter> dealAdapter;

    public static void start(Context context, HistoryType historyType) {
        Intent intent = new Intent(context, DealHistoryActivity.class);
        intent.putExtra(ApiKeys.pageTypeKey, historyType);
        context.startActivity(intent);
    }

    public enum HistoryType {
        DEAL_LEADER, DEAL_TOURIST, MERCHANTS_VERSION
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deal_history_layout);
        setHeadTitle(getString(R.string.deal_history_title));

        dealQuery = new DealQueryRequest();

        allDayDeals = new ArrayList<>();
        dealMap = new HashMap<>();
        monthDeals = new ArrayList<>();
        dayMonthToggle = (CheckBox) findViewById(R.id.head_right_text);
        startTimeView = (TextView) findViewById(R.id.drawer_deal_history_start_time);
        endTimeView = (TextView) findViewById(R.id.drawer_deal_history_end_time);
        sureButton = (Button) findViewById(R.id.drawer_deal_history_sure);
        drawerButton = (ImageButton) findViewById(R.id.head_right_button);
        dealRecycler = (RecyclerView) findViewById(R.id.activity_deal_history_recycler);

        SwipeRefreshLayout dealSwipe = (SwipeRefreshLayout) findViewById(R.id.activity_deal_history_swipe);
        drawerLayout = (DrawerLayout) findViewById(R.id.activity_deal_history_drawer);

        // Both dialogs open on today's date. The start dialog is kept and reused, so it reopens on
        // the last date chosen.
        startDatePicker = new DatePickerDialog(this, this, Calendar.getInstance().get(Calendar.YEAR), Calendar
                .getInstance().get(Calendar.MONTH), Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        endDatePicker = new DatePickerDialog(this, this, Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance()
                .get(Calendar.MONTH), Calendar.getInstance().get(Calendar.DAY_OF_MONTH));

        drawerButton.setOnClickListener(this);
        sureButton.setOnClickListener(this);
        startTimeView.setOnClickListener(this);
        endTimeView.setOnClickListener(this);
        dayMonthToggle.setOnCheckedChangeListener(this);

        historyType = (HistoryType) getIntent().getSerializableExtra(ApiKeys.pageTypeKey);
        // Only leader and merchant histories offer the day/month toggle. Any other type, including
        // DEAL_TOURIST, hides it.
        if (HistoryType.DEAL_LEADER == historyType || HistoryType.MERCHANTS_VERSION == historyType) {
            dayMonthToggle.setText(R.string.for_month);
            dayMonthToggle.setVisibility(View.VISIBLE);
        } else {
            dayMonthToggle.setVisibility(View.GONE);
        }
        // The first range is whatever text the two views hold right after the layout is inflated.
        dealQuery.setStartTime(startTimeView.getText().toString());
        dealQuery.setEndTime(endTimeView.getText().toString());

        // The inner adapter gets the lists, the map and the toggle itself, and the wrapper adds
        // load-more behaviour around it.
        dealAdapter = new LoadMoreAdapter<>(new DealHistoryAdapter(this, dayMonthToggle, allDayDeals, monthDeals,
                dealMap, historyType));
        dealRecycler.setLayoutManager(new LinearLayoutManager(this));
        dealRecycler.setAdapter(dealAdapter);

        // onRefresh starts the first page load as soon as setup is done.
        dealLoader = new PageLoader(this, dealSwipe, dealAdapter, dealQuery, ProductPage.class, ApiUrls.transactionHistoryUrl);
        dealLoader.onRefresh();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checked shows the day list with the for_day text, and unchecked shows the month list
        // with for_month. After the swap, the list is scrolled back to the top.
        if (isChecked) {
            dayMonthToggle.setText(R.string.for_day);
            dealAdapter.getWrappedAdapter().setItems(allDayDeals);
        } else {
            dayMonthToggle.setText(R.string.for_month);
            dealAdapter.getWrappedAdapter().setItems(monthDeals);
        }
        dealAdapter.getWrappedAdapter().notifyDataSetChanged();
        dealRecycler.getLayoutManager().scrollToPosition(0);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.head_right_button) {
            if (drawerLayout.isDrawerOpen(GravityCompat.END)) {
                drawerLayout.closeDrawer(GravityCompat.END);
            } else {
                drawerLayout.openDrawer(GravityCompat.END);
            }
        } else if (v.getId() == R.id.drawer_deal_history_sure) {
            // Dates are copied from the text views only here and in onCreate, so a newly picked
            // date has no effect until sure is pressed.
            drawerLayout.closeDrawer(GravityCompat.END);
            dealQuery.setStartTime(startTimeView.getText().toString());
            dealQuery.setEndTime(endTimeView.getText().toString());
            dealLoader.onRefresh();
        } else if (v.getId() == R.id.drawer_deal_history_start_time) {
            pickingStart = true;
            // The start date may be anything up to the chosen end date, or up to now when no end
            // date is set.
            startDatePicker.getDatePicker().setMinDate(0);
            if (TextUtils.isEmpty(endTimeView.getText().toString())) {
                startDatePicker.getDatePicker().setMaxDate(System.currentTimeMillis());
            } else {
                startDatePicker.getDatePicker().setMaxDate(DateUtils.parseToMillis(endTimeView.getText().toString()));
            }
            startDatePicker.show();
        } else if (v.getId() == R.id.drawer_deal_history_end_time) {
            // The end dialog is rebuilt on each tap, so it always opens on today rather than on
            // the last choice.
            endDatePicker = new DatePickerDialog(this, this, Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance()
                    .get(Calendar.MONTH), Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
            pickingStart = false;
            if (TextUtils.isEmpty(startTimeView.getText().toString())) {
                endDatePicker.getDatePicker().setMinDate(0);
            } else {
                // The end date may not come before the chosen start date, and it can never be
                // later than now.
                endDatePicker.getDatePicker().setMinDate(DateUtils.parseToMillis(startTimeView.getText().toString()));
            }
            endDatePicker.getDatePicker().setMaxDate(System.currentTimeMillis());
            endDatePicker.show();
        }
    }

    @Override
    public void onSuccess(Object object) {
        onDealsError((ActualResponse)object);
    }

    @Override
    public void onDeliver(Object object) {
        onDealsLoaded((ActualResponse)object);
    }

    @Override
    public boolean handleError(ResultType resultType, Object object) {
        return false;
    }

    public void onDealsLoaded(ActualResponse actualResponse) {
        // First indexes the delivered records by date, then walks monthDeals. For day-title rows
        // only, it copies the actual money and currency from the record with the same date; rows
        // with no matching record keep their values.
        for (int i = 0; i < actualResponse.getActualArray().size(); i++) {
            dealMap.put(actualResponse.getActualArray().get(i).getTimeData(), actualResponse.getActualArray().get(i));
        }
        for (int i = 0; i < monthDeals.size(); i++) {
            BillRecord dealRecord = monthDeals.get(i);
            TransactionRecord transactionRecord = dealMap.get(dealRecord.getDate());
            if (dealRecord.getItemType() == DealHistoryAdapter.ItemType.TITLE_DAY_ITEM && transactionRecord != null) {
                dealRecord.setActualMoney(transactionRecord.getActualMoney());
                dealRecord.setCurrency(transactionRecord.getCurrency());
            }
        }
        dealAdapter.getWrappedAdapter().notifyDataSetChanged();
    }

    public void onDealsError(ActualResponse actualResponse) {
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // Months are zero-based, so monthOfYear 2 becomes "03". A day of 5 becomes "05" and 12
        // stays "12". The result is year-month-day text with two-digit parts, which
        // DateUtils.parseToMillis is later asked to read.
        String monthStr;
        String dayStr;
        if (monthOfYear + 1 < 10) {
            monthStr = "0" + (monthOfYear + 1);
        } else {
            monthStr = (monthOfYear + 1) + "";
        }
        if (dayOfMonth < 10) {
            dayStr = "0" + dayOfMonth;
        } else {
            dayStr = dayOfMonth + "";
        }
        if (pickingStart) {
            startTimeView.setText(year + "-" + monthStr + "-" + dayStr);
        } else {
            endTimeView.setText(year + "-" + monthStr + "-" + dayStr);
        }
    }
}
