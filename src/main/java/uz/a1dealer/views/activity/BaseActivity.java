/*
 * Common base for the app's screens. Its toolbar overloads all end in setupToolbar(Toolbar,
 * String). Its toast helpers post onto a main-looper handler, so they can be called from
 * background callbacks such as OkHttp responses. It also provides a lazily created loading
 * indicator, network and GPS checks, and static accessors that forward to the ApplicationLoader
 * singleton for preferences, the HTTP client and server time.
 */
package uz.a1dealer.views.activity;

import android.content.Context;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.blankj.utilcode.util.NetworkUtils;

import okhttp3.OkHttpClient;

import uz.a1dealer.app.ApplicationLoader;
import uz.a1dealer.app.TastyToast;
import uz.a1dealer.managers.preference.UserPreferences;
import uz.a1dealer.permissions.PermissionUtils;
import uz.a1dealer.views.dialogs.LoadingDialog;
import uz.a1dealer.views.dialogs.LoadingView;

/**
 * Базовый Activity
 */
public class BaseActivity extends AppCompatActivity {

	/**
	 * Static and bound to the main looper, so every instance can marshal UI work from any thread
	 * through it.
	 */
	private static final Handler HANDLER = new Handler(Looper.getMainLooper());
	/**
	 * Reused per activity: a new message replaces the text of the existing toast instead of
	 * stacking another one.
	 */
	private Toast sToast;

	// loading indicator
	private LoadingView loadingView;

/*===================================================================================================================*/
/*===================================================================================================================*/

	protected boolean isNetworkConnected() {
		return NetworkUtils.isConnected();
	}

	protected boolean isGPSEnabled() {
		LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

		// Returns false when the service is unavailable. Only the GPS provider counts;
		// network-based location alone gives false.
		return locationManager != null && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
	}

	public void setupToolbar(Toolbar toolbar, int stringId) {
		setupToolbar(toolbar, getString(stringId));
	}

	public void setupToolbar(Toolbar toolbar, String title) {
		toolbar.setTitle(title);
		// The title is set before setSupportActionBar, so the action bar shows it at once.
		setSupportActionBar(toolbar);
	}

	public void setupToolbar(Toolbar toolbar, int stringId, boolean homeAsUp) {
		setupToolbar(toolbar, getString(stringId), homeAsUp);
	}

	public void setupToolbar(Toolbar toolbar, String title, boolean homeAsUp) {
		setupToolbar(toolbar, title);
		// This must follow setSupportActionBar, because getSupportActionBar is null before it, and
		// displayHomeAsUpEnabled then silently does nothing.
		displayHomeAsUpEnabled(homeAsUp);
	}

	public void displayHomeAsUpEnabled(boolean homeAsUp) {
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setDisplayHomeAsUpEnabled(homeAsUp);
		}
	}

	protected void showTastyToast(final int messageId, final int type) {
		// The message string is resolved and the toast is built on the main thread when the posted
		// task runs, always with LENGTH_LONG.
		HANDLER.post(() -> TastyToast.makeText(BaseActivity.this,
		                                       getString(messageId),
		                                       TastyToast.LENGTH_LONG,
		                                       type).show());
	}

	protected void showToast(final String text) {
		HANDLER.post(() -> {
			// Both showToast overloads create the Toast once on first use and afterwards only
			// change its text before showing it.
			if (sToast != null) {
				sToast.setText(text);
			} else {
				sToast = Toast.makeText(BaseActivity.this, text, Toast.LENGTH_LONG);
			}
			sToast.show();
		});
	}

	protected void showToast(final int textId) {
		HANDLER.post(() -> {
			if (sToast != null) {
				sToast.setText(textId);
			} else {
				sToast = Toast.makeText(BaseActivity.this, textId, Toast.LENGTH_LONG);
			}
			sToast.show();
		});
	}

	protected void cancelToast() {
		HANDLER.post(() -> {
			// This only hides the toast; sToast is kept, so the next showToast reuses it.
			if (sToast != null) {
				sToast.cancel();
			}
		});
	}

	protected void overridePendingTransitionLeft() {
		// Custom enter and exit animations are applied only below Nougat; on newer versions the
		// system default is used.
		if (!PermissionUtils.isNougatOrHigher()) {
			overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right);
		}
	}

	protected void overridePendingTransitionRight() {
		if (!PermissionUtils.isNougatOrHigher()) {
			overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
		}
	}

	/**
	 * Получение настроек пользователя
	 * @return настройки пользователя
	 */
	protected static UserPreferences getUserPreferences() {
		return ApplicationLoader.getInstance().getUserPreferences();
	}

	/**
	 * Получение HTTP-клиента приложения
	 * @return HTTP-клиент
	 */
	protected static OkHttpClient getOkHttpClient() {
		return ApplicationLoader.getInstance().getOkHttpClient();
	}

	protected static String getServerDataTime() {
		return ApplicationLoader.getInstance().getServerDataTime();
	}

/*===================================================================================================================*/
/*===================================================================================================================*/

	// region Индикатор загрузки
	protected void showLoadingIndicator() {
		// Created once through LoadingDialog.view and reused afterwards. Calling
		// hideLoadingIndicator before any show does nothing, because the field is still null.
		if (loadingView == null) {
			loadingView = LoadingDialog.view(getSupportFragmentManager());
		}
		loadingView.showLoadingIndicator();
	}

	protected void hideLoadingIndicator() {
		if (loadingView != null) {
			loadingView.hideLoadingIndicator();
		}
	}
	// endregion

/*===================================================================================================================*/
/*===================================================================================================================*/

}
