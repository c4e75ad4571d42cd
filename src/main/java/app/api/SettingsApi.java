/*
 * The repository of the user's settings, one of the sub-repositories
 * that DataRepository builds on demand. DataRepository only creates it so far, so it holds just
 * the application context (through BaseApiService) and has no calls of its own.
 */
package app.api;

import android.content.Context;

public class SettingsApi extends BaseApiService<Object> {

    public SettingsApi(Context context) {
        super(context);
    }
}
