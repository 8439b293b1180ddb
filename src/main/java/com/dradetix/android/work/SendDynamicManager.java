/*
 * Keeps at most one pending post record in SpHelper and sends it through a single WorkManager
 * request that needs a network connection. While the request runs, a 500 ms poll reads its
 * WorkInfo and reports progress, success or failure to registered listeners on the main thread.
 * The statics pollDisposable and listeners are shared by every caller. getSendStatus turns the
 * stored record and the request's state into a status code, and restarts polling if the request is
 * still running. cancelSending and resendPending act only when that status is 1.
 */
package com.dradetix.android.work;

import android.text.TextUtils;

import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.dradetix.android.observer.SuccessObserver;
import com.dradetix.android.entity.request.SendDynamicBean;
import com.dradetix.baseproject.app.ActivityStack;
import com.dradetix.baseproject.utils.SpHelper;
import com.google.gson.Gson;

import log.util.LogUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

public class SendDynamicManager {

    /**
     * The running poll subscription. It is set in doOnSubscribe and nulled by disposePolling, and
     * getSendStatus checks it before starting another poll.
     */
    private static Disposable pollDisposable;
    /**
     * Static, so a listener stays referenced until removeListener is called.
     */
    private static List<SendListener> listeners = new ArrayList<>();

    public static void addListener(SendListener listener) {
        // The contains check uses equals, so a listener that is already registered is not added
        // again and hears each event once.
        if (listeners.contains(listener)) return;
        listeners.add(listener);
    }

    /*清除对列中所有任务*/
    public static void cancelSending() {
        // cancelAllWork cancels every WorkManager request of the app, not just send requests.
        // Removing the record afterwards makes getSendStatus return -1.
        if (1 == getSendStatus()) {
            WorkManager
                    .getInstance(ActivityStack.getInstance().getApplication())
                    .cancelAllWork();
            SpHelper.getInstance().remove("send_dynamic_info");//清除发送数据
        }
    }

    public static void resendPending() {
        if (1 == getSendStatus()) {
            WorkManager
                    .getInstance(ActivityStack.getInstance().getApplication())
                    .cancelAllWork();//清除对列中所有任务
            // Re-enqueues the stored record as a new request. Its old work_uuid is cleared, so
            // getSendStatus reports 0 until SendDynamicWork writes the new one.
            SendDynamicBean dynamic = SpHelper.getInstance().get("send_dynamic_info", SendDynamicBean.class);
            dynamic.setWork_uuid(null);
            enqueueSend(dynamic);
        }
    }

    public static void removeListener(SendListener listener) {
        listeners.remove(listener);
    }

    public static void enqueueSend(SendDynamicBean dynamic) {
        // A null record stores nothing and enqueues nothing.
        if (dynamic == null) return;
        // The record is saved before the enqueue so getSendStatus can find it at once.
        // SendDynamicWork overwrites its work_uuid with this request's id when it starts.
        SpHelper.getInstance().put("send_dynamic_info", dynamic);
        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();
        // The whole record travels as JSON under the "data" key, and SendDynamicWork parses it
        // back from there.
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(SendDynamicWork.class)
                .addTag(dynamic.getSys_mark())
                .setInputData(new Data.Builder().putString("data", new Gson().toJson(dynamic)).build())
                .setConstraints(constraints)
                .build();
        WorkManager.getInstance(ActivityStack.getInstance().getApplication()).enqueue(request);
        // Polling uses the request's id directly, without waiting for the worker to store it in
        // the record.
        pollWorkProgress(request.getId().toString());
    }

    /**
     * Status codes: -1 no saved record, 0 no id yet or still running, 1 failed, cancelled or no longer known, 2
     * succeeded, -2 lookup threw.
     */
    public static int getSendStatus() {
        SendDynamicBean dynamic = SpHelper.getInstance().get("send_dynamic_info", SendDynamicBean.class);
        if (dynamic == null) return -1;
        String work_uuid = dynamic.getWork_uuid();
        if (TextUtils.isEmpty(work_uuid)) return 0;
        try {
            WorkManager workManager = WorkManager.getInstance(ActivityStack.getInstance().getApplication());
            // get() blocks the calling thread until WorkManager resolves the lookup. A malformed
            // id or an interrupted wait lands in the catch and yields -2.
            WorkInfo workInfo = workManager.getWorkInfoById(UUID.fromString(work_uuid)).get();
            if (workInfo == null) return 1;
            // Finished covers SUCCEEDED, FAILED and CANCELLED, so only SUCCEEDED returns 2.
            if (workInfo.getState().isFinished()) {
                if (workInfo.getState() == WorkInfo.State.FAILED
                        || workInfo.getState() == WorkInfo.State.CANCELLED) {
                    return 1;
                } else {
                    return 2;
                }
            } else {
                // When no poll is active, for example after the process restarted, this resumes
                // progress reports for the running request.
                if (null == pollDisposable || pollDisposable.isDisposed())
                    pollWorkProgress(work_uuid);
                return 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return -2;
        }
    }

    /*轮询询问任务状态(0.5秒执行一次)*/
    private static void pollWorkProgress(String workUuid) {
        // The previous poll is disposed first, so only one interval reports to the listeners.
        disposePolling();
        Observable
                .interval(500, TimeUnit.MILLISECONDS)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        pollDisposable = disposable;
                    }
                })
                .map(new Function<Long, WorkInfo>() {
                    @Override
                    public WorkInfo apply(Long aLong) throws Exception {
                        WorkManager workManager = WorkManager.getInstance(ActivityStack.getInstance().getApplication());

                        // Each tick performs one blocking lookup on the interval's thread. If the
                        // lookup returns null, RxJava's map signals a NullPointerException, which
                        // ends in onError and stops polling.
                        return workManager.getWorkInfoById(UUID.fromString(workUuid)).get();
                    }
                })
                // listeners (views) and the error toast hear on the main thread, not the interval's
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessObserver<WorkInfo>(null) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        stopPolling();
                    }

                    @Override
                    protected void onSuccess(WorkInfo workInfo) {
                        LogUtils.debug(workInfo.toString());
                        if (!workInfo.getState().isFinished()) {
                            // The worker writes "progress" through getProgressData. The value
                            // defaults to 0 until the first report.
                            int progress = workInfo.getProgress().getInt("progress", 0);
                            for (SendListener listener : listeners) {
                                listener.onProgress(progress);
                            }
                        } else {
                            // Polling stops before notifying, so a later tick cannot report the
                            // same finish again.
                            stopPolling();
                            if (workInfo.getState() == WorkInfo.State.FAILED
                                    || workInfo.getState() == WorkInfo.State.CANCELLED) {
                                for (SendListener listener : listeners) {
                                    listener.onError("发送失败");
                                }
                            } else {
                                for (SendListener listener : listeners) {
                                    // Success carries no payload, so listeners receive null.
                                    listener.onSuccess(null);
                                }
                            }
                        }
                    }
                });
    }

    /*停止轮询*/
    static void stopPolling() {
        // Package-private wrapper, so other classes in this package can end polling.
        disposePolling();
    }

    private static void disposePolling() {
        if (null != pollDisposable && !pollDisposable.isDisposed()) {
            pollDisposable.dispose();
        }
        // Nulling the field lets the null checks in getSendStatus and here treat polling as
        // stopped.
        pollDisposable = null;
    }
}
