/*
 * Holds one stored advert row: the six columns that OceanAdvertListBeanCursor writes and
 * OceanAdvertListBean_ describes, plus an ImageAdvert parsed on demand from the JSON text in data.
 */
package com.dradetix.android.entity.objectbox;

import com.dradetix.android.entity.advert.ImageAdvert;
import com.google.gson.Gson;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

@Entity
public class OceanAdvertListBean {

    @Id
    private long id;
    private long space_id;
    private String space_name;
    private String title;
    private String type;
    private String data;

    /**
     * Not among the six properties of OceanAdvertListBean_, and put never reads it; it only caches
     * getAdvertData's result.
     */
    private ImageAdvert imageAdvert;

    /**
     * Parses data with Gson on the first call and reuses the result; setData leaves the cached
     * object as it is. For null data Gson returns null, so the field stays null and the next call
     * parses again.
     */
    public ImageAdvert getAdvertData() {
        if (imageAdvert == null) {
            Gson gson = new Gson();
            imageAdvert = gson.fromJson(data, ImageAdvert.class);
        }
        return imageAdvert;
    }

    public String getData() {
        return data;
    }

    public long getId() {
        return id;
    }

    public long getSpace_id() {
        return space_id;
    }

    public String getSpace_name() {
        return space_name;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setSpace_id(long space_id) {
        this.space_id = space_id;
    }

    public void setSpace_name(String space_name) {
        this.space_name = space_name;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }
}
