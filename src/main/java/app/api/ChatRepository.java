/*
 * The repository of the chat of the radio and TV rooms, one of the sub-repositories
 * that DataRepository builds on demand. DataRepository only creates it so far, so it holds just
 * the application context (through BaseApiService) and has no calls of its own.
 */
package app.api;

import android.content.Context;

public class ChatRepository extends BaseApiService<Object> {

    public ChatRepository(Context context) {
        super(context);
    }
}
