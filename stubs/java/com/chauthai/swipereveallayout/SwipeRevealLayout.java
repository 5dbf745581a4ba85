// Stand-in for the swipereveallayout library's SwipeRevealLayout: a row of two children, the
// first (secondary) laid at the right edge behind the second (main). Dragging the main child to
// the left reveals the secondary one; on release it settles open or closed, whichever is nearer.
// close settles it too. The swipe listener hears when it has settled.
package com.chauthai.swipereveallayout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

public class SwipeRevealLayout extends ViewGroup {

    /**
     * This stub's listener has just these two callbacks; the library's SwipeListener also has
     * onSlide, called with the slide offset as the main view moves, and its SimpleSwipeListener
     * implements that one too.
     */
    public interface SwipeListener {
        void onClosed(SwipeRevealLayout view);

        void onOpened(SwipeRevealLayout view);
    }

    public static class SimpleSwipeListener implements SwipeListener {
        @Override
        public void onClosed(SwipeRevealLayout view) {
        }

        @Override
        public void onOpened(SwipeRevealLayout view) {
        }
    }

    /** Told of every settled state, for ViewBinderHelper. */
    interface StateListener {
        void onStateSettled(boolean open);
    }

    private static final long SETTLE_MILLIS = 200;

    private final int touchSlop;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean open;
    private boolean dragging;
    private float downX, downY, downOffset;
    private ValueAnimator settling;
    private SwipeListener swipeListener;
    private StateListener stateListener;

    /**
     * This stub reads no custom attributes from attrs, unlike the library, which takes settings
     * such as dragEdge and mode from them; here the secondary view is always revealed from the
     * right edge.
     */
    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setSwipeListener(SwipeListener listener) {
        swipeListener = listener;
    }

    public void close(boolean animation) {
        settle(false, animation);
    }

    void setStateListener(StateListener listener) {
        stateListener = listener;
    }

    /** Puts the row in a state at once, telling no one. */
    void restore(boolean open) {
        cancelSettling();
        this.open = open;
        if (mainView() != null) {
            mainView().setTranslationX(open ? -revealWidth() : 0);
        }
    }

    private View secondaryView() {
        return getChildCount() > 1 ? getChildAt(0) : null;
    }

    private View mainView() {
        return getChildCount() > 0 ? getChildAt(getChildCount() - 1) : null;
    }

    private int revealWidth() {
        View secondary = secondaryView();
        return secondary == null ? 0 : secondary.getWidth();
    }

    private void settle(boolean open, boolean animation) {
        cancelSettling();
        View main = mainView();
        float target = open ? -revealWidth() : 0;
        if (main == null || !animation || main.getTranslationX() == target) {
            if (main != null) {
                main.setTranslationX(target);
            }
            // Told after the caller returns, so a listener set just after this call hears it too.
            mainHandler.post(() -> settled(open));
            return;
        }
        settling = ValueAnimator.ofFloat(main.getTranslationX(), target).setDuration(SETTLE_MILLIS);
        settling.addUpdateListener(a -> main.setTranslationX((Float) a.getAnimatedValue()));
        settling.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled) {
                    settled(open);
                }
            }
        });
        settling.start();
    }

    private void cancelSettling() {
        if (settling != null) {
            settling.cancel();
            settling = null;
        }
    }

    private void settled(boolean open) {
        this.open = open;
        if (stateListener != null) {
            stateListener.onStateSettled(open);
        }
        if (swipeListener != null) {
            if (open) {
                swipeListener.onOpened(this);
            } else {
                swipeListener.onClosed(this);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The row is as high as its children that do not just match it.
        int width = 0;
        int height = 0;
        int anyHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            width = Math.max(width, child.getMeasuredWidth());
            anyHeight = Math.max(anyHeight, child.getMeasuredHeight());
            if (child.getLayoutParams().height != LayoutParams.MATCH_PARENT) {
                height = Math.max(height, child.getMeasuredHeight());
            }
        }
        if (height == 0) {
            height = anyHeight;
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
        // Children that match the parent take the row's final size.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams params = child.getLayoutParams();
            int childWidth = params.width == LayoutParams.MATCH_PARENT ? getMeasuredWidth() : child.getMeasuredWidth();
            int childHeight = params.height == LayoutParams.MATCH_PARENT ? getMeasuredHeight() : child.getMeasuredHeight();
            child.measure(MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left;
        View secondary = secondaryView();
        if (secondary != null) {
            secondary.layout(width - secondary.getMeasuredWidth(), 0, width, secondary.getMeasuredHeight());
        }
        View main = mainView();
        if (main != null) {
            main.layout(0, 0, main.getMeasuredWidth(), main.getMeasuredHeight());
            if (!dragging && settling == null) {
                main.setTranslationX(open ? -revealWidth() : 0);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startTouch(event);
                return false;
            case MotionEvent.ACTION_MOVE:
                return startsDrag(event);
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View main = mainView();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startTouch(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                if ((dragging || startsDrag(event)) && main != null) {
                    float offset = downOffset + event.getX() - downX;
                    main.setTranslationX(Math.max(-revealWidth(), Math.min(0, offset)));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging && main != null) {
                    dragging = false;
                    // On release the stub chooses by position alone, opening past half the reveal
                    // width; the library also opens or closes on a fast enough fling, whatever the
                    // position.
                    settle(main.getTranslationX() < -revealWidth() / 2f, true);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void startTouch(MotionEvent event) {
        cancelSettling();
        dragging = false;
        downX = event.getX();
        downY = event.getY();
        downOffset = mainView() == null ? 0 : mainView().getTranslationX();
    }

    /** A move that goes further sideways than the touch slop and than it goes up or down. */
    private boolean startsDrag(MotionEvent event) {
        float dx = Math.abs(event.getX() - downX);
        if (dx > touchSlop && dx > Math.abs(event.getY() - downY)) {
            dragging = true;
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
        return dragging;
    }
}
