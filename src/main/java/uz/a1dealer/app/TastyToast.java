/*
 * Turns an int type code into a Toast. ERROR, INFO, SUCCESS and WARNING get Toasty's styled
 * toasts, while NORMAL and any unknown code get a plain Android Toast. The toast is returned
 * without being shown, so callers must call show().
 */
package uz.a1dealer.app;

import android.content.Context;
import android.widget.Toast;

import es.dmoral.toasty.Toasty;

public class TastyToast {

    public static final int ERROR = 2;
    public static final int INFO = 3;
    /**
     * These durations equal Android's Toast.LENGTH_LONG (1) and Toast.LENGTH_SHORT (0) and are
     * passed through unchanged.
     */
    public static final int LENGTH_LONG = 1;
    public static final int LENGTH_SHORT = 0;
    public static final int NORMAL = 5;
    /**
     * SUCCESS shares the value 1 with LENGTH_LONG. The two are passed in different arguments, so
     * they never clash.
     */
    public static final int SUCCESS = 1;
    public static final int WARNING = 4;


    public static Toast makeText(Context context, String message, int duration, int type) {
        Toast toast;
        switch (type) {
            case ERROR:
                // The final true asks Toasty to include its icon.
                toast = Toasty.error(context, message, duration, true);
                break;
            case INFO:
                toast = Toasty.info(context, message, duration, true);
                break;
            case NORMAL:
                toast = Toast.makeText(context, message, duration);
                break;
            case SUCCESS:
                toast = Toasty.success(context, message, duration, true);
                break;
            case WARNING:
                toast = Toasty.warning(context, message, duration, true);
                break;
            default:
                toast = Toast.makeText(context, message, duration);
        }
        return toast;
    }

}
