/*
 * Walks the app through start, two refused logins, a successful login and a second start, printing
 * the screen reached after each step and the texts of the main menu's buttons. The login attempts
 * reset the toast before each try, so each printed answer belongs to that attempt.
 */
package uz.a1dealer;

import static uz.a1dealer.AppTestSupport.nextStarted;
import static uz.a1dealer.AppTestSupport.open;
import static uz.a1dealer.AppTestSupport.waitUntil;

import android.app.Activity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app as a device would (README: the start command): the stand-in server, then the
 * launcher activity through the Application class; reports the open screen after each step.
 * Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    private static void report(String step, Activity screen) {
        System.out.println("[start] " + step + " -> " + screen.getClass().getSimpleName());
    }

    /**
     * Resetting the toast first lets the caller's wait end only on this attempt's answer.
     */
    private static void logIn(Activity login, String name, String password) {
        ShadowToast.reset();
        ((EditText) login.findViewById(R.id.login_name)).setText(name);
        ((EditText) login.findViewById(R.id.login_password)).setText(password);
        AppTestSupport.click(login.findViewById(R.id.btnLogin));
    }

    @Test
    public void start() throws Exception {
        System.out.println("[start] stand-in server at " + AppTestSupport.SERVER.url());
        Activity splash = AppTestSupport.startSplash();
        report("launcher", splash);
        Activity login = open(nextStarted(splash));
        report("nothing remembered", login);
        // An empty and a wrong password, each expected to be refused with a toast.
        for (String[] attempt : new String[][]{{"agent1", ""}, {"agent1", "wrong"}}) {
            logIn(login, attempt[0], attempt[1]);
            waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
            System.out.println("[start] login '" + attempt[0] + "'/'" + attempt[1] + "' says: " + ShadowToast.getTextOfLatestToast());
        }
        logIn(login, "agent1", "pass1");
        Activity main = open(nextStarted(login));
        report("login agent1/pass1", main);
        LinearLayout menu = main.findViewById(R.id.menu_container);
        // Each child of the menu container is cast to Button, so any other view there would throw.
        for (int i = 0; i < menu.getChildCount(); i++) {
            System.out.println("[start]   menu: " + ((Button) menu.getChildAt(i)).getText());
        }
        // Started again after the successful login, to show which screen the launcher now opens.
        Activity again = AppTestSupport.startSplash();
        report("launcher again", again);
        report("remembered user", open(nextStarted(again)));
    }
}
