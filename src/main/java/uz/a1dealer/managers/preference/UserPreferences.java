/*
 * Persists the signed-in user's identity, session token, payment percentages and per-dataset
 * update dates as key/value pairs in one preferences store. The constructor picks the store once:
 * an encrypted SecurePreferences file, or the platform's ordinary SharedPreferences file of the
 * same name when the cipher algorithm is unavailable. Each getter reads one key and returns a
 * fixed default when the key is absent. Each setter writes one key through apply(), so every
 * instance built this way works on the same named file. clear() wipes all keys at once.
 */
package uz.a1dealer.managers.preference;

import android.content.Context;
import android.content.SharedPreferences;

import com.securepreferences.SecurePreferences;

import java.security.NoSuchAlgorithmException;

public class UserPreferences {
    /**
     * Assigned once in the constructor to either the encrypted store or the plain fallback; every
     * accessor goes through it without knowing which one it holds.
     */
    private SharedPreferences preferences;
    /**
     * File name and passphrase handed to SecurePreferences; the file name is reused for the
     * fallback store, so both paths open a file with the same name.
     */
    private static final String SHARED_PREF_FILENAME = "73a7a1d61eece71a4350fa6cd548d185c";
    private static final String SHARED_PREF_PASSWORD = "87b1bf954a1eed1b4a5e94caeb5949f69";

    /**
     * Storage keys, one per stored value; changing any of them leaves values saved earlier
     * unreachable under the new key.
     */
    private static final String USER_ID = "b82c70d9c0d87882bc22f1aa8ae70das84";
    private static final String LOGIN = "b8270d9c0c5fb6cc56551a8ae70das8";
    private static final String PASSWORD = "76l71fwr5xfp0ya50023i3sx298218dqh6";
    private static final String FIRST_NAME = "76a52cac5fb6cc551777ba8fa1bea0fes25ab7";
    private static final String LAST_NAME = "30a2d2c4413a803c8d3cf78f91be1d14";
    private static final String TOKEN = "623c9b6b273c12503aba9a16d0c422f1a0";
    private static final String REMEMBER = "0d4cd0ab505b872be4d1cad5d70d14fca";
    private static final String PERCENT_CASH = "0d5fb6cc5777kf5lf1v53fa1bea0fd14fca";
    private static final String PERCENT_PLASTIC = "b0cd13sc13d77kf5lf1v53fa53cd1bea0fd4";
    private static final String PERCENT_TRANSFERS = "a0d1v5f61v53f3d77f151vs5dvx15f31vcb5ed4";
    private static final String DATE_UPDATE_GOODS_GROUP = "b8270d9c0c50fb6cd53cc566551a8a0das8";
    private static final String DATE_UPDATE_GOODS = "a9d2a52cac5ff0b656551a8ae76875das8";
    private static final String DATE_UPDATE_PROPS = "76a52cac5fb06cc551666ba8fa1bea0fes25ab7";
    private static final String DATE_UPDATE_DAILY_ROUTE = "30a2d2c4413s5c1a3c0a88d3c38f91be1d14";
    private static final String DATE_UPDATE_USER_GOODS = "f7cd78e4d1a9065c76b2b835cef95986";
    private static final String DATE_UPDATE_BOX_OF_GOODS = "9b8569f7e75e85198311c924ca3eff31";
    private static final String COMPANY = "16bb56778c8f1d1d94600c1eb8dd9569";
    private static final String USER_ROLE = "df0e8afb288bf46ab887b52ccb8ef67410b";

    /**
     * Defaults returned for absent keys, so a stored 0 or empty string cannot be told apart from a
     * value that was never set.
     */
    private static final int NONE_INT = 0;
    private static final String NONE_STR = "";

    public UserPreferences(Context context) {
        try {
            // SecurePreferences encrypts keys and values with a key derived from the passphrase,
            // and its construction can fail with an IllegalStateException.
            preferences = new SecurePreferences(context, SHARED_PREF_PASSWORD, SHARED_PREF_FILENAME);
        } catch (IllegalStateException e) {
            // Only a missing cipher algorithm triggers the fallback to the platform store; any
            // other failure is rethrown so the caller sees it.
            if (e.getCause() instanceof NoSuchAlgorithmException) {
                preferences = context.getSharedPreferences(SHARED_PREF_FILENAME, Context.MODE_PRIVATE);
            } else {
                throw e;
            }
        }
    }

    //===============================================================================================
    // GETTERS AND SETTERS
    //===============================================================================================

    public int getUserId() {
        // Returns 0 when no user id has been stored yet or after clear() removed it.
        return preferences.getInt(USER_ID, NONE_INT);
    }

    public void setUserId(int userId) {
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // read right after sees the new value, but no write error is reported.
        preferences.edit().putInt(USER_ID, userId).apply();
    }

