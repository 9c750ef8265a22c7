/*
 * Wraps the view_goods_item layout, a FrameLayout root with three TextViews: tvTitle and two
 * subtitle fields. Inflation goes through bind, which looks up tvSubTitle, tvSubTitleAmount and
 * tvTitle in that order. It stops at the first absent view and throws a NullPointerException
 * naming it. With all three found, it casts the root and builds the binding.
 */
package uz.a1dealer.views.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.a1dealer.views.activity.R;

public final class ViewGoodsItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The ids keep their mixed case, tv_subTitle and tv_subTitleAmount, and the field names follow
   * them.
   */
  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvSubTitleAmount;

  @NonNull
  public final TextView tvTitle;

  private ViewGoodsItemBinding(@NonNull FrameLayout rootView, @NonNull TextView tvSubTitle,
      @NonNull TextView tvSubTitleAmount, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvSubTitle = tvSubTitle;
    this.tvSubTitleAmount = tvSubTitleAmount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGoodsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGoodsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only provides layout params here; attaching is done by addView below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_goods_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGoodsItemBinding bind(@NonNull View rootView) {
    // Leaving the block means a required view is missing; id holds the one not found.
    int id;
    missingId: {
      // Lookup order decides the reported id. If tvSubTitle is present but tv_subTitleAmount and
      // tv_title are both absent, the break happens at the second lookup, id equals
      // R.id.tv_subTitleAmount, and tv_title is never searched.
      id = R.id.tv_subTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_subTitleAmount;
      TextView tvSubTitleAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitleAmount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast last, so a missing child is reported before a root of the wrong type
      // raises ClassCastException.
      return new ViewGoodsItemBinding((FrameLayout) rootView, tvSubTitle, tvSubTitleAmount, tvTitle);
    }
    // getResourceName turns the numeric id into a name, such as one ending in
    // id/tv_subTitleAmount, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
