/*
 * Binds AddOrderActivity's views: it fills six view fields, sends clicks on the goods-group
 * button, the name label and the add-comment image to the activity, and forwards each text change
 * in the filter box to onTextChanged. Three views are both a field and a listener source, so they
 * are found with findRequiredView and then typed with castView. unbind clears the fields and
 * detaches every listener, once only.
 */
package uz.a1dealer.views.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AddOrderActivity_ViewBinding implements Unbinder {
  private AddOrderActivity target;

  private View view2131296379;

  private View view2131296509;

  private TextWatcher view2131296509TextWatcher;

  private View view2131296951;

  private View view2131296572;

  /**
   * Binds against the decor view, covering the whole window content.
   */
  public AddOrderActivity_ViewBinding(AddOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddOrderActivity_ViewBinding(final AddOrderActivity target, View source) {
    this.target = target;

    View view;
    target.rgPaymentMethod = Utils.findRequiredViewAsType(source, R.id.rgPaymentMethod, "field 'rgPaymentMethod'", RadioGroup.class);
    // castView checks that the found view is a Button; the untyped view is kept separately for
    // attaching and later clearing the listener.
    view = Utils.findRequiredView(source, R.id.btnGoodsGroup, "field 'btnGoodsGroup' and method 'onClickBtnGoodsGroup'");
    target.btnGoodsGroup = Utils.castView(view, R.id.btnGoodsGroup, "field 'btnGoodsGroup'", Button.class);
    view2131296379 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBtnGoodsGroup();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_filter_goods, "field 'etFilter' and method 'onTextChanged'");
    target.etFilter = Utils.castView(view, R.id.et_filter_goods, "field 'etFilter'", EditText.class);
    view2131296509 = view;
    // The watcher is stored because addTextChangedListener keeps a list of watchers, so unbind
    // must remove this exact object rather than set a null listener.
    view2131296509TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Only the new text is passed on; the start, before and count numbers are dropped, and the
        // other two callbacks do nothing.
        target.onTextChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131296509TextWatcher);
    target.listViewGoods = Utils.findRequiredViewAsType(source, R.id.listViewGoods, "field 'listViewGoods'", ListView.class);
    view = Utils.findRequiredView(source, R.id.tvNameLabel, "field 'tvNameLabel' and method 'propsInfo'");
    target.tvNameLabel = Utils.castView(view, R.id.tvNameLabel, "field 'tvNameLabel'", TextView.class);
    view2131296951 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.propsInfo();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.imgAddComment, "method 'addComment'");
    view2131296572 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addComment();
      }
    });
  }

  @Override
  public void unbind() {
    AddOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared first, then listeners; the text watcher is removed through a TextView
    // cast because the kept reference is typed as View.
    target.rgPaymentMethod = null;
    target.btnGoodsGroup = null;
    target.etFilter = null;
    target.listViewGoods = null;
    target.tvNameLabel = null;
    target.toolbar = null;

    view2131296379.setOnClickListener(null);
    view2131296379 = null;
    ((TextView) view2131296509).removeTextChangedListener(view2131296509TextWatcher);
    view2131296509TextWatcher = null;
    view2131296509 = null;
    view2131296951.setOnClickListener(null);
    view2131296951 = null;
    view2131296572.setOnClickListener(null);
    view2131296572 = null;
  }
}
