/*
 * Callback told that an item of the refresh layout changed.
 */
package app.ui.listener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public interface ItemListener {
    public void onItemChanged(RefreshLayout refreshLayout);
}
