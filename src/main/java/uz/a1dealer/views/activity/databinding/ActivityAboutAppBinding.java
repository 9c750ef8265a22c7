/*
 * Holds typed references to the views of the activity_about_app layout: four ImageView icons and
 * five TextView fields, all found under a LinearLayout root. Either inflate overload builds the
 * view tree and hands its root to bind. bind looks each view up by ID in a fixed order and calls
 * the private constructor only when every one is found. A missing view stops the lookups and
 * raises a NullPointerException naming that ID, so a built instance never holds a null reference.
 */
package uz.a1dealer.views.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.a1dealer.views.activity.R;

public final class ActivityAboutAppBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, narrowed to LinearLayout; getRoot returns it
   * unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView address;

  @NonNull
  public final ImageView email;

  @NonNull
  public final ImageView tel;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvTel;

  @NonNull
  public final TextView tvVersionName;

  @NonNull
  public final TextView tvWebSite;

  @NonNull
  public final ImageView webSite;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is non-null.
   */
  private ActivityAboutAppBinding(@NonNull LinearLayout rootView, @NonNull ImageView address,
      @NonNull ImageView email, @NonNull ImageView tel, @NonNull TextView tvAddress,
      @NonNull TextView tvEmail, @NonNull TextView tvTel, @NonNull TextView tvVersionName,
      @NonNull TextView tvWebSite, @NonNull ImageView webSite) {
    this.rootView = rootView;
    this.address = address;
    this.email = email;
    this.tel = tel;
    this.tvAddress = tvAddress;
    this.tvEmail = tvEmail;
    this.tvTel = tvTel;
    this.tvVersionName = tvVersionName;
    this.tvWebSite = tvWebSite;
    this.webSite = webSite;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is left
   * unattached.
   */
  @NonNull
  public static ActivityAboutAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is asked for, so the parent only supplies layout
    // parameters and the returned View is the layout's own root rather than the parent; attaching
    // happens next by hand.
    View root = inflater.inflate(R.layout.activity_about_app, parent, false);
    if (attachToParent) {
      // Passing attachToParent as true with a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutAppBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID just searched, so
    // the code after the block reports the first missing view in the order listed; for example, if
    // address is present but email is absent, id is R.id.email and the lookups from tel onward
    // never run.
    missingId: {
      id = R.id.address;
      ImageView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.email;
      ImageView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.tel;
      ImageView tel = ViewBindings.findChildViewById(rootView, id);
      if (tel == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvTel;
      TextView tvTel = ViewBindings.findChildViewById(rootView, id);
      if (tvTel == null) {
        break missingId;
      }

      id = R.id.tvVersionName;
      TextView tvVersionName = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionName == null) {
        break missingId;
      }

      id = R.id.tvWebSite;
      TextView tvWebSite = ViewBindings.findChildViewById(rootView, id);
      if (tvWebSite == null) {
        break missingId;
      }

      id = R.id.webSite;
      ImageView webSite = ViewBindings.findChildViewById(rootView, id);
      if (webSite == null) {
        break missingId;
      }

      // The cast runs only after all nine views are found; a root that is not a LinearLayout
      // throws ClassCastException here instead of the missing-view error.
      return new ActivityAboutAppBinding((LinearLayout) rootView, address, email, tel, tvAddress,
          tvEmail, tvTel, tvVersionName, tvWebSite, webSite);
    }
    // getResourceName returns the full name in package:type/entry form, such as one ending in
    // id/email, which becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
