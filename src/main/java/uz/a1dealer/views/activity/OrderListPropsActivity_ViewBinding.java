/*
 * Looks up views from the activity's layout by id, stores them in the activity's fields, and sends
 * list item clicks to the activity; unbind undoes both. Each lookup fails if the view is missing
 * or of the wrong type. Unbind may run only once after construction.
 */
package uz.a1dealer.views.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;

import uz.a1dealer.R;

public class OrderListPropsActivity_ViewBinding implements Unbinder {
    private OrderListPropsActivity target;

    private View listView;

    /**
     * Uses the window's decor view as the lookup root, so the activity's content view must already
     * be set.
     */
    public OrderListPropsActivity_ViewBinding(OrderListPropsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public OrderListPropsActivity_ViewBinding(final OrderListPropsActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.m_list_view, "field 'listView' and method 'onItemClick'");
        target.listView = Utils.castView(view, R.id.m_list_view, "field 'listView'", ListView.class);
        // Keeps its own reference to the list so unbind can still detach the listener after the
        // target's fields are cleared.
        listView = view;
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
                // Only the clicked position reaches the activity; the adapter view, row view and
                // row id are dropped.
                target.onItemClick(p2);
            }

        });
        target.tvNoDate = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'tvNoDate'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvTotalSum = Utils.findRequiredViewAsType(source, R.id.tvTotalSum, "field 'tvTotalSum'", TextView.class);
        target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'loadingLayout'", FrameLayout.class);
        target.loadingSum = Utils.findRequiredViewAsType(source, R.id.loadingSum, "field 'loadingSum'", AVLoadingIndicatorView.class);
    }

    @Override
    public void unbind() {
        OrderListPropsActivity target = this.target;
        // A second unbind call throws, so each binding can be cleared only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listView = null;
        target.tvNoDate = null;
        target.toolbar = null;
        target.tvTotalSum = null;
        target.loadingLayout = null;
        target.loadingSum = null;

        ((AdapterView<?>) listView).setOnItemClickListener(null);
        listView = null;
    }
}
