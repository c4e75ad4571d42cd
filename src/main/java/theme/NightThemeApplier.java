/*
 * Switches the app between its night (dark) and day themes: AppCompat's night mode is set for
 * the whole app, so every open screen is redrawn in the chosen theme. Saving the choice is the
 * caller's part.
 */
package theme;

import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;

public final class NightThemeApplier {

    private NightThemeApplier() {
    }

    public static void apply(Context context, boolean night) {
        AppCompatDelegate.setDefaultNightMode(night
                ? AppCompatDelegate.MODE_NIGHT_YES
                : AppCompatDelegate.MODE_NIGHT_NO);
    }
}
