/*
 * Bottom bar built in code. The constructor adds four tab cells, each a centred TextView with a
 * hidden badge dot, and inserts the publish button before the third, all with equal weight. Tab
 * taps go through selectTabWithArgs, which asks the OnTabChangeListener and only then recolours
 * the tabs through setCheck. The publish button reports taps and long presses to the same
 * listener, and checked holds the current tab index.
 */
package com.sk.app.ui.main.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen's bottom bar: four tabs (home, circles, messages, me) with the publish button in
 * the middle. A tab is checked only when the listener accepts the change; tapping the checked tab
 * again reports a reselect. A long press on the publish button opens the publish choice.
 */
public class TabLayout extends LinearLayout {

    public interface OnTabChangeListener {
        void openGalleryPicker(TabLayout tabLayout);

        void openPublishSelect(TabLayout tabLayout);

        /**
         * from is the index of the tab that is already checked.
         */
        void onTabReselected(TabLayout tabLayout, int from);

        /**
         * Returns whether the tab may become checked; savedInstanceState receives whatever Bundle
         * selectTabWithArgs got, which is null when called from selectTab.
         */
        boolean onTabSelected(TabLayout tabLayout, int to, Bundle savedInstanceState);
    }

    private static final String[] TITLES = {"首页", "圈子", "消息", "我的"};
    private static final int COLOR_CHECKED = 0xff9562fa;
    private static final int COLOR_NORMAL = 0xff999999;

    private final List<TextView> tabs = new ArrayList<>();
    private final List<View> badges = new ArrayList<>();
    private OnTabChangeListener listener;
    /**
     * -1 means no tab is checked, so the first selection of any tab asks the listener instead of
     * reporting a reselect.
     */
    private int checked = -1;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        for (int i = 0; i < TITLES.length; i++) {
            // The publish button goes in before tab 2, so the child positions are 0, 1, publish,
            // 2, 3, while the tabs and badges lists keep indexes 0 to 3.
            if (i == 2) {
                TextView publish = new TextView(context);
                publish.setText("+");
                publish.setTextSize(24);
                publish.setTextColor(Color.WHITE);
                publish.setGravity(Gravity.CENTER);
                publish.setBackgroundColor(COLOR_CHECKED);
                publish.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.openGalleryPicker(TabLayout.this);
                        }
                    }
                });
                publish.setOnLongClickListener(new OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (listener != null) {
                            listener.openPublishSelect(TabLayout.this);
                        }
                        // Returning true consumes the long press, so the tap listener does not
                        // fire as well.
                        return true;
                    }
                });
                addView(publish, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            }
            FrameLayout cell = new FrameLayout(context);
            TextView tab = new TextView(context);
            tab.setText(TITLES[i]);
            tab.setTextColor(COLOR_NORMAL);
            tab.setGravity(Gravity.CENTER);
            final int index = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTab(index);
                }
            });
            cell.addView(tab, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            View badge = new View(context);
            badge.setBackgroundColor(Color.RED);
            badge.setVisibility(GONE);
            // 8dp in pixels. At density 3 this is 24 px, and the margins place the dot 24 px from
            // the top and 48 px from the end of its cell.
            int size = (int) (8 * getResources().getDisplayMetrics().density);
            FrameLayout.LayoutParams badgeParams = new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.END);
            badgeParams.setMargins(0, size, size * 2, 0);
            cell.addView(badge, badgeParams);
            addView(cell, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            tabs.add(tab);
            badges.add(badge);
        }
    }

    public void setOnCheckedChangeListener(OnTabChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Marks the tab checked without asking the listener.
     */
    public void setCheck(int index) {
        // No range check: an index outside 0 to 3, such as -1, leaves every tab unselected and in
        // the normal colour.
        checked = index;
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).setSelected(i == index);
            tabs.get(i).setTextColor(i == index ? COLOR_CHECKED : COLOR_NORMAL);
        }
    }

    public void selectTab(int index) {
        selectTabWithArgs(index, null);
    }

    public void selectTabWithArgs(int index, Bundle args) {
        // Tapping the checked tab only reports a reselect, and args are not passed on.
        if (index == checked) {
            if (listener != null) {
                listener.onTabReselected(this, index);
            }
        } else if (listener == null || listener.onTabSelected(this, index, args)) {
            setCheck(index);
        }
    }

    public void setBadgeVisible(int index, boolean visible) {
        // index is the tab index from 0 to 3, not the child position; any other value throws from
        // the list.
        badges.get(index).setVisibility(visible ? VISIBLE : GONE);
    }
}
