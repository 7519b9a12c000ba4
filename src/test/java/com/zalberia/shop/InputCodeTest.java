/*
 * Covers the tax-refund query screen: a refund barcode is typed or scanned, sent, and the refund's
 * number, status and details are shown. The typed test checks the empty and unknown cases first,
 * then a known number. The scanned test feeds a decoded barcode into the scanner screen and hands
 * its result back to the query screen, which fills the field and queries by itself. The query
 * button is found by its text, since it has no id of its own in these tests.
 */
package com.zalberia.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dalderen.ljj.zxing.CaptureFragment;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.zalberia.common.activity.InputCodeActivity;
import com.zalberia.common.activity.ScanOrderActivity;

import org.junit.Test;

/**
 * The tax-refund query: a typed or scanned refund barcode shows the refund's status.
 */
public class InputCodeTest extends ShopTestBase {

    static String text(InputCodeActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Taps the query button (the view wired to onQuery in the layout). */
    static void query(InputCodeActivity screen) {
        // Starts from the root view so the button is found wherever it sits in the layout.
        View button = find(screen.findViewById(R.id.activity_input_code_edit).getRootView(),
                screen.getString(R.string.query_code));
        button.performClick();
    }

    /**
     * Depth-first search for the first clickable TextView whose text matches exactly; null when
     * there is none.
     */
    static View find(View view, String text) {
        if (view instanceof TextView && view.isClickable() && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void typedBarcode_showsItsStatus_emptyOrUnknownIsRefused() {
        login();
        InputCodeActivity screen = start(InputCodeActivity.class);
        query(screen);
        // An empty field is refused on the screen with the place_input_code toast.
        assertEquals(screen.getString(R.string.place_input_code), lastToast());

        ((EditText) screen.findViewById(R.id.activity_input_code_edit)).setText("TFR20990101000");
        query(screen);
        waitFor(() -> "未查询到该退税单".equals(lastToast()));
        // An unknown number gives the server's toast and leaves the status empty.
        assertEquals("", text(screen, R.id.tax_refund_speed));

        ((EditText) screen.findViewById(R.id.activity_input_code_edit)).setText("TFR20240501001");
        query(screen);
        // The known number's result arrives asynchronously; the status text is polled until it is
        // filled.
        waitFor(() -> text(screen, R.id.tax_refund_speed).length() > 0);
        assertEquals("TFR20240501001", text(screen, R.id.tax_refund_no));
        assertEquals("退税已到账", text(screen, R.id.tax_refund_speed));
        assertEquals("退税金额 18.20 欧元已退至尾号1234的银行卡。", text(screen, R.id.tax_refund_details));
    }

    @Test
    public void scannedBarcode_isQueried() {
        login();
        InputCodeActivity screen = start(InputCodeActivity.class);
        // Granting the camera permission lets the sweep button open the scanner directly.
        shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        screen.findViewById(R.id.tax_refund_sweep).performClick();
        ScanOrderActivity scan = (ScanOrderActivity) next(screen);

        // The camera is a device: the capture screen gets the decoded barcode as its decode thread would hand it over.
        Fragment zxing = scan.getSupportFragmentManager().getFragments().get(0);
        // The CaptureFragment sits inside the first fragment, in its child fragment manager.
        CaptureFragment capture = (CaptureFragment) zxing.getChildFragmentManager().getFragments().get(0);
        // A CODE_128 result with no points, no bitmap and a scale of 1 is enough for the capture
        // screen to return the text.
        capture.handleDecode(new Result("TFR20240502007", null, null, BarcodeFormat.CODE_128), null, 1f);
        waitFor(scan::isFinishing);
        // Robolectric does not deliver activity results on its own, so the scanner's result code
        // and intent are passed back by hand.
        shadowOf(screen).receiveResult(scan.getIntent(), shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());

        // The result fills the field and starts the query without a tap.
        assertEquals("TFR20240502007", text(screen, R.id.activity_input_code_edit));
        waitFor(() -> text(screen, R.id.tax_refund_speed).length() > 0);
        assertEquals("TFR20240502007", text(screen, R.id.tax_refund_no));
        assertEquals("海关已盖章，等待退税机构处理", text(screen, R.id.tax_refund_speed));
        assertTrue(text(screen, R.id.tax_refund_details).startsWith("预计 5 个工作日"));
    }
}
