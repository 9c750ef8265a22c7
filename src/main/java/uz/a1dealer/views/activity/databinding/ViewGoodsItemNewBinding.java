/*
 * Wraps the view_goods_item_new layout, a RelativeLayout root with an ImageView icStatus and a
 * TextView tvTitle. Both inflate overloads funnel into bind, which finds ic_status and then
 * tvTitle. bind throws a NullPointerException naming the first view absent, and otherwise casts
 * the root and returns the binding.
 */
package uz.a1dealer.views.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.a1dealer.views.activity.R;

public final class ViewGoodsItemNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icStatus;

  @NonNull
  public final TextView tvTitle;

  private ViewGoodsItemNewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icStatus,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.icStatus = icStatus;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGoodsItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGoodsItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent provides layout params only; addView below attaches the root and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_goods_item_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGoodsItemNewBinding bind(@NonNull View rootView) {
    // Leaving the block means a required view is missing; id holds the one not found.
    int id;
    missingId: {
      // The ids mix styles: ic_status uses underscores, while the title id is tvTitle, unlike
      // tv_title in the other goods layouts. The layout's ids have to match these exactly for the
      // lookups to succeed.
      id = R.id.ic_status;
      ImageView icStatus = ViewBindings.findChildViewById(rootView, id);
      if (icStatus == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ViewGoodsItemNewBinding((RelativeLayout) rootView, icStatus, tvTitle);
    }
    // Example: with ic_status present and tvTitle absent, id holds R.id.tvTitle and the message
    // ends with id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
