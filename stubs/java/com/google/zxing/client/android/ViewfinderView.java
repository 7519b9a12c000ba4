/*
 * Stand-in for the ZXing Android scanner view com.google.zxing.client.android.ViewfinderView (not
 * served), with the fork's setSquare. It draws the scan frame (square, or a wide bar-code frame)
 * over the dimmed preview area.
 */
package com.google.zxing.client.android;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.google.zxing.client.android.camera.CameraManager;

public class ViewfinderView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private CameraManager cameraManager;
    private boolean square = true;

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCameraManager(CameraManager cameraManager) {
        this.cameraManager = cameraManager;
    }

    public void setSquare(boolean square) {
        this.square = square;
        invalidate();
    }

    public void drawViewfinder() {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // The frame is three quarters of the view's width, not CameraManager's framing rectangle
        // as in ZXing, and no laser line or result points are drawn.
        int frameWidth = width * 3 / 4;
        int frameHeight = square ? frameWidth : frameWidth / 2;
        int left = (width - frameWidth) / 2;
        int top = (height - frameHeight) / 2;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x60000000);
        canvas.drawRect(0, 0, width, top, paint);
        canvas.drawRect(0, top, left, top + frameHeight, paint);
        canvas.drawRect(left + frameWidth, top, width, top + frameHeight, paint);
        canvas.drawRect(0, top + frameHeight, width, height, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        canvas.drawRect(left, top, left + frameWidth, top + frameHeight, paint);
    }
}
