package app.ui.listener;

import c.g.a.a.f.i_2;

/**
 * Single-method interface, so a lambda can implement it.
 */
public interface ItemListener {
    public void onItemChanged(i_2 item);
}
