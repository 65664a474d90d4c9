/*
 * Walks a view tree depth-first, children in index order, to find what a user would tap. withText
 * returns the first shown TextView whose text equals the string, all and first collect views by
 * class, and click taps the found view or its nearest ancestor with a click listener. Nothing is
 * scrolled or laid out first, so only views already in the tree are seen.
 */
package com.sk.testing;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** Finds views of a running screen the way a user sees them (by text), for the circle and publish tests. */
public final class Views {
    private Views() {
    }

    public static TextView withText(View root, String text) {
        // contentEquals compares the characters of any CharSequence, so styled text matches too.
        // isShown also requires every ancestor to be visible.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = withText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Pre-order: a view comes before its descendants, so a matching group precedes its matching
     * children.
     */
    public static <T extends View> java.util.List<T> all(View view, Class<T> type) {
        java.util.List<T> out = new java.util.ArrayList<>();
        if (type.isInstance(view)) {
            out.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(all(((ViewGroup) view).getChildAt(i), type));
            }
        }
        return out;
    }

    public static <T extends View> T first(View root, Class<T> type) {
        // Throws IndexOutOfBoundsException when the tree holds no view of the type.
        return all(root, type).get(0);
    }

    /** Clicks the visible view showing this text, or its nearest clickable parent, unless it is disabled, as a tap would. */
    public static void click(View root, String text) {
        View view = withText(root, text);
        if (view == null) {
            throw new AssertionError("no view shows \"" + text + "\"");
        }
        // A row whose text sits in a child TextView is clicked on the row. If no ancestor has a
        // listener, the topmost View reached is clicked.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        // A disabled view is skipped without error, as a tap would do nothing, so the test must
        // check the outcome itself.
        if (view.isEnabled()) {
            view.performClick();
        }
    }
}
