/*
 * Addresses of the web pages the personal centre links to (the mall's orders, reviews, coupons,
 * wallet and card wallet, and the customer service page). All live under the mall site's base
 * address; with the base-URL setting pointing at another server (this machine), there.
 */
package web;

public final class WebUrls {

    /** The app's web page addresses. */
    public static final WebUrls urls = new WebUrls();

    private static final String MALL_BASE = "https://mall.example/h5/";

    private WebUrls() {
    }

    /** The mall's base address, or its path on the server the base-URL setting names. */
    private static String mallBase() {
        String server = network.HttpClientManager.baseUrl;
        return network.HttpClientManager.DEFAULT_BASE_URL.equals(server) ? MALL_BASE : server + "h5/";
    }

    public String getMallUrl() {
        return mallBase() + "index";
    }

    public String getOrderUrl() {
        return mallBase() + "order";
    }

    public String getReviewUrl() {
        return mallBase() + "review";
    }

    public String getCouponUrl() {
        return mallBase() + "coupon";
    }

    public String getWalletUrl() {
        return mallBase() + "wallet";
    }

    public String getCardWalletUrl() {
        return mallBase() + "cardWallet";
    }

    /** The customer service page; callers append "&..." parameters, so it already carries a query. */
    public String getServiceUrl() {
        return mallBase() + "service?from=app";
    }
}
