/*
 * Connects AboutAppActivity to its layout: the constructor finds the toolbar and version text for
 * its fields and puts a debouncing click listener on each of the eight clickable views, keeping
 * each view in a field so unbind can detach it. Every tap calls one of the activity's four click
 * methods, each reached from two views. unbind may run only once and undoes all of this.
 */
package uz.a1dealer.views.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AboutAppActivity_ViewBinding implements Unbinder {
  private AboutAppActivity target;

  private View view2131297023;

  private View view2131296978;

  private View view2131296489;

  private View view2131296944;

  private View view2131296879;

  private View view2131296967;

  private View view2131296333;

  private View view2131296939;

  /**
   * Uses the window's decor view as the root, so each id is looked up anywhere in the activity's
   * content.
   */
  public AboutAppActivity_ViewBinding(AboutAppActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AboutAppActivity_ViewBinding(final AboutAppActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field if the id is missing or the view
    // has another type, so a layout change shows up here when the activity is bound.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvVersionName = Utils.findRequiredViewAsType(source, R.id.tvVersionName, "field 'tvVersionName'", TextView.class);
    // The view is kept in a field only so unbind can clear its listener later; the activity itself
    // has no field for it.
    view = Utils.findRequiredView(source, R.id.webSite, "method 'onClickWebSite'");
    view2131297023 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickWebSite();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvWebSite, "method 'onClickWebSite'");
    view2131296978 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickWebSite();
      }
    });
    view = Utils.findRequiredView(source, R.id.email, "method 'onClickEmail'");
    view2131296489 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEmail();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvEmail, "method 'onClickEmail'");
    view2131296944 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEmail();
      }
    });
    view = Utils.findRequiredView(source, R.id.tel, "method 'onClickTel'");
    view2131296879 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTel();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTel, "method 'onClickTel'");
    view2131296967 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTel();
      }
    });
    view = Utils.findRequiredView(source, R.id.address, "method 'onClickAddress'");
    view2131296333 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAddress();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAddress, "method 'onClickAddress'");
    view2131296939 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAddress();
      }
    });
  }

  @Override
  public void unbind() {
    AboutAppActivity target = this.target;
    // A second unbind fails here, since target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the activity's view references and the listeners, whose inner classes hold the
    // activity, leaves neither side reachable from the other after unbind.
    target.toolbar = null;
    target.tvVersionName = null;

    view2131297023.setOnClickListener(null);
    view2131297023 = null;
    view2131296978.setOnClickListener(null);
    view2131296978 = null;
    view2131296489.setOnClickListener(null);
    view2131296489 = null;
    view2131296944.setOnClickListener(null);
    view2131296944 = null;
    view2131296879.setOnClickListener(null);
    view2131296879 = null;
    view2131296967.setOnClickListener(null);
    view2131296967 = null;
    view2131296333.setOnClickListener(null);
    view2131296333 = null;
    view2131296939.setOnClickListener(null);
    view2131296939 = null;
  }
}
