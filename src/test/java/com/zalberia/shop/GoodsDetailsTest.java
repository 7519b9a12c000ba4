/*
 * Opens goods from the storefront grid and checks the details screen: the header with its default
 * spec, the spec dialog's price, stock and item number per chip, the refusal of an incomplete
 * spec, the label and freight dialogs, and the details tab's web page. openGoods and tapChip are
 * shared helpers that wait until lists are bound before reading or tapping them. The tall screen
 * qualifier gives the lists room to lay out their rows as children.
 */
package com.zalberia.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.zalberia.common.view.ContentDialog;
import com.zalberia.shop.activity.GoodsDetailsActivity;
import com.zalberia.shop.activity.ShopDetailsActivity;
import com.zalberia.shop.dialog.CommodityLabelDialog;
import com.zalberia.shop.dialog.SpecificationSelectionDialog;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/**
 * Goods details (storefront cell -> GoodsDetailsActivity): the header, the spec dialog, the label
 * dialog and the details tab.
 */
@Config(qualifiers = "w400dp-h3000dp")
public class GoodsDetailsTest extends ShopTestBase {

    /** Opens the storefront and taps the cell of the named goods. */
    static GoodsDetailsActivity openGoods(String name) {
        // Reuses the storefront helpers, so this depends on how ShopDetailsTest opens the shop.
        ShopDetailsActivity shop = ShopDetailsTest.openStorefront();
        RecyclerView grid = ShopDetailsTest.grid(shop);
        // Waits until all twelve cells are bound, so the index of a name is also its child index
        // in the grid.
        waitFor(() -> ShopDetailsTest.names(grid).size() == 12);
        grid.getChildAt(ShopDetailsTest.names(grid).indexOf(name)).performClick();
        GoodsDetailsActivity details = (GoodsDetailsActivity) next(shop);
        // The header row exists only once the details have loaded and bound.
        waitFor(() -> details.findViewById(R.id.item_goods_details_header_name_textView) != null);
        return details;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Taps the chip with the text in the spec dialog. */
    static void tapChip(Dialog dialog, String label) {
        // Walks the chips bound as rows; rows without item_select_dialog_item, such as group
        // titles, give null and are skipped.
        RecyclerView chips = (RecyclerView) dialog.findViewById(R.id.dialog_specification_selection_recyclerView);
        for (int i = 0; i < chips.getChildCount(); i++) {
            TextView chip = (TextView) chips.getChildAt(i).findViewById(R.id.item_select_dialog_item);
            if (chip != null && label.equals(chip.getText().toString())) {
                chip.performClick();
                // Gives the dialog a pass before returning, so the price and stock the caller
                // reads next follow the tap.
                waitFor(() -> true);
                return;
            }
        }
        // The message lists the chip texts found, to show what was available.
        throw new AssertionError("no chip " + label + " in " + texts(chips));
    }

    @Test
    public void choosingAFullSpecShowsItsPriceAndStock() {
        GoodsDetailsActivity details = openGoods("经典托特包");
        assertEquals("经典托特包", text(details.getWindow().getDecorView(), R.id.item_goods_details_header_name_textView));
        assertEquals("Classic Tote", text(details.getWindow().getDecorView(), R.id.item_goods_details_header_content_textView));
        // The first spec (black, medium) is the default.
        assertEquals("€690.00", text(details.getWindow().getDecorView(), R.id.item_goods_details_header_since_textView));
        assertEquals(Arrays.asList("Selected: ", "黑色", "中号"),
                texts(details.findViewById(R.id.item_goods_details_header_pleaseSelectASize_click)));

        details.findViewById(R.id.item_goods_details_header_pleaseSelectASize_click).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof SpecificationSelectionDialog);
        waitFor(() -> true);
        // The dialog opens on the same default spec as the header.
        assertEquals("€690.00", text(dialog.getWindow().getDecorView(), R.id.dialog_specification_selection_price_textView));
        assertEquals("Stock: 3 pcs", text(dialog.getWindow().getDecorView(), R.id.dialog_specification_selection_stock_textView));
        // Black and large: its own price and stock.
        tapChip(dialog, "大号");
        // Black and large has its own price 790.00, stock 0 and item number TT-2002.
        assertEquals("€790.00", text(dialog.getWindow().getDecorView(), R.id.dialog_specification_selection_price_textView));
        assertEquals("Stock: 0 pcs", text(dialog.getWindow().getDecorView(), R.id.dialog_specification_selection_stock_textView));
        assertEquals("Item number: TT-2002", text(dialog.getWindow().getDecorView(), R.id.dialog_specification_selection_commodityNumber_textView));
        // Confirming closes the dialog; the header picks up the new spec only afterwards, hence
        // the wait.
        dialog.findViewById(R.id.dialog_specification_selection_button).performClick();
        assertFalse(dialog.isShowing());
        waitFor(() -> texts(details.findViewById(R.id.item_goods_details_header_pleaseSelectASize_click)).contains("大号"));
        assertEquals("€790.00", text(details.getWindow().getDecorView(), R.id.item_goods_details_header_since_textView));
        assertEquals(Arrays.asList("Selected: ", "黑色", "大号"),
                texts(details.findViewById(R.id.item_goods_details_header_pleaseSelectASize_click)));
    }