    public int getUserRole() {
        return preferences.getInt(USER_ROLE, NONE_INT);
    }

    public void setUserRole(int userRole) {
        preferences.edit().putInt(USER_ROLE, userRole).apply();
    }


    public String getLogin() {
        return preferences.getString(LOGIN, NONE_STR);
    }

    public void setLogin(String login) {
        preferences.edit().putString(LOGIN, login).apply();
    }

    public String getPassword() {
        return preferences.getString(PASSWORD, NONE_STR);
    }

    public void setPassword(String password) {
        preferences.edit().putString(PASSWORD, password).apply();
    }

    public String getFirstName() {
        return preferences.getString(FIRST_NAME, NONE_STR);
    }

    public void setFirstName(String firstName) {
        preferences.edit().putString(FIRST_NAME, firstName).apply();
    }

    public String getLastName() {
        return preferences.getString(LAST_NAME, NONE_STR);
    }

    public void setLastName(String lastName) {
        preferences.edit().putString(LAST_NAME, lastName).apply();
    }

    public String getToken() {
        return preferences.getString(TOKEN, NONE_STR);
    }

    public void setToken(String token) {
        preferences.edit().putString(TOKEN, token).apply();
    }

    public boolean isRemember() {
        // Defaults to false when the flag was never set.
        return preferences.getBoolean(REMEMBER, false);
    }

    public void setRemember(boolean remember) {
        preferences.edit().putBoolean(REMEMBER, remember).apply();
    }

    /**
     * Read as whole integers with no range check, so any int the caller stored comes back
     * unchanged.
     */
    public int getPercentCash() {
        return preferences.getInt(PERCENT_CASH, NONE_INT);
    }

    public void setPercentCash(int percentCash) {
        preferences.edit().putInt(PERCENT_CASH, percentCash).apply();
    }

    public int getPercentPlastic() {
        return preferences.getInt(PERCENT_PLASTIC, NONE_INT);
    }

    public void setPercentPlastic(int percentPlastic) {
        preferences.edit().putInt(PERCENT_PLASTIC, percentPlastic).apply();
    }

    public int getPercentTransfers() {
        return preferences.getInt(PERCENT_TRANSFERS, NONE_INT);
    }

    public void setPercentTransfers(int percentTransfers) {
        preferences.edit().putInt(PERCENT_TRANSFERS, percentTransfers).apply();
    }

    /**
     * Update dates are kept as strings exactly as given, with no format check here; an empty
     * string means no date has been recorded.
     */
    public String getDateUpdateGoodsGroup() {return preferences.getString(DATE_UPDATE_GOODS_GROUP, NONE_STR);}

    public void setDateUpdateGoodsGroup(String dateUpdateGoodsGroup) {preferences.edit().putString(DATE_UPDATE_GOODS_GROUP, dateUpdateGoodsGroup).apply();}

    public String getDateUpdateGoods() {return preferences.getString(DATE_UPDATE_GOODS, NONE_STR);}

    public void setDateUpdateGoods(String dateUpdateGoods) {preferences.edit().putString(DATE_UPDATE_GOODS, dateUpdateGoods).apply();}

    public String getDateUpdateProps() {return preferences.getString(DATE_UPDATE_PROPS, NONE_STR);}

    public void setDateUpdateProps(String dateUpdateProps) {preferences.edit().putString(DATE_UPDATE_PROPS, dateUpdateProps).apply();}

    public String getDateUpdateDailyRoute() {return preferences.getString(DATE_UPDATE_DAILY_ROUTE, NONE_STR);}

    public void setDateUpdateDailyRoute(String dateUpdateDailyRoute) {preferences.edit().putString(DATE_UPDATE_DAILY_ROUTE,dateUpdateDailyRoute).apply(); }

    public String getDateUpdateUserGoods() {return preferences.getString(DATE_UPDATE_USER_GOODS, NONE_STR);}

    public void setDateUpdateUserGoods(String dateUpdateUserGoods) {preferences.edit().putString(DATE_UPDATE_USER_GOODS, dateUpdateUserGoods).apply();}

    public String getDateUpdateBoxOfGoods() {return preferences.getString(DATE_UPDATE_BOX_OF_GOODS, NONE_STR);}

    public void setDateUpdateBoxOfGoods(String dateUpdateBoxOfGoods) {preferences.edit().putString(DATE_UPDATE_BOX_OF_GOODS, dateUpdateBoxOfGoods).apply();}

    public String getCompany() {
        return preferences.getString(COMPANY, NONE_STR);
    }

    public void setCompany(String company) {
        preferences.edit().putString(COMPANY, company).apply();
    }

    public void clear() {
        // Removes every key in this store, including the login, password, token and remember flag,
        // so all getters return their defaults afterwards.
        preferences.edit().clear().apply();
    }
}
