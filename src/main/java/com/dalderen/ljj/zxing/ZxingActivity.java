/*
 * Full-screen host activity for ZxingFragment: it passes the scan type and selectPicture flag from
 * its intent to the fragment as arguments, then returns the first decoded text to its caller as
 * the "data" extra with RESULT_OK and finishes.
 */
package com.dalderen.ljj.zxing;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;

import com.dalderen.ljj.zxing.permission.R;

public class ZxingActivity extends AppCompatActivity implements ScanResultListener {
    private ZxingFragment zxingFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature must be requested before setContentView, which follows.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        final Window window = getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_capture);
        zxingFragment = (ZxingFragment) getSupportFragmentManager()
                .findFragmentById(R.id.activity_capture_frameLayout);
        // After recreation the fragment manager restores the fragment, so only the listener, held
        // in a plain field, is attached again and no second fragment is added.
        if (zxingFragment != null) {
            zxingFragment.setResultListener(this);
            return;
        }
        zxingFragment = new ZxingFragment();
        Bundle arguments = new Bundle();
        // A missing extra stores null, which CaptureFragment turns into QR_CODE.
        arguments.putSerializable(ScanType.class.getName(), getIntent()
                .getSerializableExtra(ScanType.class.getName()));
        arguments.putBoolean(
                "selectPicture",
                getIntent().getBooleanExtra("selectPicture", false));
        zxingFragment.setArguments(arguments);
        zxingFragment.setResultListener(this);
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.activity_capture_frameLayout,
                        zxingFragment)
                .commit();
    }


    @Override
    public void handleResult(String result) {
        final Intent intent = new Intent();
        intent.putExtra("data", result);
        setResult(RESULT_OK, intent);
        finish();
    }
}
