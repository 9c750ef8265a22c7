/*
 * Wraps the receipt_layout view tree in an object whose final fields point straight at each view.
 * The tree is a LinearLayout root holding header rows, an order_container and total rows. Callers
 * either inflate the layout through one of the two inflate overloads or hand an existing tree to
 * bind. Both paths end in bind, which looks up every required id once and passes the views to the
 * private constructor. A missing id stops binding with a NullPointerException naming that id, so a
 * returned binding has every view field set.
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

public final class ReceiptLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot; it is the same object as
   * checkLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root LinearLayout itself, not a child: bind fills it by casting rootView rather than by an
   * id lookup.
   */
  @NonNull
  public final LinearLayout checkLayout;

  @NonNull
  public final TextView jamiQuantityOfProducts;

  @NonNull
  public final TextView jamiQuantityOfProductsLabel;

  @NonNull
  public final TextView jamiSummaOfProducts;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final TextView narxiLabel;

  /**
   * The only child field typed as a LinearLayout rather than a TextView; bind throws
   * ClassCastException if the view with this id is of another type.
   */
  @NonNull
  public final LinearLayout orderContainer;

  @NonNull
  public final TextView soniLabel;

  @NonNull
  public final TextView summaLabel;

  @NonNull
  public final TextView tvChekIdLabel;

  @NonNull
  public final TextView tvChekIdValue;

  @NonNull
  public final TextView tvDateLabel;

  @NonNull
  public final TextView tvDateValue;

  @NonNull
  public final TextView tvEmployeeLabel;

  @NonNull
  public final TextView tvEmployeeValue;

  @NonNull
  public final TextView tvMinutLabel;

  @NonNull
  public final TextView tvMinutValue;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTotalLabel;

  /**
   * Private so that every instance comes from bind, which has already checked each looked-up
   * argument for null.
   */
  private ReceiptLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout checkLayout,
      @NonNull TextView jamiQuantityOfProducts, @NonNull TextView jamiQuantityOfProductsLabel,
      @NonNull TextView jamiSummaOfProducts, @NonNull TextView nameLabel,
      @NonNull TextView narxiLabel, @NonNull LinearLayout orderContainer,
      @NonNull TextView soniLabel, @NonNull TextView summaLabel, @NonNull TextView tvChekIdLabel,
      @NonNull TextView tvChekIdValue, @NonNull TextView tvDateLabel, @NonNull TextView tvDateValue,
      @NonNull TextView tvEmployeeLabel, @NonNull TextView tvEmployeeValue,
      @NonNull TextView tvMinutLabel, @NonNull TextView tvMinutValue, @NonNull TextView tvTitle,
      @NonNull TextView tvTotal, @NonNull TextView tvTotalLabel) {
    this.rootView = rootView;
    this.checkLayout = checkLayout;
    this.jamiQuantityOfProducts = jamiQuantityOfProducts;
    this.jamiQuantityOfProductsLabel = jamiQuantityOfProductsLabel;
    this.jamiSummaOfProducts = jamiSummaOfProducts;
    this.nameLabel = nameLabel;
    this.narxiLabel = narxiLabel;
    this.orderContainer = orderContainer;
    this.soniLabel = soniLabel;
    this.summaLabel = summaLabel;
    this.tvChekIdLabel = tvChekIdLabel;
    this.tvChekIdValue = tvChekIdValue;
    this.tvDateLabel = tvDateLabel;
    this.tvDateValue = tvDateValue;
    this.tvEmployeeLabel = tvEmployeeLabel;
    this.tvEmployeeValue = tvEmployeeValue;
    this.tvMinutLabel = tvMinutLabel;
    this.tvMinutValue = tvMinutValue;
    this.tvTitle = tvTitle;
    this.tvTotal = tvTotal;
    this.tvTotalLabel = tvTotalLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container until it is added
   * to one.
   */
  @NonNull
  public static ReceiptLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReceiptLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build layout params from the
    // parent's attributes without adding the view. The addView below then attaches it only when
    // asked. A true attachToParent with a null parent fails with NullPointerException at that
    // call.
    View root = inflater.inflate(R.layout.receipt_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReceiptLayoutBinding bind(@NonNull View rootView) {
    // Leaving the block means a required view is missing; id holds the one not found.
    int id;
    missingId: {
      // Cast of the root itself; a root that is not a LinearLayout throws ClassCastException
      // before any lookup runs.
      LinearLayout checkLayout = (LinearLayout) rootView;

      // Lookups run in field order and each sets id first, so a break leaves id naming exactly the
      // first view not found. Once one view is missing, the later views are never searched.
      id = R.id.jami_quantity_of_products;
      TextView jamiQuantityOfProducts = ViewBindings.findChildViewById(rootView, id);
      if (jamiQuantityOfProducts == null) {
        break missingId;
      }

      id = R.id.jami_quantity_of_products_label;
      TextView jamiQuantityOfProductsLabel = ViewBindings.findChildViewById(rootView, id);
      if (jamiQuantityOfProductsLabel == null) {
        break missingId;
      }

      id = R.id.jami_summa_of_products;
      TextView jamiSummaOfProducts = ViewBindings.findChildViewById(rootView, id);
      if (jamiSummaOfProducts == null) {
        break missingId;
      }

      id = R.id.name_label;
      TextView nameLabel = ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      id = R.id.narxi_label;
      TextView narxiLabel = ViewBindings.findChildViewById(rootView, id);
      if (narxiLabel == null) {
        break missingId;
      }

      id = R.id.order_container;
      LinearLayout orderContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderContainer == null) {
        break missingId;
      }

      id = R.id.soni_label;
      TextView soniLabel = ViewBindings.findChildViewById(rootView, id);
      if (soniLabel == null) {
        break missingId;
      }

      id = R.id.summa_label;
      TextView summaLabel = ViewBindings.findChildViewById(rootView, id);
      if (summaLabel == null) {
        break missingId;
      }

      id = R.id.tv_chek_id_label;
      TextView tvChekIdLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvChekIdLabel == null) {
        break missingId;
      }

      id = R.id.tv_chek_id_value;
      TextView tvChekIdValue = ViewBindings.findChildViewById(rootView, id);
      if (tvChekIdValue == null) {
        break missingId;
      }

      id = R.id.tv_date_label;
      TextView tvDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDateLabel == null) {
        break missingId;
      }

      id = R.id.tv_date_value;
      TextView tvDateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDateValue == null) {
        break missingId;
      }

      id = R.id.tv_employee_label;
      TextView tvEmployeeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvEmployeeLabel == null) {
        break missingId;
      }

      id = R.id.tv_employee_value;
      TextView tvEmployeeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvEmployeeValue == null) {
        break missingId;
      }

      id = R.id.tv_minut_label;
      TextView tvMinutLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMinutLabel == null) {
        break missingId;
      }

      id = R.id.tv_minut_value;
      TextView tvMinutValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMinutValue == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_total_label;
      TextView tvTotalLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalLabel == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded; rootView is passed twice, as the root
      // and as checkLayout.
      return new ReceiptLayoutBinding((LinearLayout) rootView, checkLayout,
          jamiQuantityOfProducts, jamiQuantityOfProductsLabel, jamiSummaOfProducts, nameLabel,
          narxiLabel, orderContainer, soniLabel, summaLabel, tvChekIdLabel, tvChekIdValue,
          tvDateLabel, tvDateValue, tvEmployeeLabel, tvEmployeeValue, tvMinutLabel, tvMinutValue,
          tvTitle, tvTotal, tvTotalLabel);
    }
    // Turns the numeric id into its resource name for the message. For example, if the first ten
    // lookups succeed and tv_date_value is absent, id equals R.id.tv_date_value and the message
    // ends with id/tv_date_value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
