/*
 * Binds the fragment_image_slider layout: a RelativeLayout root holding three TextViews and a
 * HackyViewPager. inflate creates the tree and defers to bind, which finds each child by id and
 * keeps all of them in final fields so the fragment can reach the pager and the labels without
 * repeated lookups. Every field is non-null once an instance exists, because bind either finds
 * every view or throws.
 */
package uz.a1dealer.views.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.a1dealer.views.activity.R;
import uz.a1dealer.views.widgets.HackyViewPager;

public final class FragmentImageSliderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView lblCount;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  /**
   * Typed as HackyViewPager, not a plain pager, so the view under id viewpager must be that class
   * or a subclass; findChildViewById's generic return is cast to it.
   */
  @NonNull
  public final HackyViewPager viewpager;

  private FragmentImageSliderBinding(@NonNull RelativeLayout rootView, @NonNull TextView lblCount,
      @NonNull TextView subTitle, @NonNull TextView title, @NonNull HackyViewPager viewpager) {
    this.rootView = rootView;
    this.lblCount = lblCount;
    this.subTitle = subTitle;
    this.title = title;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImageSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImageSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are read from it; attaching stays a
    // separate step so that bind always receives the inflated root.
    View root = inflater.inflate(R.layout.fragment_image_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImageSliderBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id, which is reported below.
    int id;
    // The ids are checked as lbl_count, subTitle, title, viewpager; the first one not found stops
    // the search and is named in the exception.
    missingId: {
      id = R.id.lbl_count;
      TextView lblCount = ViewBindings.findChildViewById(rootView, id);
      if (lblCount == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.viewpager;
      HackyViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose top view is not a RelativeLayout fails
      // here.
      return new FragmentImageSliderBinding((RelativeLayout) rootView, lblCount, subTitle, title,
          viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
