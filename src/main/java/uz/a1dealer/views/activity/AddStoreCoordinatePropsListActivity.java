/*
 * Configures the shared props-list screen for choosing a record to add coordinates to. It supplies
 * the add-coordinate title and -1 for the advice id. It returns true for both the GPS and the
 * network checks, and gives AddStoreCoordinateActivity as the activity class.
 */
package uz.a1dealer.views.activity;

import android.app.Activity;
import android.content.Intent;

/**
 * Список реквизитов, тут выбираем реквизит, чтобы добавить координаты его расположения
 * <p>
 * Открывает {@link AddStoreCoordinateActivity}
 */
public class AddStoreCoordinatePropsListActivity extends PropsListBaseActivity {

	/**
	 * Запускаем
	 * @param fromActivity откуда запускаем
	 */
	public static void start(Activity fromActivity) {
		// Starts the list with no extras; the record id and name are attached later, when an item
		// leads to AddStoreCoordinateActivity.
		Intent intent = new Intent(fromActivity, AddStoreCoordinatePropsListActivity.class);
		fromActivity.startActivity(intent);
	}

/*===================================================================================================================*/
/*===================================================================================================================*/

	@Override
	protected int getActivityTitleId() {
		return R.string.add_coordinate_activity_title;
	}

	@Override
	protected int getAdviceId() {
		// -1 is returned in place of an advice string resource id.
		return -1;
	}

	@Override
	protected boolean checkForGps() {
		return true;
	}

	@Override
	protected boolean checkForNetwork() {
		return true;
	}

	@Override
	protected Class<?> getActivityClass() {
		return AddStoreCoordinateActivity.class;
	}

}
