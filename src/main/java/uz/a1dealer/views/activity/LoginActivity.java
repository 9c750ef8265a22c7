/*
 * Signs the user in against the server and, on success, moves on to the main screen. The login
 * name, password and app version code go in the query of one asynchronous request. The XML reply
 * is scanned for mStatus elements. Status 200 stores the user's name and id, saves the credentials
 * and then fetches the markup percentages with a blocking call before opening MainActivity. Status
 * 500 reports wrong credentials, and 400 offers to update the app. When the remember flag is set
 * in UserPreferences, the saved login and password are filled in at start.
 */
package uz.a1dealer.views.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.KeyboardUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import uz.a1dealer.R;
import uz.a1dealer.managers.preference.UserPreferences;
import uz.a1dealer.util.Utilities;
import uz.a1dealer.network.EndPoints;

public class LoginActivity extends BaseActivity {
    @BindView(R.id.remember) CheckBox checkBoxRemember;
    @BindView(R.id.login_name) EditText et_login;
    @BindView(R.id.login_password) EditText et_password;

    /**
     * Set on every successful login, and static so that other classes can read the current user's
     * id.
     */
    public static int userId;
    private static final String
            STATUS = "status",
            STATUS_ITEM = "mStatus",
            USER_NAME = "name",
            USER_ID = "employesId",
            USER_ROLE = "userRole";

    /**
     * Sent with each login so the server can answer with status 400 when the app is out of date.
     */
    private int versionCode;
    private UserPreferences userPreferences;

    public static void start(Activity parentActivity) {
        Intent intent = new Intent(parentActivity, LoginActivity.class);
        parentActivity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This thread policy allows everything, so StrictMode does not flag disk or network work
        // on the main thread.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        versionCode = AppUtils.getAppVersionCode();
        userPreferences = getUserPreferences();
        initUI();
    }

    private void initUI() {
        checkBoxRemember.setChecked(userPreferences.isRemember());
        if(userPreferences.isRemember()) {
            et_login.setText(userPreferences.getLogin());
            et_password.setText(userPreferences.getPassword());
        }
        // Debug builds always start with the remember box ticked, whatever was stored.
        if(BuildConfig.DEBUG) checkBoxRemember.setChecked(true);
        // Pressing Done on the password keyboard runs the same login as the button.
        et_password.setOnEditorActionListener((v, actionId, event) -> {
            if(actionId == EditorInfo.IME_ACTION_DONE) {
                login();
                return true;
            }
            return false;
        });
    }

    private void savePercents(int naqd, int plastik, int per) {
        userPreferences.setPercentCash(naqd);
        userPreferences.setPercentPlastic(plastik);
        userPreferences.setPercentTransfers(per);
    }

    private void saveUser(String name, String password, boolean remember) {
        userPreferences.setLogin(name);
        userPreferences.setPassword(password);
        userPreferences.setRemember(remember);
    }

    private void setUserCrashlytics(String userId, String userName) {
    }

    /**
     * Runs a blocking execute, so it must be called off the main thread; login calls it from
     * OkHttp's callback thread. It reads the first mFoiz element. Any failure, such as a network
     * error, a missing tag or a non-numeric value, is rethrown as a NullPointerException for login
     * to catch.
     */
    private void getPercents() {
        Request request = new Request.Builder()
                .url(EndPoints.SERVER + "/a1magazin/main.api?mode=m_get_ustama_foiz")
                .build();
        try {
            Response response = getOkHttpClient().newCall(request).execute();
            Element percents = (Element) Utilities.xmlParser.getDomElement(response.body().string()).getElementsByTagName("mFoiz").item(0);
            savePercents(Integer.parseInt(Utilities.xmlParser.getValue(percents, "naqd")),
                    Integer.parseInt(Utilities.xmlParser.getValue(percents, "plastik")),
                    Integer.parseInt(Utilities.xmlParser.getValue(percents, "per")));
        } catch (Exception e) {
            throw new NullPointerException();
        }
    }

