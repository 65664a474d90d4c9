package app.ui.listener;

import c.g.a.a.f.i_2;

/**
 * Single-method interface, so a lambda can implement it.
 */
public interface LayoutListener {
    public void onLayoutChanged(i_2 item);
}
