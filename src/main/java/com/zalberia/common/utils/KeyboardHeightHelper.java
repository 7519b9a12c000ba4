/*
 * Detects the soft keyboard by comparing a view's visible window frame with its root view's height
 * on every global layout pass. One shared instance holds the attached view, listener and padding
 * flag, so attaching another view replaces them. When the shown state flips, it tells the listener
 * and can pad the view's bottom by the keyboard height. attach or attachDefault sets it up; detach
 * removes the layout listener and clears the listener.
 */
package com.zalberia.common.utils;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;

public class KeyboardHeightHelper implements ViewTreeObserver.OnGlobalLayoutListener {
    public static final String TAG = "--" + KeyboardHeightHelper.class.getSimpleName();

    /**
     * Lazily created shared instance. Its keyboardShown and height fields persist across attach
     * and detach calls.
     */
    private static KeyboardHeightHelper instance;
    private View targetView;
    private KeyboardListener listener;
    private boolean adjustPadding;

    /**
     * Updated on each pass that sees the keyboard; a hide event reports the height from the last
     * shown pass.
     */
    private int keyboardHeight = 8;
    /**
     * Gap below the visible frame measured while the keyboard is hidden. It is subtracted so
     * keyboardHeight counts only the keyboard.
     */
    private int baseHeight = 0;
    private boolean keyboardShown = false;

    private KeyboardHeightHelper() {
    }

    public static KeyboardHeightHelper getInstance() {
        if (instance == null) {
            instance = new KeyboardHeightHelper();
        }
        return instance;
    }

    @Override
    public void onGlobalLayout() {
        if (targetView != null) {
            Rect rect = new Rect();
            targetView.getWindowVisibleDisplayFrame(rect);

            // Pixels of the root view below the bottom edge of the visible frame.
            int showHeight = targetView.getRootView().getHeight() - rect.bottom;

            boolean isShown;
            // Gaps over 200 px count as a keyboard; root 2000, rect.bottom 1100 and baseHeight 100
            // give showHeight 900 and keyboardHeight 800.
            if (showHeight > 200) {
                isShown = true;
                keyboardHeight = showHeight - baseHeight;
            } else {
                isShown = false;
                baseHeight = showHeight;
            }

            // Listener and padding act only when the shown state changes, not on every layout
            // pass.
            if (keyboardShown != isShown) {
                keyboardShown = isShown;
                if (listener != null) {
                    listener.onKeyboardChanged(keyboardShown, keyboardHeight);
                }
                // This branch overwrites any left, top and right padding with 0.
                if (adjustPadding && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    if (isShown) {    //键盘弹出
                        targetView.setPadding(0, 0, 0, keyboardHeight);
                    } else {
                        targetView.setPadding(0, 0, 0, 0);
                    }
                }
            }

        }
    }

    /**
     * Removing before adding keeps the helper from being registered twice on this view's tree
     * observer; the older removal method is used below Jelly Bean.
     */
    public KeyboardHeightHelper attachView(View targetView) {
        this.targetView = targetView;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            targetView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        } else {
            targetView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        }
        targetView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        return this;
    }

    public KeyboardHeightHelper setListener(KeyboardListener listener) {
        this.listener = listener;
        return this;
    }

    public void setAdjustPadding(boolean adjustPadding) {
        this.adjustPadding = adjustPadding;
    }

    public KeyboardHeightHelper attach(View targetView, KeyboardListener listener, boolean adjustPadding) {
        attachView(targetView);
        // Bottom padding is cleared while the keyboard is hidden; if it is already shown, the
        // padding is left for the next state change.
        if (!keyboardShown) {
            targetView.setPadding(0, 0, 0, 0);
        }
        setListener(listener);
        setAdjustPadding(adjustPadding);
        return this;
    }


    /**
     * 以默认的状态来使用
     *
     * @param targetView 监听键盘的view
     * @param listener   键盘监听
     * @return this helper
     */
    public KeyboardHeightHelper attachDefault(View targetView, KeyboardListener listener) {
        attach(targetView, listener, true);
        return this;
    }

    /**
     * Stops listening to layout changes of the view and clears the listener
     *
     * @param activityRootView View that previously attached
     */
    public KeyboardHeightHelper detach(View activityRootView) {
        // With targetView cleared, any layout callback that still arrives does nothing. The
        // heights and keyboardShown are kept for the next attach.
        this.targetView = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            activityRootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        } else {
            activityRootView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        }
        setListener(null);
        return this;
    }

    /**
     * Receives keyboard visibility changes
     */
    public interface KeyboardListener {
        void onKeyboardChanged(boolean keyboardShown, int keyboardHeight);
    }
}