    @Test
    public void anIncompleteSpecIsRefused() {
        GoodsDetailsActivity details = openGoods("经典托特包");
        details.findViewById(R.id.item_goods_details_header_pleaseSelectASize_click).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        waitFor(() -> true);
        // Unchecking the size leaves the colour alone.
        tapChip(dialog, "中号");
        // With the size unchecked, confirm is refused with a toast, the dialog stays open and the
        // header keeps 690.00.
        dialog.findViewById(R.id.dialog_specification_selection_button).performClick();
        assertEquals("Please complete the selection", lastToast());
        assertTrue(dialog.isShowing());
        assertEquals("€690.00", text(details.getWindow().getDecorView(), R.id.item_goods_details_header_since_textView));
    }

    @Test
    public void labelAndFreightRowsOpenTheirDialogs() {
        GoodsDetailsActivity details = openGoods("经典托特包");
        // The header lists the goods' two labels in order.
        assertEquals(Arrays.asList("正品保证", "自营"), texts(details.findViewById(R.id.item_label_layout)));
        details.findViewById(R.id.item_goods_details_header_label_imageView).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof CommodityLabelDialog);
        RecyclerView rows = (RecyclerView) dialog.findViewById(R.id.dialog_commodity_label_recyclerView);
        // Each of the two rows yields its title followed by its description, in row order.
        waitFor(() -> rows.getChildCount() == 2);
        assertEquals(Arrays.asList("正品保证", "店铺直供，假一赔十。", "自营", "店铺自营商品，门店自提。"), texts(rows));
        dialog.findViewById(R.id.dialog_commodity_label_button).performClick();
        assertFalse(dialog.isShowing());
        // The freight row opens the shipping fees note.
        details.findViewById(R.id.item_goods_details_header_the_freight).performClick();
        Dialog freight = ShadowDialog.getLatestDialog();
        assertTrue(freight instanceof ContentDialog);
        // The first text in the freight dialog is its title.
        assertEquals("Shipping fees", texts(freight.getWindow().getDecorView()).get(0));
    }

    @Test
    public void detailsTabShowsTheGoodsPage() {
        // Uses other goods, whose details page is tied to the goods code C2001.
        GoodsDetailsActivity details = openGoods("玫瑰修护面霜");
        TabLayout tabs = (TabLayout) details.findViewById(R.id.activity_goods_details_tabLayout);
        assertEquals("Goods", tabs.getTabAt(0).getText().toString());
        assertEquals("Details", tabs.getTabAt(1).getText().toString());
        tabs.getTabAt(1).select();
        // The web view belongs to the details tab's fragment, so it exists only after the tab is
        // selected.
        waitFor(() -> details.findViewById(R.id.fragment_goods_details_details_webView) != null);
        WebView web = (WebView) details.findViewById(R.id.fragment_goods_details_details_webView);
        // Checked through the shadow's last loaded URL; no page content is rendered here.
        assertEquals("https://app.example/static/goods/C2001.html", shadowOf(web).getLastLoadedUrl());
    }
}
