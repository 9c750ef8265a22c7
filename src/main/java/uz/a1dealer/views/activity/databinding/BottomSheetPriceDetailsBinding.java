/*
 * Binds the price-details bottom sheet: a header and four text views for cash, plastic, transfer
 * and overall totals, with no action button. Both inflate overloads funnel into bind. bind
 * resolves each child by id in a fixed order and either returns a fully populated holder or throws
 * naming the first id it could not find. Instances carry only these final view references.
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

public final class BottomSheetPriceDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final LinearLayout bottomSheetHeader;

  @NonNull
  public final TextView totalCashPrice;

  @NonNull
  public final TextView totalPlasticPrice;

  @NonNull
  public final TextView totalPrice;

  @NonNull
  public final TextView totalTransfersPrice;

  /**
   * Only bind calls this, after every reference has been checked for null.
   */
  private BottomSheetPriceDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheet, @NonNull LinearLayout bottomSheetHeader,
      @NonNull TextView totalCashPrice, @NonNull TextView totalPlasticPrice,
      @NonNull TextView totalPrice, @NonNull TextView totalTransfersPrice) {
    this.rootView = rootView;
    // Same object as rootView; bind passes the root cast to LinearLayout for both parameters.
    this.bottomSheet = bottomSheet;
    this.bottomSheetHeader = bottomSheetHeader;
    this.totalCashPrice = totalCashPrice;
    this.totalPlasticPrice = totalPlasticPrice;
    this.totalPrice = totalPrice;
    this.totalTransfersPrice = totalTransfersPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetPriceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for when no container is known; the root is left detached and without
    // container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetPriceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout root that bind expects, not the
    // parent. attachToParent then adds the root manually, which requires a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_price_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetPriceDetailsBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      // Fails with ClassCastException, not the missing-view error, when the layout's root is some
      // other view type.
      LinearLayout bottomSheet = (LinearLayout) rootView;

      id = R.id.bottom_sheet_header;
      // Looks below the root only; a null result sends control past the return to the error path.
      LinearLayout bottomSheetHeader = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetHeader == null) {
        break missingId;
      }

      id = R.id.totalCashPrice;
      TextView totalCashPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalCashPrice == null) {
        break missingId;
      }

      id = R.id.totalPlasticPrice;
      TextView totalPlasticPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPlasticPrice == null) {
        break missingId;
      }

      id = R.id.totalPrice;
      TextView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      id = R.id.totalTransfersPrice;
      TextView totalTransfersPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalTransfersPrice == null) {
        break missingId;
      }

      return new BottomSheetPriceDetailsBinding((LinearLayout) rootView, bottomSheet,
          bottomSheetHeader, totalCashPrice, totalPlasticPrice, totalPrice, totalTransfersPrice);
    }
    // Reports only the first missing id in lookup order: header, cash, plastic, total, transfers.
    // For example, with totalCashPrice absent, the message names that id even if later views are
    // also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
