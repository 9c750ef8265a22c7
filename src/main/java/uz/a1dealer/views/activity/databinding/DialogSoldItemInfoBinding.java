/*
 * Binds the dialog_sold_item_info layout, whose root is a CardView holding six TextViews:
 * tvDiscountPrice, tvProductCode, tvProductName, tvQuantity, tvSalePrice and tvTotalPrice. inflate
 * and bind are the only ways to get an instance. bind checks all six IDs in that order before
 * calling the private constructor, so every field of a returned binding refers to a found view. If
 * any lookup fails, bind throws and no binding is returned.
 */
package uz.a1dealer.views.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.a1dealer.views.activity.R;

public final class DialogSoldItemInfoBinding implements ViewBinding {
  /**
   * The root field is typed as CardView, so getRoot returns CardView and bind casts the root view
   * to it.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvDiscountPrice;

  @NonNull
  public final TextView tvProductCode;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvSalePrice;

  @NonNull
  public final TextView tvTotalPrice;

  private DialogSoldItemInfoBinding(@NonNull CardView rootView,
      @NonNull TextView tvDiscountPrice, @NonNull TextView tvProductCode,
      @NonNull TextView tvProductName, @NonNull TextView tvQuantity,
      @NonNull TextView tvSalePrice, @NonNull TextView tvTotalPrice) {
    this.rootView = rootView;
    this.tvDiscountPrice = tvDiscountPrice;
    this.tvProductCode = tvProductCode;
    this.tvProductName = tvProductName;
    this.tvQuantity = tvQuantity;
    this.tvSalePrice = tvSalePrice;
    this.tvTotalPrice = tvTotalPrice;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSoldItemInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSoldItemInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only. The root is added to the parent by addView solely
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_sold_item_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSoldItemInfoBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups share this block, and each sets id just before it runs. If tvQuantity and
    // tvTotalPrice are both missing, the break after tvQuantity skips tvSalePrice and tvTotalPrice
    // entirely, and only tvQuantity is reported.
    missingId: {
      id = R.id.tvDiscountPrice;
      TextView tvDiscountPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountPrice == null) {
        break missingId;
      }

      id = R.id.tvProductCode;
      TextView tvProductCode = ViewBindings.findChildViewById(rootView, id);
      if (tvProductCode == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tvQuantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tvSalePrice;
      TextView tvSalePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSalePrice == null) {
        break missingId;
      }

      id = R.id.tvTotalPrice;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a CardView. Any other root type throws
      // ClassCastException here.
      return new DialogSoldItemInfoBinding((CardView) rootView, tvDiscountPrice, tvProductCode,
          tvProductName, tvQuantity, tvSalePrice, tvTotalPrice);
    }
    // Resolving the name uses rootView's Resources, so the message shows the resource name of the
    // ID held in id rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
