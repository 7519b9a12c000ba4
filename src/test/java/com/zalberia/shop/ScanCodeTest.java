/*
 * Tests the scan screen by feeding it album pictures instead of camera frames. picture renders
 * text as a QR PNG. pickPicture answers the album's ACTION_PICK with a content uri whose stream
 * holds that PNG. openScan logs in and reaches the scan screen from the home tile. The tests then
 * check where each kind of code leads (the pickup list, a refusal toast, the goods, shop or web
 * screens, or an unsupported message) and how denied storage and camera permissions are handled.
 * Outcomes that depend on server replies are polled with waitFor.
 */
package com.zalberia.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.zalberia.common.activity.ScanCodeActivity;
import com.zalberia.shop.activity.GetGoodsListActivity;
import com.zalberia.shop.activity.GetMoneyActivity;
import com.zalberia.shop.activity.GoodsDetailsActivity;
import com.zalberia.shop.activity.HomeActivity;
import com.zalberia.shop.activity.ShopDetailsActivity;
import com.zalberia.stub.StubServer;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * Scanning a customer's code from the home "get goods" tile; codes are read from a picture picked in the album.
 */
@Config(qualifiers = "w400dp-h3000dp")
public class ScanCodeTest extends ShopTestBase {

    /**
     * Counts the pictures handed out so each one gets its own uri, starting at 1 because of the
     * pre-increment; it is static and never reset, so the numbers keep rising across tests.
     */
    private static int pictures;

    /** A PNG of the text as a QR code drawn with zxing core, or a blank picture when text is null. */
    static byte[] picture(String text) throws Exception {
        BufferedImage image = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
        // A fresh 300-wide BitMatrix has no bits set, so null text yields an all-white picture
        // with no code in it.
        BitMatrix matrix = text == null ? new BitMatrix(300) : new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        for (int y = 0; y < 300; y++) {
            for (int x = 0; x < 300; x++) {
                // Set modules become black and unset ones white, giving the dark-on-light QR that
                // a decoder expects.
                image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // ImageIO and BufferedImage come from desktop Java, which is available because these tests
        // run on the JVM.
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }

    /** Taps the album button and hands back a picture of the text as the gallery would (a content:// uri). */
    static void pickPicture(ScanCodeActivity scan, String text) throws Exception {
        // Granting storage first makes the album button start the picker straight away; the
        // permission test below shows that it asks for the permission otherwise.
        shadowOf(scan.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        scan.findViewById(R.id.head_right).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(scan).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // The picker intent also sits in the plain started-activities queue. Reading it here
        // removes it, so later checks that no activity was started are not tripped by it.
        assertEquals(pick.intent, shadowOf(scan).getNextStartedActivity());
        Uri uri = Uri.parse("content://media/external/images/media/" + ++pictures);
        shadowOf(scan.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(picture(text)));
        // Delivers the picked uri to the screen's result handler as the gallery would, and the
        // screen then reads the registered PNG.
        shadowOf(scan).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(uri));
    }

    static ScanCodeActivity openScan() {
        HomeActivity home = login();
        // The shopkeeper has let the app use the camera.
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        home.findViewById(R.id.fragment_home_page_get_goods).performClick();
        return (ScanCodeActivity) next(home);
    }

    /** Scans the pickup code from a picture and returns the pickup screen once it lists the goods. */
    static GetGoodsListActivity scanPickup(String code) throws Exception {
        ScanCodeActivity scan = openScan();
        pickPicture(scan, code);
        GetGoodsListActivity list = (GetGoodsListActivity) next(scan);
        // A pickup code hands over to the list screen and closes the scan screen.
        assertTrue(scan.isFinishing());
        // The goods arrive from the server after the screen opens, so wait until the list has at
        // least one row.
        waitFor(() -> goods(list).getChildCount() > 0);
        return list;
    }

    static RecyclerView goods(GetGoodsListActivity list) {
        return (RecyclerView) list.findViewById(R.id.activity_get_goods_recycle_view);
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void pickupCodePicture_listsThePickersGoods() throws Exception {
        GetGoodsListActivity list = scanPickup("PICKUP-P1-7731");

        assertEquals("Name: 李娜", text(list, R.id.activity_get_goods_user_name));
        assertEquals("Phone: 13600001234", text(list, R.id.activity_get_goods_user_phone));
        assertEquals("Passport no.: E12345678", text(list, R.id.activity_get_goods_user_passport));
        List<String> shown = texts(goods(list));
        // containsAll checks contents but not order; as the expected string shows, the spec line
        // joins each type and name with a full-width colon and ends each pair with two spaces.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList(
                "O3005", "经典托特包", "颜色：棕色  尺寸：中号  ", "×1", "O3006", "抗皱眼霜", "×2")));
        // O3007 waits for the other picker, O3011 at the other shop.
        assertFalse(shown.toString(), shown.contains("O3007") || shown.contains("O3011"));
        // The session that the scan opened is recorded for the logged-in shop, S1001.
        assertEquals("S1001", StubServer.state().getJSONArray("pickupSessions").getJSONObject(0).getString("shopId"));
    }

    @Test
    public void pickupRows_showThePriceInTheGoodsCurrency() throws Exception {
        List<String> shown = texts(goods(scanPickup("PICKUP-P1-7731")));
        // The price is followed by the commodity's own currency.
        assertTrue(shown.toString(), shown.contains("690.00 Euro"));
    }

