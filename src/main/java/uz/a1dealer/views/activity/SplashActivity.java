/*
 * Decides where the app goes after launch: to the login screen, to the main screen, or to an
 * update prompt. On start it compares the stored company with EndPoints.COMPANY_NAME and wipes
 * preferences and every database table when they differ. It then makes sure the location and
 * storage permissions have been answered before calling checkUser. checkUser logs in again with
 * the saved credentials and reads the XML status to pick the next screen. userPreferences is first
 * assigned inside the queued task in onCreate, and checkUser reads it.
 */
package uz.a1dealer.views.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.blankj.utilcode.util.AppUtils;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

import uz.a1dealer.R;
import uz.a1dealer.app.ApplicationLoader;
import uz.a1dealer.managers.database.DBHelper;
import uz.a1dealer.managers.database.DBManager;
import uz.a1dealer.managers.parser.ParseHelper;
import uz.a1dealer.managers.preference.UserPreferences;
import uz.a1dealer.network.EndPoints;
import uz.a1dealer.permissions.MultiplePermissionCallback;
import uz.a1dealer.permissions.Permission;
import uz.a1dealer.permissions.PermissionActivity;
import uz.a1dealer.permissions.PermissionUtils;
import uz.a1dealer.util.Utilities;

public class SplashActivity extends PermissionActivity {

    /**
     * Request code matched in onActivityResult; on a matching result the three permissions are
     * checked again.
     */
    private static final int APPLICATION_DETAILS_SETTINGS_REQUEST_CODE = 11;

