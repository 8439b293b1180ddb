/*
 * Turns a map of form fields and a map of field name to file path into OkHttp multipart parts.
 * Plain fields are added first, then one file part per entry with a detected MIME type. When a
 * listener is given, each file part is wrapped in ProgressRequestBody so the listener sees upload
 * progress.
 */
package com.dradetix.android.upload;

import android.text.TextUtils;

import com.dradetix.baseproject.utils.FileUtils;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class MultipartUtils {

    /**
     * Returns only the parts list of the built body, not the body with its boundary.
     */
    public static List<MultipartBody.Part> buildParts(Map<String, String> files,
                                                      Map<String, ?> params,
                                                      ProgressRequestBody.ProgressListener listener) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);

        if (null != params) {
            for (Map.Entry<String, ?> entry : params.entrySet()) {
                // Each value is sent through toString(); for example, an Integer 5 becomes the
                // text "5".
                builder.addFormDataPart(entry.getKey(), entry.getValue().toString());
            }
        }

        if (null != files) {
            Set<String> dataSet = files.keySet();
            for (String key : dataSet) {
                try {
                    // A null path makes new File throw NullPointerException, which the catch below
                    // turns into a skipped entry.
                    File file = new File(files.get(key));
                    String fileType = FileUtils.getMimeType(file.getAbsolutePath());
                    if(TextUtils.isEmpty(fileType)){
                        // Fallback type used when FileUtils finds no MIME type for the path.
                        fileType = "multipart/form-data";
                    }
                    RequestBody requestBody = RequestBody.create(MediaType.parse(fileType), file);
                    String fileName = file.getName();
                    if (null != listener) {
                        // One listener is shared by all file parts, and each wrapped body counts
                        // only its own file, so the byte counts restart for every file.
                        requestBody = new ProgressRequestBody(requestBody, listener);
                    }
                    builder.addFormDataPart(key, fileName, requestBody);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }
        }

        // A multipart body needs at least one part
        if ((params == null || params.isEmpty()) && (null == files || files.isEmpty())) {
            // The condition is true only when both maps are null or empty; for example, params
            // empty and files null.
            builder.addFormDataPart("file", "examplesoft");
        }
        return builder.build().parts();
    }

}
