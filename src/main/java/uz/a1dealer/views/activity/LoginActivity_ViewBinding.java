/*
 * Connects LoginActivity to its layout through ButterKnife. The constructor looks up the login,
 * password and remember views by id, fails if any is missing, and assigns them to the activity's
 * fields. It also routes clicks on btnLogin to login(). unbind reverses this by nulling those
 * fields and removing the click listener.
 */
package uz.a1dealer.views.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uz.a1dealer.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View view7f09007e;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // The window's decor view is used as the root, so the ids are searched across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.et_login = Utils.findRequiredViewAsType(source, R.id.login_name, "field 'et_login'", EditText.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.login_password, "field 'et_password'", EditText.class);
    target.checkBoxRemember = Utils.findRequiredViewAsType(source, R.id.remember, "field 'checkBoxRemember'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btnLogin, "method 'login'");
    // The button is kept in this field so unbind can remove its listener.
    view7f09007e = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled, so a double tap starts one login.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Clearing target makes a second unbind call throw this exception instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_login = null;
    target.et_password = null;
    target.checkBoxRemember = null;

    view7f09007e.setOnClickListener(null);
    view7f09007e = null;
  }
}
