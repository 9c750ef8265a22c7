/*
 * Binds the activity_add_coordinate layout, whose LinearLayout root must contain one TextView with
 * ID props_name. inflate builds the tree and passes its root to bind. bind looks that view up and,
 * if it is found, wraps the root and the view in a new instance; if not, it throws a
 * NullPointerException naming the ID.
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

public final class ActivityAddCoordinateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView propsName;

  private ActivityAddCoordinateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView propsName) {
    this.rootView = rootView;
    this.propsName = propsName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddCoordinateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddCoordinateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters; attaching is done by the branch
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_add_coordinate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddCoordinateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.props_name;
      TextView propsName = ViewBindings.findChildViewById(rootView, id);
      if (propsName == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException if the root is some other view type.
      return new ActivityAddCoordinateBinding((LinearLayout) rootView, propsName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
