/*
 * Binds the bottom_sheet_my_finished_nakladnoy layout. Its LinearLayout root serves as both
 * rootView and bottomSheet, and bind looks up the header LinearLayout and one TextView beneath it.
 * If either lookup fails, bind stops with a NullPointerException naming that id.
 */
package uz.a1dealer.views.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.a1dealer.views.activity.R;

public final class BottomSheetMyFinishedNakladnoyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same view as rootView, assigned from the cast root in bind.
   */
  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final LinearLayout bottomSheetHeader;

  @NonNull
  public final TextView totalPriceBSheet;

  private BottomSheetMyFinishedNakladnoyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheet, @NonNull LinearLayout bottomSheetHeader,
      @NonNull TextView totalPriceBSheet) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.bottomSheetHeader = bottomSheetHeader;
    this.totalPriceBSheet = totalPriceBSheet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetMyFinishedNakladnoyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout root's declared layout parameters are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetMyFinishedNakladnoyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root. With attachToParent true, the
    // parent must be non-null.
    View root = inflater.inflate(R.layout.bottom_sheet_my_finished_nakladnoy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetMyFinishedNakladnoyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root itself rather than searched for, so only the two lookups below can
      // fail.
      LinearLayout bottomSheet = (LinearLayout) rootView;

      id = R.id.bottom_sheet_header;
      LinearLayout bottomSheetHeader = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetHeader == null) {
        break missingId;
      }

      // If the header was found but this view is absent, id now holds R.id.totalPriceBSheet and
      // the message names it.
      id = R.id.totalPriceBSheet;
      TextView totalPriceBSheet = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceBSheet == null) {
        break missingId;
      }

      return new BottomSheetMyFinishedNakladnoyBinding((LinearLayout) rootView, bottomSheet,
          bottomSheetHeader, totalPriceBSheet);
    }
    // Reached only through a break, with id still holding the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
