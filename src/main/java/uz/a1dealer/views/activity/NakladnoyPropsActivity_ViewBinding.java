/*
 * Connects the five view fields of NakladnoyPropsActivity to views looked up by id, and clears
 * them again on unbind. The one-argument constructor searches the activity window's decor view.
 */
package uz.a1dealer.views.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;

import uz.a1dealer.R;

/**
 * Holds the target only until unbind. After that, a second unbind throws.
 */
public class NakladnoyPropsActivity_ViewBinding implements Unbinder {
  private NakladnoyPropsActivity target;

  public NakladnoyPropsActivity_ViewBinding(NakladnoyPropsActivity target) {
    // Delegates to the two-argument form, using the whole window as the view tree to search.
    this(target, target.getWindow().getDecorView());
  }

  public NakladnoyPropsActivity_ViewBinding(NakladnoyPropsActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view has a different type. The quoted field
    // name is used in that failure message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.m_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvNoDate = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'tvNoDate'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'loadingLayout'", FrameLayout.class);
    target.loadingSum = Utils.findRequiredViewAsType(source, R.id.loadingSum, "field 'loadingSum'", AVLoadingIndicatorView.class);
  }

  @Override
  public void unbind() {
    NakladnoyPropsActivity target = this.target;
    // A null target means the bindings were already cleared, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvNoDate = null;
    target.toolbar = null;
    target.loadingLayout = null;
    target.loadingSum = null;
  }
}
