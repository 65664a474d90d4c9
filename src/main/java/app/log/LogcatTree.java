/*
 * Sends each Timber message to logcat as debug under tag "sk", dropping priority.
 */
package app.log;

import android.util.Log;

public class LogcatTree extends timber.log.Timber.Tree {

  @Override protected void log(int priority, String tag, String message, Throwable t) {
    Log.d("sk",tag + " " + message);
  }
}
