/*
 * Reduces a FileResponse to its integer id, the value FileUploader emits after a fresh multipart
 * upload to the server.
 */
package com.dradetix.android.repository;

import com.dradetix.android.entity.response.FileResponse;

import io.reactivex.functions.Function;

class FileIdMapper implements Function<FileResponse, Integer> {

    FileIdMapper(FileUploader fileUploader) {
    }

    @Override
    public Integer apply(FileResponse fileResponse) throws Exception {
        return fileResponse.getId();
    }
}
