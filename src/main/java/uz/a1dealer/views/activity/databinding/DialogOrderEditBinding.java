/*
 * Binds the dialog_order_edit layout. Unlike most bindings here, its root is a RelativeLayout. The
 * root contains two EditTexts (etGoodsAmount, etGoodsPrice), a LinearLayout with ID
 * list_view_of_discount and a TextView (tvGoodsName). bind finds all four views in that order and
 * throws, naming the first one missing, before any binding exists.
 */
package uz.a1dealer.views.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.a1dealer.views.activity.R;

public final class DialogOrderEditBinding implements ViewBinding {
  /**
   * The field is typed as RelativeLayout, so getRoot returns that type and bind casts the root
   * view to it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etGoodsAmount;

  @NonNull
  public final EditText etGoodsPrice;

  @NonNull
  public final LinearLayout listViewOfDiscount;

  @NonNull
  public final TextView tvGoodsName;

  private DialogOrderEditBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etGoodsAmount, @NonNull EditText etGoodsPrice,
      @NonNull LinearLayout listViewOfDiscount, @NonNull TextView tvGoodsName) {
    this.rootView = rootView;
    this.etGoodsAmount = etGoodsAmount;
    this.etGoodsPrice = etGoodsPrice;
    this.listViewOfDiscount = listViewOfDiscount;
    this.tvGoodsName = tvGoodsName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOrderEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrderEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. Attaching is a separate step
    // gated by attachToParent.
    View root = inflater.inflate(R.layout.dialog_order_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrderEditBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup. After any break it holds the ID of the view that came
    // back null, which the code below turns into a readable name.
    missingId: {
      id = R.id.etGoodsAmount;
      EditText etGoodsAmount = ViewBindings.findChildViewById(rootView, id);
      if (etGoodsAmount == null) {
        break missingId;
      }

      id = R.id.etGoodsPrice;
      EditText etGoodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (etGoodsPrice == null) {
        break missingId;
      }

      // This lookup's result is assigned to a LinearLayout variable. If the layout declares
      // another view class under this ID, the assignment throws ClassCastException at runtime.
      id = R.id.list_view_of_discount;
      LinearLayout listViewOfDiscount = ViewBindings.findChildViewById(rootView, id);
      if (listViewOfDiscount == null) {
        break missingId;
      }

      id = R.id.tvGoodsName;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      // Both the root cast and the constructor argument use RelativeLayout. Changing the root
      // element type in the layout means changing this class as well.
      return new DialogOrderEditBinding((RelativeLayout) rootView, etGoodsAmount, etGoodsPrice,
          listViewOfDiscount, tvGoodsName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
