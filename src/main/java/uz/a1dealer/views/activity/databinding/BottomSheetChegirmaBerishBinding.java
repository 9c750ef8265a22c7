/*
 * Binds the bottom_sheet_chegirma_berish layout, whose LinearLayout root doubles as the
 * bottomSheet field. bind takes that root directly, then looks up a header LinearLayout and three
 * TextViews by id, in order. It throws a NullPointerException naming the first id not found.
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

public final class BottomSheetChegirmaBerishBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind assigns the cast root to both.
   */
  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final LinearLayout bottomSheetHeader;

  @NonNull
  public final TextView jamiSumma;

  @NonNull
  public final TextView totalDiscountPrice;

  @NonNull
  public final TextView totalPrice;

  private BottomSheetChegirmaBerishBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheet, @NonNull LinearLayout bottomSheetHeader,
      @NonNull TextView jamiSumma, @NonNull TextView totalDiscountPrice,
      @NonNull TextView totalPrice) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.bottomSheetHeader = bottomSheetHeader;
    this.jamiSumma = jamiSumma;
    this.totalDiscountPrice = totalDiscountPrice;
    this.totalPrice = totalPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetChegirmaBerishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetChegirmaBerishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root. With attachToParent true, the
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.bottom_sheet_chegirma_berish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetChegirmaBerishBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The sheet itself is not searched for, so it can never be the reported id. The cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout bottomSheet = (LinearLayout) rootView;

      // id is set before each lookup. For example, if totalDiscountPrice is absent, id holds
      // R.id.totalDiscountPrice at the break and that name goes into the message.
      id = R.id.bottom_sheet_header;
      LinearLayout bottomSheetHeader = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetHeader == null) {
        break missingId;
      }

      id = R.id.jamiSumma;
      TextView jamiSumma = ViewBindings.findChildViewById(rootView, id);
      if (jamiSumma == null) {
        break missingId;
      }

      id = R.id.totalDiscountPrice;
      TextView totalDiscountPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalDiscountPrice == null) {
        break missingId;
      }

      id = R.id.totalPrice;
      TextView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      return new BottomSheetChegirmaBerishBinding((LinearLayout) rootView, bottomSheet,
          bottomSheetHeader, jamiSumma, totalDiscountPrice, totalPrice);
    }
    // Reached only through a break, with id naming the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
