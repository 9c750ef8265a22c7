/*
 * Binds the waybill display layout: a ConstraintLayout root with an included toolbar layout,
 * exposed as its own binding, and a RecyclerView. The inflate overloads inflate the layout
 * detached and call bind. bind finds the include's view, builds the toolbar binding from it, then
 * finds the list, throwing with the first missing id.
 */
package uz.a1dealer.views.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.a1dealer.views.activity.R;

public final class ActivityShowWaybillBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the toolbar's binding rather than the included view; that binding is built from the view
   * found under R.id.include.
   */
  @NonNull
  public final ViewToolbarBinding include;

  @NonNull
  public final RecyclerView rvShowWaybill;

  private ActivityShowWaybillBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewToolbarBinding include, @NonNull RecyclerView rvShowWaybill) {
    this.rootView = rootView;
    this.include = include;
    this.rvShowWaybill = rvShowWaybill;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowWaybillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowWaybillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_show_waybill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowWaybillBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still in "id".
    int id;
    missingId: {
      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Built before the RecyclerView lookup, so an exception from this nested bind escapes
      // directly and the list is never searched.
      ViewToolbarBinding binding_include = ViewToolbarBinding.bind(include);

      id = R.id.rv_show_waybill;
      RecyclerView rvShowWaybill = ViewBindings.findChildViewById(rootView, id);
      if (rvShowWaybill == null) {
        break missingId;
      }

      return new ActivityShowWaybillBinding((ConstraintLayout) rootView, binding_include,
          rvShowWaybill);
    }
    // id is R.id.include or R.id.rv_show_waybill, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
