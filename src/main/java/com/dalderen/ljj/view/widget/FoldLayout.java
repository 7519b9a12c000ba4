/*
 * Lays out two children, a head on top and content directly below, and scrolls the whole layout
 * vertically between 0 and maxScroll so that the head folds away. Movement comes from three
 * sources: nested scrolls and flings from a scrolling child, vertical drags begun in the upper
 * band, and the expand and collapse animations. Drags are stolen by onInterceptTouchEvent and
 * turned by onTouchEvent into scrollBy and fling. Every path ends in scrollTo, which clamps the
 * position, can pin the head and reports to SlidingProcessor, while the OverScroller advances
 * through computeScroll.
 */
package com.dalderen.ljj.view.widget;

import android.content.Context;
import android.support.v4.view.NestedScrollingParent;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;
import android.widget.RelativeLayout;

public class FoldLayout extends RelativeLayout implements NestedScrollingParent {
    private static final String TAG = FoldLayout.class.getSimpleName();
    /**
     * The furthest scrollY allowed: content height plus head height minus layout height, and never
     * negative.
     */
    private int maxScroll;
    private final int touchSlop = ViewConfiguration.get(this.getContext()).getScaledTouchSlop();
    private final OverScroller scroller = new OverScroller(this.getContext());
    private float downX;
    /**
     * Set by onInterceptTouchEvent on a down. It is then read by onTouchEvent on the first
     * intercepted move, because onTouchEvent never sees that down.
     */
    private float lastY;
    private boolean dragging;
    /**
     * True from a down in the upper band until the first move past touchSlop.
     */
    private boolean tapPending;
    private boolean headGestureEnabled = true;
    /**
     * When false, scrollTo lays the head out again at the current scroll, so it stays at the top
     * while the content slides under it.
     */
    private boolean headSlidEnabled = true;
    private View headView;
    private View contentView;
    private FoldLayout.SlidingProcessor slidingProcessor;
    private int headHeight;
    private VelocityTracker velocityTracker;

    public void setOnSlidingProcessor(FoldLayout.SlidingProcessor slidingProcessor) {
        this.slidingProcessor = slidingProcessor;
    }

    public void setHeadGestureSupport(boolean headGestureEnabled) {
        this.headGestureEnabled = headGestureEnabled;
    }

    public void setHeadSlid(boolean headSlidEnabled) {
        this.headSlidEnabled = headSlidEnabled;
    }

    public FoldLayout(Context context) {
        super(context);
    }

