/*
 * Drives the classification picker from two screens, the storefront and the search result list,
 * and checks the goods each one then shows. openClassifications taps the classification text,
 * builds the started ShopClassificationActivity and waits for its three top classes. returnResult
 * hands the picker's result code and intent back through Robolectric, since no real activity stack
 * delivers the result. The tall 400x3000 dp screen keeps all twelve goods laid out together, so
 * names read from grid children can count them.
 */
package com.zalberia.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.zalberia.common.AppResources;
import com.zalberia.shop.activity.GoodsDetailsActivity;
import com.zalberia.shop.activity.ListOfGoodsActivity;
import com.zalberia.shop.activity.ShopClassificationActivity;
import com.zalberia.shop.activity.ShopDetailsActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/**
 * Choosing a classification (storefront -> ShopClassificationActivity for a result) narrows the goods.
 */
@Config(qualifiers = "w400dp-h3000dp")
public class ShopClassificationTest extends ShopTestBase {

    static ShopClassificationActivity openClassifications(ShopDetailsActivity shop) {
        shop.findViewById(R.id.activity_shop_details_classification_textView).performClick();
        // next waits for the intent the click started and builds that activity, so the click must
        // come first.
        ShopClassificationActivity classes = (ShopClassificationActivity) next(shop);
        RecyclerView list = (RecyclerView) classes.findViewById(R.id.activity_shop_classification_recyclerView);
        // Three children means the class list has loaded and been laid out; the tests tap rows by
        // position.
        waitFor(() -> list.getChildCount() == 3);
        return classes;
    }

    /** Hands the finished classification screen's result back to the storefront. */
    static void returnResult(ShopDetailsActivity shop, ShopClassificationActivity classes) {
        // The picker finishes itself on a choice or on back, and its result is final only then.
        assertTrue(classes.isFinishing());
        // The picker's own starting intent is passed as the request, so Robolectric can match the
        // result to the storefront's start call.
        shadowOf(shop).receiveResult(classes.getIntent(), shadowOf(classes).getResultCode(), shadowOf(classes).getResultIntent());
    }

    @Test
    public void choosingAClassificationNarrowsTheGoods() {
        ShopDetailsActivity shop = ShopDetailsTest.openStorefront();
        RecyclerView grid = ShopDetailsTest.grid(shop);
        // Twelve names means both pages of goods are present before any filter is applied.
        waitFor(() -> ShopDetailsTest.names(grid).size() == 12);

        ShopClassificationActivity classes = openClassifications(shop);
        assertEquals("Categories", ((TextView) classes.findViewById(AppResources.IdRes.head_title)).getText().toString());
        RecyclerView list = (RecyclerView) classes.findViewById(R.id.activity_shop_classification_recyclerView);
        // Row 1 is the second class, the one whose id is checked next.
        assertEquals(Arrays.asList("美妆护肤", "箱包配饰", "食品"), texts(list));
        // The bags class holds its two sub-classes' goods.
        list.getChildAt(1).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(classes).getResultCode());
        // The chosen class's id K20 travels under the extra "id", which the storefront uses to
        // filter.
        assertEquals("K20", shadowOf(classes).getResultIntent().getStringExtra("id"));
        returnResult(shop, classes);
        // The grid narrows from twelve goods to the four under that class.
        ShopDetailsTest.waitForNames(grid, "真丝方巾", "链条斜挎包", "小牛皮长款钱包", "经典托特包");

        // "All goods" returns no id and the whole list again.
        classes = openClassifications(shop);
        // The all-goods text is a separate view from the list rows.
        classes.findViewById(R.id.activity_shop_classification_textView).performClick();
        // The result intent has no id, and the storefront goes back to all twelve goods.
        assertNull(shadowOf(classes).getResultIntent().getStringExtra("id"));
        returnResult(shop, classes);
        waitFor(() -> ShopDetailsTest.names(grid).size() == 12);

        // Backing out leaves the filter as it was.
        classes = openClassifications(shop);
        // Back also finishes the picker, so returnResult's finishing check still holds.
        classes.onBackPressed();
        returnResult(shop, classes);
        // An already-true condition skips the loop but still idles the main looper once, so
        // anything the returned result posted runs before the count.
        waitFor(() -> true);
        // Still twelve shows that backing out left the filter unchanged.
        assertEquals(12, ShopDetailsTest.names(grid).size());
    }

    @Test
    public void theSearchListNarrowsByClassificationToo() {
        ShopDetailsActivity shop = ShopDetailsTest.openStorefront();
        waitFor(() -> ShopDetailsTest.names(ShopDetailsTest.grid(shop)).size() == 12);
        EditText search = (EditText) shop.findViewById(R.id.activity_shop_details_search_editText);
        // This keyword matches seven goods, the list that the class choice then narrows.
        search.setText("l");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ListOfGoodsActivity goods = (ListOfGoodsActivity) next(shop);
        RecyclerView grid = (RecyclerView) goods.findViewById(R.id.activity_list_of_goods_recyclerView);
        ShopDetailsTest.waitForNames(grid, "黑松露酱", "抗皱眼霜", "真丝方巾", "特级初榨橄榄油", "小牛皮长款钱包", "橙花淡香水", "经典托特包");

        // The goods list reuses the storefront's classification view id, so the same picker opens.
        goods.findViewById(R.id.activity_shop_details_classification_textView).performClick();
        ShopClassificationActivity classes = (ShopClassificationActivity) next(goods);
        RecyclerView list = (RecyclerView) classes.findViewById(R.id.activity_shop_classification_recyclerView);
        waitFor(() -> list.getChildCount() == 3);
        list.getChildAt(1).performClick();
        // Same hand-over as returnResult, but to the goods list; the keyword stays applied, so the
        // seven goods narrow to the three in the class.
        shadowOf(goods).receiveResult(classes.getIntent(), shadowOf(classes).getResultCode(), shadowOf(classes).getResultIntent());
        ShopDetailsTest.waitForNames(grid, "真丝方巾", "小牛皮长款钱包", "经典托特包");

        // A cell opens the goods' details.
        grid.getChildAt(1).performClick();
        // Child 1 of the three was clicked, so the details header should name that goods.
        GoodsDetailsActivity details = (GoodsDetailsActivity) next(goods);
        // The header view exists only once the details have loaded, so it is looked up inside the
        // wait.
        waitFor(() -> details.findViewById(R.id.item_goods_details_header_name_textView) != null);
        assertEquals("小牛皮长款钱包", ((TextView) details.findViewById(R.id.item_goods_details_header_name_textView)).getText().toString());
    }
}
