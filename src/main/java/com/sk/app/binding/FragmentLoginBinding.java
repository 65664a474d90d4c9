/*
 * Holds the login screen's views and inflates the fragment_login layout. Those views are the
 * account and password inputs, a clear icon, the login button, a progress bar, text links and the
 * enclosing layouts. The three-argument inflate supplies the default binding component to the
 * four-argument form. That form's inflateInternal returns the concrete subclass, which resolves
 * each view and passes it to the protected constructor.
 */
package com.sk.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zquanta.android.R;

public abstract class FragmentLoginBinding extends ViewDataBinding {
  @NonNull
  public final EditText accountEdit;

  @NonNull
  public final TextView agreementText;

  @NonNull
  public final ConstraintLayout agreementLayout;

  @NonNull
  public final ImageView clearImage;

  @NonNull
  public final TextView forgetText;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final ConstraintLayout loginLayout;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final EditText passwordEdit;

  @NonNull
  public final TextView registerText;

  @NonNull
  public final TextView titleText;

  /**
   * Parameter order differs from field order and arguments are matched by position. Four are
   * TextViews, two EditTexts and two ConstraintLayouts, so a subclass must follow this exact
   * order: a swap still compiles but wires, for example, the title view into forgetText.
   */
  protected FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button loginButton, TextView titleText, EditText accountEdit, ConstraintLayout loginLayout,
      ProgressBar loadingBar, TextView forgetText, TextView registerText, ImageView clearImage,
      EditText passwordEdit, TextView agreementText, ConstraintLayout agreementLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountEdit = accountEdit;
    this.agreementText = agreementText;
    this.agreementLayout = agreementLayout;
    this.clearImage = clearImage;
    this.forgetText = forgetText;
    this.loginButton = loginButton;
    this.loginLayout = loginLayout;
    this.loadingBar = loadingBar;
    this.passwordEdit = passwordEdit;
    this.registerText = registerText;
    this.titleText = titleText;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null when none was set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated long form; a non-null component replaces the default binding adapters for this
    // inflation.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, component);
  }
}
