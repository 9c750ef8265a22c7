/*
 * Wraps a ConstraintLayout-rooted layout whose children are not exposed, so the holder carries
 * only the root. inflate builds the tree and bind wraps it, with no id lookups to fail.
 */
package uz.a1dealer.views.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import uz.a1dealer.views.activity.R;

public final class CustomBarcodeCaptureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Private; only bind creates instances.
   */
  private CustomBarcodeCaptureBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomBarcodeCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomBarcodeCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the returned view the ConstraintLayout root; attachToParent true then
    // adds it by hand and requires a non-null parent.
    View root = inflater.inflate(R.layout.custom_barcode_capture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomBarcodeCaptureBinding bind(@NonNull View rootView) {
    // The only check in bind: a null root throws NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-null root of any type other than ConstraintLayout makes this cast throw
    // ClassCastException.
    return new CustomBarcodeCaptureBinding((ConstraintLayout) rootView);
  }
}
