/*
 * Groups the layout-change and item-change callbacks into one interface.
 */
package app.ui.listener;

public interface FullListener extends LayoutListener,ItemListener {
}
