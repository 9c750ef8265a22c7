/*
 * Wraps the view_cloud_computing_status layout, whose root is a single ImageView, so binding needs
 * no child lookups. The inflate overloads inflate the layout and pass it to bind. bind casts the
 * root and stores it both as the root and as imageViewCloudComputingStatus.
 */
package uz.a1dealer.views.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import uz.a1dealer.views.activity.R;

public final class ViewCloudComputingStatusBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView imageViewCloudComputingStatus;

  private ViewCloudComputingStatusBinding(@NonNull ImageView rootView,
      @NonNull ImageView imageViewCloudComputingStatus) {
    this.rootView = rootView;
    this.imageViewCloudComputingStatus = imageViewCloudComputingStatus;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCloudComputingStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCloudComputingStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params, but attaches only through addView below; parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_cloud_computing_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCloudComputingStatusBinding bind(@NonNull View rootView) {
    // A cast of null succeeds, so without this check a null rootView would yield a binding holding
    // nulls.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view itself is the status image.
    ImageView imageViewCloudComputingStatus = (ImageView) rootView;

    // Both fields reference the same ImageView; a root of another type has already failed with
    // ClassCastException at the cast above.
    return new ViewCloudComputingStatusBinding((ImageView) rootView, imageViewCloudComputingStatus);
  }
}
