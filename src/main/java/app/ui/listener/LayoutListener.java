/*
 * Callback told that the refresh layout's layout changed, given that layout.
 */
package app.ui.listener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public interface LayoutListener {
    public void onLayoutChanged(RefreshLayout refreshLayout);
}
