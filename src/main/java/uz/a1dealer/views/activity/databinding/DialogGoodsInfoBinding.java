/*
 * Binds the dialog_goods_info layout, a LinearLayout root holding two TextViews with IDs
 * tvGoodsName and tvRemainderGoods. inflate builds the view tree and passes it to bind. bind
 * checks both IDs in that order and either returns a binding with both fields set or throws,
 * naming the first absent ID.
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

public final class DialogGoodsInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvRemainderGoods;

  private DialogGoodsInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView tvGoodsName,
      @NonNull TextView tvRemainderGoods) {
    this.rootView = rootView;
    this.tvGoodsName = tvGoodsName;
    this.tvRemainderGoods = tvRemainderGoods;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGoodsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGoodsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against the parent for layout params only. Attachment is decided
    // separately by attachToParent.
    View root = inflater.inflate(R.layout.dialog_goods_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGoodsInfoBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it holds exactly the ID whose view
    // came back null. If tvGoodsName is found but tvRemainderGoods is not, the message names
    // tvRemainderGoods.
    missingId: {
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

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogGoodsInfoBinding((LinearLayout) rootView, tvGoodsName, tvRemainderGoods);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
