package app.ui.listener;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;

/**
 * Implementers must also supply the three callbacks inherited from FullListener and
 * ChangeListener.
 */
public interface CombinedListener extends FullListener,ChangeListener {
    public void onOffsetChanged(RefreshFooter item,int left,int top);

    public void onExpandedChanged(RefreshFooter item,boolean expand);

    public void onPositionChanged(RefreshHeader item,int left,int top);

    public void onVisibleChanged(RefreshHeader item,boolean visible);

    public void onOffsetSettled(RefreshFooter item,int left,int top);

    public void onPositionSettled(RefreshHeader item, int left, int top);
}
