/*
 * Holds typed references to the views of the order-details bottom sheet: a header, a confirm
 * button and four total-price text views. Callers reach it either through one of the two inflate
 * methods, which both end in bind, or by calling bind on a view tree they already have. bind looks
 * up each required child by id and builds the holder only when every lookup succeeds. The holder
 * keeps no state beyond these final references, so each instance stays tied to the one tree it was
 * bound from.
 */
package uz.a1dealer.views.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.a1dealer.views.activity.R;

public final class BottomSheetOrderDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final LinearLayout bottomSheetHeader;

  @NonNull
  public final Button confirmOrder;

  @NonNull
  public final TextView totalCashPrice;

  @NonNull
  public final TextView totalPlasticPrice;

  @NonNull
  public final TextView totalPrice;

  @NonNull
  public final TextView totalTransfersPrice;

  /**
   * Private, so instances come only from bind, which passes each reference only after checking it
   * is non-null.
   */
  private BottomSheetOrderDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheet, @NonNull LinearLayout bottomSheetHeader,
      @NonNull Button confirmOrder, @NonNull TextView totalCashPrice,
      @NonNull TextView totalPlasticPrice, @NonNull TextView totalPrice,
      @NonNull TextView totalTransfersPrice) {
    this.rootView = rootView;
    // bottomSheet and rootView hold the same LinearLayout, because bind passes the root for both.
    this.bottomSheet = bottomSheet;
    this.bottomSheetHeader = bottomSheetHeader;
    this.confirmOrder = confirmOrder;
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
  public static BottomSheetOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so that inflate returns the layout's own root rather than
    // the parent. The parent is still passed so that layout parameters suited to it are built for
    // the root. When attachToParent is true the root is added by hand, so parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.bottom_sheet_order_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetOrderDetailsBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      // The root itself serves as bottomSheet; if the layout's root is not a LinearLayout, this
      // cast throws ClassCastException before any id is looked up.
      LinearLayout bottomSheet = (LinearLayout) rootView;

      id = R.id.bottom_sheet_header;
      // Searches beneath the root for the id and yields null when no view carries it.
      LinearLayout bottomSheetHeader = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetHeader == null) {
        break missingId;
      }

      id = R.id.confirmOrder;
      Button confirmOrder = ViewBindings.findChildViewById(rootView, id);
      if (confirmOrder == null) {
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

      return new BottomSheetOrderDetailsBinding((LinearLayout) rootView, bottomSheet,
          bottomSheetHeader, confirmOrder, totalCashPrice, totalPlasticPrice, totalPrice,
          totalTransfersPrice);
    }
    // Reached only through a break, with id holding the first id that failed. Lookups run in the
    // order header, confirm button, cash, plastic, total, transfers, so if both confirmOrder and
    // totalPrice are absent, only confirmOrder is named. getResourceName turns the integer id into
    // its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
