/*
 * Robolectric tests that drive whole screens: changing the language and checking the main menu's
 * text, the About screen's links, the update download (with and without a Content-Length), the
 * download dialog's cancel button after recreation, the message shown when the server has no file,
 * and the Archive and barcode menu entries. They share a test server through AppTestSupport. Tests
 * that edit the server's data put it back in a finally block so the other tests see it unchanged.
 */
package uz.a1dealer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static uz.a1dealer.AppTestSupport.nextStarted;
import static uz.a1dealer.AppTestSupport.waitUntil;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;

import com.google.gson.JsonObject;
import com.google.zxing.client.android.Intents;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import uz.a1dealer.views.activity.AboutAppActivity;
import uz.a1dealer.views.activity.ArchiveActivity;
import uz.a1dealer.views.activity.BarcodeScann;
import uz.a1dealer.views.activity.LanguageActivity;
import uz.a1dealer.views.activity.MainActivity;
import uz.a1dealer.views.activity.UpdateAppActivity;
import uz.a1dealer.views.dialogs.DownloadingDialog;

@RunWith(RobolectricTestRunner.class)
public class AppScreensTest {

    static {
        // Asks the shared test server for its url once, when the class loads, before any test
        // builds an activity.
        AppTestSupport.SERVER.url();
    }

    /**
     * Clicks the menu button whose text equals the title exactly and returns the intent it
     * started; an unknown title fails the test.
     */
    private static Intent tapMenu(Activity main, String title) {
        LinearLayout menu = main.findViewById(R.id.menu_container);
        for (int i = 0; i < menu.getChildCount(); i++) {
            Button entry = (Button) menu.getChildAt(i);
            if (entry.getText().toString().equals(title)) {
                entry.performClick();
                return nextStarted(main);
            }
        }
        throw new AssertionError("no menu entry " + title);
    }

    @Test
    public void languageChangesTheMainMenusTexts() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        Intent toLanguage = tapMenu(main, main.getString(R.string.menu_language));
        LanguageActivity language = AppTestSupport.open(toLanguage);
        ListView list = language.findViewById(R.id.m_list_view);
        // Picks the second entry in the language list; the screen must then finish to hand back
        // its choice.
        list.performItemClick(list.getChildAt(1), 1, 1);
        assertTrue(language.isFinishing());

        // The chosen result is delivered to the main screen by hand, which should make it recreate
        // itself with the new language.
        shadowOf(main).receiveResult(toLanguage, shadowOf(language).getResultCode(), shadowOf(language).getResultIntent());
        // Waits until the controller holds a new activity instance, so the menu checked below is
        // the rebuilt one.
        waitUntil(() -> controller.get() != main);
        LinearLayout menu = controller.get().findViewById(R.id.menu_container);
        assertEquals("Язык", ((Button) menu.getChildAt(0)).getText().toString());
    }

    @Test
    public void aboutLinksOpenTheirIntents() {
        AboutAppActivity about = Robolectric.buildActivity(AboutAppActivity.class).setup().get();
        // The three arrays line up by index: each link must start an intent with the matching
        // action and URI scheme.
        int[] links = {R.id.webSite, R.id.email, R.id.tel, R.id.address};
        String[] actions = {Intent.ACTION_VIEW, Intent.ACTION_SENDTO, Intent.ACTION_DIAL, Intent.ACTION_VIEW};
        String[] schemes = {"http", "mailto", "tel", "https"};
        for (int i = 0; i < links.length; i++) {
            AppTestSupport.click(about.findViewById(links[i]));
            Intent intent = shadowOf(about).getNextStartedActivity();
            assertEquals(actions[i], intent.getAction());
            assertEquals(schemes[i], intent.getData().getScheme());
        }
        shadowOf(about.getApplication()).checkActivities(true); // no app on the device dials
        // Once no activity resolves the dial intent, tapping the phone link must start nothing.
        AppTestSupport.click(about.findViewById(R.id.tel));
        assertNull(shadowOf(about).getNextStartedActivity());
    }

    @Test
    public void updateDownloadsTheFileAndOffersToInstallIt() {
        JsonObject file = AppTestSupport.SERVER.data().getAsJsonObject("update");
        try {
            // The chunked flag makes the server leave out the Content-Length, so the download must
            // also work when the size is unknown.
            for (boolean chunked : new boolean[]{false, true}) { // with and without a Content-Length
                if (chunked) file.addProperty("chunked", true);
                UpdateAppActivity update = Robolectric.buildActivity(UpdateAppActivity.class).setup().get();
                AppTestSupport.click(update.findViewById(R.id.btnUpdateApp));
                // The download runs in the background; waitFor polls until the install intent has
                // been started.
                Intent install = AppTestSupport.waitFor(() -> shadowOf(update).getNextStartedActivity());
                assertEquals(Intent.ACTION_VIEW, install.getAction());
                assertEquals("application/vnd.android.package-archive", install.getType());
            }
        } finally {
            // Removing the flag restores the server's default data for later tests.
            file.remove("chunked");
        }
    }

    @Test
    public void theDownloadsCancelButtonStillCancelsAfterTheScreenTurns() {
        ActivityController<UpdateAppActivity> update = Robolectric.buildActivity(UpdateAppActivity.class).setup();
        boolean[] cancelled = {false};
        // The cancel callback only records that it ran, so the test can see whether the button
        // still reaches it.
        DownloadingDialog.view(update.get().getSupportFragmentManager()).showDownloadingIndicator("A1", (d, i) -> cancelled[0] = true);
        // Runs the posted show so the dialog exists before the activity is recreated.
        shadowOf(Looper.getMainLooper()).idle();
        // Recreation rebuilds the dialog fragment under the same tag; the positive button of that
        // restored instance must still call the original callback.
        update.recreate();
        DialogFragment shown = (DialogFragment) update.get().getSupportFragmentManager().findFragmentByTag(DownloadingDialog.class.getName());
        ((AlertDialog) shown.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(cancelled[0]);
    }

    @Test
    public void updateSaysSoWhenTheServerHasNoFile() {
        JsonObject file = AppTestSupport.SERVER.data().getAsJsonObject("update");
        String name = file.get("file").getAsString();
        // Points the server at a file it does not serve, so the update request fails and the
        // screen must show the retrieval error toast.
        file.addProperty("file", "other.apk");
        try {
            UpdateAppActivity update = Robolectric.buildActivity(UpdateAppActivity.class).setup().get();
            AppTestSupport.click(update.findViewById(R.id.btnUpdateApp));
            waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals(update.getString(R.string.error_retrieving_data), ShadowToast.getTextOfLatestToast());
        } finally {
            // Restores the original file name for the other tests.
            file.addProperty("file", name);
        }
    }

    @Test
    public void archiveAndBarcodeCaptureOpenFromTheMenu() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The Archive entry must open ArchiveActivity.
        assertTrue(AppTestSupport.open(tapMenu(main, main.getString(R.string.menu_archive))) instanceof ArchiveActivity);
        Intent toScan = tapMenu(main, main.getString(R.string.menu_barcode));
        assertTrue(AppTestSupport.open(toScan) instanceof BarcodeScann);
        // A fake scan result with the barcode is fed back to the main screen, which must show that
        // code as a toast.
        shadowOf(main).receiveResult(toScan, Activity.RESULT_OK, new Intent().putExtra(Intents.Scan.RESULT, "4780000000017"));
        assertEquals("4780000000017", AppTestSupport.waitFor(ShadowToast::getTextOfLatestToast));
    }
}
