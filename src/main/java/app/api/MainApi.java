/*
 * The repository of the app shell (site, templates and start-up data), one of the sub-repositories
 * that DataRepository builds on demand. DataRepository only creates it so far, so it holds just
 * the application context (through BaseApiService) and has no calls of its own.
 */
package app.api;

import android.content.Context;

public class MainApi extends BaseApiService<Object> {

    public MainApi(Context context) {
        super(context);
    }
}
