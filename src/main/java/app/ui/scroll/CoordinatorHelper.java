/*
 * Reports the collapse state of an app bar inside a CoordinatorLayout to an OffsetListener.
 */
package app.ui.scroll;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.ui.listener.OffsetListener;

import com.scwang.smart.refresh.layout.api.RefreshKernel;

import com.google.android.material.appbar.AppBarLayout;

public class CoordinatorHelper {

    /**
     * Does nothing unless the view is a CoordinatorLayout. In that case it turns off nested
     * scrolling on the refresh layout and adds a listener to each AppBarLayout child. Any
     * throwable is printed and swallowed.
     */
    public static void attachAppBarListener(View coordinatorLayout , RefreshKernel kernel, OffsetListener listener){
        try {
            if (coordinatorLayout instanceof CoordinatorLayout) {
                kernel.getRefreshLayout().setEnableNestedScroll(false);
                ViewGroup parent = (ViewGroup) coordinatorLayout;
                for (int i = parent.getChildCount() - 1; i >= 0; i--) {
                    View header = parent.getChildAt(i);
                    if(header instanceof AppBarLayout){
                        ((AppBarLayout) header).addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {

                            @Override
                            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                                // top is true when the bar is fully expanded at offset 0. bottom
                                // is true when it is fully collapsed: a range of 200 with offset
                                // -200 gives bottom true, while offset -100 makes both false.
                                listener.onOffsetStateChanged(verticalOffset >= 0, verticalOffset + appBarLayout.getTotalScrollRange() <= 0);
                            }
                        });
                    }
                }
            }
        }catch (Throwable e){
            e.printStackTrace();
        }
    }
}
