/*
 * Lets ObjectBox store an ImageAdvert property as a single string column: Gson turns it into JSON
 * on write and parses that JSON back into an ImageAdvert on read.
 */
package com.dradetix.android.entity.objectbox.convert;

import com.dradetix.android.entity.advert.ImageAdvert;
import com.google.gson.Gson;

import io.objectbox.converter.PropertyConverter;

/**
 * 描    述：广告变量转换器
 */
public class ImageAdvertCovert implements PropertyConverter<ImageAdvert, String> {
    @Override
    public ImageAdvert convertToEntityProperty(String databaseValue) {
        // Each call builds its own Gson, so the two directions share no state.
        Gson gson = new Gson();
        return gson.fromJson(databaseValue,ImageAdvert.class);
    }

    @Override
    public String convertToDatabaseValue(ImageAdvert entityProperty) {
        Gson gson = new Gson();
        return gson.toJson(entityProperty);
    }
}
