/* Stand-in for androidx.work:work-rxjava2's RxWorker (not served on Maven Central): only the members this project calls. */
package androidx.work;

import android.content.Context;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.work.impl.utils.futures.SettableFuture;

import com.google.common.util.concurrent.ListenableFuture;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * A worker whose work is an RxJava Single: startWork subscribes to createWork() on the worker's
 * background executor and completes the returned future with the Single's Result (or its
 * error). Stopping the worker disposes the subscription.
 */
public abstract class RxWorker extends ListenableWorker {

    private volatile Disposable disposable;

    public RxWorker(@NonNull Context appContext, @NonNull WorkerParameters workerParams) {
        super(appContext, workerParams);
    }

    /**
     * The work to do; called on the main thread by startWork, subscribed to in the background.
     */
    @MainThread
    @NonNull
    public abstract Single<Result> createWork();

    @NonNull
    @Override
    public ListenableFuture<Result> startWork() {
        final SettableFuture<Result> result = SettableFuture.create();
        createWork()
                .subscribeOn(Schedulers.from(getBackgroundExecutor()))
                .observeOn(Schedulers.from(getTaskExecutor().getBackgroundExecutor()))
                .subscribe(new SingleObserver<Result>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onSuccess(Result value) {
                        result.set(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        result.setException(e);
                    }
                });
        return result;
    }

    @Override
    public void onStopped() {
        super.onStopped();
        Disposable d = disposable;
        if (d != null) {
            d.dispose();
        }
    }
}
