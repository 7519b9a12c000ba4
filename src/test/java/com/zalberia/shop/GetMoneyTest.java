/*
 * Drives the collect-money screen from the home tile and checks what it shows against the stub
 * server's records. shownQr decodes the QR bitmap actually on screen with zxing, and lastIssuedQr
 * reads the newest entry the server put in payQrs. Equal values therefore mean the screen displays
 * the code the server issued. The second test only opens the screen directly and checks that it
 * does not close itself.
 */
package com.zalberia.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.TransitionDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.zalberia.common.activity.DealHistoryActivity;
import com.zalberia.shop.activity.GetMoneyActivity;
import com.zalberia.shop.activity.HomeActivity;
import com.zalberia.stub.StubServer;

import org.junit.Test;

/**
 * Collect money: the payment QR code reached from the home tile.
 */
public class GetMoneyTest extends ShopTestBase {

    /** The payload of the QR bitmap the screen shows, or null while none is shown. */
    static String shownQr(GetMoneyActivity screen) {
        ImageView image = screen.findViewById(R.id.activity_group_code_image);
        // This covers both an empty image and a non-bitmap placeholder, so waitFor can keep
        // polling until a decodable bitmap is present.
        if (!(image.getDrawable() instanceof BitmapDrawable)) {
            return null;
        }
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        // RGBLuminanceSource reads one ARGB int per pixel, row by row, with a stride equal to the
        // width; a 300 by 300 bitmap, for example, needs 90000 entries.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        try {
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
        } catch (Exception e) {
            // A bitmap that is shown but cannot be decoded fails the test here instead of reading
            // as null.
            throw new AssertionError(e);
        }
    }

    static String lastIssuedQr() {
        JSONObject state = StubServer.state();
        // The newest entry is the last one in the array; an empty array gives index -1, and the
        // lookup fails.
        return state.getJSONArray("payQrs").getJSONObject(state.getJSONArray("payQrs").size() - 1).getString("qr");
    }

    @Test
    public void homeTileShowsShopAndScannableQr_regenerateIssuesNew() {
        HomeActivity home = login();
        home.findViewById(R.id.fragment_home_page_charge_layout).performClick();
        final GetMoneyActivity screen = (GetMoneyActivity) next(home);

        // The expected name is read from the server's shop record rather than written out, and the
        // QR check below ties the screen to shop S1001.
        String shopName = StubServer.find("shops", "shopId", "S1001").getString("shopName");
        assertEquals(shopName, ((TextView) screen.findViewById(R.id.activity_group_name)).getText().toString());
        final ImageView logo = screen.findViewById(R.id.activity_group_head);
        // Glide cross-fades from the placeholder to the loaded logo.
        waitFor(() -> logo.getDrawable() instanceof TransitionDrawable
                && ((TransitionDrawable) logo.getDrawable()).getDrawable(1) instanceof GlideDrawable);
        // The QR appears only after the screen opens, so poll until one can be decoded.
        waitFor(() -> shownQr(screen) != null);
        String first = shownQr(screen);
        assertEquals(lastIssuedQr(), first);
        assertTrue(first.contains("shopId=S1001"));

        screen.findViewById(R.id.activity_group_code_restart).performClick();
        // Wait until the shown payload differs from the first one, then check that it is the
        // newest code issued.
        waitFor(() -> !first.equals(shownQr(screen)));
        assertEquals(lastIssuedQr(), shownQr(screen));
        assertNotEquals(first, shownQr(screen));

        screen.findViewById(R.id.head_right).performClick();
        assertEquals(DealHistoryActivity.class, next(screen).getClass());
    }

    @Test
    public void openedWithoutShopInfo_stillShows() {
        GetMoneyActivity screen = start(GetMoneyActivity.class);
        assertFalse(screen.isFinishing());
    }
}
