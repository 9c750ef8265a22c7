/*
 * Binds the remainder screen layout, a ConstraintLayout holding several views: a search button,
 * from and to date buttons, a nested ConstraintLayout and a total-sum TextView. It also has three
 * included layouts, each exposed as its own binding object. The inflate overloads inflate the
 * layout detached and pass the root to bind. bind walks the ids in a fixed order; for each
 * included layout, it finds the include's root view and hands it at once to that layout's own bind
 * before moving on. A binding is returned only when all eight ids are found, and the first missing
 * id is reported in the thrown exception.
 */
package uz.a1dealer.views.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.a1dealer.views.activity.R;

public final class ActivityRemainderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSearchDate;

  @NonNull
  public final Button dateFrom;

  @NonNull
  public final Button dateTo;

  /**
   * Holds a binding built from the included view, not the view itself; that binding's fields reach
   * the included layout's children.
   */
  @NonNull
  public final ContainMainBinding include2;

  @NonNull
  public final ViewToolbarBinding include3;

  @NonNull
  public final ContentGoodsListBinding include4;

  /**
   * Despite the name, this child is typed and looked up as a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout linearLayout;

  @NonNull
  public final TextView tvTotalSumm;

  private ActivityRemainderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSearchDate, @NonNull Button dateFrom, @NonNull Button dateTo,
      @NonNull ContainMainBinding include2, @NonNull ViewToolbarBinding include3,
      @NonNull ContentGoodsListBinding include4, @NonNull ConstraintLayout linearLayout,
      @NonNull TextView tvTotalSumm) {
    this.rootView = rootView;
    this.btnSearchDate = btnSearchDate;
    this.dateFrom = dateFrom;
    this.dateTo = dateTo;
    this.include2 = include2;
    this.include3 = include3;
    this.include4 = include4;
    this.linearLayout = linearLayout;
    this.tvTotalSumm = tvTotalSumm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRemainderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRemainderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_remainder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRemainderBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still in "id".
    int id;
    // The eight lookups run in field order. A missing dateTo, for instance, leaves id at
    // R.id.dateTo, and the include checks are skipped.
    missingId: {
      id = R.id.btnSearchDate;
      Button btnSearchDate = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchDate == null) {
        break missingId;
      }

      id = R.id.dateFrom;
      Button dateFrom = ViewBindings.findChildViewById(rootView, id);
      if (dateFrom == null) {
        break missingId;
      }

      id = R.id.dateTo;
      Button dateTo = ViewBindings.findChildViewById(rootView, id);
      if (dateTo == null) {
        break missingId;
      }

      id = R.id.include2;
      View include2 = ViewBindings.findChildViewById(rootView, id);
      if (include2 == null) {
        break missingId;
      }
      // The nested bind runs before the later ids are checked. Any exception it throws propagates
      // out directly instead of reaching the missing-id path below, and the remaining lookups
      // never happen.
      ContainMainBinding binding_include2 = ContainMainBinding.bind(include2);

      id = R.id.include3;
      View include3 = ViewBindings.findChildViewById(rootView, id);
      if (include3 == null) {
        break missingId;
      }
      ViewToolbarBinding binding_include3 = ViewToolbarBinding.bind(include3);

      id = R.id.include4;
      View include4 = ViewBindings.findChildViewById(rootView, id);
      if (include4 == null) {
        break missingId;
      }
      ContentGoodsListBinding binding_include4 = ContentGoodsListBinding.bind(include4);

      id = R.id.linearLayout;
      ConstraintLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // The field is named tvTotalSumm, but the resource id is tv_total_summ.
      id = R.id.tv_total_summ;
      TextView tvTotalSumm = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSumm == null) {
        break missingId;
      }

      return new ActivityRemainderBinding((ConstraintLayout) rootView, btnSearchDate, dateFrom,
          dateTo, binding_include2, binding_include3, binding_include4, linearLayout, tvTotalSumm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
