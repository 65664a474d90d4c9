/*
 * Reads or replaces the primary clip of the system clipboard service, which it looks up from the
 * given context.
 */
package app.core.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class ClipboardUtils {

    /**
     * The text of the first clipboard item, or null when the clipboard holds none.
     */
    public static String getText(Context context) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = manager.getPrimaryClip();
        // Each check guards the call after it, so a missing clip, a clip with no items or a first
        // item with no text returns null.
        if (clip == null || clip.getItemCount() == 0 || clip.getItemAt(0).getText() == null) {
            return null;
        }
        return clip.getItemAt(0).getText().toString();
    }

    public static void clear(Context context) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Puts an empty plain-text clip in place of the current one rather than removing it.
        manager.setPrimaryClip(ClipData.newPlainText("", ""));
    }
}
