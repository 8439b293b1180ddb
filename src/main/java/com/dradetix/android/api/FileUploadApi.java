/*
 * Describes the Retrofit calls that upload files as multipart parts, look up an already uploaded
 * file by its hash, and fetch an upload configuration from a separate host.
 */
package com.dradetix.android.api;

import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.entity.response.FileResponse;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface FileUploadApi {

    /**
     * 上传文件
     *
     * @param files 文件
     */
    @Multipart
    @POST("files")
    Observable<FileResponse> uploadFiles(@Part List<MultipartBody.Part> files);

    /**
     * 已上传文件信息
     *
     * @param file_hash 文件HASH
     */
    @GET("files/uploaded/{hash}")
    Observable<FileResponse> getUploadedFile(@Path("hash") String file_hash);

    /**
     * The absolute URL overrides the base URL, so this call goes to a different host than
     * uploadFiles, and its reply arrives wrapped in BaseResponse.
     */
    @GET("http://taskapi.example/upload/getStsConfig")
    Observable<BaseResponse<FileResponse>> getStsConfig(@Query("md5") String md5,
                                                        @Query("file_type") String file_type);
}
