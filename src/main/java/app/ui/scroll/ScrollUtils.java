/*
 * Static helpers for a pull-to-refresh content view: dp/px conversion, list scrolling, deciding
 * whether a touch point may start a refresh or load-more, hit testing, flinging and measuring.
 * canRefresh and canLoadMore walk down the view tree under the touch point, using isPointInChild
 * and canScrollInDirection. An instance also serves as an Interpolator whose curve depends on its
 * mode.
 */
package app.ui.scroll;

import android.annotation.TargetApi;
import android.content.res.Resources;
import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingParent;
import androidx.core.view.ScrollingView;

public class ScrollUtils implements Interpolator {
  /**
   * Read once from the system display metrics when the class loads.
   */
  private static float density = Resources.getSystem().getDisplayMetrics().density;

  /**
   * Mode value that selects the quadratic deceleration curve; any other mode gives the viscous
   * curve.
   */
  public static int decelerateMode = 1;
  private int mode;

  public ScrollUtils(int mode){
    this.mode = mode;
  }

  public static float pxToDp(int px) {
    return px / density;
  }

  /**
   * Rounds to nearest for positive values: at density 2.0, 10.3 dp gives 20.6 + 0.5, which is 21
   * px.
   */
  public static int dpToPx(float dp) {
    return (int) (dp * density + 0.5f);
  }

