/*
 * Binds a RelativeLayout-rooted photo screen: an image view for the result, a text view for the
 * image size and a name label. Inflate produces the tree and passes it to bind, which exposes the
 * root also as contentMain. It then resolves the three children by id, returning the holder when
 * all are found and throwing with the first missing id otherwise.
 */
package uz.a1dealer.views.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.a1dealer.views.activity.R;

public final class ContentPhotoReportAddBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout contentMain;

  @NonNull
  public final TextView imageSize;

  @NonNull
  public final ImageView imageViewResult;

  @NonNull
  public final TextView nameLabel;

  /**
   * Only bind calls this, after null-checking every child reference.
   */
  private ContentPhotoReportAddBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentMain, @NonNull TextView imageSize,
      @NonNull ImageView imageViewResult, @NonNull TextView nameLabel) {
    this.rootView = rootView;
    // contentMain and rootView are the same RelativeLayout, since bind passes the root for both.
    this.contentMain = contentMain;
    this.imageSize = imageSize;
    this.imageViewResult = imageViewResult;
    this.nameLabel = nameLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentPhotoReportAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent, so no container layout parameters and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentPhotoReportAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate with attach false returns the RelativeLayout root that bind casts. Setting
    // attachToParent adds the root afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.content_photo_report_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentPhotoReportAddBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type fails with ClassCastException
      // rather than the missing-view message.
      RelativeLayout contentMain = (RelativeLayout) rootView;

      // Lookups run imageSize, imageViewResult, name_label; the first null stops the sequence.
      id = R.id.imageSize;
      TextView imageSize = ViewBindings.findChildViewById(rootView, id);
      if (imageSize == null) {
        break missingId;
      }

      id = R.id.imageViewResult;
      ImageView imageViewResult = ViewBindings.findChildViewById(rootView, id);
      if (imageViewResult == null) {
        break missingId;
      }

      id = R.id.name_label;
      TextView nameLabel = ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      return new ContentPhotoReportAddBinding((RelativeLayout) rootView, contentMain, imageSize,
          imageViewResult, nameLabel);
    }
    // getResourceName maps the id left by the failed step to its package:type/entry name; with
    // imageViewResult absent, that is the id reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
