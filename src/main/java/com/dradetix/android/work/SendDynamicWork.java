/*
 * Runs as a WorkManager job that sends one post. It decodes the JSON record from its input, stamps
 * the record with its own work id and state 0, and saves it. It then takes one of three paths:
 * video (extract a cover if none, compress it, upload cover then video, then post), images (upload
 * cropped images, then compressed originals to OSS, then post), or text only. Progress is reported
 * as a percentage of uploaded bytes through setProgressAsync, and SendDynamicManager polls it. The
 * result goes out through a hand-built Publisher: success() or error() pushes it to the captured
 * subscriber, and cancelling disposes every request in flight.
 */
package com.dradetix.android.work;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.RxWorker;
import androidx.work.WorkerParameters;

import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.dradetix.android.entity.request.SendDynamicBean;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.repository.DynamicRepository;
import com.dradetix.android.repository.FileUploader;
import com.dradetix.android.api.ApiService;
import com.dradetix.android.observer.SuccessObserver;
import com.dradetix.android.upload.ProgressRequestBody.ProgressListener;
import com.dradetix.baseproject.app.ActivityStack;
import com.dradetix.baseproject.network.service.ServiceFactory;
import com.dradetix.baseproject.utils.FileUtils;
import com.dradetix.baseproject.utils.SpHelper;
import com.google.gson.Gson;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import log.util.LogUtils;
import media.video.util.VideoRetriever;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

