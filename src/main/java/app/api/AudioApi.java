/*
 * The repository of the audio contents (lists and what plays around an audio), one of the sub-repositories
 * that DataRepository builds on demand. DataRepository only creates it so far, so it holds just
 * the application context (through BaseApiService) and has no calls of its own.
 */
package app.api;

import android.content.Context;

public class AudioApi extends BaseApiService<Object> {

    public AudioApi(Context context) {
        super(context);
    }
}
