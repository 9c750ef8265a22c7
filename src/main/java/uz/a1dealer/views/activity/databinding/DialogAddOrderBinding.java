/*
 * Binds a LinearLayout-rooted dialog for adding an order line: two EditText fields for amount and
 * price, and three text views for goods name, remaining stock and vendor code. Both inflate
 * overloads end in bind. bind looks up the five children by id in field order and returns a holder
 * only when all exist; otherwise it throws naming the first absent id. Callers read user input
 * through etAmount and etPrice and fill the three labels.
 */
package uz.a1dealer.views.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.a1dealer.views.activity.R;

public final class DialogAddOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final EditText etPrice;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvRemainderGoods;

  @NonNull
  public final TextView tvVendorCode;

  /**
   * Only bind calls this, so every field is non-null.
   */
  private DialogAddOrderBinding(@NonNull LinearLayout rootView, @NonNull EditText etAmount,
      @NonNull EditText etPrice, @NonNull TextView tvGoodsName,
      @NonNull TextView tvRemainderGoods, @NonNull TextView tvVendorCode) {
    this.rootView = rootView;
    this.etAmount = etAmount;
    this.etPrice = etPrice;
    this.tvGoodsName = tvGoodsName;
    this.tvRemainderGoods = tvRemainderGoods;
    this.tvVendorCode = tvVendorCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent supplying layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the return value as the layout root rather than the parent. When
    // attachToParent is true, parent.addView attaches the root, so parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_add_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddOrderBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookup order is etAmount, etPrice, tvGoodsName, tvRemainderGoods, tvVendorCode; each null
      // result breaks out immediately.
      id = R.id.etAmount;
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.etPrice;
      EditText etPrice = ViewBindings.findChildViewById(rootView, id);
      if (etPrice == null) {
        break missingId;
      }

      id = R.id.tvGoodsName;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tvRemainderGoods;
      TextView tvRemainderGoods = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainderGoods == null) {
        break missingId;
      }

      id = R.id.tvVendorCode;
      TextView tvVendorCode = ViewBindings.findChildViewById(rootView, id);
      if (tvVendorCode == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this cast throws ClassCastException even after all five
      // lookups succeed.
      return new DialogAddOrderBinding((LinearLayout) rootView, etAmount, etPrice, tvGoodsName,
          tvRemainderGoods, tvVendorCode);
    }
    // Example: with etPrice and tvVendorCode both absent, lookup stops at etPrice, so id holds
    // that value and the message names only etPrice's package:type/entry resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
