/*
 * A FrameLayout whose constructor adds its only child, a TextView with fixed placeholder text. The
 * one-argument constructor passes null attributes to the two-argument one.
 */
package com.sk.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Placeholder shown in place of an empty list.
 */
public class EmptyLayout extends FrameLayout {

    public EmptyLayout(Context context) {
        this(context, null);
    }

    public EmptyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TextView textView = new TextView(context);
        textView.setText("暂无内容");
        // WRAP_CONTENT size with CENTER gravity keeps the text in the middle, however large the
        // frame is laid out.
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }
}
