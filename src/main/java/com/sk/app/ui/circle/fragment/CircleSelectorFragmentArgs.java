/*
 * Reads the optional "item" circle from a navigation argument bundle into a map and exposes it
 * through getItem, with equality and hashing based on that entry.
 */
package com.sk.app.ui.circle.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import com.sk.bean.CircleBean;

import java.io.Serializable;
import java.util.HashMap;

@SuppressWarnings("unused")
public class CircleSelectorFragmentArgs {
  private final HashMap arguments = new HashMap();

  private CircleSelectorFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public static CircleSelectorFragmentArgs fromBundle(Bundle bundle) {
    CircleSelectorFragmentArgs result = new CircleSelectorFragmentArgs();
    // Set so that a parcelled CircleBean can be rebuilt with this app's classes.
    bundle.setClassLoader(CircleSelectorFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("item")) {
      CircleBean item;
      // The check is on the class, not on the stored value, so for every bundle holding "item" it
      // either always passes or always throws.
      if (Parcelable.class.isAssignableFrom(CircleBean.class) || Serializable.class.isAssignableFrom(CircleBean.class)) {
        item = (CircleBean) bundle.get("item");
      } else {
        throw new UnsupportedOperationException(CircleBean.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      result.arguments.put("item", item);
    }
    return result;
  }

  @SuppressWarnings("unchecked")
  public CircleBean getItem() {
    return (CircleBean) arguments.get("item");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    CircleSelectorFragmentArgs that = (CircleSelectorFragmentArgs) object;
    // A missing key and a key holding null count as different here, even though getItem returns
    // null for both.
    if (arguments.containsKey("item") != that.arguments.containsKey("item")) {
      return false;
    }
    if (getItem() != null ? !getItem().equals(that.getItem()) : that.getItem() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Uses only getItem, so a missing key and a null item give the same hash: 31 * 1 + 0 = 31.
    result = 31 * result + (getItem() != null ? getItem().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "CircleSelectorFragmentArgs{"
        + "item=" + getItem()
        + "}";
  }
}
