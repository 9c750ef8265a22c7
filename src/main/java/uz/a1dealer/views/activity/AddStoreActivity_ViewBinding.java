// Generated code from Butter Knife. Do not modify!
package uz.a1dealer.views.activity;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds AddStoreActivity's fields and handlers to views found under a root view; unbind reverses
 * every step.
 */
public class AddStoreActivity_ViewBinding implements Unbinder {
  private AddStoreActivity target;

  /**
   * Kept so that unbind can detach the editor-action listener from the address field.
   */
  private View view7f0b0122;

  /**
   * Kept so that unbind can remove the click listener from the add button.
   */
  private View view7f0b0123;

  @UiThread
  public AddStoreActivity_ViewBinding(AddStoreActivity target) {
    // Uses the window's decor view as the root, so the content view must be set first or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddStoreActivity_ViewBinding(final AddStoreActivity target, View source) {
    this.target = target;

    View view;
    target.etStoreName = Utils.findRequiredViewAsType(source, R.id.etStoreName, "field 'etStoreName'", EditText.class);
    target.etDirectorName = Utils.findRequiredViewAsType(source, R.id.etDirectorName, "field 'etDirectorName'", EditText.class);
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.etPhoneNumber, "field 'etPhoneNumber'", EditText.class);
    // One lookup serves both the field and the handler; the description names both for the error
    // if the view is missing.
    view = Utils.findRequiredView(source, R.id.etAddress, "field 'etAddress' and method 'etAddressEditorAction'");
    target.etAddress = Utils.castView(view, R.id.etAddress, "field 'etAddress'", EditText.class);
    view7f0b0122 = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // Only the action id reaches the activity. Its return value tells the framework whether
        // the action was handled.
        return target.etAddressEditorAction(p1);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.btnAddStore, "method 'addStore'");
    view7f0b0123 = view;
    // The debouncing listener ignores repeat clicks until the current one has been handled, so a
    // quick double tap calls addStore once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addStore();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddStoreActivity target = this.target;
    // The first unbind clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbind.
    target.etStoreName = null;
    target.etDirectorName = null;
    target.etPhoneNumber = null;
    target.etAddress = null;
    target.toolbar = null;

    ((TextView) view7f0b0122).setOnEditorActionListener(null);
    view7f0b0122 = null;
    // Removing the listeners drops their references to the activity.
    view7f0b0123.setOnClickListener(null);
    view7f0b0123 = null;
  }
}
