/*
 * Inflates the dialog_waybill_info layout and binds it: inflate builds the view tree, then bind
 * looks up five TextViews by id and stores them in final fields along with the LinearLayout root.
 * Callers place the tree through getRoot and fill the public fields with text. bind needs a tree
 * whose root is a LinearLayout and which contains every listed id, or it throws before any object
 * is built.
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

public final class DialogWaybillInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvItemAmount;

  @NonNull
  public final TextView tvItemFullPrice;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvItemPrice;

  @NonNull
  public final TextView tvUnitType;

  private DialogWaybillInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView tvItemAmount,
      @NonNull TextView tvItemFullPrice, @NonNull TextView tvItemName,
      @NonNull TextView tvItemPrice, @NonNull TextView tvUnitType) {
    this.rootView = rootView;
    this.tvItemAmount = tvItemAmount;
    this.tvItemFullPrice = tvItemFullPrice;
    this.tvItemName = tvItemName;
    this.tvItemPrice = tvItemPrice;
    this.tvUnitType = tvUnitType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWaybillInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds getRoot somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWaybillInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent, which is what bind needs; parent only supplies layout params. Attaching, when
    // asked for, is done by hand just below. A true attachToParent therefore needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_waybill_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWaybillInfoBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id, which is reported below.
    int id;
    // The lookups run in field order, so only the first absent id is reported: if tv_item_name and
    // tv_unit_type are both missing, the message names tv_item_name.
    missingId: {
      id = R.id.tv_item_amount;
      TextView tvItemAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvItemAmount == null) {
        break missingId;
      }

      id = R.id.tv_item_full_price;
      TextView tvItemFullPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvItemFullPrice == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tv_item_price;
      TextView tvItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPrice == null) {
        break missingId;
      }

      id = R.id.tv_unit_type;
      TextView tvUnitType = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitType == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view passed to bind is not a LinearLayout.
      return new DialogWaybillInfoBinding((LinearLayout) rootView, tvItemAmount, tvItemFullPrice,
          tvItemName, tvItemPrice, tvUnitType);
    }
    // getResourceName turns the numeric id into its package:type/name form so the message names
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
