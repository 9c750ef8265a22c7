/*
 * Binds the activity_tushum layout to typed references under its LinearLayout root: an
 * AppBarLayout, an ImageButton, two Buttons, a ProgressBar and eight TextViews. inflate builds the
 * tree from that layout and passes its root to bind. bind looks each view up by id in a fixed
 * order and builds the binding only once all of them are found. The first absent id stops the
 * sequence and is reported by resource name in a NullPointerException.
 */
package uz.a1dealer.views.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import uz.a1dealer.views.activity.R;

public final class ActivityTushumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up under the id appbar_layout, which differs from this field's name. Search the layout
   * for appbar_layout when changing it.
   */
  @NonNull
  public final AppBarLayout appbarLayout;

  /**
   * The layout view with this id must be a TextView or a subclass. The generic lookup does not
   * check the type, so a mismatch surfaces as a ClassCastException at the assignment in bind.
   */
  @NonNull
  public final TextView editText1;

  @NonNull
  public final TextView editText2;

  @NonNull
  public final ImageButton korish;

  @NonNull
  public final TextView naqt;

  @NonNull
  public final Button oyliktushum;

  @NonNull
  public final TextView plastik;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textNaqt;

  @NonNull
  public final TextView textObshi;

  @NonNull
  public final TextView textPlast;

  @NonNull
  public final Button tushumKunlik;

  @NonNull
  public final TextView umuniy;

  private ActivityTushumBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull TextView editText1,
      @NonNull TextView editText2, @NonNull ImageButton korish, @NonNull TextView naqt,
      @NonNull Button oyliktushum, @NonNull TextView plastik, @NonNull ProgressBar progressBar,
      @NonNull TextView textNaqt, @NonNull TextView textObshi, @NonNull TextView textPlast,
      @NonNull Button tushumKunlik, @NonNull TextView umuniy) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.editText1 = editText1;
    this.editText2 = editText2;
    this.korish = korish;
    this.naqt = naqt;
    this.oyliktushum = oyliktushum;
    this.plastik = plastik;
    this.progressBar = progressBar;
    this.textNaqt = textNaqt;
    this.textObshi = textObshi;
    this.textPlast = textPlast;
    this.tushumKunlik = tushumKunlik;
    this.umuniy = umuniy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTushumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTushumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes LayoutInflater return the layout root rather than the parent. When
    // attachToParent is true, the parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_tushum, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTushumBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so the exception after the block can name the view that was not
    // found.
    int id;
    missingId: {
      // Checks stop at the first failure. For example, if progressBar is absent, the lookups from
      // appbar_layout through plastik succeed, id then holds R.id.progressBar, and the break
      // reports that name without searching the four views after it.
      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.editText1;
      TextView editText1 = ViewBindings.findChildViewById(rootView, id);
      if (editText1 == null) {
        break missingId;
      }

      id = R.id.editText2;
      TextView editText2 = ViewBindings.findChildViewById(rootView, id);
      if (editText2 == null) {
        break missingId;
      }

      id = R.id.korish;
      ImageButton korish = ViewBindings.findChildViewById(rootView, id);
      if (korish == null) {
        break missingId;
      }

      id = R.id.naqt;
      TextView naqt = ViewBindings.findChildViewById(rootView, id);
      if (naqt == null) {
        break missingId;
      }

      id = R.id.oyliktushum;
      Button oyliktushum = ViewBindings.findChildViewById(rootView, id);
      if (oyliktushum == null) {
        break missingId;
      }

      id = R.id.plastik;
      TextView plastik = ViewBindings.findChildViewById(rootView, id);
      if (plastik == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textNaqt;
      TextView textNaqt = ViewBindings.findChildViewById(rootView, id);
      if (textNaqt == null) {
        break missingId;
      }

      id = R.id.textObshi;
      TextView textObshi = ViewBindings.findChildViewById(rootView, id);
      if (textObshi == null) {
        break missingId;
      }

      id = R.id.textPlast;
      TextView textPlast = ViewBindings.findChildViewById(rootView, id);
      if (textPlast == null) {
        break missingId;
      }

      id = R.id.tushumKunlik;
      Button tushumKunlik = ViewBindings.findChildViewById(rootView, id);
      if (tushumKunlik == null) {
        break missingId;
      }

      id = R.id.umuniy;
      TextView umuniy = ViewBindings.findChildViewById(rootView, id);
      if (umuniy == null) {
        break missingId;
      }

      // The root is cast, not looked up; a non-LinearLayout root throws ClassCastException here.
      return new ActivityTushumBinding((LinearLayout) rootView, appbarLayout, editText1, editText2,
          korish, naqt, oyliktushum, plastik, progressBar, textNaqt, textObshi, textPlast,
          tushumKunlik, umuniy);
    }
    // Reached only through a break, with id still holding the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
