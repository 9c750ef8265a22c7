/*
 * Binds the activity_sqlite layout to typed references. The inflate methods build the view tree
 * from that layout and pass its root to bind. bind looks up, by id, six Button and six
 * AppCompatButton views, the resultContent LinearLayout and two TextViews, then hands them to the
 * private constructor. A caller either inflates, or calls bind directly on a tree that already
 * exists; both paths end in the same lookup. The first view not found stops bind with a
 * NullPointerException naming its resource id, so an instance is only built once every field has a
 * view.
 */
package uz.a1dealer.views.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.a1dealer.views.activity.R;

public final class ActivitySqliteBinding implements ViewBinding {
  /**
   * The layout root, exposed through getRoot. It is the same object bind received, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDescForRekvizit;

  @NonNull
  public final AppCompatButton btnDescForRekvizitDel;

  @NonNull
  public final Button btnGoods;

  @NonNull
  public final AppCompatButton btnGoodsDel;

  @NonNull
  public final Button btnGoodsForSold;

  @NonNull
  public final AppCompatButton btnGoodsForSoldDel;

  @NonNull
  public final Button btnGoodsGroup;

  @NonNull
  public final AppCompatButton btnGoodsGroupDel;

  @NonNull
  public final Button btnProps;

  @NonNull
  public final AppCompatButton btnPropsDel;

  @NonNull
  public final Button btnTracking;

  @NonNull
  public final AppCompatButton btnTrackingDel;

  @NonNull
  public final LinearLayout resultContent;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvTempResult;

  /**
   * Only stores references; all null checks happen in bind before this is reached.
   */
  private ActivitySqliteBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDescForRekvizit, @NonNull AppCompatButton btnDescForRekvizitDel,
      @NonNull Button btnGoods, @NonNull AppCompatButton btnGoodsDel,
      @NonNull Button btnGoodsForSold, @NonNull AppCompatButton btnGoodsForSoldDel,
      @NonNull Button btnGoodsGroup, @NonNull AppCompatButton btnGoodsGroupDel,
      @NonNull Button btnProps, @NonNull AppCompatButton btnPropsDel,
      @NonNull Button btnTracking, @NonNull AppCompatButton btnTrackingDel,
      @NonNull LinearLayout resultContent, @NonNull TextView tvResult,
      @NonNull TextView tvTempResult) {
    this.rootView = rootView;
    this.btnDescForRekvizit = btnDescForRekvizit;
    this.btnDescForRekvizitDel = btnDescForRekvizitDel;
    this.btnGoods = btnGoods;
    this.btnGoodsDel = btnGoodsDel;
    this.btnGoodsForSold = btnGoodsForSold;
    this.btnGoodsForSoldDel = btnGoodsForSoldDel;
    this.btnGoodsGroup = btnGoodsGroup;
    this.btnGoodsGroupDel = btnGoodsGroupDel;
    this.btnProps = btnProps;
    this.btnPropsDel = btnPropsDel;
    this.btnTracking = btnTracking;
    this.btnTrackingDel = btnTrackingDel;
    this.resultContent = resultContent;
    this.tvResult = tvResult;
    this.tvTempResult = tvTempResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so layout parameters declared on the layout's root element are not
   * resolved against any container.
   */
  @NonNull
  public static ActivitySqliteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySqliteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that LayoutInflater returns the inflated root itself rather
    // than the parent. A non-null parent still supplies layout parameters, and attaching is done
    // by hand below.
    View root = inflater.inflate(R.layout.activity_sqlite, parent, false);
    // Passing true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySqliteBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so after a break it still holds the id whose view was not
    // found.
    int id;
    // Any break leaves this block and falls through to the exception below. Only a run in which
    // every lookup succeeds reaches the return.
    missingId: {
      // The order of checks decides which id is reported. For example, if both btnGoods and
      // tvResult are absent, id equals R.id.btnGoods when the break happens, so the message names
      // btnGoods and tvResult is never searched.
      id = R.id.btnDescForRekvizit;
      Button btnDescForRekvizit = ViewBindings.findChildViewById(rootView, id);
      if (btnDescForRekvizit == null) {
        break missingId;
      }

      id = R.id.btnDescForRekvizitDel;
      AppCompatButton btnDescForRekvizitDel = ViewBindings.findChildViewById(rootView, id);
      if (btnDescForRekvizitDel == null) {
        break missingId;
      }

      id = R.id.btnGoods;
      Button btnGoods = ViewBindings.findChildViewById(rootView, id);
      if (btnGoods == null) {
        break missingId;
      }

      id = R.id.btnGoodsDel;
      AppCompatButton btnGoodsDel = ViewBindings.findChildViewById(rootView, id);
      if (btnGoodsDel == null) {
        break missingId;
      }

      id = R.id.btnGoodsForSold;
      Button btnGoodsForSold = ViewBindings.findChildViewById(rootView, id);
      if (btnGoodsForSold == null) {
        break missingId;
      }

      id = R.id.btnGoodsForSoldDel;
      AppCompatButton btnGoodsForSoldDel = ViewBindings.findChildViewById(rootView, id);
      if (btnGoodsForSoldDel == null) {
        break missingId;
      }

      id = R.id.btnGoodsGroup;
      Button btnGoodsGroup = ViewBindings.findChildViewById(rootView, id);
      if (btnGoodsGroup == null) {
        break missingId;
      }

      id = R.id.btnGoodsGroupDel;
      AppCompatButton btnGoodsGroupDel = ViewBindings.findChildViewById(rootView, id);
      if (btnGoodsGroupDel == null) {
        break missingId;
      }

      id = R.id.btnProps;
      Button btnProps = ViewBindings.findChildViewById(rootView, id);
      if (btnProps == null) {
        break missingId;
      }

      id = R.id.btnPropsDel;
      AppCompatButton btnPropsDel = ViewBindings.findChildViewById(rootView, id);
      if (btnPropsDel == null) {
        break missingId;
      }

      id = R.id.btnTracking;
      Button btnTracking = ViewBindings.findChildViewById(rootView, id);
      if (btnTracking == null) {
        break missingId;
      }

      id = R.id.btnTrackingDel;
      AppCompatButton btnTrackingDel = ViewBindings.findChildViewById(rootView, id);
      if (btnTrackingDel == null) {
        break missingId;
      }

      id = R.id.resultContent;
      LinearLayout resultContent = ViewBindings.findChildViewById(rootView, id);
      if (resultContent == null) {
        break missingId;
      }

      id = R.id.tvResult;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tvTempResult;
      TextView tvTempResult = ViewBindings.findChildViewById(rootView, id);
      if (tvTempResult == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A layout whose root is not a LinearLayout throws
      // ClassCastException here instead of the missing-view error.
      return new ActivitySqliteBinding((LinearLayout) rootView, btnDescForRekvizit,
          btnDescForRekvizitDel, btnGoods, btnGoodsDel, btnGoodsForSold, btnGoodsForSoldDel,
          btnGoodsGroup, btnGoodsGroupDel, btnProps, btnPropsDel, btnTracking, btnTrackingDel,
          resultContent, tvResult, tvTempResult);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
