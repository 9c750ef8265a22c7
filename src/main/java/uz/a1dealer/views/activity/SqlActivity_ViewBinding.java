// Generated code from Butter Knife. Do not modify!
package uz.a1dealer.views.activity;

import android.view.View;
import android.widget.LinearLayout;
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

public class SqlActivity_ViewBinding implements Unbinder {
  private SqlActivity target;

  /**
   * Each of the twelve saved views below is a button whose click listener is set in the
   * constructor; they are kept only so unbind can detach those listeners.
   */
  private View view7f0b015d;

  private View view7f0b015e;

  private View view7f0b0158;

  private View view7f0b0159;

  private View view7f0b0118;

  private View view7f0b015a;

  private View view7f0b015b;

  private View view7f0b015c;

  private View view7f0b0156;

  private View view7f0b0157;

  private View view7f0b015f;

  private View view7f0b0160;

  @UiThread
  public SqlActivity_ViewBinding(SqlActivity target) {
    // The one-argument form searches the window's decor view, so the four fields and twelve
    // buttons must all be in the content view already set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SqlActivity_ViewBinding(final SqlActivity target, View source) {
    this.target = target;

    View view;
    // The four fields are bound first; a lookup failure throws before any click listener has been
    // attached.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.resultContent = Utils.findRequiredViewAsType(source, R.id.resultContent, "field 'resultContent'", LinearLayout.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tvResult, "field 'tvResult'", TextView.class);
    target.tvTempResult = Utils.findRequiredViewAsType(source, R.id.tvTempResult, "field 'tvTempResult'", TextView.class);
    // The twelve buttons get no fields and come in pairs, each plain button followed by its Del
    // twin; findRequiredView still throws if any is missing.
    view = Utils.findRequiredView(source, R.id.btnDescForRekvizit, "method 'onClick'");
    view7f0b015d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every button funnels into the single onClick, passing the clicked view so the activity
        // can branch on its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDescForRekvizitDel, "method 'onClick'");
    view7f0b015e = view;
    // Each button gets its own DebouncingOnClickListener, but the debounce state is shared, so a
    // click on one button also blocks a click on another until the main thread's re-enable post
    // runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnGoods, "method 'onClick'");
    view7f0b0158 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked button itself, here btnGoods, so its id tells the buttons apart.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnGoodsDel, "method 'onClick'");
    view7f0b0159 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The btnGoodsGroup view is stored in view7f0b0118; the field names follow no order of the
    // buttons, so match them by the assignment here.
    view = Utils.findRequiredView(source, R.id.btnGoodsGroup, "method 'onClick'");
    view7f0b0118 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnGoodsGroupDel, "method 'onClick'");
    view7f0b015a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnGoodsForSold, "method 'onClick'");
    view7f0b015b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnGoodsForSoldDel, "method 'onClick'");
    view7f0b015c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnProps, "method 'onClick'");
    view7f0b0156 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The props pair is attached here and detached in unbind in the same order.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPropsDel, "method 'onClick'");
    view7f0b0157 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The Tracking pair is bound last; adding a button means a new field, a lookup here and a
    // matching detach in unbind.
    view = Utils.findRequiredView(source, R.id.btnTracking, "method 'onClick'");
    view7f0b015f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnTrackingDel, "method 'onClick'");
    view7f0b0160 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SqlActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // As in the other bindings, clearing target first turns a second unbind into an
    // IllegalStateException.
    this.target = null;

    target.toolbar = null;
    target.resultContent = null;
    target.tvResult = null;
    target.tvTempResult = null;

    // Each saved button has its listener removed and its reference dropped; the listeners captured
    // target, so skipping this would keep the activity reachable from the views.
    view7f0b015d.setOnClickListener(null);
    view7f0b015d = null;
    view7f0b015e.setOnClickListener(null);
    view7f0b015e = null;
    view7f0b0158.setOnClickListener(null);
    view7f0b0158 = null;
    view7f0b0159.setOnClickListener(null);
    view7f0b0159 = null;
    view7f0b0118.setOnClickListener(null);
    view7f0b0118 = null;
    view7f0b015a.setOnClickListener(null);
    view7f0b015a = null;
    view7f0b015b.setOnClickListener(null);
    view7f0b015b = null;
    view7f0b015c.setOnClickListener(null);
    view7f0b015c = null;
    view7f0b0156.setOnClickListener(null);
    view7f0b0156 = null;
    view7f0b0157.setOnClickListener(null);
    view7f0b0157 = null;
    view7f0b015f.setOnClickListener(null);
    view7f0b015f = null;
    view7f0b0160.setOnClickListener(null);
    // After the last pair is cleared, no listener set by this binding remains on any of the twelve
    // buttons.
    view7f0b0160 = null;
  }
}
