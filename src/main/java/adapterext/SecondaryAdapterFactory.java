/*
 * A second RxJava call adapter, whose calls subscribe on the IO scheduler; Retrofit asks it only
 * for the return types that the factories registered before it decline.
 */
package adapterext;

import io.reactivex.schedulers.Schedulers;
import retrofit2.CallAdapter;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public final class SecondaryAdapterFactory {

    private SecondaryAdapterFactory() {
    }

    public static CallAdapter.Factory create() {
        return RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io());
    }
}
