/*
 * Binds the item_check layout, whose root is a CardView holding an ImageButton, a RelativeLayout
 * and two TextViews. inflate creates the card and passes it to bind, which fetches the four
 * children by id into final fields; getRoot returns the card itself. bind fails with the first
 * missing id instead of building a partial object.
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

public final class ItemCheckBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageButton btnPrint;

  /**
   * Found through the id finished_check_item; ProductItemBinding looks up the same id, but each
   * binding searches only its own tree.
   */
  @NonNull
  public final RelativeLayout finishedCheckItem;

  @NonNull
  public final TextView textCheckInfo;

  @NonNull
  public final TextView textDateTime;

  private ItemCheckBinding(@NonNull CardView rootView, @NonNull ImageButton btnPrint,
      @NonNull RelativeLayout finishedCheckItem, @NonNull TextView textCheckInfo,
      @NonNull TextView textDateTime) {
    this.rootView = rootView;
    this.btnPrint = btnPrint;
    this.finishedCheckItem = finishedCheckItem;
    this.textCheckInfo = textCheckInfo;
    this.textDateTime = textDateTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the card take layout params from that container, while false keeps bind
    // working on the card and not on the parent.
    View root = inflater.inflate(R.layout.item_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id, which is reported below.
    int id;
    // The lookup order is btnPrint, finished_check_item, textCheckInfo, textDateTime; if a layout
    // lacks both text views, only textCheckInfo is reported.
    missingId: {
      id = R.id.btnPrint;
      ImageButton btnPrint = ViewBindings.findChildViewById(rootView, id);
      if (btnPrint == null) {
        break missingId;
      }

      id = R.id.finished_check_item;
      RelativeLayout finishedCheckItem = ViewBindings.findChildViewById(rootView, id);
      if (finishedCheckItem == null) {
        break missingId;
      }

      id = R.id.textCheckInfo;
      TextView textCheckInfo = ViewBindings.findChildViewById(rootView, id);
      if (textCheckInfo == null) {
        break missingId;
      }

      id = R.id.textDateTime;
      TextView textDateTime = ViewBindings.findChildViewById(rootView, id);
      if (textDateTime == null) {
        break missingId;
      }

      // The cast to CardView requires the root passed to bind to be a card; any other root type
      // throws ClassCastException.
      return new ItemCheckBinding((CardView) rootView, btnPrint, finishedCheckItem, textCheckInfo,
          textDateTime);
    }
    // The id reaching this point is the one whose lookup returned null, because each assignment to
    // id comes right before its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
