/*
 * Gives typed access to the three text views of the plan-item layout, whose root is a
 * LinearLayout. Both inflate overloads hand the inflated root to bind, which finds each text view
 * once and builds the holder; bind also accepts a root inflated elsewhere.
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

public final class ViewPlanItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvNumberOfSold;

  private ViewPlanItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCount,
      @NonNull TextView tvGoodsName, @NonNull TextView tvNumberOfSold) {
    this.rootView = rootView;
    this.tvCount = tvCount;
    this.tvGoodsName = tvGoodsName;
    this.tvNumberOfSold = tvNumberOfSold;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlanItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPlanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds the view to parent itself, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_plan_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPlanItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every lookup, so after a break it names the first view that was not found.
    // Views are checked in the order tvCount, tvGoodsName, tvNumberOfSold.
    missingId: {
      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvGoodsName;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tvNumberOfSold;
      TextView tvNumberOfSold = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberOfSold == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ViewPlanItemBinding((LinearLayout) rootView, tvCount, tvGoodsName,
          tvNumberOfSold);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