    private UserPreferences userPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // The whole start-up check is posted to Utilities.stageQueue with a delay argument of 150
        // instead of running inline in onCreate.
        Utilities.stageQueue.postRunnable(() -> {
            userPreferences = ApplicationLoader.getInstance().getUserPreferences();

            // An empty company means nothing has been stored yet, so only the name is recorded. A
            // different name clears preferences and deletes all tables from DBHelper.getTables(),
            // so data saved under another company does not carry over.
            if (userPreferences.getCompany().isEmpty()) {
                userPreferences.setCompany(EndPoints.COMPANY_NAME);
            } else if (!userPreferences.getCompany().equals(EndPoints.COMPANY_NAME)) {
                userPreferences.clear();
                // The company is set again after clear(); reversing these two calls would let
                // clear() erase the new name.
                userPreferences.setCompany(EndPoints.COMPANY_NAME);
                DBManager.getInstance().deleteAll(DBHelper.getTables());
            }

            // Below Marshmallow, permissions are granted at install time, so the code goes
            // straight to checkUser.
            if (PermissionUtils.isMarshmallowOrHigher()) {
                if (!permissionIsAllGranted()) {
                    // the user is checked once the permissions are answered
                    showPermission();
                } else {
                    checkUser();
                }
            } else {
                checkUser();
            }
        }, 150);
    }

    /**
     * True only when all three permissions are granted; the && chain stops at the first one that
     * is missing.
     */
    private boolean permissionIsAllGranted() {
        return PermissionUtils.isGranted(this, Permission.FINE_LOCATION) &&
                PermissionUtils.isGranted(this, Permission.READ_EXTERNAL_STORAGE) &&
                PermissionUtils.isGranted(this, Permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes are passed to super without any checks here.
        if (requestCode == APPLICATION_DETAILS_SETTINGS_REQUEST_CODE) {
            if (permissionIsAllGranted()) {
                checkUser();
            } else {
                showPermission();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void showPermission() {
        Permission[] permissions = new Permission[]{
                Permission.FINE_LOCATION, Permission.READ_EXTERNAL_STORAGE, Permission.WRITE_EXTERNAL_STORAGE
        };
        // The granted callback moves on only when every permission was granted, and a partial
        // grant stops here. The denied callback still calls checkUser, so refusing permissions
        // does not keep the user on the splash screen.
        requestPermissions(permissions, new MultiplePermissionCallback() {
            @Override
            public void onPermissionGranted(boolean allPermissionsIsGranted, List<Permission> permissionList) {
                Log.d(TAG, "All permissions is granted  = " + String.valueOf(allPermissionsIsGranted));
                if (allPermissionsIsGranted) {
                    checkUser();
                }
            }

            @Override
            public void onPermissionDenied(List<Permission> notGrantedPermissionList,
                                           List<Permission> foreverDeniedPermissionList) {
                checkUser();
            }
        });
    }

    private void checkUser() {
        // No network call is made unless "remember" is set and a password is stored; otherwise the
        // user goes to the login screen.
        if (!userPreferences.isRemember() || userPreferences.getPassword().isEmpty()) {
            runOnUiThread(this::startLoginActivity);
            return;
        }

        // Query parameters are encoded so that special characters in credentials don't break the URL
        String httpUrl = EndPoints.SERVER + "/store/login.do?mode=mobil_login" +
                "&login=" + Uri.encode(userPreferences.getLogin()) +
                "&password=" + Uri.encode(userPreferences.getPassword()) +
                "&version=" + AppUtils.getAppVersionCode();
        Request request = new Request.Builder().url(httpUrl).build();
        // enqueue is asynchronous, and OkHttp calls these callbacks on its own threads, so every
        // screen change is posted back with runOnUiThread.
        ApplicationLoader.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Any network failure falls back to the login screen instead of showing an error.
                call.cancel();
                runOnUiThread(SplashActivity.this::startLoginActivity);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read in full and the status and role are parsed on the callback
                // thread; only the navigation is posted to the UI thread.
                String xml = response.body().string();
                int status = ParseHelper.getStatusFromXml(xml);
                int userRole = ParseHelper.getUserRole(xml);
                runOnUiThread(() -> {
                    // 200 stores the role and copies the saved user id into the static
                    // LoginActivity.userId before opening the main screen. 400 asks for an update.
                    // 500 and any other code go to login.
                    switch (status) {
                        case 200 -> {
                            userPreferences.setUserRole(userRole);
                            LoginActivity.userId = userPreferences.getUserId();
                            startMainActivity();
                        }
                        case 400 -> showPleaseUpdateTheProgram();
                        case 500 -> startLoginActivity();
                        default -> startLoginActivity();
                    }
                });
            }
        });
    }

    /**
     * finish() removes the splash screen, so Back from the next screen does not return to it.
     */
    private void startLoginActivity() {
        LoginActivity.start(this);
        overridePendingTransitionRight();
        finish();
    }

    private void startMainActivity() {
        MainActivity.start(this);
        overridePendingTransitionRight();
        finish();
    }

    /**
     * Hides the spinner and shows a dialog. The update button opens UpdateAppActivity and then
     * cancels the dialog. Both buttons cancel, and the cancel listener finishes this activity, so
     * either choice closes the splash screen.
     */
    private void showPleaseUpdateTheProgram() {
        AVLoadingIndicatorView loadingView;
        loadingView = findViewById(R.id.loadingView);
        loadingView.smoothToHide();
        new AlertDialog.Builder(this)
                .setTitle(R.string.app_name)
                .setIcon(R.drawable.ic_launcher)
                .setMessage(R.string.pleaseUpdateTheProgram)
                .setPositiveButton(R.string.updateButton, (dialogBox, id) -> {
                    UpdateAppActivity.start(this);
                    overridePendingTransitionRight();
                    dialogBox.cancel();
                })
                .setNegativeButton(R.string.cancelButton, (dialogBox, id) -> dialogBox.cancel())
                .setOnCancelListener(dialog -> finish()).show();
    }

    /**
     * The slide-in-from-right animation is applied only below Nougat; on newer versions the
     * default transition is kept.
     */
    private void overridePendingTransitionRight() {
        if (!PermissionUtils.isNougatOrHigher()) {
            overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
        }
    }
}
