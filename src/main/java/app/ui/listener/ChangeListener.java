package app.ui.listener;

import c.g.a.a.f.i_2;
import c.g.a.a.g.b_2;

/**
 * Gets both the old and the new binding, so implementers can compare them.
 */
public interface ChangeListener {
    public void onBindingChanged(i_2 item, b_2 oldBinding, b_2 newBinding);
}
