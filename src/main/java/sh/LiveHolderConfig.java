/*
 * What a live room's gift, fans-rank, recharge and shop rows share: the shop list's type (5 =
 * the anchor explains products, 6 = the audience buys, 7 = playback; other values keep the
 * layout as it is) and the listener that receives the shop rows' taps.
 */
package sh;

import vh.ShopActionListener;

public class LiveHolderConfig {

    private final int shopType;
    private final ShopActionListener shopListener;

    public LiveHolderConfig() {
        this(0, null);
    }

    public LiveHolderConfig(int shopType, ShopActionListener shopListener) {
        this.shopType = shopType;
        this.shopListener = shopListener;
    }

    public int getShopType() {
        return shopType;
    }

    public ShopActionListener getShopListener() {
        return shopListener;
    }
}
