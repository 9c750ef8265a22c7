/*
 * Binds UpdateAppActivity's toolbar and tvMain by id and routes clicks on btnUpdateApp to
 * onClickUpdateApp. unbind() undoes this once and throws if called again.
 */
package uz.a1dealer.views.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uz.a1dealer.R;

public class UpdateAppActivity_ViewBinding implements Unbinder {

    private UpdateAppActivity target;

    private View btnUpdateAppView;


    public UpdateAppActivity_ViewBinding(UpdateAppActivity target) {
        // Uses the window's decor view as the root for every id lookup.
        this(target,target.getWindow().getDecorView());
    }

    public UpdateAppActivity_ViewBinding(final UpdateAppActivity target, View source) {
        this.target = target;

        // The required lookups fail when an id is missing or the view has another type, instead of
        // leaving a null field.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar,"field 'toolbar'", Toolbar.class);
        target.tvMain = Utils.findRequiredViewAsType(source, R.id.tvMain,"field 'tvMain'", TextView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.btnUpdateApp,"method 'onClickUpdateApp'");
        btnUpdateAppView = view;
        // The debouncing listener drops rapid repeat clicks before they reach the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickUpdateApp();
            }
        });
    }

    @Override
    public void unbind() {
        UpdateAppActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind hit the check above and throw.
        this.target = null;

        target.toolbar = null;
        target.tvMain = null;

        btnUpdateAppView.setOnClickListener(null);
        btnUpdateAppView = null;
    }
}
