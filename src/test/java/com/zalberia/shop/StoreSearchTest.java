/*
 * Opens StoreSearchActivity for shop S1001 with a keyword extra and checks its results through the
 * adapter. names unwraps the LoadMoreAdapter to the BaseListAdapter and reads the goods beans, so
 * it sees every loaded item in adapter order, not only the laid-out ones. search types into the
 * head box and fires the search action. One test changes the keyword and opens the first result to
 * check its option texts. The other checks that a blank keyword leaves the results alone and that
 * the views box reorders them.
 */
package com.zalberia.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;

import com.zalberia.common.base.BaseListAdapter;
import com.zalberia.common.base.LoadMoreAdapter;
import com.zalberia.http.bean.GoodBean;
import com.zalberia.shop.activity.CommodityDetailsActivity;
import com.zalberia.shop.activity.StoreSearchActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The old-generation goods search of a shop (started by intent, as the shop page starts it).
 */
public class StoreSearchTest extends ShopTestBase {

    private static StoreSearchActivity open(String keyword) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoreSearchActivity.class);
        intent.putExtra("shopId", "S1001");
        intent.putExtra("keyword", keyword);
        return start(intent);
    }

    private static RecyclerView list(StoreSearchActivity screen) {
        return (RecyclerView) screen.findViewById(R.id.activity_store_search_recycler);
    }

    private static List<String> names(StoreSearchActivity screen) {
        // Reads the data behind the list instead of its child views, so goods off screen count
        // too.
        List<GoodBean> items = ((BaseListAdapter) ((LoadMoreAdapter) list(screen).getAdapter()).getWrappedAdapter()).getItems();
        List<String> names = new ArrayList<>();
        // A null item list, as before any reply, gives an empty list.
        if (items != null) {
            for (GoodBean goods : items) {
                names.add(goods.getCommodityName());
            }
        }
        return names;
    }

    private static void search(StoreSearchActivity screen, String text) {
        EditText box = (EditText) screen.findViewById(R.id.head_search);
        box.setText(text);
        // The editor action is what runs the search; setting the text alone is not checked as a
        // trigger.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void searchFindsSeedGoodsAndOpensTheirDetails() {
        login();
        StoreSearchActivity screen = open("包");
        List<String> bags = Arrays.asList("链条斜挎包", "小牛皮长款钱包", "经典托特包");
        // The three bags in adapter order.
        waitFor(() -> names(screen).equals(bags));

        search(screen, "香水");
        List<String> perfumes = Arrays.asList("琥珀木质香水", "橙花淡香水");
        waitFor(() -> names(screen).equals(perfumes));
        // texts confirms that the rows display the names, not only that the adapter holds them.
        assertTrue(texts(list(screen)).containsAll(perfumes));

        // Child 0 is the first perfume, and clicking it starts CommodityDetailsActivity.
        list(screen).getChildAt(0).performClick();
        CommodityDetailsActivity details = (CommodityDetailsActivity) next(screen);
        RecyclerView options = (RecyclerView) details.findViewById(R.id.activity_commodity_details_recycler);
        // The options exist once the adapter is set and has laid out at least one row.
        waitFor(() -> options.getAdapter() != null && options.getChildCount() > 0);
        List<String> shown = texts(options);
        // Passing the shown list as the message prints what was there if a text is missing.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("50ml", details.getString(R.string.buy_type),
                details.getString(R.string.delivery_of_goods), details.getString(R.string.direct_mail))));
        // This goods shows no since option.
        assertFalse(shown.contains(details.getString(R.string.since)));
    }

    @Test
    public void blankSearchIsIgnoredAndTheViewsBoxSortsByViews() {
        login();
        StoreSearchActivity screen = open("霜");
        waitFor(() -> names(screen).equals(Arrays.asList("抗皱眼霜", "玫瑰修护面霜")));
        // Spaces only: the two results are still there unchanged.
        search(screen, "   ");
        assertEquals(Arrays.asList("抗皱眼霜", "玫瑰修护面霜"), names(screen));

        CheckBox views = (CheckBox) screen.findViewById(R.id.activity_store_search_number);
        // The box is pressed around the click, as a real touch would leave it.
        views.setPressed(true);
        views.performClick();
        views.setPressed(false);
        // Sorting by views reverses the two results, and choosing views unchecks the all box.
        waitFor(() -> names(screen).equals(Arrays.asList("玫瑰修护面霜", "抗皱眼霜")));
        assertFalse(((CheckBox) screen.findViewById(R.id.activity_store_search_all)).isChecked());
    }
}
