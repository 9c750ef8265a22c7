/*
 * Binds the dialog_goods_list layout, whose LinearLayout root contains a CameraPreview from the
 * zxing-android-embedded barcode scanner library and an ImageView with ID scanner_frame. The field
 * names are camel-cased forms of the IDs camera_preview and scanner_frame. bind requires both
 * views and returns a binding only when both are present.
 */
package uz.a1dealer.views.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.journeyapps.barcodescanner.CameraPreview;

import uz.a1dealer.views.activity.R;

public final class DialogGoodsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CameraPreview cameraPreview;

  @NonNull
  public final ImageView scannerFrame;

  private DialogGoodsListBinding(@NonNull LinearLayout rootView,
      @NonNull CameraPreview cameraPreview, @NonNull ImageView scannerFrame) {
    this.rootView = rootView;
    this.cameraPreview = cameraPreview;
    this.scannerFrame = scannerFrame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGoodsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGoodsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own; only the addView call below does, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_goods_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGoodsListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups search the descendants of rootView. camera_preview is checked first, so if both
      // views are absent the exception names camera_preview.
      id = R.id.camera_preview;
      CameraPreview cameraPreview = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreview == null) {
        break missingId;
      }

      id = R.id.scanner_frame;
      ImageView scannerFrame = ViewBindings.findChildViewById(rootView, id);
      if (scannerFrame == null) {
        break missingId;
      }

      // The cast to LinearLayout relies on the layout's root type. A different root type fails
      // here with ClassCastException.
      return new DialogGoodsListBinding((LinearLayout) rootView, cameraPreview, scannerFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
