// Generated code from Butter Knife. Do not modify!
package uz.a1dealer.views.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds NakladnoyPropsListActivity's views and routes clicks on the bottom sheet and on the
 * floating button to the activity's handlers.
 */
public class NakladnoyPropsListActivity_ViewBinding implements Unbinder {
  private NakladnoyPropsListActivity target;

  /**
   * Holds the bottom sheet so that unbind can remove its click listener.
   */
  private View view7f0b0171;

  /**
   * Holds the floating button so that unbind can remove its click listener.
   */
  private View view7f0b0140;

  @UiThread
  public NakladnoyPropsListActivity_ViewBinding(NakladnoyPropsListActivity target) {
    // Views are looked up under the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NakladnoyPropsListActivity_ViewBinding(final NakladnoyPropsListActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The bottom sheet is both a field and a click target; a tap anywhere on it calls
    // toggleBottomSheet.
    view = Utils.findRequiredView(source, R.id.bottom_sheet, "field 'layoutBottomSheet' and method 'toggleBottomSheet'");
    target.layoutBottomSheet = Utils.castView(view, R.id.bottom_sheet, "field 'layoutBottomSheet'", LinearLayout.class);
    view7f0b0171 = view;
    // Debouncing ignores repeat taps until the current click is handled, so a double tap toggles
    // the sheet once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toggleBottomSheet();
      }
    });
    // tvNoDate is bound to the view with id no_data; any missing or mistyped view throws at bind
    // time.
    target.tvNoDate = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'tvNoDate'", TextView.class);
    target.tvPropsName = Utils.findRequiredViewAsType(source, R.id.props_name, "field 'tvPropsName'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.totalPrice, "field 'tvTotalPrice'", TextView.class);
    // The cash, plastic and transfers total labels are bound one by one, each to its own id.
    target.tvTotalCashPrice = Utils.findRequiredViewAsType(source, R.id.totalCashPrice, "field 'tvTotalCashPrice'", TextView.class);
    target.tvTotalPlasticPrice = Utils.findRequiredViewAsType(source, R.id.totalPlasticPrice, "field 'tvTotalPlasticPrice'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvTotalTransfersPrice = Utils.findRequiredViewAsType(source, R.id.totalTransfersPrice, "field 'tvTotalTransfersPrice'", TextView.class);
    // The floating button is stored as a field and also calls fabbuttonclikc, with the same
    // debouncing.
    view = Utils.findRequiredView(source, R.id.fab, "field 'fab' and method 'fabbuttonclikc'");
    target.fab = Utils.castView(view, R.id.fab, "field 'fab'", FloatingActionButton.class);
    view7f0b0140 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fabbuttonclikc();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NakladnoyPropsListActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All ten fields are nulled so that the activity holds no views after unbind.
    target.toolbar = null;
    target.layoutBottomSheet = null;
    target.tvNoDate = null;
    target.tvPropsName = null;
    target.tvTotalPrice = null;
    target.tvTotalCashPrice = null;
    target.tvTotalPlasticPrice = null;
    target.recyclerView = null;
    target.tvTotalTransfersPrice = null;
    target.fab = null;

    // Removing both click listeners drops the views' references to the activity.
    view7f0b0171.setOnClickListener(null);
    view7f0b0171 = null;
    view7f0b0140.setOnClickListener(null);
    view7f0b0140 = null;
  }
}
