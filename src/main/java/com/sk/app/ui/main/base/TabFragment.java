/*
 * Base class for tab fragments. By default the status bar is colored white when the activity is
 * created and again on reshow through applyBackground. The visibility, hide, show and refresh
 * hooks do nothing unless a subclass overrides them.
 */
package com.sk.app.ui.main.base;

import android.os.Bundle;

import com.sk.app.base.BaseFragment;

public class TabFragment extends BaseFragment {
    public int getBackgroundColor() {
        return android.R.color.white;
    }

    public void applyBackground() {
        setStatusBarColor(getBackgroundColor());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setStatusBarColor(getBackgroundColor());
    }

    public void onVisibilityChanged(boolean visible) {
    }

    public void onFragmentHidden() {}

    public void onFragmentShown(Bundle bundle) {}

    public void onRefresh() {}
}
