/*
 * Declares the typed view handles of the fragment_login_info layout and the static entry points
 * that inflate it. Both inflate overloads reach ViewDataBinding.inflateInternal with the layout
 * id, which creates the concrete binding. LoginInfoBindingImpl in this package fills each final
 * field once through the protected constructor, so callers read the views straight from the fields
 * after inflation.
 */
package com.sk.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zquanta.android.R;

/**
 * R.layout.fragment_login_info: avatar, nickname input, gender radios and the submit button.
 */
public abstract class LoginInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView imageButton;

  @NonNull
  public final EditText inputEdit;

  @NonNull
  public final TextView nickLabel;

  @NonNull
  public final ConstraintLayout nickLayout;

  @NonNull
  public final RadioButton optionOneRadio;

  @NonNull
  public final RadioButton optionTwoRadio;

  @NonNull
  public final TextView sexLabel;

  @NonNull
  public final ConstraintLayout sexLayout;

  @NonNull
  public final Button submitButton;

  /**
   * Parameter order differs from field order: LoginInfoBindingImpl passes slot 10 (R.id.button) as
   * submitButton, slot 9 (R.id.female_radiobutton) as optionOneRadio and slot 8
   * (R.id.male_radiobutton) as optionTwoRadio.
   */
  protected LoginInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button submitButton,
      RadioButton optionOneRadio,
      ImageView firstImage,
      ImageView imageButton,
      RadioButton optionTwoRadio,
      EditText inputEdit,
      TextView nickLabel,
      ConstraintLayout nickLayout,
      TextView sexLabel,
      ConstraintLayout sexLayout) {
    // _localFieldCount is the number of observable fields the binding tracks; LoginInfoBindingImpl
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.optionOneRadio = optionOneRadio;
    this.firstImage = firstImage;
    this.imageButton = imageButton;
    this.optionTwoRadio = optionTwoRadio;
    this.inputEdit = inputEdit;
    this.nickLabel = nickLabel;
    this.nickLayout = nickLayout;
    this.sexLabel = sexLabel;
    this.sexLayout = sexLayout;
  }

  @NonNull
  public static LoginInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes whatever default component DataBindingUtil holds, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which layout is inflated and therefore which binding class comes back;
    // the component is stored on that binding.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_login_info, root, attachToRoot, component);
  }
}
