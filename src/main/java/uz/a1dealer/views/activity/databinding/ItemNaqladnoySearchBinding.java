/*
 * Binds the item_naqladnoy_search layout, a RelativeLayout holding three TextViews with the ids
 * tvOrgName, tvSumma and tvWaybillDate. inflate builds the tree, then bind resolves the three
 * views into final fields, so the code using it can set text without further lookups. Any absent
 * id makes bind throw.
 */
package uz.a1dealer.views.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.a1dealer.views.activity.R;

public final class ItemNaqladnoySearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvOrgName;

  @NonNull
  public final TextView tvSumma;

  @NonNull
  public final TextView tvWaybillDate;

  private ItemNaqladnoySearchBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvOrgName, @NonNull TextView tvSumma, @NonNull TextView tvWaybillDate) {
    this.rootView = rootView;
    this.tvOrgName = tvOrgName;
    this.tvSumma = tvSumma;
    this.tvWaybillDate = tvWaybillDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNaqladnoySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNaqladnoySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns the layout root; the caller's
    // attachToParent decides separately whether addView runs.
    View root = inflater.inflate(R.layout.item_naqladnoy_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNaqladnoySearchBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id, which is reported below.
    int id;
    // Lookups run in field order; with tvSumma missing, tvWaybillDate is never searched and the
    // message names tvSumma.
    missingId: {
      id = R.id.tvOrgName;
      TextView tvOrgName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrgName == null) {
        break missingId;
      }

      id = R.id.tvSumma;
      TextView tvSumma = ViewBindings.findChildViewById(rootView, id);
      if (tvSumma == null) {
        break missingId;
      }

      id = R.id.tvWaybillDate;
      TextView tvWaybillDate = ViewBindings.findChildViewById(rootView, id);
      if (tvWaybillDate == null) {
        break missingId;
      }

      // The unchecked cast ties this binding to a RelativeLayout root; another root type throws
      // ClassCastException here.
      return new ItemNaqladnoySearchBinding((RelativeLayout) rootView, tvOrgName, tvSumma,
          tvWaybillDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
