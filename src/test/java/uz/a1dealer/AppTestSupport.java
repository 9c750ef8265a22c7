package uz.a1dealer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import java.nio.file.Paths;
import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import okhttp3.Dispatcher;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import standin.StandInServer;
import uz.a1dealer.app.ApplicationLoader;
import uz.a1dealer.managers.preference.UserPreferences;
import uz.a1dealer.util.Utilities;
import uz.a1dealer.views.activity.MainActivity;
import uz.a1dealer.views.activity.SplashActivity;

/**
 * What the tests share: the stand-in server (one for the whole run, set as the app's server
 * before any app class reads it), waiting while the app's threads work, and logging in.
 */
public final class AppTestSupport {

    public static final StandInServer SERVER = startServer();

    private static StandInServer startServer() {
        try {
            StandInServer server = StandInServer.start(0, Paths.get("stubs/server/data.json"));
            System.setProperty("a1dealer.server", server.url());
            return server;
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper and lets the clock go on until the condition holds (30 s at most). */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Taps a view and runs the main looper: ButterKnife's click listeners ignore every tap until
     * the main looper has run after the last one, across tests too.
     */
    public static void click(android.view.View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Waits, without running the main looper, until the stage queue's work and the app's requests
     * are done: what their callbacks leave for the UI thread is not done yet.
     */
    public static void waitForRequests() {
        CountDownLatch staged = new CountDownLatch(1);
        Utilities.stageQueue.postRunnable(staged::countDown);
        Dispatcher requests = ApplicationLoader.getInstance().getOkHttpClient().dispatcher();
        long end = System.currentTimeMillis() + 30_000;
        while (staged.getCount() > 0 || requests.runningCallsCount() + requests.queuedCallsCount() > 0) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits for the activity to start another screen of the app and returns that intent. */
    public static Intent nextStarted(Activity activity) {
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null && next[0].getComponent() != null);
        return next[0];
    }

    /** Builds and shows the screen an intent names, as the app would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) throws ClassNotFoundException {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Opens the main menu, taps the entry of this title and returns the screen it opens. */
    public static <T extends Activity> T openFromMenu(int titleId) throws ClassNotFoundException {
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup entries = menu.findViewById(R.id.menu_container);
        for (int i = 0; i < entries.getChildCount(); i++) {
            TextView entry = (TextView) entries.getChildAt(i);
            if (entry.getText().toString().equals(menu.getString(titleId))) entry.performClick();
        }
        return open(nextStarted(menu));
    }

    /** Starts the app with agent1 remembered (Splash logs in again and sets the user's id), then opens this menu entry. */
    public static <T extends Activity> T openFromMenuAsAgent(int titleId) throws ClassNotFoundException {
        rememberUser("agent1", "pass1", 1);
        nextStarted(startSplash());
        return openFromMenu(titleId);
    }

    /** Starts the launcher screen and answers its permission request as a user granting all would. */
    public static SplashActivity startSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowActivity.PermissionsRequest asked = waitFor(() -> shadowOf(splash).getLastRequestedPermission());
        boolean[] asking = {true};
        Utilities.stageQueue.postRunnable(() -> asking[0] = false); // runs once the splash's step that asked is over
        waitUntil(() -> !asking[0]);
        int[] granted = new int[asked.requestedPermissions.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        splash.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
        return splash;
    }

    /** Remembers the given user as a successful login with "remember" would. */
    public static UserPreferences rememberUser(String login, String password, int userId) {
        UserPreferences preferences = ApplicationLoader.getInstance().getUserPreferences();
        preferences.setLogin(login);
        preferences.setPassword(password);
        preferences.setRemember(true);
        preferences.setUserId(userId);
        return preferences;
    }

    public static <T> T waitFor(Supplier<T> value) {
        Object[] result = new Object[1];
        waitUntil(() -> (result[0] = value.get()) != null);
        @SuppressWarnings("unchecked") T t = (T) result[0];
        return t;
    }

    /** Clicks the clickable view, or the ListView row, that holds a text showing exactly this. */
    public static void clickText(View root, String text) {
        View view = waitFor(() -> findText(root, text));
        while (!view.isClickable() && !(view.getParent() instanceof AdapterView)) view = (View) view.getParent();
        if (view.isClickable()) {
            view.performClick();
        } else {
            AdapterView<?> list = (AdapterView<?>) view.getParent();
            int position = list.getPositionForView(view);
            list.performItemClick(view, position, list.getItemIdAtPosition(position));
        }
        waitUntil(() -> true);
    }

    /** The view under this one that shows exactly this text, or null. */
    public static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = findText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }
}