  /**
   * Before API 19, a ListView is moved by re-selecting its first visible item at that item's top
   * minus dy. A top of -10 with dy 30 gives -40, so the content moves up 30 px. A ListView with no
   * valid first position or no child is left alone; other lists get a zero-duration smooth scroll.
   */
  public static void scrollListBy(@NonNull AbsListView listView, int dy) {
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
      listView.scrollListBy(dy);
    } else {
      if (listView instanceof ListView) {
        int index = listView.getFirstVisiblePosition();
        if (index == AdapterView.INVALID_POSITION) {
          return;
        }
        final View firstChild = listView.getChildAt(0);
        if (firstChild == null) {
          return;
        }
        final int newTop = firstChild.getTop() - dy;
        ((ListView) listView).setSelectionFromTop(index, newTop);
      } else {
        listView.smoothScrollBy(dy, 0);
      }
    }
  }

  public static boolean isNestedScrollable(@NonNull View view) {
    return isScrollableContainer(view) || view instanceof ViewPager || view instanceof NestedScrollingParent;
  }

  /**
   * A negative direction asks about scrolling up and a positive one about scrolling down. Before
   * API 14 it works this out from child positions for lists and from scrollY for other views.
   */
  public static boolean canScrollInDirection(@NonNull View view, int direction) {
    if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
      if (view instanceof AbsListView) {
        AbsListView absListView = (AbsListView) view;
        int count = absListView.getChildCount();
        if (direction > 0) {
          return count > 0 && (absListView.getLastVisiblePosition() < count - 1 || absListView.getChildAt(count - 1).getBottom() > view.getPaddingBottom());
        } else {
          return count > 0 && (absListView.getFirstVisiblePosition() > 0 || absListView.getChildAt(0).getTop() < view.getPaddingTop());
        }
      } else {
        int offset = view.getScrollY();
        if (direction > 0) {
          return offset < 0;
        } else {
          return offset > 0;
        }
      }
    } else {
      return view.canScrollVertically(direction);
    }
  }

  /**
   * Returns false when a visible view can still scroll up, or when the touched child is tagged
   * "fixed" or "fixed-bottom". Otherwise it descends into the topmost visible child under point,
   * checking the last children first because they draw on top, and returns that child's answer.
   * With no child hit, or no point, it returns true.
   */
  public static boolean canRefresh(@NonNull View view, @Nullable PointF point) {
    if (canScrollInDirection(view, -1)) {
      // a visible view that can still scroll up keeps the gesture for itself.
      if (view.getVisibility() == View.VISIBLE) {
        return false;
      }
    }

    if (view instanceof ViewGroup && point != null) {
      ViewGroup vg = (ViewGroup) view;
      for (int i = vg.getChildCount(); --i >= 0; ) {
        View child = vg.getChildAt(i);
        PointF converted = new PointF();
        if (isPointInChild(vg, child, point.x, point.y, converted)) {
          if ("fixed".equals(child.getTag()) || "fixed-bottom".equals(child.getTag())) {
            return false;
          }
          // point is shifted into the child's coordinates for the recursive call and shifted back
          // afterwards, so the caller's PointF ends unchanged.
          point.offset(converted.x, converted.y);
          boolean canRefresh = canRefresh(child, point);
          point.offset(-converted.x, -converted.y);
          return canRefresh;
        }
      }
    }

    return true;
  }

  public static boolean canLoadMore(@NonNull View view, @Nullable PointF point, boolean contentFull) {
    // Mirrors canRefresh for the downward direction. It does not descend into scroll
    // containers, and "fixed-top" blocks here instead of "fixed-bottom".
    if (canScrollInDirection(view, 1)) {
      // a visible view that can still scroll down keeps the gesture for itself.
      if (view.getVisibility() == View.VISIBLE) {
        return false;
      }
    }

    if (view instanceof ViewGroup && point != null) {
      if (!isScrollableContainer(view)) {
        ViewGroup vg = (ViewGroup) view;
        for (int i = vg.getChildCount(); --i >= 0; ) {
          View child = vg.getChildAt(i);
          PointF converted = new PointF();
          if (isPointInChild(vg, child, point.x, point.y, converted)) {
            if ("fixed".equals(child.getTag()) || "fixed-top".equals(child.getTag())) {
              return false;
            }
            point.offset(converted.x, converted.y);
            boolean canLoadMore = canLoadMore(child, point, contentFull);
            point.offset(-converted.x, -converted.y);
            return canLoadMore;
          }
        }
      }
    }

    // When contentFull is false, the result is whether this view can still scroll up.
    if (contentFull) {
      return true;
    } else {
      return canScrollInDirection(view, -1);
    }
  }

  /**
   * x and y are in viewGroup's coordinates. They are moved only by the parent's scroll and the
   * child's left and top. Example: x 50, scrollX 0 and left 20 give 30, which is inside a child 40
   * wide; outPoint then holds -20, the shift to add to reach child coordinates. Invisible children
   * are never hit.
   */
  public static boolean isPointInChild(View viewGroup, View child, float x, float y, PointF outPoint) {
    if (child.getVisibility() != View.VISIBLE) {
      return false;
    }

    float[] point = new float[]{x, y};

    point[0] += viewGroup.getScrollX() - child.getLeft();
    point[1] += viewGroup.getScrollY() - child.getTop();

    boolean isInView = point[0] >= 0 && point[1] >= 0 && point[0] < child.getWidth() && point[1] < child.getHeight();

    if (isInView && outPoint != null) {
      outPoint.set(point[0] - x, point[1] - y);
    }

    return isInView;
  }

  /**
   * Scale factor that maps viscousFluid(1) to exactly 1, so the curve ends at 1.
   */
  private static final float inverseSettle = (1f / viscousFluid(1));
  private static final float offsetSettle = 1f - inverseSettle * viscousFluid(1f);

  private static float viscousFluid(float x) {
    x *= 8f;
    if (x < 1) {
      x -= 1f - (float) Math.exp(-x);
    } else {
      float start = 0.36787945f;
      x = 1f - (float) Math.exp(1f - x);
      x = start + x * (1f - start);
    }
    return x;
  }

  /**
   * Flings with the first view type that matches and ignores any other view. An AbsListView moves
   * only on API 21 and up, and WebView and RecyclerView get the velocity on the vertical axis.
   */
  @TargetApi(android.os.Build.VERSION_CODES.LOLLIPOP)
  public static void flingView(@NonNull View view, int velocity) {
    if (view instanceof ScrollView) {
      ((ScrollView) view).fling(velocity);
    } else if (view instanceof AbsListView) {
      if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
        ((AbsListView) view).fling(velocity);
      }
    } else if (view instanceof WebView) {
      ((WebView) view).flingScroll(0, velocity);
    } else if (view instanceof NestedScrollView) {
      ((NestedScrollView) view).fling(velocity);
    } else if (view instanceof RecyclerView) {
      ((RecyclerView) view).fling(0, velocity);
    }
  }

  public static boolean isScrollableContainer(@NonNull View view) {
    return view instanceof AbsListView || view instanceof ScrollView
        || view instanceof ScrollingView
        || view instanceof WebView || view instanceof NestedScrollingChild;
  }

  /**
   * Missing layout params are treated as MATCH_PARENT by WRAP_CONTENT. A fixed width of zero or
   * more is measured exactly, and other widths are unspecified. A height above zero is exact;
   * otherwise it is unspecified, so the view reports its natural height.
   */
  public static int measureHeight(@NonNull View view) {
    ViewGroup.LayoutParams lp = view.getLayoutParams();
    if (lp == null) {
      lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    int width = ViewGroup.getChildMeasureSpec(0, 0, lp.width);
    int height;
    if (lp.height > 0) {
      height = View.MeasureSpec.makeMeasureSpec(lp.height, View.MeasureSpec.EXACTLY);
    } else {
      height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    }
    view.measure(width, height);
    return view.getMeasuredHeight();
  }

  /**
   * Decelerate mode returns 1 - (1 - t)^2, so t 0.5 gives 0.75 and t 1 gives 1. Any other mode
   * uses the normalized viscous curve, which also reaches 1 at t 1.
   */
  @Override
  public float getInterpolation(float input) {
    if (mode == decelerateMode){
      input = 1 - input;
      return 1 - input * input;
    }else {
      float value = inverseSettle * viscousFluid(input);
      if (value > 0) {
        return value + offsetSettle;
      }
      return value;
    }
  }
}
