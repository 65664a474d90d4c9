package app.log;

import android.util.Log;

public class LogcatTree extends j.a.a.b_2 {

  /**
   * Every entry goes out at debug level under one fixed tag, whatever its priority. The throwable
   * is dropped.
   */
  @Override protected void a(int priority, String tag, String message, Throwable t) {
    Log.d("sk",tag + " " + message);
  }
}
