/*
 * Exercises CollectionRecordActivity's receipts list and its end drawer of date and amount filters
 * against the ten receipts the stub server holds. Rows are read from the adapter that
 * LoadMoreAdapter wraps. The drawer is opened by pumping computeScroll, and the start date is set
 * through its date dialog. filter() types the amount bounds and taps a confirm button that is
 * found by its position. The tests check that a valid filter narrows and orders the rows, that
 * incomplete or non-increasing bounds are refused by toast without touching the list, and that
 * decimal bounds are compared as numbers.
 */
package com.zalberia.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.zalberia.common.base.BaseListAdapter;
import com.zalberia.common.base.LoadMoreAdapter;
import com.zalberia.http.bean.ReceivablesBean;
import com.zalberia.shop.activity.CollectionRecordActivity;
import com.zalberia.shop.activity.GetMoneyInfoActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * The old-generation receipts list (started by intent) and its filter drawer.
 */
public class CollectionRecordTest extends ShopTestBase {

    private static List<ReceivablesBean> rows(CollectionRecordActivity screen) {
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.activity_collection_record_recycler);
        // The RecyclerView's adapter is the load-more wrapper, and the receipts live in the list
        // adapter it wraps. A null list means the first page has not arrived yet, which open()
        // waits on; otherwise a copy is returned.
        List<ReceivablesBean> items = ((BaseListAdapter) ((LoadMoreAdapter) list.getAdapter()).getWrappedAdapter()).getItems();
        return items == null ? null : new ArrayList<>(items);
    }

    private static List<String> payers(CollectionRecordActivity screen) {
        List<String> names = new ArrayList<>();
        for (ReceivablesBean row : rows(screen)) {
            names.add(row.getPaymentName());
        }
        return names;
    }

    /** The drawer's confirm button (it has no id: the layout binds it with android:onClick). */
    private static View confirmButton(CollectionRecordActivity screen) {
        // Child 1 of the DrawerLayout is taken as the drawer panel, and the button as that panel's
        // last child. Reordering the layout breaks this lookup.
        ViewGroup drawer = (ViewGroup) ((ViewGroup) screen.findViewById(R.id.activity_collection_record_drawer)).getChildAt(1);
        return drawer.getChildAt(drawer.getChildCount() - 1);
    }

    private static void filter(CollectionRecordActivity screen, String min, String max) {
        ((EditText) screen.findViewById(R.id.activity_collection_record_min)).setText(min);
        ((EditText) screen.findViewById(R.id.activity_collection_record_big)).setText(max);
        confirmButton(screen).performClick();
    }

    private static CollectionRecordActivity open() {
        CollectionRecordActivity screen = start(new Intent(RuntimeEnvironment.getApplication(), CollectionRecordActivity.class));
        // Waiting for a non-null list makes every test start with the first page loaded.
        waitFor(() -> rows(screen) != null);
        return screen;
    }

    @Test
    public void filterByDatesAndAmountNarrowsTheReceipts() {
        login();
        CollectionRecordActivity screen = open();
        // Ten receipts are shown before any filter is applied.
        assertEquals(10, rows(screen).size());

        screen.findViewById(R.id.head_right).performClick();
        DrawerLayout drawer = (DrawerLayout) screen.findViewById(R.id.activity_collection_record_drawer);
        // Robolectric draws no frames: drive the drawer's slide as each frame's computeScroll would
        waitFor(() -> {
            // Each call advances the drawer's slide by one step, so polling ends once the END
            // drawer reports open.
            drawer.computeScroll();
            return drawer.isDrawerOpen(Gravity.END);
        });
        screen.findViewById(R.id.activity_collection_record_start).performClick();
        Calendar twoDaysAgo = Calendar.getInstance();
        twoDaysAgo.add(Calendar.DAY_OF_MONTH, -2);
        // Tapping the start label shows a DatePickerDialog, which is taken as the latest dialog
        // shown.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(twoDaysAgo.get(Calendar.YEAR), twoDaysAgo.get(Calendar.MONTH), twoDaysAgo.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The label must read the picked day in yyyy-MM-dd form, two days before today.
        String from = new SimpleDateFormat("yyyy-MM-dd").format(twoDaysAgo.getTime());
        TextView startLabel = (TextView) screen.findViewById(R.id.activity_collection_record_start);
        waitFor(() -> from.equals(startLabel.getText().toString()));
        // The bounds 60 and 200 pass validation because the minimum is strictly below the maximum.
        filter(screen, "60", "200");

        // receipts of the last three days (today included) between 60 and 200, newest first
        waitFor(() -> rows(screen).size() < 10);
        // The list order is asserted too, so this checks both which receipts pass and their
        // newest-first sort.
        assertEquals(Arrays.asList("王**", "李*", "孙**", "吴**", "陈*"), payers(screen));

        RecyclerView list = (RecyclerView) screen.findViewById(R.id.activity_collection_record_recycler);
        // The first row is the newest matching receipt. Tapping it opens its detail, which must
        // show the payer, the amount with currency and the transaction number.
        list.getChildAt(0).performClick();
        GetMoneyInfoActivity info = (GetMoneyInfoActivity) next(screen);
        assertTrue(texts(info.getWindow().getDecorView()).containsAll(Arrays.asList("王**", "120.00 EUR", "TX202401")));
    }

    @Test
    public void incompleteOrReversedAmountsAreRefusedAndNoMatchShowsTheEmptyText() {
        login();
        CollectionRecordActivity screen = open();
        // An empty maximum is refused with the amount-limit toast.
        filter(screen, "60", "");
        assertEquals(screen.getString(R.string.amount_limit), ShadowToast.getTextOfLatestToast());
        // Equal bounds are refused the same way as reversed ones, so the minimum must be strictly
        // smaller.
        filter(screen, "200", "200");
        assertEquals(screen.getString(R.string.small_to_large), ShadowToast.getTextOfLatestToast());
        // Neither refusal reloaded the list, which still holds the ten first-page receipts.
        assertEquals(10, rows(screen).size());

        filter(screen, "5000", "9000");
        // An accepted range that matches nothing empties the list and makes the empty-text view
        // visible.
        waitFor(() -> rows(screen).isEmpty());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.activity_collection_record_text).getVisibility());
    }

    @Test
    public void decimalAmountsAreComparedAndFilterAsDecimals() {
        login();
        CollectionRecordActivity screen = open();
        // A minimum of 99.5 above a maximum of 88.5 is refused just as a reversed whole-number
        // range would be.
        filter(screen, "99.5", "88.5");
        assertEquals(screen.getString(R.string.small_to_large), ShadowToast.getTextOfLatestToast());

        // the dates left at today: of today's receipts, the one of 89.00
        filter(screen, "88.5", "99.5");
        waitFor(() -> rows(screen).size() < 10);
        // A single payer shows that both decimal bounds were applied to the amounts.
        assertEquals(Arrays.asList("李*"), payers(screen));
    }
}
