/*
 * Wraps an inflated view_toolbar layout, whose root is an AppBarLayout, and exposes its Toolbar.
 * bind looks the toolbar up among the root's children and fails at once when it is absent, and
 * getRoot returns the root the binding was built from.
 */
package uz.a1dealer.views.activity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import uz.a1dealer.views.activity.R;

/** Binding for view_toolbar (included by activity_remainder and activity_show_waybill): its toolbar. */
public final class ViewToolbarBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  private ViewToolbarBinding(@NonNull AppBarLayout rootView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToolbarBinding bind(@NonNull View rootView) {
    Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
    // A missing toolbar means the layout does not match this binding, so the error names the
    // expected id.
    if (toolbar == null) {
      String missingId = rootView.getResources().getResourceName(R.id.toolbar);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires the view passed to bind to be the AppBarLayout root itself.
    return new ViewToolbarBinding((AppBarLayout) rootView, toolbar);
  }
}
