/*
 * Binds the activity_catalog layout, exposing only its CoordinatorLayout root and no child views.
 * inflate builds the tree and bind wraps its root, so no lookup can fail by ID.
 */
package uz.a1dealer.views.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import uz.a1dealer.views.activity.R;

public final class ActivityCatalogBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  private ActivityCatalogBinding(@NonNull CoordinatorLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCatalogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters; attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_catalog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With no child views to find, the only checks are the explicit null test and the cast; a root
   * that is not a CoordinatorLayout throws ClassCastException.
   */
  @NonNull
  public static ActivityCatalogBinding bind(@NonNull View rootView) {
    // A null root is rejected with a NullPointerException whose message is just rootView, since
    // there is no view ID to report.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityCatalogBinding((CoordinatorLayout) rootView);
  }
}
