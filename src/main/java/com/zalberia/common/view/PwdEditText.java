/*
 * Password input that shows six bordered cells across its width and draws one dot per typed
 * character instead of the text. Every text change stores the new length and asks for a redraw.
 * onDraw reads that length to place the dots. When the length reaches six, the registered listener
 * gets the full text.
 */
package com.zalberia.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

/**
 * 自定义的密码输入框
 */
public class PwdEditText extends android.support.v7.widget.AppCompatEditText {
    private final int cellPadding=0;// 正方形的内边距
    /**
     * A fixed 30 px, not scaled by density, so the dots look smaller on denser screens.
     */
    private final int dotRadius = 30;// 密码原点的半径
    private final int maxLength = 6;// 密码的最大长度
    private Paint dotPaint;// 画原点的画笔
    private Paint borderPaint;// 边界的画笔
    /**
     * Replaced with a new Rect for each cell on every draw.
     */
    private Rect cellRect;// 定义矩形
    private int inputLength;// 输入的密码的长度
    private OnInputFinishListener inputFinishListener;//监听输入完成事件
    private int viewHeight;//view的高
    private int viewWidth;//view的宽

    public PwdEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        // 创建原点的画笔
        dotPaint = new Paint();
        dotPaint.setColor(Color.BLACK);
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setAntiAlias(true);

        // 创建边框的画笔
        borderPaint = new Paint();
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.parseColor("#5091ff"));
        borderPaint.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        viewWidth=getWidth();
        viewHeight=getHeight();
        //清除原来的绘制的内容
        Paint paint=new Paint();
        paint.setColor(Color.WHITE);
        // This fill covers what super.onDraw just drew, including the typed characters, so only
        // the cells and dots stay visible.
        canvas.drawRect(0,0,viewWidth,viewHeight,paint);

        // 获取正方形的边长
        int edgeLength = (viewWidth + cellPadding) / maxLength;

        // 绘制正方形
        for (int i = 0; i < maxLength; i++) {
            // 计算每个正方形的左上右下 ：内边距+(正方形边长+内边距)*索引
            int left = cellPadding + (edgeLength + cellPadding) * i;
            // Top and bottom sit 2 px inside the view so the border strokes are not clipped.
            int top = 2;
            int right = left + edgeLength;
            int bottom = viewHeight - 2;//view的高度-2
            // 实例化矩形
            cellRect = new Rect(left, top, right, bottom);
            // 绘制矩形
            canvas.drawRect(cellRect, borderPaint);
        }
        //绘制原点
        for (int i = 0; i < inputLength; i++) {
            // Dot centres sit in the middle of each cell, e.g. 250 for the third cell when cells
            // are 100 px wide.
            int cx = edgeLength/2 + (edgeLength + cellPadding) * i;//正方形的中心点的x坐标
            int cy = viewHeight/2;//正方形的中心点的y坐标
            canvas.drawCircle(cx,cy,dotRadius,dotPaint);
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Taken from the whole text, so pasting or deleting several characters is reflected at
        // once.
        inputLength = text.toString().length();
        invalidate();
        // Fires on every change that lands on exactly six characters, so deleting one and typing
        // again notifies the listener again.
        if (inputLength == maxLength) {
            if (inputFinishListener != null) {
                inputFinishListener.onInputFinish(text.toString());
            }
        }
    }

    /**
     * 监听输入完成
     */
    public interface OnInputFinishListener {
        public void onInputFinish(String str);
    }

    /**
     * Holds a single listener; a new call replaces the old one, and null stops notifications.
     */
    public void setOnInputFinishListener(OnInputFinishListener listener) {
        this.inputFinishListener = listener;
    }
}
