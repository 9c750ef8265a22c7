/*
 * Stores the chosen language code in the default shared preferences and applies it to a context's
 * resources. onAttach reads the stored code and falls back to defaultLanguage while none is saved.
 * For example, onAttach(ctx, "uz") after setLocale(ctx, "ru") applies "ru". Both entry points end
 * in updateResources, which also changes the JVM's default Locale.
 */
package uz.a1dealer.managers.locale;

import android.content.Context;
import android.content.res.Configuration;
import android.preference.PreferenceManager;

import java.util.Locale;

/**
 * Keeps the chosen language in the default preferences and applies it to a context.
 */
public final class LocaleHelper {

    private static final String SELECTED_LANGUAGE = "Locale.Helper.Selected.Language";

    /**
     * Applies the saved language, or defaultLanguage when none was chosen yet.
     */
    public static Context onAttach(Context context, String defaultLanguage) {
        String language = PreferenceManager.getDefaultSharedPreferences(context).getString(SELECTED_LANGUAGE, defaultLanguage);
        return updateResources(context, language);
    }

    public static Context setLocale(Context context, String language) {
        // apply() writes asynchronously, but the in-memory preferences change at once, so an
        // onAttach that follows already reads the new code.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(SELECTED_LANGUAGE, language).apply();
        Context applicationContext = context.getApplicationContext();
        // Updates the application context too, so that resources read through it follow the same
        // language; this is skipped when the caller passed that same context.
        if (applicationContext != null && applicationContext != context) {
            updateResources(applicationContext, language);
        }
        return updateResources(context, language);
    }

    @SuppressWarnings("deprecation")
    private static Context updateResources(Context context, String language) {
        Locale locale = new Locale(language);
        // Process-wide: later default-locale formatting and case conversion anywhere in the app
        // use this language.
        Locale.setDefault(locale);
        // Works on a copy, so the current Configuration object is not altered before
        // updateConfiguration receives it.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        context.getResources().updateConfiguration(configuration, context.getResources().getDisplayMetrics());
        // Returns the same context it was given, now with updated resources, not a new one.
        return context;
    }
}
