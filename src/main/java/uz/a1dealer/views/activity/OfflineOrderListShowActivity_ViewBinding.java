// Generated code from Butter Knife. Do not modify!
package uz.a1dealer.views.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import java.lang.IllegalStateException;
import java.lang.Override;

public class OfflineOrderListShowActivity_ViewBinding implements Unbinder {
  private OfflineOrderListShowActivity target;

  /**
   * Holds the tvTotal view whose click listener is set here, because unbind must detach it and the
   * activity has no field for that view.
   */
  private View view7f0b0177;

  @UiThread
  public OfflineOrderListShowActivity_ViewBinding(OfflineOrderListShowActivity target) {
    // Binding against the decor view means every required id below, ten fields plus tvTotal, must
    // be present in the layout the activity has already set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OfflineOrderListShowActivity_ViewBinding(final OfflineOrderListShowActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws at once if its id is missing or has the wrong class, so a layout change
    // shows up when the screen opens rather than later as a null field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvNoDate = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'tvNoDate'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.totalPrice, "field 'tvTotalPrice'", TextView.class);
    target.tvTotalCashPrice = Utils.findRequiredViewAsType(source, R.id.totalCashPrice, "field 'tvTotalCashPrice'", TextView.class);
    target.tvTotalPlasticPrice = Utils.findRequiredViewAsType(source, R.id.totalPlasticPrice, "field 'tvTotalPlasticPrice'", TextView.class);
    target.tvTotalTransfersPrice = Utils.findRequiredViewAsType(source, R.id.totalTransfersPrice, "field 'tvTotalTransfersPrice'", TextView.class);
    target.tvPropsName = Utils.findRequiredViewAsType(source, R.id.props_name, "field 'tvPropsName'", TextView.class);
    target.confirmOrder = Utils.findRequiredViewAsType(source, R.id.confirmOrder, "field 'confirmOrder'", Button.class);
    target.layoutBottomSheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'layoutBottomSheet'", LinearLayout.class);
    // tvTotal is looked up only for its click; no field receives it.
    view = Utils.findRequiredView(source, R.id.tvTotal, "method 'toggleBottomSheet'");
    view7f0b0177 = view;
    // DebouncingOnClickListener drops clicks that arrive before its re-enable post, queued by the
    // accepted click, has run, so near-simultaneous taps call toggleBottomSheet once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toggleBottomSheet();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OfflineOrderListShowActivity target = this.target;
    // Unbinding twice throws, since the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
    target.tvNoDate = null;
    target.tvTotalPrice = null;
    target.tvTotalCashPrice = null;
    target.tvTotalPlasticPrice = null;
    target.tvTotalTransfersPrice = null;
    target.tvPropsName = null;
    target.confirmOrder = null;
    target.layoutBottomSheet = null;

    // Detaching the click listener after clearing the fields releases the anonymous listener,
    // which captured the final target parameter.
    view7f0b0177.setOnClickListener(null);
    view7f0b0177 = null;
  }
}
