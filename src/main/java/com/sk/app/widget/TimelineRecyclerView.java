/*
 * A RecyclerView that uses reflection on private RecyclerView fields to multiply its touch slop
 * and its minimum and maximum fling velocities by scaleFactor. As a result, a longer drag is
 * needed before scrolling starts, slow flings are ignored and faster flings are allowed. The
 * touch-event overrides only delegate to RecyclerView.
 */
package com.sk.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Field;

public class TimelineRecyclerView extends RecyclerView {
    /**
     * Field initializers run after super() returns and before the constructor body, so this value
     * is already set when tuneTouchSettings reads it.
     */
    private int scaleFactor = 3;

    public TimelineRecyclerView(Context context) {
        super(context);
        tuneTouchSettings(context);
    }

    public TimelineRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        tuneTouchSettings(context);
    }

    public TimelineRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        tuneTouchSettings(context);
    }

    private void tuneTouchSettings(Context context) {
        try {
            // The fields are looked up on RecyclerView itself, because getDeclaredField does not
            // see fields declared in superclasses. If one lookup fails, the fields after it keep
            // their defaults and the stack trace is printed.
            Class<?> clz = Class.forName("androidx.recyclerview.widget.RecyclerView");

            Field touchSlopField = clz.getDeclaredField("mTouchSlop");
            touchSlopField.setAccessible(true);

            ViewConfiguration configuration = ViewConfiguration.get(context);

            // If the system slop is 8 px, the drag threshold becomes 24 px.
            touchSlopField.set(this, configuration.getScaledTouchSlop() * scaleFactor);

            Field minVelocityField = clz.getDeclaredField("mMinFlingVelocity");
            minVelocityField.setAccessible(true);
            minVelocityField.set(this, configuration.getScaledMinimumFlingVelocity() * scaleFactor);

            Field maxVelocityField = clz.getDeclaredField("mMaxFlingVelocity");
            maxVelocityField.setAccessible(true);
            maxVelocityField.set(this, configuration.getScaledMaximumFlingVelocity() * scaleFactor);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        return super.onTouchEvent(e);
    }
}