import top.zibin.luban.Luban;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SendDynamicWork extends RxWorker {

    /**
     * The parsed record. createWork fills it, and error() saves it back with state -1.
     */
    private SendDynamicBean dynamic;
    /**
     * Captured when the Single subscribes. success() and error() emit the one Result through it.
     */
    private Subscriber<? super Result> resultSubscriber;
    /**
     * Every upload and post subscription is added here through doOnSubscribe, so a single dispose
     * stops them all.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public SendDynamicWork(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Single<Result> createWork() {
        String data = getInputData().getString("data");
        dynamic = new Gson().fromJson(data, SendDynamicBean.class);
        // The stored id is this work request's id, so SendDynamicManager.getSendStatus can look up
        // this run's WorkInfo. A resend clears the old id and enqueues a new request, whose id
        // this line writes.
        dynamic.setWork_uuid(getId().toString());
        // State 0 marks the record in progress, and error() changes it to -1.
        dynamic.setState(0);
        SpHelper.getInstance().put("send_dynamic_info", dynamic);
        LogUtils.debug("接收数据:%s", getInputData().getString("data"));
        return Single.fromPublisher(new Publisher<Result>() {
            @Override
            public void subscribe(Subscriber<? super Result> subscriber) {
                resultSubscriber = subscriber;
                // request ignores demand. The single Result is pushed once the uploads and post
                // finish.
                subscriber.onSubscribe(new Subscription() {
                    @Override
                    public void request(long n) {
                    }

                    @Override
                    public void cancel() {
                        // RxWorker disposes the Single when the work is stopped, and this dispose
                        // then stops every upload or post in flight.
                        disposables.dispose();
                    }
                });

                // A non-empty video path takes priority over image paths. With neither present,
                // only the text is posted.
                if (!TextUtils.isEmpty(dynamic.getVideo_path())) {
                    String videoPath = dynamic.getVideo_path();
                    String videoImagePath = dynamic.getVideo_cover_path();
                    if (TextUtils.isEmpty(videoImagePath) && TextUtils.isEmpty(videoImagePath)) {
                        //获取视频封面图
                        VideoRetriever grabber = new VideoRetriever(videoPath);
                        Bitmap bitmap = grabber.getFirstFrame();
                        videoImagePath = FileUtils.saveBitmap(ActivityStack.getInstance().getApplication(), bitmap, "small_video_first_frame" + ".jpg");
                        // The bitmap is recycled and the retriever released once the frame is
                        // saved to disk.
                        if (bitmap != null && !bitmap.isRecycled()) bitmap.recycle();
                        grabber.release();
                        dynamic.setVideo_cover_path(videoImagePath);
                    }
                    List<Observable<Integer>> observables = new ArrayList<>();
                    final List<String> urls = new ArrayList<>();
                    // The total counts the cover size before compression plus the video size. For
                    // example, a 200 KB cover and a 9,800 KB video give 10,000 KB.
                    final long videoImageSize = new File(videoImagePath).length();
                    final long totalSize = videoImageSize + new File(videoPath).length();
                    ProgressListener progressListener = new ProgressListener() {
                        @Override
                        public void onProgress(long currentSize, long contentLength, boolean isFinish) {
                            // While urls is empty, the cover is uploading and bytes count as they
                            // are. Once the cover id is added, the cover size is added to the
                            // video's bytes. With the sizes above and 4,900 KB of video sent,
                            // progress is (4,900+200)*100/10,000 = 51.
                            currentSize += (urls.size() == 0 ? 0 : videoImageSize);
                            int progress = (int) (currentSize * 100 / totalSize);
                            setProgressAsync(getProgressData(progress));
                        }
                    };
                    LogUtils.debug("压缩前路径：%s", videoImagePath);
                    // Luban compresses the cover. On an IOException, the uncompressed path is
                    // kept.
                    try {
                        Luban.Builder builder = Luban.with(ActivityStack.getInstance().getApplication());
                        builder.load(videoImagePath);
                        List<File> files = builder.get();
                        videoImagePath = files.get(0).getAbsolutePath();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    LogUtils.debug("压缩后路径：%s", videoImagePath);
                    // Both uploads receive the dimensions of the compressed cover.
                    int[] imageSize = FileUtils.getImageSize(videoImagePath);
                    observables.add(ApiService
                            .getFileUploader()
                            .uploadSingleFileV2(videoImagePath, null, true, imageSize[0], imageSize[1], progressListener));
                    observables.add(ApiService
                            .getFileUploader()
                            .uploadSingleFileV2(videoPath, null, false, imageSize[0], imageSize[1], progressListener));
                    // concat runs the uploads one after another, so urls holds the cover id at
                    // index 0 and the video id at index 1, matching the argument order in the
                    // post.
                    Observable
                            .concat(observables)
                            .doOnSubscribe(disposables::add)
                            .subscribe(new SuccessObserver<Integer>(null) {
                                @Override
                                public void onError(Throwable t) {
                                    super.onError(t);
                                    error();
                                }

                                @Override
                                protected void onSuccess(Integer data) {
                                    urls.add(String.valueOf(data));
                                }

                                @Override
                                public void onComplete() {
                                    super.onComplete();
                                    // Posts only after both uploads complete, sending the title,
                                    // video id, cover id, local cover path and the whole record.
                                    ServiceFactory
                                            .create(DynamicRepository.class)
                                            .sendDynamicWithVideo(dynamic.getTitle(), urls.get(1), urls.get(0), dynamic.getVideo_cover_path(), dynamic)
                                            .doOnSubscribe(disposables::add)
                                            .subscribe(new SuccessObserver<BaseResponse>(null) {
                                                @Override
                                                public void onError(Throwable t) {
                                                    super.onError(t);
                                                    error();
                                                }

                                                @Override
                                                protected void onSuccess(BaseResponse data) {
                                                    success();
                                                }
                                            });
                                }
                            });
                } else if (!TextUtils.isEmpty(dynamic.getImg_paths())) {
                    // Both path fields are comma-separated lists. The originals field is optional.
                    String[] imageList = dynamic.getImg_paths().split(",");
                    String[] originalImageList = null;
                    if (!TextUtils.isEmpty(dynamic.getOri_img_paths())) {
                        originalImageList = dynamic.getOri_img_paths().split(",");
                    }
                    List<String> imageSegmentedList = Arrays.asList(imageList);
                    List<String> urls = new ArrayList<>();
                    List<String> originalImageSegmentedList = new ArrayList<>();
                    List<String> originalUrls = new ArrayList<>();
                    Luban.Builder lubanBuilder;
                    List<File> lubanFiles;
                    // Each original is compressed. On failure its raw path is used instead, so the
                    // list keeps one entry per original.
                    if (originalImageList != null) {
                        int size = (int) (originalImageList.length);
                        for (int i = 0; i < size; i++) {
                            try {
                                lubanBuilder = Luban.with(ActivityStack.getInstance().getApplication());
                                lubanBuilder.load(originalImageList[i]);
                                lubanFiles = lubanBuilder.get();
                                originalImageSegmentedList.add(lubanFiles.get(0).getAbsolutePath());
                            } catch (IOException e) {
                                e.printStackTrace();
                                originalImageSegmentedList.add(originalImageList[i]);
                            }
                        }
                    }
                    // Sizes follow upload order, cropped images first and then originals, which is
                    // the same order as the observables. Entries 0 to data[0]-1 are therefore the
                    // bytes already uploaded.
                    List<Long> sizes = new ArrayList<>();
                    for (String path : imageSegmentedList) {
                        long length = new File(path).length();
                        sizes.add(length);
                        LogUtils.debug("待上传裁剪后压缩图片：%s,大小：%d", path, length);
                    }
                    for (String path : originalImageSegmentedList) {
                        long length = new File(path).length();
                        sizes.add(length);
                        LogUtils.debug("待上传原图压缩后图片：%s,大小：%d", path, length);
                    }
                    long sizeTotal = 0;
                    for (int i = 0; i < sizes.size(); i++) {
                        sizeTotal += sizes.get(i);
                    }
                    // A one-element array, so both progress callbacks and the observer can share a
                    // mutable count of finished files.
                    final int[] data = new int[]{0};//已经上传的文件数量
                    final long totalSize = sizeTotal;
                    ProgressListener requestProgressListener = new ProgressListener() {
                        @Override
                        public void onProgress(long currentSize, long contentLength, boolean isFinish) {
                            LogUtils.debug("onRequestProgress:currentSize:%d,totalSize:%d", currentSize, contentLength);
                            // Adds the sizes of finished files to the current file's bytes. With
                            // sizes 100, 200 and 300 (total 600), data[0]=2 and 150 bytes sent,
                            // progress is (150+300)*100/600 = 75.
                            for (int i = 0; i < data[0]; i++) {
                                currentSize += sizes.get(i);
                            }
                            int progress = (int) (currentSize * 100 / totalSize);
                            setProgressAsync(getProgressData(progress));
                            LogUtils.debug("正在上传第%d张图片,%d", data[0] + 1, progress);
                        }
                    };
                    //阿里云上传进度回调
                    OSSProgressCallback<PutObjectRequest> progressCallback = new OSSProgressCallback<PutObjectRequest>() {
                        @Override
                        public void onProgress(PutObjectRequest request, long currentSize, long contentLength) {
                            LogUtils.debug("onProgress:currentSize:%d,totalSize:%d", currentSize, contentLength);
                            //当前已经上传的文件大小加上之前所有文件的大小
                            for (int i = 0; i < data[0]; i++) {
                                currentSize += sizes.get(i);
                            }
                            int progress = (int) (currentSize * 100 / totalSize);
                            setProgressAsync(getProgressData(progress));
                            LogUtils.debug("正在上传第%d张图片,%d", data[0] + 1, progress);
                        }
                    };
                    List<Observable<String>> observables = new ArrayList<>();
                    for (int i = 0; i < imageList.length; i++) {
                        //上传裁剪过尺寸的图片
                        observables.add(ServiceFactory
                                .create(FileUploader.class)
                                .uploadImageWithCallback(imageList[i], requestProgressListener)
                                .map(String::valueOf));
                    }
                    for (int i = 0; i < originalImageSegmentedList.size(); i++) {
                        //上传原图
                        observables.add(
                                ServiceFactory
                                        .create(FileUploader.class)
                                        .uploadToOssWithCallback(originalImageSegmentedList.get(i), progressCallback));
                    }
                    Observable
                            .concat(observables)
                            .doOnSubscribe(disposables::add)
                            .subscribe(new SuccessObserver<String>(null) {
                                @Override
                                public void onError(Throwable t) {
                                    super.onError(t);
                                    error();
                                }

                                @Override
                                protected void onSuccess(String url) {
                                    //先上传裁剪后的图片，之后是原图
                                    if (data[0] < imageSegmentedList.size()) {
                                        urls.add(url);
                                    } else {
                                        originalUrls.add(url);
                                    }
                                    data[0] += 1;
                                    LogUtils.debug("上传数量：%d,data:%s", data[0], url);
                                }

                                @Override
                                public void onComplete() {
                                    super.onComplete();
                                    // Joins the original URLs with commas by prefixing each one
                                    // and then dropping the first comma, so [a, b] gives ",a,b"
                                    // and then "a,b". With no originals the builder stays null and
                                    // null is sent.
                                    StringBuilder builder = null;
                                    for (String url : originalUrls) {
                                        if (builder == null) builder = new StringBuilder();
                                        builder.append(",").append(url);
                                    }
                                    if (builder != null && builder.length() > 0) builder.deleteCharAt(0);
                                    ServiceFactory
                                            .create(DynamicRepository.class)
                                            .sendDynamicWithImages(dynamic.getTitle(), urls, imageSegmentedList, builder == null ? null : builder.toString(), dynamic)
                                            .doOnSubscribe(disposables::add)
                                            .subscribe(new SuccessObserver<BaseResponse>(null) {
                                                @Override
                                                public void onError(Throwable t) {
                                                    super.onError(t);
                                                    error();
                                                }

                                                @Override
                                                protected void onSuccess(BaseResponse data) {
                                                    success();
                                                }
                                            });
                                }
                            });
                } else {
                    // Text-only path: a single post, with no uploads or progress reports before
                    // success.
                    ServiceFactory
                            .create(DynamicRepository.class)
                            .sendDynamic(dynamic.getTitle(), dynamic)
                            .doOnSubscribe(disposables::add)
                            .subscribe(new SuccessObserver<BaseResponse>(null) {
                                @Override
                                public void onError(Throwable t) {
                                    super.onError(t);
                                    error();
                                }

                                @Override
                                protected void onSuccess(BaseResponse response) {
                                    success();
                                }
                            });
                }
            }
        });
    }

    private Data getProgressData(int progress) {
        // Builds the "progress" key that SendDynamicManager reads from WorkInfo.
        Data.Builder builder = new Data.Builder();
        builder.putInt("progress", progress);
        return builder.build();
    }

    private void success() {
        // Reports 100 before emitting the result. Removing the record makes getSendStatus return
        // -1 afterwards.
        setProgressAsync(getProgressData(100));
        SpHelper.getInstance().remove("send_dynamic_info");
        resultSubscriber.onNext(Result.success());
        resultSubscriber.onComplete();
    }

    private void error() {
        // The record is kept with state -1 so resendPending can enqueue it again. The FAILED work
        // state makes getSendStatus return 1.
        dynamic.setState(-1);
        SpHelper.getInstance().put("send_dynamic_info", dynamic);
        resultSubscriber.onNext(Result.failure());
        resultSubscriber.onComplete();
    }
}
