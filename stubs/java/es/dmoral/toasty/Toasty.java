// Stand-in for es.dmoral.toasty.Toasty, not served by the Maven registry: the styled toasts are
// plain android.widget.Toast objects carrying the text (the icon flag is not drawn).
package es.dmoral.toasty;

import android.content.Context;
import android.widget.Toast;

public class Toasty {
    private Toasty() {}

    public static Toast error(Context context, CharSequence message, int duration, boolean withIcon) {
        return Toast.makeText(context, message, duration);
    }

    public static Toast info(Context context, CharSequence message, int duration, boolean withIcon) {
        return Toast.makeText(context, message, duration);
    }

    public static Toast success(Context context, CharSequence message, int duration,
            boolean withIcon) {
        return Toast.makeText(context, message, duration);
    }

    public static Toast warning(Context context, CharSequence message, int duration,
            boolean withIcon) {
        return Toast.makeText(context, message, duration);
    }
}
