/*
 * Connects AddOrderSellActivity's fields to views found under a source view, and routes clicks and
 * filter text changes to the activity's methods. The one-argument constructor uses the window's
 * decor view as the source. Each required lookup fails with the quoted description if the id is
 * missing or the view has the wrong type. Every view that gets a listener is kept in a field so
 * that unbind can detach the listener. unbind then nulls the activity's fields and refuses a
 * second call.
 */
package uz.a1dealer.views.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AddOrderSellActivity_ViewBinding implements Unbinder {
  private AddOrderSellActivity target;

  private View etFilterView;
  private TextWatcher etFilterTextWatcher;
  private View tvNameLabelView;
  private View yuborishView;
  private View clearIconBtnView;
  private View imgAddCommentView;
  private View setNakladnoylarPageView;
  private View qrcodeScanView;
  private View bottomSheetHeaderView;

  public AddOrderSellActivity_ViewBinding(AddOrderSellActivity target) {
    // The activity's whole window is the search root, so the activity's content must be set before
    // this binding is created.
    this(target, target.getWindow().getDecorView());
  }

  public AddOrderSellActivity_ViewBinding(final AddOrderSellActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method that depend on this view. That text is
    // what the failure reports if R.id.et_filter_goods is absent.
    view = Utils.findRequiredView(source, R.id.et_filter_goods, "field 'etFilter' and method 'onTextChanged'");
    target.etFilter = Utils.castView(view, R.id.et_filter_goods, "field 'etFilter'", EditText.class);
    etFilterView = view;
    // Only onTextChanged does any work: it forwards the new text to target.onTextChanged. The
    // before and after callbacks do nothing.
    etFilterTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(etFilterTextWatcher);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.listViewGoods = Utils.findRequiredViewAsType(source, R.id.listViewGoods, "field 'listViewGoods'", ListView.class);
    view = Utils.findRequiredView(source, R.id.tvNameLabel, "field 'tvNameLabel' and method 'propsInfo'");
    target.tvNameLabel = Utils.castView(view, R.id.tvNameLabel, "field 'tvNameLabel'", TextView.class);
    tvNameLabelView = view;
    // DebouncingOnClickListener ignores a repeat click until the main thread has handled the
    // previous one, so a fast double tap calls propsInfo once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.propsInfo();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.layoutBottomSheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'layoutBottomSheet'", LinearLayout.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.totalPrice, "field 'tvTotalPrice'", TextView.class);
    target.discountText = Utils.findRequiredViewAsType(source, R.id.totalDiscountPrice, "field 'discountText'", TextView.class);
    target.totalSummaBSheet = Utils.findRequiredViewAsType(source, R.id.jamiSumma, "field 'totalSummaBSheet'", TextView.class);
    target.emptyTextLabel = Utils.findRequiredViewAsType(source, R.id.emptyTextLabel, "field 'emptyTextLabel'", TextView.class);
    // Views bound only to a method, like this one, get no field in the activity. This binding
    // holds the only reference to them, which unbind needs in order to remove the listener.
    view = Utils.findRequiredView(source, R.id.yuborish, "method 'yuborish'");
    yuborishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.yuborish();
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_icon_btn, "method 'onClearSearch'");
    clearIconBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgAddComment, "method 'addComment'");
    imgAddCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addComment();
      }
    });
    view = Utils.findRequiredView(source, R.id.setNakladnoylarPage, "method 'goToReceiptsPage'");
    setNakladnoylarPageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToReceiptsPage();
      }
    });
    view = Utils.findRequiredView(source, R.id.qrcodeScan, "method 'qrscanner'");
    qrcodeScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.qrscanner();
      }
    });
    view = Utils.findRequiredView(source, R.id.bottom_sheet_header, "method 'toggleBottomSheet'");
    bottomSheetHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toggleBottomSheet();
      }
    });
  }

  @Override
  public void unbind() {
    AddOrderSellActivity target = this.target;
    // target doubles as the bound flag: once unbind has run it is null, and a second call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields keeps it from holding views after unbind.
    target.etFilter = null;
    target.recyclerView = null;
    target.listViewGoods = null;
    target.tvNameLabel = null;
    target.toolbar = null;
    target.layoutBottomSheet = null;
    target.tvTotalPrice = null;
    target.discountText = null;
    target.totalSummaBSheet = null;
    target.emptyTextLabel = null;

    ((TextView) etFilterView).removeTextChangedListener(etFilterTextWatcher);
    // The watcher removed just above is the same instance added in the constructor. It must be
    // removed before this reference is dropped, or it could no longer be detached.
    etFilterTextWatcher = null;
    etFilterView = null;
    tvNameLabelView.setOnClickListener(null);
    tvNameLabelView = null;
    yuborishView.setOnClickListener(null);
    yuborishView = null;
    clearIconBtnView.setOnClickListener(null);
    clearIconBtnView = null;
    imgAddCommentView.setOnClickListener(null);
    imgAddCommentView = null;
    setNakladnoylarPageView.setOnClickListener(null);
    setNakladnoylarPageView = null;
    qrcodeScanView.setOnClickListener(null);
    qrcodeScanView = null;
    bottomSheetHeaderView.setOnClickListener(null);
    bottomSheetHeaderView = null;
  }
}
