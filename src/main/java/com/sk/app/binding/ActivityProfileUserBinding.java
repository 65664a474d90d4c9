/*
 * Exposes twelve views of the profile layout as public final fields, each set once in the
 * constructor. ActivityProfileUserBindingImpl casts each view from its mapped slot and passes them
 * in in parameter order.
 */
package com.sk.app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * Views of R.layout.activity_profile_user, in the order of their ids: add_circle_textview (the
 * invite text), back image, block_textview, head_image (avatar), head_text (nick@circle),
 * image_button (gender icon), inviter_avatar, inviter_layout, relation_layout (bottom bar),
 * tablayout, userinfo_layout, viewpager.
 */
public abstract class ActivityProfileUserBinding extends ViewDataBinding {
  /**
   * Set from slot 7, the view with id add_circle_textview.
   */
  @NonNull
  public final TextView titleText;

  /**
   * Set from slot 1, which has no id entry and is found by its binding tag.
   */
  @NonNull
  public final ImageView backImage;

  /**
   * Set from slot 8, id block_textview.
   */
  @NonNull
  public final TextView nameText;

  /**
   * Set from slot 3, id head_image.
   */
  @NonNull
  public final ImageView avatarImage;

  /**
   * Slot 5, id head_text.
   */
  @NonNull
  public final TextView countText;

  /**
   * Slot 4, id image_button.
   */
  @NonNull
  public final ImageView shareImage;

  /**
   * Slot 10, id inviter_avatar.
   */
  @NonNull
  public final ImageView menuImage;

  /**
   * Slot 9, id inviter_layout.
   */
  @NonNull
  public final ConstraintLayout headerLayout;

  /**
   * Slot 6, id relation_layout.
   */
  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ConstraintLayout userinfoLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Adding a view means adding a parameter here and a matching cast in the subclass's super call.
   */
  protected ActivityProfileUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ImageView backImage, TextView nameText, ImageView avatarImage,
      TextView countText, ImageView shareImage, ImageView menuImage, ConstraintLayout headerLayout,
      ConstraintLayout bottomLayout, TabLayout tabLayout, ConstraintLayout userinfoLayout,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.backImage = backImage;
    this.nameText = nameText;
    this.avatarImage = avatarImage;
    this.countText = countText;
    this.shareImage = shareImage;
    this.menuImage = menuImage;
    this.headerLayout = headerLayout;
    this.bottomLayout = bottomLayout;
    this.tabLayout = tabLayout;
    this.userinfoLayout = userinfoLayout;
    this.viewPager = viewPager;
  }
}
