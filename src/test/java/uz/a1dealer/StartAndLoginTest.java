/*
 * Checks where the app goes at start and on login: the splash opens the login screen when no user
 * is remembered and the main menu when one is, and the login screen answers a wrong or empty
 * password with a toast and the right one with the main menu.
 */
package uz.a1dealer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static uz.a1dealer.AppTestSupport.nextStarted;
import static uz.a1dealer.AppTestSupport.rememberUser;
import static uz.a1dealer.AppTestSupport.waitUntil;

import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import uz.a1dealer.views.activity.LoginActivity;
import uz.a1dealer.views.activity.MainActivity;
import uz.a1dealer.views.activity.SplashActivity;

@RunWith(RobolectricTestRunner.class)
public class StartAndLoginTest {

    static {
        // Reaches SERVER once when the class loads, before any test runs.
        AppTestSupport.SERVER.url();
    }

    @Test
    public void splashOpensLoginWhenNothingIsRemembered() {
        SplashActivity splash = AppTestSupport.startSplash();
        assertEquals(LoginActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
        waitUntil(() -> true);
        // Drains every further started intent; any with a component set fails the test, so only
        // one screen is started by the splash.
        for (Intent more; (more = shadowOf(splash).getNextStartedActivity()) != null; ) {
            assertNull(more.getComponent()); // the login screen opens once, after the permissions are answered
        }
    }

    @Test
    public void splashLogsTheRememberedUserInAgain() {
        rememberUser("agent1", "pass1", 1);
        SplashActivity splash = AppTestSupport.startSplash();
        assertEquals(MainActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
    }

    @Test
    public void loginOpensTheMainMenuOrSaysWhatIsWrong() {
        // Built without an intent and fully set up, so its views can be filled in directly.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText name = login.findViewById(R.id.login_name);
        EditText password = login.findViewById(R.id.login_password);

        name.setText("agent1");
        password.setText("");
        AppTestSupport.click(login.findViewById(R.id.btnLogin));
        // Login answers come back asynchronously, so the test waits for the toast before reading
        // it.
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(login.getString(R.string.wrong_login_or_password), ShadowToast.getTextOfLatestToast());

        // Clears the first toast, or the next wait would end at once on its old text.
        ShadowToast.reset();
        password.setText("wrong");
        AppTestSupport.click(login.findViewById(R.id.btnLogin));
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(login.getString(R.string.wrong_login_or_password), ShadowToast.getTextOfLatestToast());

        password.setText("pass1");
        AppTestSupport.click(login.findViewById(R.id.btnLogin));
        Intent next = nextStarted(login);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
