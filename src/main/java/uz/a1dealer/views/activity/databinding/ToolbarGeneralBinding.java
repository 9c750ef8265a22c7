/*
 * Binds the toolbar_general layout through the data binding library, exposing its Toolbar as
 * toolbarGeneral. The inflate and bind overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent(). They then delegate to the deprecated overloads that take
 * a component, which pass the layout id to ViewDataBinding's inflateInternal or bind.
 */
package uz.a1dealer.views.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uz.a1dealer.views.activity.R;

public abstract class ToolbarGeneralBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbarGeneral;

  /**
   * Passes the binding component, root view and local field count up to ViewDataBinding and stores
   * the toolbar; callers obtain instances through the static inflate and bind methods.
   */
  @SuppressWarnings("PMD.UnnecessaryConstructor")
  protected ToolbarGeneralBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbarGeneral) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarGeneral = toolbarGeneral;
  }

  @NonNull
  public static ToolbarGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaching is left entirely to inflateInternal, which receives root and attachToRoot as
    // given.
    return ViewDataBinding.<ToolbarGeneralBinding>inflateInternal(inflater, R.layout.toolbar_general, root, attachToRoot, component);
  }

  @NonNull
  public static ToolbarGeneralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false attach: the view is inflated on its own, without layout params from
    // any container.
    return ViewDataBinding.<ToolbarGeneralBinding>inflateInternal(inflater, R.layout.toolbar_general, null, false, component);
  }

  public static ToolbarGeneralBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolbarGeneralBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind returns a ViewDataBinding, hence the cast to this type.
    return (ToolbarGeneralBinding)bind(component, view, R.layout.toolbar_general);
  }
}