    @Test
    public void unknownOrExpiredCodeOrNoCode_isRefused() throws Exception {
        ScanCodeActivity scan = openScan();
        // All three pictures go to the same scan screen, which works only because each refusal
        // leaves that screen open.
        pickPicture(scan, "PICKUP-P9-0000");
        // A server failure appears as a toast carrying the server's message text unchanged.
        waitFor(() -> "无法识别的二维码".equals(lastToast()));

        pickPicture(scan, "PICKUP-P2-0415");
        waitFor(() -> "提货码已失效".equals(lastToast()));

        // A blank picture gives the app's own no-code message, which comes from a string resource
        // rather than from the server.
        pickPicture(scan, null);
        waitFor(() -> scan.getString(R.string.no_two_dimensional_code_is_available_for_this_picture).equals(lastToast()));

        assertNull(shadowOf(scan).getNextStartedActivity());
        assertFalse(scan.isFinishing());
        // None of the refused codes opened a pickup session.
        assertEquals(0, StubServer.state().getJSONArray("pickupSessions").size());
    }

    @Test
    public void otherCodes_openTheirScreensOrAreUnsupported() throws Exception {
        ScanCodeActivity scan = openScan();
        pickPicture(scan, "https://app.example/qr/goods/C2001");
        Intent goods = waitForStarted(scan);
        assertEquals(GoodsDetailsActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("C2001", goods.getStringExtra("id"));
        // Opening goods or a shop ends the scan screen, while the web case below leaves it open.
        assertTrue(scan.isFinishing());

        // Each further code needs a new scan screen because the previous one is finishing.
        scan = start(ScanCodeActivity.class);
        pickPicture(scan, "https://app.example/qr/shop/S1002");
        Intent shop = waitForStarted(scan);
        assertEquals(ShopDetailsActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("S1002", shop.getStringExtra("id"));
        assertTrue(scan.isFinishing());

        scan = start(ScanCodeActivity.class);
        pickPicture(scan, "https://app.example/qr/web/taxfree");
        Intent web = waitForStarted(scan);
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        // The page opened differs from the scanned address, so the screen does not simply open the
        // code text as it is.
        assertEquals("https://app.example/static/promo/taxfree.html", web.getDataString());
        assertFalse(scan.isFinishing());

        // A shop's payment code (as the collect-money screen shows it) is refused in the shop app.
        GetMoneyActivity money = start(GetMoneyActivity.class);
        waitFor(() -> GetMoneyTest.shownQr(money) != null);
        String payCode = GetMoneyTest.shownQr(money);
        for (String code : new String[]{payCode, "https://app.example/qr/sign/M01"}) {
            // Both codes end in the same toast, so clearing the toasts first keeps the second pass
            // from passing on the first pass's message.
            ShadowToast.reset();
            // Each code gets a fresh scan screen because an unsupported code finishes the screen
            // that read it.
            ScanCodeActivity other = start(ScanCodeActivity.class);
            pickPicture(other, code);
            waitFor(() -> other.getString(R.string.temporarily_unsupported).equals(lastToast()));
            assertTrue(other.isFinishing());
            assertNull(shadowOf(other).getNextStartedActivity());
        }
    }

    @Test
    public void album_asksForStorage_deniedForGoodOffersTheSettings() {
        ScanCodeActivity scan = openScan();
        scan.findViewById(R.id.head_right).performClick();
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, shadowOf(scan).getLastRequestedPermission().requestedPermissions[0]);
        // Removes one earlier started intent from the queue, so the next read below returns the
        // settings intent.
        shadowOf(scan).getNextStartedActivity();

        scan.onRequestPermissionsResult(shadowOf(scan).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(scan.getString(R.string.always_reject_read_file),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the work the click queued on the main thread before looking for the started
        // activity.
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(scan).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        // The package: uri points the settings screen at this app's own details page.
        assertEquals("package:" + scan.getPackageName(), settings.getDataString());

        // Answering the latest request with a grant now starts the picker.
        scan.onRequestPermissionsResult(shadowOf(scan).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(Intent.ACTION_PICK, shadowOf(scan).getNextStartedActivity().getAction());
    }

    @Test
    public void cameraDenied_showsThePromptThatOpensTheSettings() {
        HomeActivity home = login();
        // Unlike openScan, this does not grant the camera, so opening the scan screen requests it.
        home.findViewById(R.id.fragment_home_page_get_goods).performClick();
        ScanCodeActivity scan = (ScanCodeActivity) next(home);
        ShadowActivity.PermissionsRequest asked = shadowOf(scan).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
        shadowOf(scan).getNextStartedActivity();

        scan.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        // A denied camera shows an in-layout prompt rather than a dialog, and its button opens the
        // app settings.
        assertEquals(android.view.View.VISIBLE, scan.findViewById(R.id.fragment_zxing_linearLayout).getVisibility());
        assertEquals(scan.getString(R.string.always_reject_camera), text(scan, R.id.fragment_zxing_prompt_textView));
        scan.findViewById(R.id.fragment_zxing_button).performClick();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", shadowOf(scan).getNextStartedActivity().getAction());
    }

    static Intent waitForStarted(Activity from) {
        // A one-element array holds the result because a lambda can only capture effectively final
        // locals; the assignment inside the condition both stores the intent and tests it.
        final Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        return started[0];
    }
}
