/*
 * An error panel that inflates layout_network_error into itself and treats a click anywhere on it
 * as a retry, forwarding the click to the listener set by setOnRetryListener. With no listener
 * set, clicks do nothing.
 */
package com.sk.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zquanta.android.R;

public class NetworkErrorLayout extends ConstraintLayout implements View.OnClickListener {
    private OnClickListener retryListener;

    public NetworkErrorLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NetworkErrorLayout(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(final Context context) {
        // Inflating with this view as the root attaches the layout's children directly to this
        // ConstraintLayout.
        LayoutInflater.from(context).inflate(R.layout.layout_network_error, this);
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (retryListener != null) {
            retryListener.onClick(v);
        }
    }

    public void setOnRetryListener(OnClickListener listener) {
        this.retryListener = listener;
    }
}
