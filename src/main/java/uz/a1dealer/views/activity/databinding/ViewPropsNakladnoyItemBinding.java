/*
 * Gives typed access to the views of a swipeable list item whose SwipeRevealLayout root holds
 * delete and print buttons, a status icon, a receipt row, and text views for date, name and sum.
 * Both inflate overloads inflate the layout and pass its root to bind, which locates every child
 * once and builds the holder.
 */
package uz.a1dealer.views.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chauthai.swipereveallayout.SwipeRevealLayout;

import uz.a1dealer.views.activity.R;

public final class ViewPropsNakladnoyItemBinding implements ViewBinding {
  @NonNull
  private final SwipeRevealLayout rootView;

  @NonNull
  public final ImageButton btnDelete;

  @NonNull
  public final ImageButton btnPrint;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView icStatus;

  @NonNull
  public final TextView nameOfReceipt;

  /**
   * Looked up as a child LinearLayout, whereas swipeLayout is the root view itself, cast rather
   * than looked up.
   */
  @NonNull
  public final LinearLayout receiptItem;

  /**
   * Same object as the private rootView.
   */
  @NonNull
  public final SwipeRevealLayout swipeLayout;

  @NonNull
  public final TextView waybillSumma;

  private ViewPropsNakladnoyItemBinding(@NonNull SwipeRevealLayout rootView,
      @NonNull ImageButton btnDelete, @NonNull ImageButton btnPrint, @NonNull TextView date,
      @NonNull ImageView icStatus, @NonNull TextView nameOfReceipt,
      @NonNull LinearLayout receiptItem, @NonNull SwipeRevealLayout swipeLayout,
      @NonNull TextView waybillSumma) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnPrint = btnPrint;
    this.date = date;
    this.icStatus = icStatus;
    this.nameOfReceipt = nameOfReceipt;
    this.receiptItem = receiptItem;
    this.swipeLayout = swipeLayout;
    this.waybillSumma = waybillSumma;
  }

  @Override
  @NonNull
  public SwipeRevealLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPropsNakladnoyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment; the caller adds the returned root wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPropsNakladnoyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done below, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_props_nakladnoy_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPropsNakladnoyItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Views are looked up in the order btnDelete, btnPrint, date, ic_status, name_of_receipt,
    // receipt_item, waybill_summa, with id updated before each one. The first null breaks out with
    // id still set, so if both date and waybill_summa are missing, only <package>:id/date is
    // reported.
    missingId: {
      id = R.id.btnDelete;
      ImageButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnPrint;
      ImageButton btnPrint = ViewBindings.findChildViewById(rootView, id);
      if (btnPrint == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.ic_status;
      ImageView icStatus = ViewBindings.findChildViewById(rootView, id);
      if (icStatus == null) {
        break missingId;
      }

      id = R.id.name_of_receipt;
      TextView nameOfReceipt = ViewBindings.findChildViewById(rootView, id);
      if (nameOfReceipt == null) {
        break missingId;
      }

      id = R.id.receipt_item;
      LinearLayout receiptItem = ViewBindings.findChildViewById(rootView, id);
      if (receiptItem == null) {
        break missingId;
      }

      // swipeLayout needs no lookup because it is the root. A root of another type makes this cast
      // throw ClassCastException before waybill_summa is checked.
      SwipeRevealLayout swipeLayout = (SwipeRevealLayout) rootView;

      id = R.id.waybill_summa;
      TextView waybillSumma = ViewBindings.findChildViewById(rootView, id);
      if (waybillSumma == null) {
        break missingId;
      }

      return new ViewPropsNakladnoyItemBinding((SwipeRevealLayout) rootView, btnDelete, btnPrint,
          date, icStatus, nameOfReceipt, receiptItem, swipeLayout, waybillSumma);
    }
    // Only a break reaches here; getResourceName turns the saved id into the name reported by the
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
