package com.dradetix.android.entity.objectbox;

import com.dradetix.android.entity.advert.ImageAdvert;
import com.dradetix.android.entity.objectbox.convert.ImageAdvertCovert;

import io.objectbox.annotation.Convert;
import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * An advert as GET adverts?space= returns it, stored by ObjectBox as entity 6. The id comes from
 * the server (the model flags it self-assignable), so storing the same advert again replaces it.
 * Field names are both the JSON keys and the ObjectBox property names in UPAdvertListBean_.
 */
@Entity
public class UPAdvertListBean {

    @Id(assignable = true)
    private long id;
    private long space_id;
    private String space_name;
    private String title;
    private String type;
    /**
     * Read from JSON as an object; stored as its JSON text through ImageAdvertCovert.
     */
    @Convert(converter = ImageAdvertCovert.class, dbType = String.class)
    private ImageAdvert data;

    public ImageAdvert getData() {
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

    public void setData(ImageAdvert data) {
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
