/*
 * Uploads local files either to the app server or to OSS, keyed by a content hash of the file. The
 * server path asks, with retries, whether that hash is already stored, and sends a multipart body
 * with the metadata only when the lookup fails; it emits the file's numeric id. The OSS path gets
 * a bucket, object name and STS credentials for the hash, pushes the file through one lazily built
 * OSSClient kept for later calls, and emits the object name.
 */
package com.dradetix.android.repository;

import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.dradetix.android.app.exception.ServerCodeErrorException;
import com.dradetix.android.api.FileUploadApi;
import com.dradetix.android.upload.MultipartUtils;
import com.dradetix.android.upload.ProgressRequestBody;
import com.dradetix.android.entity.response.FileResponse;
import com.dradetix.android.rx.retry.RetryWhenHandler;
import com.dradetix.baseproject.app.ActivityStack;
import com.dradetix.baseproject.network.ServiceHolder;
import com.dradetix.baseproject.utils.FileUtils;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import log.util.LogUtils;

public class FileUploader extends ServiceHolder<FileUploadApi> {

    @Override
    protected Class<FileUploadApi> getServiceClass() {
        return FileUploadApi.class;
    }

    public Observable<FileResponse> getFileByHash(String hash) {
        return getService().getUploadedFile(hash);
    }

    public Observable<Integer> uploadFile(String filePath) {
        return uploadFileWithCallback(filePath, null);
    }

    public Observable<Integer> uploadFileWithCallback(String filePath, ProgressRequestBody.ProgressListener listener) {
        return uploadSingleFileV2(filePath, null, false, 0, 0, listener);
    }

    /**
     * width and height are sent only when both are nonzero. Otherwise needImageInfo=true measures
     * the image, so width=640, height=0 discards 640 and sends the measured size; false sends no
     * size.
     */
    public Observable<Integer> uploadSingleFileV2(String filePath, String mimeType, boolean needImageInfo, int width, int height, ProgressRequestBody.ProgressListener listener) {
        File file = new File(filePath);
        Map<String, String> parts = new HashMap<String, String>();

        // The hash is computed when the method is called, not on subscription, and the same hash
        // keys both the lookup and the upload metadata.
        parts.put("hash", FileUtils.getFileHash(file));


        LogUtils.debug("filePath::" + filePath);
        LogUtils.debug("upLoadSingleFileV2::" + parts.get("hash"));

        parts.put("origin_filename", file.getName());
        if (width != 0 && height != 0) {
            parts.put("width", "" + width);
            parts.put("height", "" + height);
        } else if (needImageInfo) {
            int[] imgSize = FileUtils.getImageSize(filePath);
            parts.put("width", "" + imgSize[0]);
            parts.put("height", "" + imgSize[1]);
        }
        // A null or empty mimeType falls back to one derived from the path.
        parts.put("mime_type", TextUtils.isEmpty(mimeType) ? FileUtils.getMimeType(filePath) : mimeType);


        // 服务器已有相同 hash 的文件时直接返回其 id，否则上传
        return getFileByHash(parts.get("hash")).retryWhen(new RetryWhenHandler(2, 2) {
            // Any error whose text contains 406 ends retrying at once; every other error is left
            // to RetryWhenHandler to retry.
            @Override
            protected boolean shouldRetry(Throwable throwable) {
                return !throwable.toString().contains("406");
            }
        }).onErrorReturn(it -> {
            // Errors that outlast the retries become a response with id -1, so a failed lookup
            // leads to an upload instead of an error.
            FileResponse fileResponse = new FileResponse();
            fileResponse.setId(-1);
            return fileResponse;
        }).flatMap(fileResponse -> {
            // -1 is the not-found marker; any other id is emitted as is and nothing is uploaded.
            if (fileResponse.getId() != -1) {
                return Observable.just(fileResponse.getId());
            } else {
                Map<String, String> parts1 = new HashMap<String, String>();
                parts1.put("file", filePath);
                // The path goes under key file in its own map, and the metadata is copied into a
                // second map. Both go to MultipartUtils.buildParts with the listener, and
                // FileIdMapper reduces the reply to its id.
                Map<String, String> parts2 = new HashMap<String, String>(parts);
                return getService().uploadFiles(MultipartUtils.buildParts(parts1, parts2, listener)).map(new FileIdMapper(FileUploader.this));
            }
        });

    }

