/*
 * Binds the activity_add_order layout, holding references to a Button, an EditText, a ListView, a
 * RadioGroup with three RadioButtons, and several image and text views. bind looks every view up
 * by ID. Nine of them are required, and bind throws a NullPointerException naming the first one
 * missing. Six are looked up without a check and stay null when the layout lacks them, so callers
 * must null-check the @Nullable fields before use. The root is kept as a plain View with no cast,
 * so any root type is accepted.
 */
package uz.a1dealer.views.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.a1dealer.views.activity.R;

public final class ActivityAddOrderBinding implements ViewBinding {
  /**
   * Kept as View rather than a narrower layout type because bind passes the root on uncast;
   * getRoot returns the same object given to bind.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Button btnGoodsGroup;

  @Nullable
  public final ImageButton clearIconBtn;

  @Nullable
  public final TextView emptyTextLabel;

  @NonNull
  public final EditText etFilterGoods;

  @NonNull
  public final ImageView imgAddComment;

  @NonNull
  public final ListView listViewGoods;

  @Nullable
  public final ImageView qrcodeScan;

  @NonNull
  public final RadioButton rbCash;

  @NonNull
  public final RadioButton rbPlastic;

  @NonNull
  public final RadioButton rbTransfers;

  @Nullable
  public final RecyclerView recyclerView;

  @NonNull
  public final RadioGroup rgPaymentMethod;

  @Nullable
  public final ImageView setNakladnoylarPage;

  @NonNull
  public final TextView tvNameLabel;

  @Nullable
  public final ImageView yuborish;

  private ActivityAddOrderBinding(@NonNull View rootView, @NonNull Button btnGoodsGroup,
      @Nullable ImageButton clearIconBtn, @Nullable TextView emptyTextLabel,
      @NonNull EditText etFilterGoods, @NonNull ImageView imgAddComment,
      @NonNull ListView listViewGoods, @Nullable ImageView qrcodeScan, @NonNull RadioButton rbCash,
      @NonNull RadioButton rbPlastic, @NonNull RadioButton rbTransfers,
      @Nullable RecyclerView recyclerView, @NonNull RadioGroup rgPaymentMethod,
      @Nullable ImageView setNakladnoylarPage, @NonNull TextView tvNameLabel,
      @Nullable ImageView yuborish) {
    this.rootView = rootView;
    this.btnGoodsGroup = btnGoodsGroup;
    this.clearIconBtn = clearIconBtn;
    this.emptyTextLabel = emptyTextLabel;
    this.etFilterGoods = etFilterGoods;
    this.imgAddComment = imgAddComment;
    this.listViewGoods = listViewGoods;
    this.qrcodeScan = qrcodeScan;
    this.rbCash = rbCash;
    this.rbPlastic = rbPlastic;
    this.rbTransfers = rbTransfers;
    this.recyclerView = recyclerView;
    this.rgPaymentMethod = rgPaymentMethod;
    this.setNakladnoylarPage = setNakladnoylarPage;
    this.tvNameLabel = tvNameLabel;
    this.yuborish = yuborish;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters; the returned View is the layout
    // root, which the branch below attaches by hand.
    View root = inflater.inflate(R.layout.activity_add_order, parent, false);
    if (attachToParent) {
      // Passing attachToParent as true with a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddOrderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break happens only right after a required lookup, so id names that view even though
    // optional lookups also overwrite id; for example, if rbCash is missing, id was last set to
    // R.id.rbCash, not the R.id.qrcodeScan set just before it, and the message names rbCash.
    missingId: {
      id = R.id.btnGoodsGroup;
      Button btnGoodsGroup = ViewBindings.findChildViewById(rootView, id);
      if (btnGoodsGroup == null) {
        break missingId;
      }

      // No null check follows: a missing clear_icon_btn leaves clearIconBtn null and the lookups
      // go on.
      id = R.id.clear_icon_btn;
      ImageButton clearIconBtn = ViewBindings.findChildViewById(rootView, id);

      id = R.id.emptyTextLabel;
      TextView emptyTextLabel = ViewBindings.findChildViewById(rootView, id);

      id = R.id.et_filter_goods;
      EditText etFilterGoods = ViewBindings.findChildViewById(rootView, id);
      if (etFilterGoods == null) {
        break missingId;
      }

      id = R.id.imgAddComment;
      ImageView imgAddComment = ViewBindings.findChildViewById(rootView, id);
      if (imgAddComment == null) {
        break missingId;
      }

      id = R.id.listViewGoods;
      ListView listViewGoods = ViewBindings.findChildViewById(rootView, id);
      if (listViewGoods == null) {
        break missingId;
      }

      // Optional like clear_icon_btn; a null result is passed to the constructor as is.
      id = R.id.qrcodeScan;
      ImageView qrcodeScan = ViewBindings.findChildViewById(rootView, id);

      id = R.id.rbCash;
      RadioButton rbCash = ViewBindings.findChildViewById(rootView, id);
      if (rbCash == null) {
        break missingId;
      }

      id = R.id.rbPlastic;
      RadioButton rbPlastic = ViewBindings.findChildViewById(rootView, id);
      if (rbPlastic == null) {
        break missingId;
      }

      id = R.id.rbTransfers;
      RadioButton rbTransfers = ViewBindings.findChildViewById(rootView, id);
      if (rbTransfers == null) {
        break missingId;
      }

      // recycler_view is optional in this layout and may be null.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);

      id = R.id.rgPaymentMethod;
      RadioGroup rgPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (rgPaymentMethod == null) {
        break missingId;
      }

      id = R.id.setNakladnoylarPage;
      ImageView setNakladnoylarPage = ViewBindings.findChildViewById(rootView, id);

      id = R.id.tvNameLabel;
      TextView tvNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNameLabel == null) {
        break missingId;
      }

      // yuborish is the last lookup and is optional, so once tvNameLabel is found nothing below
      // can throw a missing-view error.
      id = R.id.yuborish;
      ImageView yuborish = ViewBindings.findChildViewById(rootView, id);

      // No cast is applied to the root, so unlike bindings with a narrowed root this step cannot
      // throw ClassCastException.
      return new ActivityAddOrderBinding(rootView, btnGoodsGroup, clearIconBtn, emptyTextLabel,
          etFilterGoods, imgAddComment, listViewGoods, qrcodeScan, rbCash, rbPlastic, rbTransfers,
          recyclerView, rgPaymentMethod, setNakladnoylarPage, tvNameLabel, yuborish);
    }
    // Reached only through a break, with id set to the first required view found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
