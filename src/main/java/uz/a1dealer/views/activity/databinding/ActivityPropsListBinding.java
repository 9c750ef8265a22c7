/*
 * Binds the props list layout, exposing its LinearLayout root under the name content alongside a
 * RecyclerView and an advice TextView. The inflate overloads produce a detached root, optionally
 * attach it, and call bind. bind resolves the two child ids and throws with the first one missing.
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

public final class ActivityPropsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAdvice;

  private ActivityPropsListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout content,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvAdvice) {
    this.rootView = rootView;
    this.content = content;
    this.recyclerView = recyclerView;
    this.tvAdvice = tvAdvice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPropsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPropsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens only after inflation, so the value passed to bind is the inflated root and
    // not the parent.
    View root = inflater.inflate(R.layout.activity_props_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPropsListBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still in "id".
    int id;
    missingId: {
      // The root itself becomes content without any id lookup, so content and getRoot() return the
      // same view object. This cast also throws ClassCastException if the layout's root is not a
      // LinearLayout.
      LinearLayout content = (LinearLayout) rootView;

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_advice;
      TextView tvAdvice = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvice == null) {
        break missingId;
      }

      return new ActivityPropsListBinding((LinearLayout) rootView, content, recyclerView,
          tvAdvice);
    }
    // id here is R.id.recycler_view or R.id.tv_advice, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
