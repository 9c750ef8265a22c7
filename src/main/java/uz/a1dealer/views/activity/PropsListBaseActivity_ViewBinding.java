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
import butterknife.internal.Utils;
import java.lang.IllegalStateException;
import java.lang.Override;
import uz.a1dealer.R;

public class PropsListBaseActivity_ViewBinding implements Unbinder {
  /**
   * Set at construction and cleared on unbind; its being null is what marks the binding as spent.
   */
  private PropsListBaseActivity target;

  @UiThread
  public PropsListBaseActivity_ViewBinding(PropsListBaseActivity target) {
    // Uses the decor view, so all four views must already be in the window, that is,
    // setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PropsListBaseActivity_ViewBinding(PropsListBaseActivity target, View source) {
    this.target = target;

    // content, tvAdvice, recyclerView and toolbar are each required: any missing or wrongly typed
    // one throws IllegalStateException with its field description.
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
    target.tvAdvice = Utils.findRequiredViewAsType(source, R.id.tv_advice, "field 'tvAdvice'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PropsListBaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is read into a local and the field nulled before the four views are cleared; a
    // repeat call hits the null check and throws.
    this.target = null;

    target.content = null;
    target.tvAdvice = null;
    target.recyclerView = null;
    target.toolbar = null;
  }
}
