/*
 * The speech service's configuration as the server hands it out: app key, access token and the
 * token's lifetime in milliseconds (counted from when the configuration was made).
 */
package speech;

public class SpeechConfig {

    private final String appKey;
    private final String token;
    private final long expireMillis;
    private final long createdAt;

    public SpeechConfig(String appKey, String token, long expireMillis) {
        this.appKey = appKey;
        this.token = token;
        this.expireMillis = expireMillis;
        this.createdAt = System.currentTimeMillis();
    }

    public String getAppKey() {
        return appKey;
    }

    public String getToken() {
        return token;
    }

    public long getExpireMillis() {
        return expireMillis;
    }

    /** True once the token's lifetime has run out. */
    public boolean isExpired() {
        return System.currentTimeMillis() - createdAt >= expireMillis;
    }
}
