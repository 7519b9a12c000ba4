package com.zalberia.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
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
        GetMoneyActivity money = (GetMoneyActivity) next(home);
        money.findViewById(com.zalberia.shop.R.id.head_right).performClick();
        return (DealHistoryActivity) next(money);
    }

    static RecyclerView list(DealHistoryActivity screen) {
        return screen.findViewById(R.id.activity_deal_history_recycler);
    }

    /** The rows the list holds, in order: a deal row as its serial number, a title as "#" plus its date or month. */
    static List<String> rows(DealHistoryActivity screen) {
        DealHistoryAdapter adapter = ((LoadMoreAdapter<DealHistoryAdapter>) list(screen).getAdapter()).getWrappedAdapter();
        List<String> out = new ArrayList<>();
        if (adapter.getItems() == null) {
            return out;
        }
        for (BillRecord record : adapter.getItems()) {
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
            out.add(String.format("TX2024%02d", i));
        }
        return out;
    }

    static String daysAgo(int days) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -days);
        return new SimpleDateFormat("yyyy-MM-dd").format(day.getTime());
    }

    /** Taps the drawer's date field and picks the day in its date dialog. */
    static void pickDate(DealHistoryActivity screen, int viewId, int daysAgo) {
        screen.findViewById(viewId).performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -daysAgo);
        dialog.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> true);
    }

    @Test
    public void firstPageShows_scrollingToFooterLoadsNextPages_daysShowNetTotals() {
        final DealHistoryActivity screen = openHistory();
        waitFor(() -> deals(screen).size() == 10);
        assertEquals(serials(1, 10), deals(screen));
        assertTrue(texts(list(screen)).contains("王**"));

        final RecyclerView recycler = list(screen);
        recycler.scrollToPosition(recycler.getAdapter().getItemCount() - 1);
        waitFor(() -> deals(screen).size() == 20);
        assertEquals(serials(1, 20), deals(screen));

        recycler.scrollToPosition(recycler.getAdapter().getItemCount() - 1);
        waitFor(() -> deals(screen).size() == 22);
        assertEquals(serials(1, 22), deals(screen));
        assertEquals(rows(screen).size(), recycler.getAdapter().getItemCount());

        // Two days ago: three settled collections, one of them on the second page.
        recycler.scrollToPosition(rows(screen).indexOf("#" + daysAgo(2)));
        final String total = "Actually received: 1221.16Euro (commission deducted)";
        waitFor(() -> texts(recycler).contains(daysAgo(2)));
        List<String> shown = texts(recycler);
        assertEquals(total, shown.get(shown.indexOf(daysAgo(2)) + 1));
    }

    @Test
    public void drawerDateRangeNarrowsTheList() {
        final DealHistoryActivity screen = openHistory();
        waitFor(() -> deals(screen).size() == 10);

        screen.findViewById(R.id.head_right_button).performClick();
        pickDate(screen, R.id.drawer_deal_history_start_time, 38);
        pickDate(screen, R.id.drawer_deal_history_end_time, 30);
        assertEquals(daysAgo(38), ((TextView) screen.findViewById(R.id.drawer_deal_history_start_time)).getText().toString());
        screen.findViewById(R.id.drawer_deal_history_sure).performClick();

        waitFor(() -> deals(screen).size() == 2);
        assertEquals(Arrays.asList("#" + daysAgo(35), "TX202420", "#" + daysAgo(36), "TX202421"), rows(screen));
        assertEquals(4, list(screen).getAdapter().getItemCount());
    }

    @Test
    public void dayMonthSwitchRegroupsTheRows() {
        final DealHistoryActivity screen = openHistory();
        waitFor(() -> deals(screen).size() == 10);
        List<String> byDay = rows(screen);

        screen.findViewById(R.id.head_right_text).performClick();
        shadowIdle();
        List<String> byMonth = rows(screen);
        assertEquals(serials(1, 10), deals(screen));
        assertFalse(byMonth.equals(byDay));
        assertTrue(byMonth.get(0).startsWith("#") && !byMonth.get(0).contains("-"));

        screen.findViewById(R.id.head_right_text).performClick();
        shadowIdle();
        assertEquals(byDay, rows(screen));
    }

    static void shadowIdle() {
        waitFor(() -> true);
    }
}
