/*
 * Receives whether the scrolled content is at its top and at its bottom.
 */
package app.ui.listener;

public interface OffsetListener {
    void onOffsetStateChanged(boolean top,boolean bottom);
}
