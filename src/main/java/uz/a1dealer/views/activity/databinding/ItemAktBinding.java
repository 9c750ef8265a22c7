/*
 * Binds the item_akt layout, a RelativeLayout holding three TextViews with the ids tv_date,
 * tv_pay_type and tv_summa. inflate produces the tree, bind resolves the three children and keeps
 * them with the root in final fields, and a missing child makes bind throw instead of returning a
 * partial binding.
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

public final class ItemAktBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvPayType;

  @NonNull
  public final TextView tvSumma;

  private ItemAktBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvDate,
      @NonNull TextView tvPayType, @NonNull TextView tvSumma) {
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.tvPayType = tvPayType;
    this.tvSumma = tvSumma;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAktBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAktBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the item root itself; when the flag is true, the
    // view is added to parent afterwards.
    View root = inflater.inflate(R.layout.item_akt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAktBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id, which is reported below.
    int id;
    // For example, a tree holding tv_date and tv_summa but no tv_pay_type stops at the second
    // lookup, and tv_pay_type is the name reported.
    missingId: {
      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_pay_type;
      TextView tvPayType = ViewBindings.findChildViewById(rootView, id);
      if (tvPayType == null) {
        break missingId;
      }

      id = R.id.tv_summa;
      TextView tvSumma = ViewBindings.findChildViewById(rootView, id);
      if (tvSumma == null) {
        break missingId;
      }

      // All three children have been found by this point, so the fields hold no nulls; the root
      // must still be a RelativeLayout or the cast fails.
      return new ItemAktBinding((RelativeLayout) rootView, tvDate, tvPayType, tvSumma);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
