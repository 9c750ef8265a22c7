/*
 * Connects a PlanActivity's views to its fields by finding each one by id under a root view and
 * casting it to the expected type. It also routes item selection on the month spinner to
 * monthOnItemSelected. unbind reverses this by nulling the fields and removing the spinner
 * listener.
 */
package uz.a1dealer.views.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uz.a1dealer.R;

public class PlanActivity_ViewBinding implements Unbinder {
  private PlanActivity target;

  private View spMonthView;

  public PlanActivity_ViewBinding(PlanActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set, or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public PlanActivity_ViewBinding(final PlanActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.spMonth, "field 'spMonth' and method 'monthOnItemSelected'");
    target.spMonth = Utils.castView(view, R.id.spMonth, "field 'spMonth'", Spinner.class);
    // Kept so unbind can still remove the listener after target.spMonth has been nulled.
    spMonthView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the selected position is passed on; the view, the row id and the nothing-selected
        // case are ignored.
        target.monthOnItemSelected(p2);
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    target.listView = Utils.findRequiredViewAsType(source, R.id.m_list_view, "field 'listView'", ListView.class);
    target.tvNoDate = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'tvNoDate'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    PlanActivity target = this.target;
    // A second unbind fails here, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spMonth = null;
    target.listView = null;
    target.tvNoDate = null;
    target.toolbar = null;

    ((AdapterView<?>) spMonthView).setOnItemSelectedListener(null);
    spMonthView = null;
  }
}
