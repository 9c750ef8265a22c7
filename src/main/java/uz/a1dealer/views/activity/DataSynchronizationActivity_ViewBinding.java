// Generated code from Butter Knife. Do not modify!
package uz.a1dealer.views.activity;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import java.lang.IllegalStateException;
import java.lang.Override;
import uz.a1dealer.R;

/**
 * Binds DataSynchronizationActivity's toolbar and result label and routes the sync button's clicks
 * to its handler.
 */
public class DataSynchronizationActivity_ViewBinding implements Unbinder {
  private DataSynchronizationActivity target;

  /**
   * Holds the button so that unbind can remove its click listener.
   */
  private View view7f0b012b;

  @UiThread
  public DataSynchronizationActivity_ViewBinding(DataSynchronizationActivity target) {
    // Searches under the decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DataSynchronizationActivity_ViewBinding(final DataSynchronizationActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tvResult, "field 'tvResult'", TextView.class);
    // The button is not stored in the activity; it is only needed to attach the click handler.
    view = Utils.findRequiredView(source, R.id.btnDataSynchronization, "method 'onClickBtnDataSynchronization'");
    view7f0b012b = view;
    // Debouncing ignores repeat taps until the current click is handled, so a double tap starts
    // one sync.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBtnDataSynchronization();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DataSynchronizationActivity target = this.target;
    // The first unbind clears target, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvResult = null;

    // Removing the listener drops the button's reference to the activity.
    view7f0b012b.setOnClickListener(null);
    view7f0b012b = null;
  }
}
