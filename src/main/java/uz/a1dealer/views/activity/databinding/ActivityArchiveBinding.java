/*
 * Binds the activity_archive layout, whose root is a GridLayout that must contain a TextView with
 * ID Soni. bind takes the root itself as the GridLayout1 field rather than looking it up, then
 * finds Soni by ID. A missing Soni makes bind throw a NullPointerException naming that ID.
 */
package uz.a1dealer.views.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.a1dealer.views.activity.R;

public final class ActivityArchiveBinding implements ViewBinding {
  @NonNull
  private final GridLayout rootView;

  /**
   * The same object as rootView: bind assigns the cast root to both fields.
   */
  @NonNull
  public final GridLayout GridLayout1;

  @NonNull
  public final TextView Soni;

  private ActivityArchiveBinding(@NonNull GridLayout rootView, @NonNull GridLayout GridLayout1,
      @NonNull TextView Soni) {
    this.rootView = rootView;
    this.GridLayout1 = GridLayout1;
    this.Soni = Soni;
  }

  @Override
  @NonNull
  public GridLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArchiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArchiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters; attaching happens below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_archive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArchiveBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a GridLayout throws
      // ClassCastException ahead of the missing-view check.
      GridLayout GridLayout1 = (GridLayout) rootView;

      // Soni is the only lookup, so it is the only ID the exception can ever name.
      id = R.id.Soni;
      TextView Soni = ViewBindings.findChildViewById(rootView, id);
      if (Soni == null) {
        break missingId;
      }

      return new ActivityArchiveBinding((GridLayout) rootView, GridLayout1, Soni);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
