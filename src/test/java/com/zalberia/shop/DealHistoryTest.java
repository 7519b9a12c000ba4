/*
 * Drives DealHistoryActivity against the stub server's 22 transactions, opening it from the home
 * tile through the payment QR screen. rows() flattens the adapter's records into serial numbers
 * and '#'-prefixed day or month titles, and deals() keeps only the serials, so assertions see both
 * content and grouping. The tests page through the list by scrolling to its footer and refresh it
 * with a synthesized swipe. They also narrow it by a date range whose two dialogs bound each
 * other, and toggle day and month grouping. swipeDown and settleSpinner supply the touch events
 * and the animation end that Robolectric would not produce on its own.
 */
package com.zalberia.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.zalberia.common.R;
import com.zalberia.common.activity.DealHistoryActivity;
import com.zalberia.common.adapter.DealHistoryAdapter;
import com.zalberia.common.base.LoadMoreAdapter;
import com.zalberia.model.bean.BillRecord;
import com.zalberia.shop.activity.GetMoneyActivity;
import com.zalberia.shop.activity.HomeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * Collect money: the transaction history (pages, date filter, day/month grouping, daily totals).
 */
public class DealHistoryTest extends ShopTestBase {

    /** Opens the history as the user does: home tile, then the payment QR screen's right header button. */
    static DealHistoryActivity openHistory() {
        HomeActivity home = login();
        home.findViewById(com.zalberia.shop.R.id.fragment_home_page_charge_layout).performClick();
        // next() returns the activity started by the tap on the home tile.
        GetMoneyActivity money = (GetMoneyActivity) next(home);
        money.findViewById(com.zalberia.shop.R.id.head_right).performClick();
        return (DealHistoryActivity) next(money);
    }

    static RecyclerView list(DealHistoryActivity screen) {
        return screen.findViewById(R.id.activity_deal_history_recycler);
    }

    /** The rows the list holds, in order: a deal row as its serial number, a title as "#" plus its date or month. */
    static List<String> rows(DealHistoryActivity screen) {
        // The cast is unchecked: the list's adapter is a LoadMoreAdapter that wraps the
        // DealHistoryAdapter.
        DealHistoryAdapter adapter = ((LoadMoreAdapter<DealHistoryAdapter>) list(screen).getAdapter()).getWrappedAdapter();
        List<String> out = new ArrayList<>();
        // The list is empty until the first page arrives, so callers polling its size simply see
        // 0.
        if (adapter.getItems() == null) {
            return out;
        }
        // The app fills the lists on the network thread (PageLoader.onSuccess): read a copy.
        List<BillRecord> items = new ArrayList<>(adapter.getItems());
        for (BillRecord record : items) {
            // Title records carry a date or a month instead of a serial number. The '#' prefix
            // keeps them apart from the serials, for example '#' followed by a yyyy-MM-dd day.
            if (record.getItemType() == DealHistoryAdapter.ItemType.TITLE_DAY_ITEM) {
                out.add("#" + record.getDate());
            } else if (record.getItemType() == DealHistoryAdapter.ItemType.TITLE_MOTH_ITEM) {
                out.add("#" + record.getMonth());
            } else {
                out.add(record.getSerialNum());
            }
        }
        return out;
    }

    static List<String> deals(DealHistoryActivity screen) {
        List<String> out = new ArrayList<>();
        for (String row : rows(screen)) {
            if (!row.startsWith("#")) {
                out.add(row);
            }
        }
        return out;
    }

