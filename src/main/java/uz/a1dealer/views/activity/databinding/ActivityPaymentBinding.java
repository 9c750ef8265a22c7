/*
 * Binds the payment screen's inflated layout to typed fields: a LinearLayout root holding a
 * Button, an EditText for the sum, a Spinner and two TextViews. Callers either inflate the layout
 * through one of the inflate overloads, both of which end in bind, or pass an already-inflated
 * root straight to bind. bind looks up every required child by id and builds the object only when
 * all five are found. Otherwise it throws, so each public field of a returned instance is
 * non-null.
 */
package uz.a1dealer.views.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.a1dealer.views.activity.R;

public final class ActivityPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPayment;

  @NonNull
  public final TextView etNameLabel;

  @NonNull
  public final EditText etSumForPayment;

  @NonNull
  public final Spinner spPaymentType;

  @NonNull
  public final TextView tvPropsDebt;

  private ActivityPaymentBinding(@NonNull LinearLayout rootView, @NonNull Button btnPayment,
      @NonNull TextView etNameLabel, @NonNull EditText etSumForPayment,
      @NonNull Spinner spPaymentType, @NonNull TextView tvPropsDebt) {
    this.rootView = rootView;
    this.btnPayment = btnPayment;
    this.etNameLabel = etNameLabel;
    this.etSumForPayment = etSumForPayment;
    this.spPaymentType = spPaymentType;
    this.tvPropsDebt = tvPropsDebt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the return value as the layout's own root. Attaching
    // inside inflate would return the parent instead, which bind would then cast and search. When
    // a parent is given, it still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still in "id".
    int id;
    // Ids are checked in field order, and the first one not found ends the block. For example, if
    // only the spinner is missing, id holds R.id.spPaymentType and the later text view is never
    // searched.
    missingId: {
      id = R.id.btnPayment;
      Button btnPayment = ViewBindings.findChildViewById(rootView, id);
      if (btnPayment == null) {
        break missingId;
      }

      id = R.id.etNameLabel;
      TextView etNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (etNameLabel == null) {
        break missingId;
      }

      id = R.id.etSumForPayment;
      EditText etSumForPayment = ViewBindings.findChildViewById(rootView, id);
      if (etSumForPayment == null) {
        break missingId;
      }

      id = R.id.spPaymentType;
      Spinner spPaymentType = ViewBindings.findChildViewById(rootView, id);
      if (spPaymentType == null) {
        break missingId;
      }

      id = R.id.tvPropsDebt;
      TextView tvPropsDebt = ViewBindings.findChildViewById(rootView, id);
      if (tvPropsDebt == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityPaymentBinding((LinearLayout) rootView, btnPayment, etNameLabel,
          etSumForPayment, spPaymentType, tvPropsDebt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