    public FoldLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FoldLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public FoldLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Runs the parent's layout, then overrides the positions: the head goes at the top with its
     * measured height and the content right below it. It throws unless there are exactly two
     * children.
     */
    protected void onLayout(boolean b, int l, int t, int r, int b1) {
        if(this.getChildCount() != 2) {
            throw new RuntimeException("本控件必须有两个子布局");
        } else {
            super.onLayout(b, l, t, r, b1);
            this.headView = this.getChildAt(0);
            this.headHeight = this.headView.getMeasuredHeight();
            this.headView.layout(0, 0, this.headView.getMeasuredWidth(), this.headHeight);
            this.contentView = this.getChildAt(1);
            this.contentView.layout(0, this.headHeight, this.contentView.getMeasuredWidth(), this.headHeight + this.contentView.getMeasuredHeight());
            // Example: head 300, content 1000 and layout 800 give maxScroll 500. Content that
            // already fits gives 0.
            this.maxScroll = this.contentView.getHeight() + this.headHeight - this.getHeight();
            this.maxScroll = this.maxScroll >= 0?this.maxScroll:0;
        }
    }

    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes) {
        // Accepts nested scrolls on any axis while the layout is enabled.
        return this.isEnabled();
    }

    public void onNestedScrollAccepted(View child, View target, int nestedScrollAxes) {
    }

    public void onStopNestedScroll(View target) {
    }

    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
    }

    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        if(this.isEnabled()) {
            // A finger moving up (dy > 0) folds the head until maxScroll. A finger moving down (dy
            // < 0) unfolds it only once the target cannot scroll further up, so the list returns
            // to its top before the head reappears.
            boolean fold = dy > 0 && this.getScrollY() < this.maxScroll;
            boolean unfold = dy < 0 && this.getScrollY() >= 0 && !ViewCompat.canScrollVertically(target, -1);
            if(fold || unfold) {
                this.scrollBy(0, dy);
                // All of dy is reported as consumed, so the child does not move in this step.
                consumed[1] = dy;
            }
        }

    }

    public boolean onNestedFling(View target, float velocityX, float velocityY, boolean consumed) {
        return false;
    }

    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        // While the head is not fully folded, the layout takes the child's fling itself and the
        // child gets none of it.
        if(this.getScrollY() < this.maxScroll && this.isEnabled()) {
            this.fling((int)velocityY);
            return true;
        } else {
            return false;
        }
    }

    public int getNestedScrollAxes() {
        return 0;
    }

    private void obtainVelocityTracker() {
        if(this.velocityTracker == null) {
            this.velocityTracker = VelocityTracker.obtain();
        }

    }

    private void recycleVelocityTracker() {
        if(this.velocityTracker != null) {
            this.velocityTracker.recycle();
            this.velocityTracker = null;
        }

    }

    /**
     * Always returns true, so this layout keeps receiving the rest of every gesture whatever the
     * children returned.
     */
    public boolean dispatchTouchEvent(MotionEvent ev) {
        super.dispatchTouchEvent(ev);
        return true;
    }

    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if(this.headGestureEnabled && this.isEnabled()) {
            switch(ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // The band shrinks as the layout scrolls. With maxScroll 500 and scrollY 200,
                    // only downs above y = 300 start a pending tap.
                    if(ev.getY() < (float)(this.maxScroll - this.getScrollY())) {
                        this.tapPending = true;
                        this.downX = ev.getX();
                        this.lastY = ev.getY();
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    if(this.tapPending) {
                        // Horizontal movement past the slop drops the pending tap so the gesture
                        // stays with the children. Both checks run on the same event, so a
                        // diagonal move past the slop on both axes still intercepts.
                        if(Math.abs(ev.getX() - this.downX) > (float)this.touchSlop) {
                            this.tapPending = false;
                        }

                        if(Math.abs(ev.getY() - this.lastY) > (float)this.touchSlop) {
                            this.tapPending = false;
                            // Intercepting sends the rest of the gesture to onTouchEvent.
                            return true;
                        }
                    }
                    break;
                default:
                    this.tapPending = false;
                    break;
            }

            return super.onInterceptTouchEvent(ev);
        } else {
            return super.onInterceptTouchEvent(ev);
        }
    }

    public boolean onTouchEvent(MotionEvent event) {
        if(this.headGestureEnabled && this.isEnabled()) {
            this.obtainVelocityTracker();
            this.velocityTracker.addMovement(event);
            int action = event.getAction();
            float y = event.getY();
            switch(action) {
                case MotionEvent.ACTION_DOWN:
                    // A new touch stops any running fling or animation.
                    if(!this.scroller.isFinished()) {
                        this.scroller.abortAnimation();
                    }

                    this.lastY = y;

                    // Returning true on a down claims the rest of the gesture.
                    return true;
                case MotionEvent.ACTION_UP:
                    this.dragging = false;
                    // Velocity is in pixels per second, capped at 5000 in either direction.
                    this.velocityTracker.computeCurrentVelocity(1000, 5000.0F);
                    int velocity = (int)this.velocityTracker.getYVelocity();
                    if(Math.abs(velocity) > 0) {
                        // Negated because an upward finger gives a negative velocity, yet it must
                        // raise scrollY.
                        this.fling(-velocity);
                    }

                    this.recycleVelocityTracker();
                    break;
                case MotionEvent.ACTION_MOVE:
                    float dy = y - this.lastY;
                    if(!this.dragging && Math.abs(dy) > (float)this.touchSlop) {
                        this.dragging = true;
                    }

                    if(this.dragging) {
                        // Dragging up gives a negative dy and a positive scroll, which folds the
                        // head.
                        this.scrollBy(0, (int)(-dy));
                    }

                    this.lastY = y;
                    break;
                case MotionEvent.ACTION_CANCEL:
                    this.dragging = false;
                    this.recycleVelocityTracker();
                    if(!this.scroller.isFinished()) {
                        this.scroller.abortAnimation();
                    }
            }

            return super.onTouchEvent(event);
        } else {
            return super.onTouchEvent(event);
        }
    }

    public void fling(int velocityY) {
        // The fling is limited to 0..maxScroll. invalidate starts the computeScroll loop.
        this.scroller.fling(0, this.getScrollY(), 0, velocityY, 0, 0, 0, this.maxScroll);
        this.invalidate();
    }

    /**
     * Every movement path passes through here, so the clamp holds for all of them. With maxScroll
     * 500, y 620 becomes 500 and y -40 becomes 0.
     */
    public void scrollTo(int x, int y) {
        if(y < 0) {
            y = 0;
        }

        if(y > this.maxScroll) {
            y = this.maxScroll;
        }

        // An unchanged position skips both the head relayout and the callback.
        if(y != this.getScrollY()) {
            super.scrollTo(x, y);
            if(!this.headSlidEnabled) {
                this.headView.layout(0, y, this.headView.getMeasuredWidth(), this.headHeight + y);
            }

            if(this.slidingProcessor != null) {
                this.slidingProcessor.onSliding(this, y, this.maxScroll, this.headView, this.contentView);
            }
        }

    }

    public void computeScroll() {
        // computeScrollOffset returns false once the animation ends, which stops the invalidate
        // loop.
        if(this.scroller.computeScrollOffset()) {
            this.scrollTo(0, this.scroller.getCurrY());
            this.invalidate();
        }

    }

    protected int computeVerticalScrollRange() {
        // Adds the current scroll to the parent's range.
        return super.computeVerticalScrollRange() + this.getScrollY();
    }

    public void expand() {
        if(this.maxScroll != 0) {
            // Animates to maxScroll over 250 ms plus up to 500 ms in proportion to the distance
            // left. With maxScroll 500 and scrollY 100 that is 650 ms. The maxScroll 0 branch
            // avoids dividing by zero.
            this.scroller.startScroll(0, this.getScrollY(), 0, this.maxScroll - this.getScrollY(), 500 * (this.maxScroll - this.getScrollY()) / this.maxScroll + 250);
            this.invalidate();
        } else {
            this.scrollTo(0, 0);
        }

    }

    public void collapse() {
        if(this.maxScroll != 0) {
            // Animates back to 0. At scrollY 500 of 500 the duration is 750 ms.
            this.scroller.startScroll(0, this.getScrollY(), 0, -this.getScrollY(), 500 * this.getScrollY() / this.maxScroll + 250);
            this.invalidate();
        } else {
            this.scrollTo(0, 0);
        }

    }

    /**
     * Called from scrollTo after each actual change, with the clamped position.
     */
    public interface SlidingProcessor {
        void onSliding(FoldLayout layout, int scrollY, int maxScroll, View headView, View contentView);
    }
}
