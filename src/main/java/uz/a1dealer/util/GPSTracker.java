package uz.a1dealer.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import uz.a1tech.a1dealer.debug.R;

/**
 * GPS helpers of the screens that need the agent's position.
 */
public class GPSTracker {

    /**
     * Says that GPS is off and offers the location settings.
     */
    public static void showSettingsAlert(final Context context) {
        new AlertDialog.Builder(context)
                .setMessage(R.string.gps_disabled)
                .setPositiveButton(R.string.okButton, (dialog, which) ->
                        context.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)))
                .setNegativeButton(R.string.cancelButton, null)
                .show();
    }
}
