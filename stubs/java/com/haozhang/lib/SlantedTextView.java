/*
 * Stand-in for SlantedTextView (com.haozhang.libary:android-slanted-textview), which is not
 * served. Only the members the app calls: a view that fills a slanted corner band with its
 * background colour.
 */
package com.haozhang.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class SlantedTextView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SlantedTextView(Context context) {
        this(context, null);
    }

    public SlantedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.TRANSPARENT);
    }

    public SlantedTextView setSlantedBackgroundColor(int color) {
        paint.setColor(color);
        invalidate();
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        // No text is drawn and the corner is fixed, unlike the library, which draws its text and
        // offers setMode.
        int band = Math.min(w, h) / 2;
        // band across the top-right corner
        Path path = new Path();
        path.moveTo(w - 2 * band, 0);
        path.lineTo(w - band, 0);
        path.lineTo(w, band);
        path.lineTo(w, 2 * band);
        path.close();
        canvas.drawPath(path, paint);
    }
}
