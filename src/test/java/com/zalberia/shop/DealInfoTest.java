/*
 * Opens transaction details from DealHistoryActivity rows and checks what DealInfoActivity shows
 * for a collection and for a payment. tapRow finds a serial's adapter position through
 * DealHistoryTest.rows, scrolls until the row's view holder exists, taps it and returns the
 * started activity. Both detail screens are opened in turn from the same history screen, so the
 * second tap goes through a history screen whose list is already loaded.
 */
package com.zalberia.shop;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zalberia.common.R;
import com.zalberia.common.activity.DealHistoryActivity;
import com.zalberia.common.activity.DealInfoActivity;

import org.junit.Test;

/**
 * Collect money: a history row opens that transaction's detail.
 */
public class DealInfoTest extends ShopTestBase {

    static DealInfoActivity tapRow(DealHistoryActivity history, String serialNum) {
        RecyclerView recycler = history.findViewById(R.id.activity_deal_history_recycler);
        // The position counts title rows as well, because rows() lists them alongside the serials
        // in adapter order.
        final int position = DealHistoryTest.rows(history).indexOf(serialNum);
        recycler.scrollToPosition(position);
        // The holder exists only once the scroll has laid the row out.
        waitFor(() -> recycler.findViewHolderForAdapterPosition(position) != null);
        recycler.findViewHolderForAdapterPosition(position).itemView.performClick();
        return (DealInfoActivity) next(history);
    }

    /**
     * Reads a text view's current text as a string, for any id on the detail screen.
     */
    static String text(DealInfoActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static boolean shown(DealInfoActivity screen, int id) {
        return screen.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void rowOpensItsDetail_collectionAndPayment() {
        DealHistoryActivity history = DealHistoryTest.openHistory();
        waitFor(() -> DealHistoryTest.deals(history).size() == 10);

        // A collection: amount and fee in the shop's currency, the payer; no state, no card line for the shop app.
        final DealInfoActivity collection = tapRow(history, "TX202402");
        // The wait is on the remark, and the other fields are then asserted without waiting, which
        // assumes the screen fills them together.
        waitFor(() -> text(collection, R.id.activity_deal_info_remarks).equals("面霜"));
        assertEquals("89.00 Euro", text(collection, R.id.activity_deal_info_money));
        assertEquals("0.89 Euro", text(collection, R.id.activity_deal_info_poundage));
        // The amount converted to yuan is shown beside the euro amount and fee.
        assertEquals("694.20 Yuan", text(collection, R.id.activity_deal_info_rmb));
        assertEquals("李*", text(collection, R.id.activity_deal_info_name));
        assertEquals("Payer: ", text(collection, R.id.activity_deal_info_people));
        assertEquals("Collection", text(collection, R.id.activity_deal_info_type));
        assertEquals("TX202402", text(collection, R.id.activity_deal_info_no));
        // For a collection, the shop app hides both the state row and the card row.
        assertEquals(false, shown(collection, R.id.activity_deal_info_state));
        assertEquals(false, shown(collection, R.id.activity_deal_info_card_layout));

        // A payment: the payee, its state and the card it was paid from; no fee.
        final DealInfoActivity payment = tapRow(history, "TX202407");
        waitFor(() -> text(payment, R.id.activity_deal_info_remarks).equals("运费"));
        assertEquals("35.00 Euro", text(payment, R.id.activity_deal_info_money));
        assertEquals("Poste Italiane", text(payment, R.id.activity_deal_info_name));
        assertEquals("Payee: ", text(payment, R.id.activity_deal_info_people));
        assertEquals("Payment", text(payment, R.id.activity_deal_info_type));
        assertEquals("Payment succeeded", text(payment, R.id.activity_deal_info_state));
        assertEquals(true, shown(payment, R.id.activity_deal_info_state));
        // Payments carry no fee, so the fee row is hidden rather than showing zero.
        assertEquals(false, shown(payment, R.id.activity_deal_info_poundage_layout));
        // The card line joins the bank's name with the card's last four digits.
        assertEquals("招商银行（ending in 5678）", text(payment, R.id.activity_deal_info_card));
    }
}
