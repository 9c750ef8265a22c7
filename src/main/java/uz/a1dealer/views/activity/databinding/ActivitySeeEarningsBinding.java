/*
 * Binds the earnings layout: a LinearLayout root with a FrameLayout container, two date-time
 * TextViews and three Buttons. Both inflate overloads inflate the layout detached, attach it by
 * hand only on request, and end in bind. bind looks up the six children in field order and returns
 * a binding only when all are present. Otherwise it throws with the resource name of the first
 * missing id, so a caller never receives a partly filled binding.
 */
package uz.a1dealer.views.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.a1dealer.views.activity.R;

public final class ActivitySeeEarningsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView currentDateTime;

  @NonNull
  public final TextView currentDateTime2;

  @NonNull
  public final Button dan;

  @NonNull
  public final Button gacha;

  @NonNull
  public final Button korish;

  private ActivitySeeEarningsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout container, @NonNull TextView currentDateTime,
      @NonNull TextView currentDateTime2, @NonNull Button dan, @NonNull Button gacha,
      @NonNull Button korish) {
    this.rootView = rootView;
    this.container = container;
    this.currentDateTime = currentDateTime;
    this.currentDateTime2 = currentDateTime2;
    this.dan = dan;
    this.gacha = gacha;
    this.korish = korish;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySeeEarningsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySeeEarningsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives the root the parent's layout params while inflate
    // still returns the root itself, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_see_earnings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySeeEarningsBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still in "id".
    int id;
    // The order is container, the two text views, then dan, gacha and korish. For example, with
    // gacha and korish both absent, id ends as R.id.gacha.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.currentDateTime;
      TextView currentDateTime = ViewBindings.findChildViewById(rootView, id);
      if (currentDateTime == null) {
        break missingId;
      }

      id = R.id.currentDateTime2;
      TextView currentDateTime2 = ViewBindings.findChildViewById(rootView, id);
      if (currentDateTime2 == null) {
        break missingId;
      }

      id = R.id.dan;
      Button dan = ViewBindings.findChildViewById(rootView, id);
      if (dan == null) {
        break missingId;
      }

      id = R.id.gacha;
      Button gacha = ViewBindings.findChildViewById(rootView, id);
      if (gacha == null) {
        break missingId;
      }

      id = R.id.korish;
      Button korish = ViewBindings.findChildViewById(rootView, id);
      if (korish == null) {
        break missingId;
      }

      // The root cast requires the layout's root to be a LinearLayout.
      return new ActivitySeeEarningsBinding((LinearLayout) rootView, container, currentDateTime,
          currentDateTime2, dan, gacha, korish);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
