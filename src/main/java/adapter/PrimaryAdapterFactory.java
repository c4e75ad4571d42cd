/*
 * The call adapter for service methods that return an RxJava Observable.
 */
package adapter;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import retrofit2.CallAdapter;

public final class PrimaryAdapterFactory {

    private PrimaryAdapterFactory() {
    }

    public static CallAdapter.Factory create() {
        return RxJava2CallAdapterFactory.create();
    }
}
