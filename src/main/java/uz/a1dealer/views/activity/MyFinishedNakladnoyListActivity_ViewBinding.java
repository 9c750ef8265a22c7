/*
 * Binds the activity's toolbar, receipt list, empty-list label, bottom sheet and total label from
 * a root view, and clears those fields again on unbind.
 */
package uz.a1dealer.views.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MyFinishedNakladnoyListActivity_ViewBinding implements Unbinder {
  private MyFinishedNakladnoyListActivity target;

  @UiThread
  public MyFinishedNakladnoyListActivity_ViewBinding(MyFinishedNakladnoyListActivity target) {
    // With no root view given, the window's decor view is searched for the views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyFinishedNakladnoyListActivity_ViewBinding(MyFinishedNakladnoyListActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerViewChecks, "field 'recyclerView'", RecyclerView.class);
    target.EmptyText = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'EmptyText'", TextView.class);
    target.bottomSheet = Utils.findRequiredView(source, R.id.bottomSheetmy_finished_nakladnoy, "field 'bottomSheet'");
    target.totalPriceBSheet = Utils.findRequiredViewAsType(source, R.id.totalPriceBSheet, "field 'totalPriceBSheet'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFinishedNakladnoyListActivity target = this.target;
    // A second unbind throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
    target.EmptyText = null;
    target.bottomSheet = null;
    target.totalPriceBSheet = null;
  }
}
