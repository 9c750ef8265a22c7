package uz.a1dealer.views.activity;

import android.app.Activity;
import android.content.Intent;

/**
 * Activity to show list of shops
 * When user select shop he can send order for choosen shop.
 */

public class AddOrderPropsListSellActivity extends PropsListBaseActivity {

  public static void start(Activity activity) {
    Intent intent = new Intent(activity, AddOrderPropsListSellActivity.class);
    activity.startActivity(intent);
  }

  @Override protected int getActivityTitleId() {
    return R.string.sell_order_activity_title;
  }

  @Override protected int getAdviceId() {
    return R.string.select_store_to_add_order;
  }

  @Override protected boolean checkForGps() {
    return true;
  }

  @Override protected boolean checkForNetwork() {
    return false;
  }

  @Override protected Class<?> getActivityClass() {
    return AddOrderSellActivity.class;
  }
}
