/*
 * Gates scanning behind runtime permissions and forwards every result to its own
 * ScanResultListener. Each qualifying onResume asks for the camera permission. When it is granted
 * and the camera can be opened, cameraPermissionCallback adds a CaptureFragment as a child;
 * otherwise it removes that child and shows a prompt whose button retries the request or opens the
 * app settings. With the selectPicture argument set, a second button asks for storage access and
 * lets QrCodeEncoder pick an image, whose text returns through onActivityResult and
 * captureListener.
 */
package com.dalderen.ljj.zxing;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dalderen.ljj.zxing.permission.PermissionUtils;
import com.dalderen.ljj.zxing.permission.QrCodeEncoder;
import com.dalderen.ljj.zxing.permission.R;

public class ZxingFragment extends Fragment implements ScanResultListener {
    /**
     * Inflated once and reused, so later onCreateView calls return the same tree.
     */
    private View rootView;
    /**
     * Assigned once in showCaptureFragment and never cleared here, so at most one CaptureFragment
     * is created per instance.
     */
    private CaptureFragment captureFragment;
    private LinearLayout permissionPromptLayout;
    private Button actionButton;
    private TextView promptTextView;
    /**
     * Receives results from both the live scan and the picked image; it must be set before any
     * result arrives.
     */
    private ScanResultListener resultListener;
    /**
     * Cleared after each request from onResume and set again only by onShowRationale.
     */
    private boolean shouldRequestCamera = true;
    /**
     * A resume less than 1000 ms after this time skips the request. If the fragment pauses at t
     * and resumes at t + 400 ms, nothing is asked and shouldRequestCamera stays true for a later
     * resume.
     */
    private long lastPauseTime;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle b) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_zxing, container, false);
            permissionPromptLayout = (LinearLayout) rootView.findViewById(R.id.fragment_zxing_linearLayout);
            permissionPromptLayout.setVisibility(View.GONE);
            promptTextView = (TextView) rootView.findViewById(R.id.fragment_zxing_prompt_textView);
            actionButton = (Button) rootView.findViewById(R.id.fragment_zxing_button);
            // getArguments must be non-null here; ZxingActivity sets them before adding the
            // fragment.
            boolean selectPicture = getArguments().getBoolean("selectPicture", false);
            if (selectPicture) {
                rootView.findViewById(R.id.fragment_zxing_selectPicture_button).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // READ_EXTERNAL_STORAGE exists from API 16, so older versions go straight
                        // to the granted path.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            PermissionUtils.requestPermission(ZxingFragment.this, Manifest.permission.READ_EXTERNAL_STORAGE, storagePermissionCallback);
                        } else {
                            storagePermissionCallback.onAlreadyGranted();
                        }
                    }
                });
            } else {
                rootView.findViewById(R.id.fragment_zxing_selectPicture_button).setVisibility(View.GONE);
            }


        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (shouldRequestCamera) {
            if (System.currentTimeMillis() - lastPauseTime > 1000) {
                // The prompt is hidden before each new request so the callback can show it again
                // if needed.
                permissionPromptLayout.setVisibility(View.GONE);
                PermissionUtils.requestPermission(this, Manifest.permission.CAMERA, cameraPermissionCallback);
                shouldRequestCamera = false;
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        lastPauseTime = System.currentTimeMillis();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
            int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every result is checked against both permissions, each with its own callback; storage is
        // checked only on API 16 and up, where it was requested.
        PermissionUtils.handlePermissionResult(requestCode, permissions, grantResults, Manifest.permission.CAMERA, getActivity(), cameraPermissionCallback);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            PermissionUtils.handlePermissionResult(requestCode, permissions, grantResults, Manifest.permission.READ_EXTERNAL_STORAGE, getActivity(), storagePermissionCallback);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // QrCodeEncoder handles the picker result and reports through captureListener.
        QrCodeEncoder.handleActivityResult(requestCode, resultCode, data, getActivity(), captureListener);
    }

    /**
     * Bridges image decoding to resultListener. Failure and stop events reach it only when it also
     * implements CaptureListener, which ZxingActivity does not, so ZxingActivity receives only
     * successful text.
     */
    CaptureListener captureListener = new CaptureListener() {
        @Override
        public void onDecodeFailed() {
            if (resultListener instanceof CaptureListener) {
                ((CaptureListener) resultListener).onDecodeFailed();
            }
        }

        @Override
        public void onScanStopped() {
            if (resultListener instanceof CaptureListener) {
                ((CaptureListener) resultListener).onScanStopped();
            }
        }

        @Override
        public void handleResult(final String text) {
            // Posting through rootView runs the listener on the UI thread after the current
            // callback returns.
            rootView.post(new Runnable() {
                @Override
                public void run() {
                    resultListener.handleResult(text);
                }
            });
        }
    };
    /**
     * Either grant path opens the image picker; a rationale shows a short toast, and a permanent
     * denial shows a dialog leading to the app settings.
     */
    private PermissionUtils.PermissionCallback storagePermissionCallback = new PermissionUtils.PermissionCallback() {
        @Override
        public void onAlreadyGranted() {
            QrCodeEncoder.pickImage(ZxingFragment.this);
        }

        @Override
        public void onRequestGranted() {
            QrCodeEncoder.pickImage(ZxingFragment.this);
        }

        @Override
        public boolean onShowRationale() {
            Toast.makeText(getActivity(), R.string.temporary_camera_read_file, Toast.LENGTH_SHORT).show();
            return false;
        }

        @Override
        public boolean onRequestDenied() {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle(R.string.prompt);
            builder.setMessage(R.string.always_reject_read_file);
            builder.setPositiveButton(R.string.go_open_permissions, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog,
                                    int which) {
                    PermissionUtils.openAppSettings(getActivity());
                }
            });
            builder.create().show();
            return false;
        }
    };
    private PermissionUtils.PermissionCallback cameraPermissionCallback = new PermissionUtils.PermissionCallback() {
        // The child receives this fragment's own arguments, so it reads the same scan type;
        // commitAllowingStateLoss avoids the IllegalStateException a plain commit throws after
        // state has been saved.
        private void showCaptureFragment() {
            //显示解码框，并隐藏提示的lauout
            permissionPromptLayout.setVisibility(View.GONE);
            if (captureFragment == null) {
                captureFragment = new CaptureFragment();
                Bundle arguments = getArguments();
                captureFragment.setArguments(arguments);
                captureFragment.setResultListener(ZxingFragment.this);
                getChildFragmentManager().beginTransaction()
                        .add(R.id.fragment_zxing_frameLayout, captureFragment)
                        .commitAllowingStateLoss();
            }
        }

        @Override
        public void onAlreadyGranted() {
            // Holding the permission is not enough: if the camera cannot be opened, the denied
            // prompt with its settings button is shown instead.
            if (isCameraAvailable()) {
                showCaptureFragment();
            } else {
                onRequestDenied();
            }
        }

        @Override
        public void onRequestGranted() {
            onAlreadyGranted();
        }

        @Override
        public boolean onShowRationale() {
            // Removes any preview, restarts the 1000 ms window and re-arms shouldRequestCamera so
            // a later resume asks again, while the button asks at once.
            if (captureFragment != null) {
                getChildFragmentManager().beginTransaction().remove(captureFragment).commitAllowingStateLoss();
            }
            lastPauseTime = System.currentTimeMillis();
            shouldRequestCamera = true;
            permissionPromptLayout.setVisibility(View.VISIBLE);
            promptTextView.setText(R.string.temporary_camera_reject);
            actionButton.setText(R.string.application_authority);
            actionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PermissionUtils.requestPermission(ZxingFragment.this, Manifest.permission.CAMERA, ZxingFragment.this.cameraPermissionCallback);
                }
            });
            return false;
        }

        @Override
        public boolean onRequestDenied() {
            // A permanent denial removes the preview and offers only the app settings;
            // shouldRequestCamera keeps its value.
            if (captureFragment != null) {
                getChildFragmentManager().beginTransaction().remove(captureFragment).commitAllowingStateLoss();
            }
            permissionPromptLayout.setVisibility(View.VISIBLE);
            promptTextView.setText(R.string.always_reject_camera);
            actionButton.setText(R.string.go_open_permissions);
            actionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PermissionUtils.openAppSettings(v.getContext());
                }
            });
            return false;
        }
    };

    @Override
    public void handleResult(String result) {
        // Results from CaptureFragment are forwarded directly, unlike captureListener, which posts
        // them.
        resultListener.handleResult(result);
    }

    public void setResultListener(ScanResultListener resultListener) {
        this.resultListener = resultListener;
    }

    /**
     * Probes the camera by opening it, setting the orientation parameter to portrait and releasing
     * it. Any exception during open or setup yields false, and errors from release are ignored. A
     * null from Camera.open still counts as available, since only an exception sets false.
     */
    private boolean isCameraAvailable() {
        Camera mCamera = null;
        boolean canUse;
        try {
            mCamera = Camera.open();
            if (mCamera != null) {
                Camera.Parameters mParameters = mCamera.getParameters();
                mParameters.set("orientation", "portrait");
                mCamera.setParameters(mParameters);
            }
            canUse = true;
        } catch (Exception e) {
            canUse = false;
        }
        if (mCamera != null) {
            try {
                mCamera.release();
            } catch (Exception e) {
            }
        }
        return canUse;
    }
}
