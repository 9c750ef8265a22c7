/*
 * Binds the activity_data_count_synchronizatsion layout: a ScrollView root that must contain two
 * Buttons and a LinearLayout. inflate feeds bind a freshly created tree. bind looks the three
 * views up by ID in field order and throws a NullPointerException naming the first one it cannot
 * find. Otherwise it wraps them with the root in a new instance.
 */
package uz.a1dealer.views.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.a1dealer.views.activity.R;

public final class ActivityDataCountSynchronizatsionBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnDataCountSynchronization;

  /**
   * Found under ID btn_goods_group, not the btnGoodsGroup ID that ActivityAddOrderBinding looks
   * up, so the two bindings do not share this ID.
   */
  @NonNull
  public final Button btnGoodsGroup;

  @NonNull
  public final LinearLayout buttonContainer;

  /**
   * Called only from bind, after all three lookups succeed.
   */
  private ActivityDataCountSynchronizatsionBinding(@NonNull ScrollView rootView,
      @NonNull Button btnDataCountSynchronization, @NonNull Button btnGoodsGroup,
      @NonNull LinearLayout buttonContainer) {
    this.rootView = rootView;
    this.btnDataCountSynchronization = btnDataCountSynchronization;
    this.btnGoodsGroup = btnGoodsGroup;
    this.buttonContainer = buttonContainer;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDataCountSynchronizatsionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDataCountSynchronizatsionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters; the returned View is the layout
    // root, which the branch below attaches by hand.
    View root = inflater.inflate(R.layout.activity_data_count_synchronizatsion, parent, false);
    if (attachToParent) {
      // Passing attachToParent as true with a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDataCountSynchronizatsionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If both buttons are found but buttonContainer is not, id is R.id.buttonContainer when the
    // break leaves this block, and the exception names it.
    missingId: {
      id = R.id.btnData_CountSynchronization;
      Button btnDataCountSynchronization = ViewBindings.findChildViewById(rootView, id);
      if (btnDataCountSynchronization == null) {
        break missingId;
      }

      id = R.id.btn_goods_group;
      Button btnGoodsGroup = ViewBindings.findChildViewById(rootView, id);
      if (btnGoodsGroup == null) {
        break missingId;
      }

      id = R.id.buttonContainer;
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      // The cast comes after all lookups, so a root that is not a ScrollView throws
      // ClassCastException only once every view has been found.
      return new ActivityDataCountSynchronizatsionBinding((ScrollView) rootView,
          btnDataCountSynchronization, btnGoodsGroup, buttonContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
