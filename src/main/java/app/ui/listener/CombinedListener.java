package app.ui.listener;

import c.g.a.a.f.e_2;
import c.g.a.a.f.f_2;

/**
 * Implementers must also supply the three callbacks inherited from FullListener and
 * ChangeListener.
 */
public interface CombinedListener extends FullListener,ChangeListener {
    public void onOffsetChanged(e_2 item,int left,int top);

    public void onExpandedChanged(e_2 item,boolean expand);

    public void onPositionChanged(f_2 item,int left,int top);

    public void onVisibleChanged(f_2 item,boolean visible);

    public void onOffsetSettled(e_2 item,int left,int top);

    public void onPositionSettled(f_2 item, int left, int top);
}
