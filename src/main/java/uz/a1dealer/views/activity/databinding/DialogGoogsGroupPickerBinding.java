/*
 * Binds the dialog_googs_group_picker layout: a LinearLayout root with an EditText (et_search), an
 * ImageButton (ib_clear) and a ListView (lv_goods_group). The three views are looked up once in
 * bind and stored in final fields, so callers attach listeners or adapters to those fields without
 * searching the tree again. inflate without a parent returns a root that is not attached to any
 * view group.
 */
package uz.a1dealer.views.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.a1dealer.views.activity.R;

public final class DialogGoogsGroupPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageButton ibClear;

  @NonNull
  public final ListView lvGoodsGroup;

  private DialogGoogsGroupPickerBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull ImageButton ibClear, @NonNull ListView lvGoodsGroup) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ibClear = ibClear;
    this.lvGoodsGroup = lvGoodsGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGoogsGroupPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGoogsGroupPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation. Adding the root to the parent happens
    // only through the explicit addView below.
    View root = inflater.inflate(R.layout.dialog_googs_group_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGoogsGroupPickerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup is checked before the next one runs. The first null ends the block and skips the
    // remaining lookups, so later views are never searched for.
    missingId: {
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ib_clear;
      ImageButton ibClear = ViewBindings.findChildViewById(rootView, id);
      if (ibClear == null) {
        break missingId;
      }

      id = R.id.lv_goods_group;
      ListView lvGoodsGroup = ViewBindings.findChildViewById(rootView, id);
      if (lvGoodsGroup == null) {
        break missingId;
      }

      // The root is cast to LinearLayout. A layout with a different root type throws
      // ClassCastException here instead of the missing-view exception.
      return new DialogGoogsGroupPickerBinding((LinearLayout) rootView, etSearch, ibClear,
          lvGoodsGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
