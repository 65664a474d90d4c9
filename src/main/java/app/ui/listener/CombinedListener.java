/*
 * Single listener type for the refresh layout. It gathers layout, item and state-change callbacks
 * and adds footer offset and expansion events and header position and visibility events, each with
 * its own settled callback.
 */
package app.ui.listener;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;

public interface CombinedListener extends FullListener,ChangeListener {
    public void onOffsetChanged(RefreshFooter footer,int left,int top);

    public void onExpandedChanged(RefreshFooter footer,boolean expand);

    public void onPositionChanged(RefreshHeader header,int left,int top);

    public void onVisibleChanged(RefreshHeader header,boolean visible);

    public void onOffsetSettled(RefreshFooter footer,int left,int top);

    public void onPositionSettled(RefreshHeader header, int left, int top);
}
