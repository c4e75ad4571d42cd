/*
 * Keeps the app's WeChat API object once it is registered, for the screens that log in, pay or
 * open mini programs through WeChat.
 */
package bh;

import com.tencent.mm.opensdk.openapi.IWXAPI;

public final class WeChatApiHolder {

    private static final WeChatApiHolder INSTANCE = new WeChatApiHolder();

    private IWXAPI api;

    private WeChatApiHolder() {
    }

    public static WeChatApiHolder getInstance() {
        return INSTANCE;
    }

    public IWXAPI getApi() {
        return api;
    }

    public void setApi(IWXAPI api) {
        this.api = api;
    }
}
