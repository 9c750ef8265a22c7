/*
 * Binds the item_show_waybill layout, a ConstraintLayout holding two TextViews. inflate creates
 * the tree and hands it to bind, which looks up tv_item_full_price and tv_item_name, stores both
 * with the root, and throws if either is absent.
 */
package uz.a1dealer.views.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.a1dealer.views.activity.R;

public final class ItemShowWaybillBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvItemFullPrice;

  @NonNull
  public final TextView tvItemName;

  private ItemShowWaybillBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvItemFullPrice, @NonNull TextView tvItemName) {
    this.rootView = rootView;
    this.tvItemFullPrice = tvItemFullPrice;
    this.tvItemName = tvItemName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShowWaybillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShowWaybillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because the inflater does not attach, bind gets the ConstraintLayout root; if the inflater
    // attached, it would return the parent, and the cast in bind would fail.
    View root = inflater.inflate(R.layout.item_show_waybill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShowWaybillBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id, which is reported below.
    int id;
    // Only two ids are checked; if both are absent, tv_item_full_price is reported because it is
    // looked up first.
    missingId: {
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

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ItemShowWaybillBinding((ConstraintLayout) rootView, tvItemFullPrice, tvItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
