/*
 * Binds the activity_store_coordinate layout, whose LinearLayout root is the only view referenced.
 * inflate builds the tree and bind wraps its root, with no child lookups and so no missing-view
 * error.
 */
package uz.a1dealer.views.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import uz.a1dealer.views.activity.R;

public final class ActivityStoreCoordinateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityStoreCoordinateBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreCoordinateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreCoordinateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_store_coordinate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreCoordinateBinding bind(@NonNull View rootView) {
    // This is the only check bind makes. A null root fails here with the message "rootView" rather
    // than at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a LinearLayout.
    return new ActivityStoreCoordinateBinding((LinearLayout) rootView);
  }
}
