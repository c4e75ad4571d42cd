/*
 * Entry point of the civic-case (PriraLor) screens to the network: one shared instance whose
 * service factory is the app's HttpClientManager, so the case service's requests go to the same
 * server, with the same headers and timeouts, as every other request of the app.
 */
package priralor.network;

import network.HttpClientManager;

public final class PriraLorApiManager {

    private static final PriraLorApiManager INSTANCE = new PriraLorApiManager();

    private PriraLorApiManager() {
    }

    public static PriraLorApiManager getInstance() {
        return INSTANCE;
    }

    /** Builds the Retrofit services of the case screens. */
    public HttpClientManager getServiceFactory() {
        return HttpClientManager.getInstance();
    }
}
