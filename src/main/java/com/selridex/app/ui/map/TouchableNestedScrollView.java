/*
 * Lets a parent switch scrolling off at run time. While touchable is false, both the intercept and
 * touch handlers return true without calling NestedScrollView, so every gesture is swallowed: the
 * view neither scrolls nor passes touches down to its children.
 */
package com.selridex.app.ui.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

/**
 * NestedScrollView that consumes all touch events without scrolling while it is not touchable.
 */
public class TouchableNestedScrollView extends NestedScrollView {

    private boolean touchable = true;

    public TouchableNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchableNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTouchable(boolean isTouchable) {
        touchable = isTouchable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true here while not touchable takes the gesture away from the children as
        // well, not just from scrolling.
        return touchable ? super.onInterceptTouchEvent(ev) : true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return touchable ? super.onTouchEvent(ev) : true;
    }
}
