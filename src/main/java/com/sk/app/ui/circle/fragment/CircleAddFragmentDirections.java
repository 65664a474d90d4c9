/*
 * Supplies the navigation action from the circle list to the create-circle screen as NavDirections
 * with no arguments.
 */
package com.sk.app.ui.circle.fragment;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.zquanta.android.R;

@SuppressWarnings("unused")
public class CircleAddFragmentDirections {

  @SuppressWarnings("unused")
  public static NavDirections actionToCircleAdd() {
    return new ActionOnlyNavDirections(R.id.action2fragment_add);
  }
}
