// Generated code from Butter Knife. Do not modify!
package uz.a1dealer.views.activity;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the toolbar and the props name view of AddStoreCoordinateActivity; it has no handlers, so
 * unbind only clears fields.
 */
public class AddStoreCoordinateActivity_ViewBinding implements Unbinder {
  private AddStoreCoordinateActivity target;

  @UiThread
  public AddStoreCoordinateActivity_ViewBinding(AddStoreCoordinateActivity target) {
    // The decor view serves as root, so this must run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddStoreCoordinateActivity_ViewBinding(AddStoreCoordinateActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The field tvPropsName is bound to the view with id props_name; a missing view throws here.
    target.tvPropsName = Utils.findRequiredViewAsType(source, R.id.props_name, "field 'tvPropsName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddStoreCoordinateActivity target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvPropsName = null;
  }
}
