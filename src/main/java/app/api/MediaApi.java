/*
 * The repository of the media accounts, one of the sub-repositories
 * that DataRepository builds on demand. DataRepository only creates it so far, so it holds just
 * the application context (through BaseApiService) and has no calls of its own.
 */
package app.api;

import android.content.Context;

public class MediaApi extends BaseApiService<Object> {

    public MediaApi(Context context) {
        super(context);
    }
}
