/*
 * Asks the system media scanner to index one file. The constructor connects,
 * onMediaScannerConnected scans the stored path, and onScanCompleted disconnects. A null MIME type
 * lets the scanner infer the type from the file extension.
 */
package com.zalberia.common.helper;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

public class MediaScanner implements MediaScannerConnection.MediaScannerConnectionClient {
    private MediaScannerConnection scanner;
    private String filePath;

    public MediaScanner(Context context, String filePath) {
        this.filePath = filePath;
        scanner = new MediaScannerConnection(context, this);
        scanner.connect();
    }

    @Override
    public void onMediaScannerConnected() {
        scanner.scanFile(filePath, null);
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        scanner.disconnect();
    }
}
