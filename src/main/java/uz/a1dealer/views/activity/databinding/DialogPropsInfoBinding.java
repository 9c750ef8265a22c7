/*
 * Binds the dialog_props_info layout. Unlike the other bindings here, it extends ViewDataBinding,
 * so instances come from ViewDataBinding.inflateInternal and the inherited bind rather than a
 * direct constructor call. The class is abstract. Its protected constructor receives the views
 * already found and passes the binding component, root and local field count up to
 * ViewDataBinding. Overloads without a component use DataBindingUtil.getDefaultComponent(), and
 * the overloads that take a component are marked deprecated.
 */
package uz.a1dealer.views.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wang.avi.AVLoadingIndicatorView;

import uz.a1dealer.views.activity.R;

public abstract class DialogPropsInfoBinding extends ViewDataBinding {
  @NonNull
  public final AVLoadingIndicatorView loadingDebt;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDebt;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTelephone;

  /**
   * Stores the five view references supplied by the caller. The constructor performs no lookups or
   * null checks of its own.
   */
  protected DialogPropsInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AVLoadingIndicatorView loadingDebt, TextView tvAddress, TextView tvDebt, TextView tvName,
      TextView tvTelephone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingDebt = loadingDebt;
    this.tvAddress = tvAddress;
    this.tvDebt = tvDebt;
    this.tvName = tvName;
    this.tvTelephone = tvTelephone;
  }

  @NonNull
  public static DialogPropsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated four-argument overload with the default component, so both
    // overloads inflate through the same path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPropsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by its ID and returns the typed binding. Unlike the
    // ViewBinding classes here, attachToRoot is passed straight through rather than handled by a
    // separate addView.
    return ViewDataBinding.<DialogPropsInfoBinding>inflateInternal(inflater, R.layout.dialog_props_info, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPropsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPropsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the returned root is not attached to any
    // view group.
    return ViewDataBinding.<DialogPropsInfoBinding>inflateInternal(inflater, R.layout.dialog_props_info, null, false, component);
  }

  public static DialogPropsInfoBinding bind(@NonNull View view) {
    // Uses the same default component as the component-free inflate overloads, so bound and
    // inflated instances share it.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPropsInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited static bind(Object, View, int) returns a general ViewDataBinding, so the
    // result is cast to this type.
    return (DialogPropsInfoBinding)bind(component, view, R.layout.dialog_props_info);
  }
}
