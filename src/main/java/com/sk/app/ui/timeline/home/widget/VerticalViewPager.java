/*
 * A ViewPager subclass with no added behaviour; its only constructor is the two-argument form that
 * layout inflation calls.
 */
package com.sk.app.ui.timeline.home.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager of fragment_home_2 (a screen no code opens). It pages as a plain ViewPager.
 */
public class VerticalViewPager extends ViewPager {

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