    @OnClick(R.id.btnLogin)
    void login() {
        if (isNetworkConnected()) {
            final String login_name = et_login.getText().toString();
            final String login_password = et_password.getText().toString();
            // matches("") is true only for an empty string, so fields holding only spaces still
            // pass this check.
            if (!login_name.matches("") && !login_password.matches("")) {
                KeyboardUtils.hideSoftInput(this);
                showLoadingIndicator();
                // Both values go through Uri.encode, so characters such as & or spaces in them
                // cannot break the query.
                String loginUrl = EndPoints.SERVER + "/a1magazin/login.do?mode=mobil_login" + "&login=" + Uri.encode(login_name);
                String urlStr = loginUrl + "&password=" + Uri.encode(login_password) + "&version=" + versionCode;
                Request request = new Request.Builder()
                        .url(urlStr)
                        .build();
                // the password is left out of the log
                Log.e("--TAG--", "url-> " + loginUrl + "&version=" + versionCode);
                getOkHttpClient().newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(@NotNull Call call, @NotNull IOException e) {
                        call.cancel();
                        hideLoadingIndicator();
                    }

                    @Override
                    public void onResponse(@NotNull Call call, @NotNull Response response) throws IOException {
                        // This callback runs on an OkHttp thread, which is why the screen changes
                        // below go through runOnUiThread.
                        final String myResponse = response.body().string();
                        Document doc = Utilities.xmlParser.getDomElement(myResponse); // getting DOM element
                        if (doc == null) {
                            hideLoadingIndicator();
                            return;
                        }
                        NodeList nl = doc.getElementsByTagName(STATUS_ITEM);
                        // Each mStatus element is handled in turn, and a status other than 200,
                        // 500 or 400 does nothing.
                        for (int i = 0; i < nl.getLength(); i++) {
                            Element e = (Element) nl.item(i);
                            String status = Utilities.xmlParser.getValue(e, STATUS);
                            switch (status) {
                                case "200":
                                    String userName = Utilities.xmlParser.getValue(e, USER_NAME);
                                    userId = Integer.parseInt(Utilities.xmlParser.getValue(e, USER_ID));
                                    String userId = Utilities.xmlParser.getValue(e, USER_ID);
                                    Utilities.xmlParser.getValue(e, USER_ROLE);

                                    userPreferences.setFirstName(userName);
                                    // Clearing the daily route date happens only when a different
                                    // user id signs in; the same user keeps it.
                                    if (userPreferences.getUserId() != Integer.parseInt(userId)) {
                                        userPreferences.setDateUpdateDailyRoute(""); // the route kept today is another user's
                                    }
                                    userPreferences.setUserId(Integer.parseInt(userId));

                                    // If the remember box is not ticked, an empty password is
                                    // stored and remember is set to false.
                                    saveUser(login_name, checkBoxRemember.isChecked() ? login_password : "", checkBoxRemember.isChecked());
                                    setUserCrashlytics(userId, userName);

                                    try {
                                        getPercents();
                                    } catch (NullPointerException ex) {
                                        ex.printStackTrace();
                                        showToast(R.string.error_retrieving_data);
                                        // If the percentages fail, the break skips opening the
                                        // main screen, and the user stays on the login form after
                                        // the error toast.
                                        break;
                                    }
                                    runOnUiThread(() -> startMainActivity());
                                    break;

                                case "500":
                                    showToast(R.string.wrong_login_or_password);
                                    break;

                                case "400":
                                    hideLoadingIndicator();
                                    runOnUiThread(() -> showPleaseUpdateTheProgram());
                                    break;
                            }

                        }
                        // This runs after the loop in every case that reaches it, including when
                        // no mStatus element is found.
                        hideLoadingIndicator();
                    }
                });
            } else {
                showToast(R.string.wrong_login_or_password);
            }
        } else {
            showToast(R.string.no_internet_connection);
        }
    }

    private void startMainActivity() {
        MainActivity.start(this);
        overridePendingTransitionRight();
        // Finishing the login screen keeps back navigation from MainActivity from returning here.
        finish();
    }

    private void showPleaseUpdateTheProgram() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.app_name)
                .setIcon(R.drawable.ic_launcher)
                .setMessage(R.string.pleaseUpdateTheProgram)
                .setPositiveButton(R.string.updateButton, (dialogBox, id) -> {
                    // The positive button opens UpdateAppActivity; the negative button only closes
                    // the dialog.
                    UpdateAppActivity.start(LoginActivity.this);
                    overridePendingTransitionRight();
                })
                .setNegativeButton(R.string.cancelButton, null)
                .show();
    }
}
