/*
 * Ties an Rx chain to the life of a screen: composed into an Observable, Flowable, Single or
 * Maybe, it ends the chain (completes it, dropping later items) when the activity or fragment
 * behind the given object is destroyed, so a late reply never reaches a dead screen. The object
 * may be an activity, a fragment, a presenter's view that is one of those, a View or a Context
 * wrapping an activity; anything else leaves the chain as it is.
 */
package util;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import org.reactivestreams.Publisher;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.MaybeTransformer;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class LifecycleTransformer<T> implements ObservableTransformer<T, T>, FlowableTransformer<T, T>,
        SingleTransformer<T, T>, MaybeTransformer<T, T> {

    /** Emits once when the owner is destroyed; null when there is no owner to watch. */
    private final Observable<Object> end;

    private LifecycleTransformer(LifecycleOwner owner) {
        this.end = owner == null ? null : destroyed(owner);
    }

    public static <T> LifecycleTransformer<T> bind(Object target) {
        return new LifecycleTransformer<>(ownerOf(target));
    }

    public static <T> LifecycleTransformer<T> bindView(Object view) {
        return bind(view);
    }

    public static <T> LifecycleTransformer<T> bindLifecycle(Object view) {
        return bind(view);
    }

    public static <T> LifecycleTransformer<T> bindActivity(Object activity) {
        return bind(activity);
    }

    public static <T> LifecycleTransformer<T> bindFragment(Object fragment) {
        return bind(fragment);
    }

    /** The fragment decides when the chain ends; the view is used when the fragment is null. */
    public static <T> LifecycleTransformer<T> bindFragment(Object view, Object fragment) {
        return bind(fragment != null ? fragment : view);
    }

    /** The lifecycle object decides; the view is used when it is null. */
    public static <T> LifecycleTransformer<T> bindWith(Object view, Object lifecycle) {
        return bind(lifecycle != null ? lifecycle : view);
    }

    public static <T> LifecycleTransformer<T> bindContext(Context context) {
        return bind(context);
    }

    public static <T> LifecycleTransformer<T> create(Context context) {
        return bind(context);
    }

    private static LifecycleOwner ownerOf(Object target) {
        if (target instanceof LifecycleOwner) {
            return (LifecycleOwner) target;
        }
        if (target instanceof View) {
            return ownerOf(((View) target).getContext());
        }
        Object c = target;
        while (c instanceof ContextWrapper) {
            if (c instanceof LifecycleOwner) {
                return (LifecycleOwner) c;
            }
            Context base = ((ContextWrapper) c).getBaseContext();
            if (base == c) {
                break;
            }
            c = base;
        }
        return null;
    }

    private static Observable<Object> destroyed(LifecycleOwner owner) {
        return Observable.create(emitter -> {
            Lifecycle lifecycle = owner.getLifecycle();
            if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
                emitter.onNext(Lifecycle.Event.ON_DESTROY);
                emitter.onComplete();
                return;
            }
            LifecycleEventObserver observer = (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY && !emitter.isDisposed()) {
                    emitter.onNext(event);
                    emitter.onComplete();
                }
            };
            lifecycle.addObserver(observer);
            emitter.setCancellable(() -> AndroidSchedulers.mainThread().scheduleDirect(() -> lifecycle.removeObserver(observer)));
        }).subscribeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        return end == null ? upstream : upstream.takeUntil(end);
    }

    @Override
    public Publisher<T> apply(Flowable<T> upstream) {
        return end == null ? upstream : upstream.takeUntil(end.toFlowable(BackpressureStrategy.LATEST));
    }

    @Override
    public SingleSource<T> apply(Single<T> upstream) {
        return end == null ? upstream : upstream.toObservable().takeUntil(end).singleOrError();
    }

    @Override
    public MaybeSource<T> apply(Maybe<T> upstream) {
        return end == null ? upstream : upstream.takeUntil(end.firstElement());
    }
}
