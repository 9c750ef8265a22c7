/*
 * Binds the product_item layout: a CardView root holding a RelativeLayout, an ImageButton and two
 * TextViews. inflate builds the card and passes it to bind, which looks up each child by id in a
 * fixed order, stops at the first one missing, and throws naming it. On success, all four children
 * and the card are kept in final fields, so an adapter can set text and attach listeners without
 * searching again.
 */
package uz.a1dealer.views.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.a1dealer.views.activity.R;

public final class ProductItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Uses the id finished_check_item, the same id as in ItemCheckBinding; the lookup here only
   * searches the product_item tree.
   */
  @NonNull
  public final RelativeLayout finishedCheckItem;

  @NonNull
  public final ImageButton moreOptions;

  @NonNull
  public final TextView textProductName;

  @NonNull
  public final TextView textSummaAndQuantity;

  private ProductItemBinding(@NonNull CardView rootView,
      @NonNull RelativeLayout finishedCheckItem, @NonNull ImageButton moreOptions,
      @NonNull TextView textProductName, @NonNull TextView textSummaAndQuantity) {
    this.rootView = rootView;
    this.finishedCheckItem = finishedCheckItem;
    this.moreOptions = moreOptions;
    this.textProductName = textProductName;
    this.textSummaAndQuantity = textSummaAndQuantity;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout params come from parent, but attaching is done separately, so the object returned
    // always wraps the card.
    View root = inflater.inflate(R.layout.product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductItemBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id, which is reported below.
    int id;
    // The order is finished_check_item, moreOptions, textProductName, textSummaAndQuantity; a tree
    // missing only the last one still runs all four lookups before it throws.
    missingId: {
      id = R.id.finished_check_item;
      RelativeLayout finishedCheckItem = ViewBindings.findChildViewById(rootView, id);
      if (finishedCheckItem == null) {
        break missingId;
      }

      id = R.id.moreOptions;
      ImageButton moreOptions = ViewBindings.findChildViewById(rootView, id);
      if (moreOptions == null) {
        break missingId;
      }

      id = R.id.textProductName;
      TextView textProductName = ViewBindings.findChildViewById(rootView, id);
      if (textProductName == null) {
        break missingId;
      }

      id = R.id.textSummaAndQuantity;
      TextView textSummaAndQuantity = ViewBindings.findChildViewById(rootView, id);
      if (textSummaAndQuantity == null) {
        break missingId;
      }

      // Reaching this point means every lookup returned a view; the card cast is the only check
      // left that can fail.
      return new ProductItemBinding((CardView) rootView, finishedCheckItem, moreOptions,
          textProductName, textSummaAndQuantity);
    }
    // The exception names the missing view instead of leaving a null field to fail later, when the
    // item is first used.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