    static List<String> serials(int from, int to) {
        List<String> out = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            // Each serial is TX2024 plus an index padded to two digits, so index 7 gives TX202407.
            out.add(String.format("TX2024%02d", i));
        }
        return out;
    }

    static String daysAgo(int days) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -days);
        // Uses the same yyyy-MM-dd form as the day titles and the drawer's date labels.
        return new SimpleDateFormat("yyyy-MM-dd").format(day.getTime());
    }

    static long midnight(int daysAgo) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -daysAgo);
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        // Returns local midnight of the day, the value the date pickers' min and max dates are
        // compared with.
        return day.getTimeInMillis();
    }

    /** Taps the drawer's date field, and returns the date dialog it shows. */
    static DatePickerDialog dateDialog(DealHistoryActivity screen, int viewId) {
        screen.findViewById(viewId).performClick();
        return (DatePickerDialog) ShadowDialog.getLatestDialog();
    }

    /** Picks the day in the date dialog. */
    static void pick(DatePickerDialog dialog, int daysAgo) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -daysAgo);
        dialog.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        // The positive button applies the day that updateDate set, as a user's confirm would.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> true);
    }

    @Test
    public void firstPageShows_scrollingToFooterLoadsNextPages_daysShowNetTotals() {
        final DealHistoryActivity screen = openHistory();
        waitFor(() -> deals(screen).size() == 10);
        // The first page holds ten deals, TX202401 to TX202410, in server order.
        assertEquals(serials(1, 10), deals(screen));
        assertTrue(texts(list(screen)).contains("王**"));

        final RecyclerView recycler = list(screen);
        // Scrolling to the last adapter position brings the load-more footer into view, which
        // requests the next page; this happens twice, for ten more deals and then the last two of
        // 22.
        recycler.scrollToPosition(recycler.getAdapter().getItemCount() - 1);
        waitFor(() -> deals(screen).size() == 20);
        assertEquals(serials(1, 20), deals(screen));

        recycler.scrollToPosition(recycler.getAdapter().getItemCount() - 1);
        waitFor(() -> deals(screen).size() == 22);
        assertEquals(serials(1, 22), deals(screen));
        // Once all 22 deals are loaded, the wrapper's count equals the flattened rows, so no
        // footer item is counted any more.
        assertEquals(rows(screen).size(), recycler.getAdapter().getItemCount());

        // Two days ago: three settled collections, one of them on the second page.
        recycler.scrollToPosition(rows(screen).indexOf("#" + daysAgo(2)));
        // The expected net total of that day's three settled collections after commission, taken
        // from the seeded data.
        final String total = "Actually received: 1221.16Euro (commission deducted)";
        waitFor(() -> texts(recycler).contains(daysAgo(2)));
        List<String> shown = texts(recycler);
        // The total is the text shown directly after the day's date in its title row.
        assertEquals(total, shown.get(shown.indexOf(daysAgo(2)) + 1));

        // Pulling the list down from its top starts again from the first page.
        recycler.scrollToPosition(0);
        waitFor(() -> true);
        SwipeRefreshLayout swipe = screen.findViewById(R.id.activity_deal_history_swipe);
        // The pull must start with the list at its top, which is why the scroll to position 0
        // comes first.
        swipeDown(swipe);
        assertTrue(swipe.isRefreshing());
        // Without the reported animation end, the refresh listener is never called and the list
        // would not reload.
        settleSpinner(swipe);
        waitFor(() -> deals(screen).size() == 10);
        assertEquals(serials(1, 10), deals(screen));
        // The spinner has stopped after the reload.
        assertFalse(swipe.isRefreshing());
    }

    /**
     * The spinner tells its refresh listener when its settling animation ends, which the view's own
     * onAnimationEnd reports from drawing; Robolectric does not draw, so the test reports it.
     */
    static void settleSpinner(SwipeRefreshLayout swipe) {
        try {
            for (int i = 0; i < swipe.getChildCount(); i++) {
                View child = swipe.getChildAt(i);
                if (child.getClass().getSimpleName().equals("CircleImageView")) {
                    // The spinner child is found by its simple class name, and its onAnimationEnd
                    // is reached by reflection.
                    java.lang.reflect.Method end = child.getClass().getMethod("onAnimationEnd");
                    end.setAccessible(true);
                    end.invoke(child);
                }
            }
        } catch (Exception e) {
            // Any reflection failure fails the test rather than leaving the refresh hanging.
            throw new AssertionError(e);
        }
    }

    /** A finger drawn down the view from its top. */
    static void swipeDown(View view) {
        long t = SystemClock.uptimeMillis();
        // The finger starts at x mid-width and y 10. Twenty moves of 40 px, 10 ms apart, bring it
        // to y 810, and ACTION_UP comes at t + 220, for 800 px dragged in all.
        float x = view.getWidth() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int i = 1; i <= 20; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, 10 + i * 40, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, x, 810, 0));
    }

    @Test
    public void drawerDateRangeNarrowsTheList() {
        final DealHistoryActivity screen = openHistory();
        waitFor(() -> deals(screen).size() == 10);

        // This button opens the filter drawer.
        screen.findViewById(R.id.head_right_button).performClick();
        // The start is set to 36 days ago and the end, below, to 35 days ago.
        pick(dateDialog(screen, R.id.drawer_deal_history_start_time), 36);
        // The end day can't fall before the start day, and neither can pass the other or today.
        DatePickerDialog end = dateDialog(screen, R.id.drawer_deal_history_end_time);
        // The end picker's minimum becomes midnight of the chosen start day.
        assertEquals(midnight(36), end.getDatePicker().getMinDate());
        pick(end, 35);
        DatePickerDialog start = dateDialog(screen, R.id.drawer_deal_history_start_time);
        assertEquals(midnight(35), start.getDatePicker().getMaxDate());
        // Cancelling the reopened start dialog keeps the chosen start day.
        start.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals(daysAgo(36), ((TextView) screen.findViewById(R.id.drawer_deal_history_start_time)).getText().toString());
        assertEquals(daysAgo(35), ((TextView) screen.findViewById(R.id.drawer_deal_history_end_time)).getText().toString());
        screen.findViewById(R.id.drawer_deal_history_sure).performClick();

        // Only TX202420 and TX202421 fall in the two-day range, and each gets its own day title,
        // with the newer day first.
        waitFor(() -> deals(screen).size() == 2);
        assertEquals(Arrays.asList("#" + daysAgo(35), "TX202420", "#" + daysAgo(36), "TX202421"), rows(screen));
        // Four items and no footer are counted.
        assertEquals(4, list(screen).getAdapter().getItemCount());
    }

    @Test
    public void dayMonthSwitchRegroupsTheRows() {
        final DealHistoryActivity screen = openHistory();
        waitFor(() -> deals(screen).size() == 10);
        CheckBox toggle = screen.findViewById(R.id.head_right_text);
        // The list opens by day, and the switch offers the other grouping.
        List<String> byDay = rows(screen);
        // Day titles have the form #yyyy-MM-dd.
        assertTrue(byDay.get(0).matches("#\\d{4}-\\d{2}-\\d{2}"));
        assertEquals("By month", toggle.getText().toString());

        toggle.performClick();
        waitFor(() -> true);
        List<String> byMonth = rows(screen);
        assertEquals(serials(1, 10), deals(screen));
        // Month titles are two digits, with an optional year and slash in front, as in #MM or
        // #yyyy/MM.
        assertTrue(byMonth.get(0).matches("#(\\d{4}/)?\\d{2}"));
        assertEquals("By day", toggle.getText().toString());

        toggle.performClick();
        waitFor(() -> true);
        // Switching back restores exactly the rows grouped by day.
        assertEquals(byDay, rows(screen));
        assertEquals("By month", toggle.getText().toString());
    }

}
