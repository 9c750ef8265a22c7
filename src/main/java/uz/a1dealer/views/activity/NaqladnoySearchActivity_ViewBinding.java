// Generated code from Butter Knife. Do not modify!
package uz.a1dealer.views.activity;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import java.lang.IllegalStateException;
import java.lang.Override;
import uz.a1dealer.R;

public class NaqladnoySearchActivity_ViewBinding implements Unbinder {
  private NaqladnoySearchActivity target;

  @UiThread
  public NaqladnoySearchActivity_ViewBinding(NaqladnoySearchActivity target) {
    // Uses the decor view as the search root, which holds the toolbar only once the content view
    // has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NaqladnoySearchActivity_ViewBinding(NaqladnoySearchActivity target, View source) {
    this.target = target;

    // Only the toolbar is bound here; a layout without R.id.toolbar makes this throw
    // IllegalStateException at bind time.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NaqladnoySearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target first marks the binding as spent, so any later unbind throws.
    this.target = null;

    target.toolbar = null;
  }
}
