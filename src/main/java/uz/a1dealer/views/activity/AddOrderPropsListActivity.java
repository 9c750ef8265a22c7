/*
 * Configures PropsListBaseActivity for the add-order flow: it supplies the title and advice string
 * ids, asks for a GPS check but no network check, and returns AddOrderActivity as the activity
 * class.
 */
package uz.a1dealer.views.activity;

import android.app.Activity;
import android.content.Intent;

public class AddOrderPropsListActivity extends PropsListBaseActivity {

    /**
     * Starts it without extras, so its behaviour comes only from the overrides below.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, AddOrderPropsListActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected int getActivityTitleId() {
        return R.string.add_order_activity_title;
    }

    @Override
    protected int getAdviceId() {
        return R.string.select_store_to_add_order;
    }

    @Override
    protected boolean checkForGps() {
        return true;
    }

    @Override
    protected boolean checkForNetwork() {
        return false;
    }

    @Override
    protected Class<?> getActivityClass() {
        return AddOrderActivity.class;
    }
}
