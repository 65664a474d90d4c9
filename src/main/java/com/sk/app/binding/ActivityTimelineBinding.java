/*
 * Gives callers typed access to eight views of the timeline layout through public final fields,
 * each assigned once from the subclass's bindings array. titleLayout is also the view the subclass
 * passes to ImageUtils.applyStatusBarMargin.
 */
package com.sk.app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.sk.app.widget.EmptyLayout;
import com.sk.app.widget.NetworkErrorLayout;
import com.sk.app.widget.TimelineRecyclerView;
import com.sk.app.widget.TimelineSwipeRefreshLayout;

/**
 * Views of R.layout.activity_timeline: a paged timeline list under a title bar with a back button
 * (toolbar_as_up), a title (toolbar_title) and a circle button (toolbar_setting).
 */
public abstract class ActivityTimelineBinding extends ViewDataBinding {
  /**
   * Slot 5, id empty_view.
   */
  @NonNull
  public final EmptyLayout emptyLayout;

  /**
   * Slot 6, id network_error_layout.
   */
  @NonNull
  public final NetworkErrorLayout networkErrorLayout;

  /**
   * Slot 4, id recyclerView.
   */
  @NonNull
  public final TimelineRecyclerView recyclerView;

  /**
   * Slot 3, id refreshLayout.
   */
  @NonNull
  public final TimelineSwipeRefreshLayout refreshLayout;

  /**
   * Slot 2, which has no id entry and is found by its binding tag.
   */
  @NonNull
  public final ConstraintLayout titleLayout;

  /**
   * Slot 7, id toolbar_as_up.
   */
  @NonNull
  public final ImageView backButton;

  /**
   * Slot 8, id toolbar_setting.
   */
  @NonNull
  public final ImageView circleDetailButton;

  /**
   * Slot 9, id toolbar_title.
   */
  @NonNull
  public final TextView titleView;

  /**
   * Parameters follow field order; the subclass passes slots 5, 6, 4, 3, 2, 7, 8 and 9 in that
   * order.
   */
  protected ActivityTimelineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmptyLayout emptyLayout, NetworkErrorLayout networkErrorLayout,
      TimelineRecyclerView recyclerView, TimelineSwipeRefreshLayout refreshLayout,
      ConstraintLayout titleLayout, ImageView backButton, ImageView circleDetailButton,
      TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyLayout = emptyLayout;
    this.networkErrorLayout = networkErrorLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleLayout = titleLayout;
    this.backButton = backButton;
    this.circleDetailButton = circleDetailButton;
    this.titleView = titleView;
  }
}
