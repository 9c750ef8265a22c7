/*
 * Binds the activity_add_store layout: a LinearLayout root with one Button and four EditText
 * fields. inflate creates the view tree and passes its root to bind, which looks up the five views
 * by ID in a fixed order. All five are required. The first one not found ends the search and
 * raises a NullPointerException naming its ID, so a returned instance never holds nulls.
 */
package uz.a1dealer.views.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.a1dealer.views.activity.R;

public final class ActivityAddStoreBinding implements ViewBinding {
  /**
   * The same object given to bind, narrowed to LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAddStore;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etDirectorName;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final EditText etStoreName;

  /**
   * Called only from bind once all five lookups have succeeded.
   */
  private ActivityAddStoreBinding(@NonNull LinearLayout rootView, @NonNull Button btnAddStore,
      @NonNull EditText etAddress, @NonNull EditText etDirectorName,
      @NonNull EditText etPhoneNumber, @NonNull EditText etStoreName) {
    this.rootView = rootView;
    this.btnAddStore = btnAddStore;
    this.etAddress = etAddress;
    this.etDirectorName = etDirectorName;
    this.etPhoneNumber = etPhoneNumber;
    this.etStoreName = etStoreName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters; the returned View is the layout
    // root, which is attached below if asked.
    View root = inflater.inflate(R.layout.activity_add_store, parent, false);
    if (attachToParent) {
      // Passing attachToParent as true with a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddStoreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If btnAddStore and etAddress are found but etDirectorName is not, id stays
    // R.id.etDirectorName, the phone-number and store-name lookups are skipped, and the message
    // names etDirectorName.
    missingId: {
      id = R.id.btnAddStore;
      Button btnAddStore = ViewBindings.findChildViewById(rootView, id);
      if (btnAddStore == null) {
        break missingId;
      }

      id = R.id.etAddress;
      EditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.etDirectorName;
      EditText etDirectorName = ViewBindings.findChildViewById(rootView, id);
      if (etDirectorName == null) {
        break missingId;
      }

      id = R.id.etPhoneNumber;
      EditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.etStoreName;
      EditText etStoreName = ViewBindings.findChildViewById(rootView, id);
      if (etStoreName == null) {
        break missingId;
      }

      // The cast comes after all lookups, so a root that is not a LinearLayout throws
      // ClassCastException only once every view has been found.
      return new ActivityAddStoreBinding((LinearLayout) rootView, btnAddStore, etAddress,
          etDirectorName, etPhoneNumber, etStoreName);
    }
    // Reached only through a break; id holds the ID of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
