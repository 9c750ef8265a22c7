/*
 * Binds a LinearLayout-rooted screen with a heading text view, a no-data text view and a
 * RecyclerView. Both inflate overloads end in bind. bind finds the three children by id in the
 * order no_data, props_name, recycler_view, and returns a holder only if all are present;
 * otherwise it throws naming the first one missing.
 */
package uz.a1dealer.views.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.a1dealer.views.activity.R;

public final class ContentOrderListShowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView noData;

  @NonNull
  public final TextView propsName;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Reachable only from bind, which supplies non-null references for every parameter.
   */
  private ContentOrderListShowBinding(@NonNull LinearLayout rootView, @NonNull TextView noData,
      @NonNull TextView propsName, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.noData = noData;
    this.propsName = propsName;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentOrderListShowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no container supplying layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentOrderListShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the value returned is the layout's own root. When attachToParent is
    // true, parent.addView attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.content_order_list_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentOrderListShowBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.no_data;
      // Searches the root's descendants; null here skips every later lookup and goes straight to
      // the error.
      TextView noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.props_name;
      TextView propsName = ViewBindings.findChildViewById(rootView, id);
      if (propsName == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new ContentOrderListShowBinding((LinearLayout) rootView, noData, propsName,
          recyclerView);
    }
    // For example, if props_name is missing but no_data is present, id equals the props_name id
    // here and the message carries its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
