/*
 * Tests the storefront opened from the home screen's goods tile. Helpers open it, read the names
 * shown by the grid's laid-out children, and wait until those names equal an expected list. The
 * tests cover several parts of the screen: the shop header, and paging to a second page when the
 * grid is scrolled to its end. They also cover the merchant tab that swaps the grid for a WebView,
 * the three goods-type filter boxes, and the search box that opens ListOfGoodsActivity. names sees
 * only laid-out cells, so a tall screen is configured wherever all twelve goods must be counted.
 */
package com.zalberia.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.zalberia.shop.activity.HomeActivity;
import com.zalberia.shop.activity.ListOfGoodsActivity;
import com.zalberia.shop.activity.ShopDetailsActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The storefront (home goods tile -> ShopDetailsActivity): header, the paged goods grid, the filters
 * and the search box that opens ListOfGoodsActivity.
 */
public class ShopDetailsTest extends ShopTestBase {

    /** Opens the goods tile of the home screen. */
    static ShopDetailsActivity openStorefront() {
        HomeActivity home = login();
        home.findViewById(R.id.fragment_home_page_goods_layout).performClick();
        // The goods tile starts ShopDetailsActivity, and next builds it from the started intent.
        return (ShopDetailsActivity) next(home);
    }

    /** The goods names that the grid shows, in order. */
    static List<String> names(RecyclerView grid) {
        List<String> out = new ArrayList<>();
        // Only children the RecyclerView has laid out are read, so on a short screen this holds
        // the visible cells rather than all adapter data.
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView name = (TextView) grid.getChildAt(i).findViewById(R.id.item_goods_goodsName_textView);
            // A child without a goods name view adds nothing.
            if (name != null) {
                out.add(name.getText().toString());
            }
        }
        return out;
    }

    static void waitForNames(RecyclerView grid, String... names) {
        List<String> expected = Arrays.asList(names);
        try {
            // With no names given, this waits for an empty grid, as the no-match search needs.
            waitFor(() -> names(grid).equals(expected));
        } catch (AssertionError e) {
            // The timeout is rethrown with what the grid showed at the end, since waitFor's own
            // message only says that it timed out.
            throw new AssertionError("expected " + expected + " but the grid shows " + names(grid), e);
        }
    }

    static RecyclerView grid(ShopDetailsActivity shop) {
        return (RecyclerView) shop.findViewById(R.id.activity_shop_details_recyclerView);
    }

    @Test
    public void storefrontShowsTheShopAndPagesItsGoods() {
        ShopDetailsActivity shop = openStorefront();
        RecyclerView grid = grid(shop);
        // The first page fills the adapter with 11 items; on the default screen only the leading
        // cells are laid out, so only the first four names are compared.
        waitFor(() -> names(grid).size() >= 4 && grid.getAdapter().getItemCount() == 11);
        assertEquals(Arrays.asList("黑松露酱", "抗皱眼霜", "真丝方巾", "琥珀木质香水"), names(grid).subList(0, 4));
        assertEquals("星河免税店（米兰）", ((TextView) shop.findViewById(R.id.activity_shop_details_shopName_textView)).getText().toString());
        assertEquals("Via Montenapoleone 8, Milano", ((TextView) shop.findViewById(R.id.activity_shop_details_introduce_textView)).getText().toString());
        assertEquals("Tax refund threshold: €154.94\nDirect mail orders need at least €300.00",
                ((TextView) shop.findViewById(R.id.activity_shop_details_content_textView)).getText().toString());
        // Scrolling to the footer loads the second page (the two oldest goods).
        grid.scrollToPosition(grid.getAdapter().getItemCount() - 1);
        waitFor(() -> grid.getAdapter().getItemCount() == 12 && names(grid).contains("玫瑰修护面霜"));
        // Scrolling to position 11, the last item after the second page, lays out the oldest goods
        // so their names can be read.
        grid.scrollToPosition(11);
        waitFor(() -> names(grid).get(names(grid).size() - 1).equals("玫瑰修护面霜"));
        assertTrue(names(grid).contains("经典托特包"));
        // The merchant details tab shows the shop's page instead of the grid.
        shop.findViewById(R.id.activity_shop_details_merchantDetails_radioButton).performClick();
        WebView web = (WebView) shop.findViewById(R.id.activity_shop_details_webView);
        assertEquals(View.VISIBLE, web.getVisibility());
        assertEquals(View.GONE, shop.findViewById(R.id.activity_shop_details_goods_linearLayout).getVisibility());
        assertEquals("https://app.example/static/shop/S1001.html", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    @Config(qualifiers = "w400dp-h3000dp")
    public void filtersNarrowTheGrid() {
        ShopDetailsActivity shop = openStorefront();
        RecyclerView grid = grid(shop);
        waitFor(() -> names(grid).size() == 12);
        ((CheckBox) shop.findViewById(R.id.goods_type_drawbackGoods_checkBox)).setChecked(true);
        // The tax-refund box alone keeps eight of the twelve goods.
        waitForNames(grid, "抗皱眼霜", "真丝方巾", "琥珀木质香水", "链条斜挎包", "保湿精华乳", "小牛皮长款钱包", "经典托特包", "玫瑰修护面霜");
        ((CheckBox) shop.findViewById(R.id.goods_type_directMailGoods_checkBox)).setChecked(true);
        // Adding direct mail narrows the eight to six, so checked boxes combine: goods must match
        // both.
        waitForNames(grid, "抗皱眼霜", "琥珀木质香水", "链条斜挎包", "保湿精华乳", "小牛皮长款钱包", "玫瑰修护面霜");
        ((CheckBox) shop.findViewById(R.id.goods_type_drawbackGoods_checkBox)).setChecked(false);
        ((CheckBox) shop.findViewById(R.id.goods_type_directMailGoods_checkBox)).setChecked(false);
        ((CheckBox) shop.findViewById(R.id.goods_type_toTheGoods_checkBox)).setChecked(true);
        // Both earlier boxes are cleared first, so to-the-goods applies alone and ten goods match.
        waitForNames(grid, "黑松露酱", "抗皱眼霜", "真丝方巾", "特级初榨橄榄油", "链条斜挎包", "保湿精华乳", "帕尔马火腿礼盒", "橙花淡香水", "经典托特包", "玫瑰修护面霜");
    }

    @Test
    @Config(qualifiers = "w400dp-h3000dp")
    public void searchOpensTheGoodsListWithTheKeywordAndFilters() {
        ShopDetailsActivity shop = openStorefront();
        waitFor(() -> names(grid(shop)).size() == 12);
        ((CheckBox) shop.findViewById(R.id.goods_type_drawbackGoods_checkBox)).setChecked(true);
        EditText search = (EditText) shop.findViewById(R.id.activity_shop_details_search_editText);
        // The keyword is typed with spaces around it; the head bar later shows it trimmed.
        search.setText(" 香水 ");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ListOfGoodsActivity list = (ListOfGoodsActivity) next(shop);
        RecyclerView grid = (RecyclerView) list.findViewById(R.id.activity_list_of_goods_recyclerView);
        // The tax box travels with the filter: only the tax-refund perfume.
        waitForNames(grid, "琥珀木质香水");
        assertEquals("香水", ((EditText) list.findViewById(R.id.head_search_editText)).getText().toString());
        // The goods list opens with the storefront's tax box already checked.
        assertTrue(((CheckBox) list.findViewById(R.id.goods_type_drawbackGoods_checkBox)).isChecked());
        ((CheckBox) list.findViewById(R.id.goods_type_drawbackGoods_checkBox)).setChecked(false);
        // Unchecking the box widens the result to both perfumes.
        waitForNames(grid, "琥珀木质香水", "橙花淡香水");
        // A new keyword in the head bar.
        EditText head = (EditText) list.findViewById(R.id.head_search_editText);
        head.setText("包");
        head.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitForNames(grid, "链条斜挎包", "小牛皮长款钱包", "经典托特包");
        // A keyword nothing matches empties the list.
        head.setText("nothing-like-this");
        head.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // An empty grid is expected, and the grid stays visible rather than being hidden.
        waitForNames(grid);
        assertEquals(View.VISIBLE, grid.getVisibility());
    }
}