    public Observable<String> uploadToOss(String localFile) {
        return uploadToOssWithCallback(localFile, null);
    }

    /**
     * A non-success STS reply is thrown as ServerCodeErrorException. When the server reports
     * is_exist == 1, nothing is uploaded but file_name is still emitted. putObject is the SDK's
     * blocking call, made inside map on a chain subscribed on Schedulers.io().
     */
    public Observable<String> uploadToOssWithCallback(String localFile, OSSProgressCallback<PutObjectRequest> callback) {

        File file = new File(localFile);
        String hash = FileUtils.getFileHash(file);
        String ext = FileUtils.getExtension(file);
        if (TextUtils.isEmpty(ext)) {
            ext = "file";
        }


        return getService().getStsConfig(hash, ext)
                .map(it -> {
                    if (!it.isSuccess()) {
                        throw new ServerCodeErrorException(it.getCode(), it.getMessage());
                    }

                    FileResponse fileResponse = it.getData();

                    if (fileResponse.is_exist != 1) {
                        PutObjectRequest put = new PutObjectRequest(fileResponse.bucket, fileResponse.file_name, localFile);
                        if (callback != null) {
                            put.setProgressCallback(callback);
                        }
                        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(
                                fileResponse.Credentials.AccessKeyId,
                                fileResponse.Credentials.AccessKeySecret,
                                fileResponse.Credentials.SecurityToken);

                        // The first upload builds the shared client with these credentials; later
                        // uploads put the fresh credentials into the existing client.
                        if (ossClient == null) {

                            initOssClient(credentialProvider);

                        } else {
                            ossClient.updateCredentialProvider(credentialProvider);
                        }

                        ossClient.putObject(put);
                    }
                    return fileResponse.file_name;
                }).subscribeOn(Schedulers.io());
    }

    private OSSClient ossClient;

    /**
     * Synchronized, with a second null check, so concurrent first uploads build one client. SDK
     * logging is switched off before the client is created with the Application from
     * ActivityStack.
     */
    private synchronized void initOssClient(OSSCredentialProvider credentialProvider){
        if (ossClient != null) {
            return;
        }
        OSSLog.disableLog();
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时
        conf.setSocketTimeout(30 * 1000); // socket超时
        conf.setMaxConcurrentRequest(9); // 最大并发请求数
        conf.setMaxErrorRetry(2); // 失败后最大重试次数
        String endpoint = "https://oss-cn-shenzhen.aliyuncs.com";
        ossClient = new OSSClient(ActivityStack.getInstance().getApplication(), endpoint, credentialProvider, conf);
    }

    public Observable<Integer> uploadImage(String imagePath) {
        return uploadImageWithCallback(imagePath, null);
    }

    public Observable<Integer> uploadImageWithCallback(String imagePath, ProgressRequestBody.ProgressListener progressListener) {
        return uploadSingleFileV2(imagePath, null, true, 0, 0, progressListener);
    }

    /**
     * Each path gets its own uploadToOss call, and zip emits once all of them have produced a
     * name. Any single failure fails the whole call, and an empty list completes without emitting.
     */
    public Observable<List<String>> uploadAllToOss(List<String> files) {
        List<String> result = new ArrayList<>();
        List<Observable<String>> observables = new ArrayList<>();
        for (String file : files) {
            observables.add(uploadToOss(file));
        }
        return Observable.zip(observables, new ItemsFunction(result));
    }



    /**
     * Adds the results of the zipped uploads to the list, in upload order.
     */
    static void collectResults(List list, Object[] results) {
        Collections.addAll(list, results);
    }
}
