/*
 * Declares, as abstract methods only, what a pager of timeline pages needs from its data source.
 * It covers the page count, the width of each page, creating and destroying page objects, and
 * matching them to views. It also covers reporting position changes, update bracketing, the
 * primary page, and saving and restoring state. Subclasses supply every behavior.
 * setViewPagerObserver is package-private, so only classes in this package can attach the
 * data-change observer.
 */
package com.sk.app.ui.timeline.home.widget;

import android.database.DataSetObserver;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

public abstract class TimelinePagerAdapter {

    public abstract float getPageWidth(int position);

    public abstract int getCount();

    public abstract Object instantiateItem(ViewGroup container, int position);

    public abstract void destroyItem(ViewGroup container, int position, Object object);

    public abstract int getItemPosition(Object object);

    public abstract void startUpdate(ViewGroup container);

    public abstract boolean isViewFromObject(View view, Object object);

    public abstract void restoreState(Parcelable state, ClassLoader loader);

    public abstract Parcelable saveState();

    public abstract void finishUpdate(ViewGroup container);

    public abstract void setPrimaryItem(ViewGroup container, int position, Object object);

    abstract void setViewPagerObserver(DataSetObserver observer);
}
