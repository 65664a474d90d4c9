/*
 * Builds a title bar in code as a FrameLayout with three overlaid children: a back ImageView
 * pinned to the start, a single-line title centred on the whole bar, and a horizontal LinearLayout
 * at the end that holds a text item and an icon item. A click on the back view goes to
 * leftListener when one is set, and otherwise to the host Activity's onBackPressed. Both right
 * items start GONE. Each setter fills one item, attaches its listener and makes it visible.
 * Several public method names lead into just those two setters.
 */
package com.sk.app.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zquanta.android.R;

/**
 * Title bar: a back arrow on the left (acts as Back while home-as-up is on), a centred
 * title, and on the right one text item and one icon item (id toolbar_right_image), each shown once
 * set.
 */
public class SKToolbar extends FrameLayout {

    public interface ToolbarClickListener {
        void onClick(View view);
    }

    private final ImageView leftView;
    private final TextView titleView;
    private final TextView rightTextView;
    private final ImageView rightImageView;
    /**
     * Null until setLeftItem is called. While it is null the back view falls back to the
     * Activity's Back, and passing null to setLeftItem restores that fallback.
     */
    private ToolbarClickListener leftListener;

    public SKToolbar(Context context) {
        this(context, null);
    }

    public SKToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The 12dp padding is shared by the back icon, the sides of the text item and all sides of
        // the icon item. The bar is at least 48dp tall.
        int padding = dp(12);
        setMinimumHeight(dp(48));

        leftView = new ImageView(context);
        leftView.setImageResource(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        leftView.setPadding(padding, padding, padding, padding);
        // The listener is read at click time, so setLeftItem takes effect whenever it is called.
        // If no listener is set and the context is not an Activity, a click does nothing.
        leftView.setOnClickListener(v -> {
            if (leftListener != null) {
                leftListener.onClick(v);
            } else if (getContext() instanceof Activity) {
                ((Activity) getContext()).onBackPressed();
            }
        });
        addView(leftView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START | Gravity.CENTER_VERTICAL));

        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setSingleLine(true);
        // Gravity CENTER on the FrameLayout centres the title on the whole bar, not between the
        // side views, so it stays centred whatever their widths.
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        LinearLayout right = new LinearLayout(context);
        right.setGravity(Gravity.CENTER_VERTICAL);
        rightTextView = new TextView(context);
        rightTextView.setPadding(padding, 0, padding, 0);
        rightTextView.setVisibility(GONE);
        right.addView(rightTextView);
        rightImageView = new ImageView(context);
        // The fixed id lets other code find the icon item with findViewById.
        rightImageView.setId(R.id.toolbar_right_image);
        rightImageView.setPadding(padding, padding, padding, padding);
        rightImageView.setVisibility(GONE);
        right.addView(rightImageView);
        addView(right, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END | Gravity.CENTER_VERTICAL));
    }

    /**
     * Converts dp to pixels, rounding to the nearest pixel. At density 1.33, dp(12) = (int)(15.96
     * + 0.5) = 16 and dp(48) = (int)(63.84 + 0.5) = 64.
     */
    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5F);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    /**
     * Only changes visibility; leftListener is left as it is.
     */
    public void setDisplayHomeAsUpEnabled(boolean enabled) {
        leftView.setVisibility(enabled ? VISIBLE : GONE);
    }

    /**
     * Replaces the back arrow's Back with the listener.
     */
    public void setLeftItem(ToolbarClickListener listener) {
        // Also forces the back view visible, overriding an earlier
        // setDisplayHomeAsUpEnabled(false).
        leftListener = listener;
        leftView.setVisibility(VISIBLE);
    }

    public void setRightAction(int drawableRes, ToolbarClickListener listener) {
        rightImageView.setImageResource(drawableRes);
        // A null listener removes the click handler, but the icon still becomes visible. There is
        // one icon slot, so each call replaces both the image and the handler.
        rightImageView.setOnClickListener(listener == null ? null : listener::onClick);
        rightImageView.setVisibility(VISIBLE);
    }

    /**
     * Same as setRightAction, as is addMenuIcon. All three write the single icon slot, so the last
     * call wins.
     */
    public void setRightIconItem(int drawableRes, ToolbarClickListener listener) {
        setRightAction(drawableRes, listener);
    }

    public void addMenuIcon(int drawableRes, ToolbarClickListener listener) {
        setRightAction(drawableRes, listener);
    }

    public void setRightTextItem(String text, ToolbarClickListener listener) {
        rightTextView.setText(text);
        rightTextView.setOnClickListener(listener == null ? null : listener::onClick);
        rightTextView.setVisibility(VISIBLE);
    }

    /**
     * Same as setRightTextItem, as is setRightButton. All three write the same text view, so the
     * last call wins.
     */
    public void setRightItem(String text, ToolbarClickListener listener) {
        setRightTextItem(text, listener);
    }

    public void setRightButton(String text, ToolbarClickListener listener) {
        setRightTextItem(text, listener);
    }

    /**
     * Dims the text item to 40% opacity while it is disabled. A disabled view does not perform
     * clicks, so its listener stops firing without being removed.
     */
    public void setRightTextItemEnable(boolean enabled) {
        rightTextView.setEnabled(enabled);
        rightTextView.setAlpha(enabled ? 1F : 0.4F);
    }
}
