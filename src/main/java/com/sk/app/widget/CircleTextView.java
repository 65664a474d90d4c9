/*
 * A text view that forwards all three standard constructors to AppCompatTextView and adds no
 * drawing or measuring of its own.
 */
package com.sk.app.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class CircleTextView extends AppCompatTextView {


    public CircleTextView(Context context) {
        super(context);
    }

    public CircleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public interface CircleListener {
    }

    public void setCircleListener(CircleListener listener) {

    }
}
