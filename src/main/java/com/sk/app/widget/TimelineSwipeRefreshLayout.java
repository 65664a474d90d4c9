/*
 * A SwipeRefreshLayout that uses reflection to double its private touch slop, so a pull must
 * travel twice the system distance before the refresh gesture starts. If the field can't be found
 * or set, the stack trace is printed and the default slop stays.
 */
package com.sk.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.lang.reflect.Field;

public class TimelineSwipeRefreshLayout extends SwipeRefreshLayout {
    public TimelineSwipeRefreshLayout(Context context) {
        super(context);
        tuneTouchSlop(context);
    }

    public TimelineSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        tuneTouchSlop(context);
    }

    private void tuneTouchSlop(Context context) {
        try {
            Class<?> clz = Class.forName("androidx.swiperefreshlayout.widget.SwipeRefreshLayout");

            Field touchSlopField = clz.getDeclaredField("mTouchSlop");
            touchSlopField.setAccessible(true);

            ViewConfiguration configuration = ViewConfiguration.get(context);
            // If the system slop is 8 px, a pull must move 16 px before it counts.
            touchSlopField.set(this, configuration.getScaledTouchSlop() * 2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
