// Generated code from Butter Knife. Do not modify!
package uz.a1dealer.views.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import java.lang.IllegalStateException;
import java.lang.Override;
import uz.a1dealer.R;

public class OfflineOrderListPropsActivity_ViewBinding implements Unbinder {
  private OfflineOrderListPropsActivity target;

  /**
   * Keeps the list view that got the item-click listener, so unbind can detach it after the
   * target's fields are gone.
   */
  private View view7f0b012f;

  @UiThread
  public OfflineOrderListPropsActivity_ViewBinding(OfflineOrderListPropsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OfflineOrderListPropsActivity_ViewBinding(final OfflineOrderListPropsActivity target,
      View source) {
    this.target = target;

    View view;
    // The list view is found once and used both for the listView field and for the click listener,
    // so its description names both.
    view = Utils.findRequiredView(source, R.id.m_list_view, "field 'listView' and method 'onItemClick'");
    // castView throws IllegalStateException if the view at m_list_view is not a ListView.
    target.listView = Utils.castView(view, R.id.m_list_view, "field 'listView'", ListView.class);
    view7f0b012f = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the clicked position reaches the activity; the parent, view and row id are dropped,
        // so tapping the third row calls onItemClick(2).
        target.onItemClick(p2);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvNoDate = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'tvNoDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OfflineOrderListPropsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.toolbar = null;
    // After the fields are cleared, the item-click listener is detached from the saved list view,
    // releasing the anonymous class that captured the activity.
    target.tvNoDate = null;

    ((AdapterView<?>) view7f0b012f).setOnItemClickListener(null);
    view7f0b012f = null;
  }
}
