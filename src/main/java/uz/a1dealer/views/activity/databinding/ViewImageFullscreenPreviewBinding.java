/*
 * Wraps the view_image_fullscreen_preview layout, a FrameLayout root holding a PhotoView from the
 * PhotoView library as imagePreview. The inflate overloads inflate the layout and pass the root to
 * bind. bind finds image_preview by id and either builds the binding or throws a
 * NullPointerException with that id's resource name.
 */
package uz.a1dealer.views.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;

import uz.a1dealer.views.activity.R;

public final class ViewImageFullscreenPreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as PhotoView, so the view with id image_preview must be a PhotoView or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final PhotoView imagePreview;

  private ViewImageFullscreenPreviewBinding(@NonNull FrameLayout rootView,
      @NonNull PhotoView imagePreview) {
    this.rootView = rootView;
    this.imagePreview = imagePreview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewImageFullscreenPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewImageFullscreenPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params without attaching; addView below attaches and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_image_fullscreen_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewImageFullscreenPreviewBinding bind(@NonNull View rootView) {
    // Leaving the block means a required view is missing; id holds the one not found.
    int id;
    missingId: {
      id = R.id.image_preview;
      PhotoView imagePreview = ViewBindings.findChildViewById(rootView, id);
      if (imagePreview == null) {
        break missingId;
      }

      // The root is cast only after imagePreview is found; a root that is not a FrameLayout then
      // throws ClassCastException.
      return new ViewImageFullscreenPreviewBinding((FrameLayout) rootView, imagePreview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
