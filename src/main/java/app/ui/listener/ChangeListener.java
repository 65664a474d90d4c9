package app.ui.listener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

/**
 * Gets both the old and the new state, so implementers can compare them.
 */
public interface ChangeListener {
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState);
}
