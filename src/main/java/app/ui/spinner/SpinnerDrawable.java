/*
 * Draws an animated spinner of twelve capsule-shaped bars around the center, fading from faint to
 * opaque. The animator only supplies the rotation angle: onAnimationUpdate snaps it and
 * invalidates, and draw reuses a cached path until the bounds change.
 */
package app.ui.spinner;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;

import com.scwang.smart.drawable.PaintDrawable;

public class SpinnerDrawable extends PaintDrawable implements Animatable , ValueAnimator.AnimatorUpdateListener {
  protected ValueAnimator animator;
  protected int cachedWidth = 0;
  protected int cachedHeight = 0;
  protected int angle = 0;

  protected Path path = new Path();

  /**
   * Counts from 30 to 3600 over 10000 ms with linear timing and restarts forever, which is about
   * one turn per second.
   */
  public SpinnerDrawable() {
    int endAngle = 3600;
    animator = ValueAnimator.ofInt(30, endAngle);
    animator.setDuration(endAngle * 10000/3600);
    animator.setInterpolator(null);
    animator.setRepeatCount(ValueAnimator.INFINITE);
    animator.setRepeatMode(ValueAnimator.RESTART);
  }

  @Override public void draw(Canvas canvas) {
    Rect r = getBounds();
    int width = r.width();
    int height = r.height();

    // Bar thickness is width / 22 and at least 1 px, so a drawable 44 px wide gets 2 px bars.
    float thickness = Math.max(1.0f, width / 22.0f);

    if (cachedWidth != width
        || cachedHeight != height) {
      path.reset();
      // Each bar is a capsule at the right edge: circles at width - t and width - 5t joined by a
      // rectangle 2t tall.
      path.addCircle(width - thickness, height / 2f, thickness, Path.Direction.CW);
      path.addRect(width - 5 * thickness, height / 2f - thickness,
          width - thickness, height / 2f + thickness, Path.Direction.CW);
      path.addCircle(width - 5 * thickness, height / 2f, thickness, Path.Direction.CW);
      cachedWidth = width;
      cachedHeight = height;
    }

    canvas.save();
    canvas.rotate(angle, width / 2f, height / 2f);
    for (int i = 0; i < 12; i++) {
      // Add the per-line change in alpha. Adding 4 is because we want to start at 0x44 and end at 0xFF
      mPaint.setAlpha((4+i) * 0x11);
      // Rotate 30 degrees as we draw the next line
      canvas.rotate(30.0f, width / 2f, height / 2f);
      canvas.drawPath(path, mPaint);
    }
    canvas.restore();
  }

  @Override public boolean isRunning() {
    return animator.isRunning();
  }

  @Override public void onAnimationUpdate(ValueAnimator valueAnimator) {
    Integer value = (Integer) valueAnimator.getAnimatedValue();
    // Integer division snaps the angle to multiples of 30, one bar step, so 95 becomes 90 and the
    // spinner ticks instead of turning smoothly.
    angle = value / 30 * 30;
    invalidateSelf();
  }

  /**
   * The listener is added only when the animator is not running, and stop removes it, so repeated
   * start calls do not stack listeners.
   */
  @Override public void start() {
    if (!animator.isRunning()) {
      animator.addUpdateListener(this);
      animator.start();
    }
  }

  @Override public void stop() {
    if (animator.isRunning()) {
      animator.removeAllListeners();
      animator.removeAllUpdateListeners();
      animator.cancel();
    }
  }
}
