/*
 * Binds the printer_settings_activity layout, a LinearLayout holding a Button and two EditTexts.
 * inflate creates the tree and bind looks up btn_save, et_ip_address and et_port, while layoutRoot
 * is taken from the root itself instead of being looked up. After bind returns, all four public
 * fields and getRoot are non-null; a missing child makes bind throw.
 */
package uz.a1dealer.views.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.a1dealer.views.activity.R;

public final class PrinterSettingsActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText etIpAddress;

  @NonNull
  public final EditText etPort;

  /**
   * Holds the same object as rootView, so changes made through layoutRoot also apply to what
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  private PrinterSettingsActivityBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
      @NonNull EditText etIpAddress, @NonNull EditText etPort,
      @NonNull LinearLayout layoutRoot) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etIpAddress = etIpAddress;
    this.etPort = etPort;
    this.layoutRoot = layoutRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrinterSettingsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrinterSettingsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is kept apart from parent because bind casts it to LinearLayout; returning
    // the parent would break that cast.
    View root = inflater.inflate(R.layout.printer_settings_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrinterSettingsActivityBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.et_ip_address;
      EditText etIpAddress = ViewBindings.findChildViewById(rootView, id);
      if (etIpAddress == null) {
        break missingId;
      }

      id = R.id.et_port;
      EditText etPort = ViewBindings.findChildViewById(rootView, id);
      if (etPort == null) {
        break missingId;
      }

      // The root is used directly because findChildViewById searches the children below a view,
      // not the view itself, so an id carried by the root would not be found that way.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      // The same cast root is passed twice, once as rootView and once as layoutRoot.
      return new PrinterSettingsActivityBinding((LinearLayout) rootView, btnSave, etIpAddress,
          etPort, layoutRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
