/*
 * Holds an image advert as three strings that can travel either through Java serialization or
 * through an Android Parcel. The Parcel path writes link, duration and image in that order in
 * writeToParcel, and the protected constructor reads them back in the same order, so a field added
 * or moved in one place must change in the other as well. CREATOR is the factory Android uses to
 * rebuild instances from a Parcel. Duration is stored as text and turned into an int only when it
 * is read.
 */
package com.dradetix.android.entity.advert;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 图片广告数据
 */

public class ImageAdvert implements Serializable, Parcelable
{

    /**
     * Fixed serialization id, so data serialized earlier still loads after compatible field
     * changes; change it only when old data must be rejected.
     */
    private static final long serialVersionUID = 124L;

    public ImageAdvert()
    {
    }

    protected ImageAdvert(Parcel in)
    {
        link = in.readString();
        duration = in.readString();
        image = in.readString();
    }


    public static final Creator<ImageAdvert> CREATOR = new Creator<ImageAdvert>()
    {
        @Override
        public ImageAdvert createFromParcel(Parcel in)
        {
            return new ImageAdvert(in);
        }

        @Override
        public ImageAdvert[] newArray(int size)
        {
            return new ImageAdvert[size];
        }
    };


    private String link;
    private String duration;
    private String image;

    public String getLink()
    {
        return link;
    }

    /**
     * Removes every dot followed by digits, then parses what is left, so the fraction is cut off,
     * not rounded: "15.8" becomes "15", giving 15, and "9.99" gives 9. A value such as "abc" or ""
     * throws NumberFormatException and 0 is returned. A null duration throws NullPointerException
     * from replaceAll, which is not caught.
     */
    public int getDuration()
    {
        try
        {
            // drop any fractional part before parsing
            String trueDuration = duration.replaceAll("\\.\\d+", "");
            return Integer.parseInt(trueDuration);
        }
        catch (NumberFormatException ignored)
        {
            return 0;
        }
    }

    public String getImage()
    {
        return image;
    }

    public void setLink(String link)
    {
        this.link = link;
    }

    public void setDuration(String duration)
    {
        this.duration = duration;
    }

    public void setImage(String image)
    {
        this.image = image;
    }


    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(link);
        dest.writeString(duration);
        dest.writeString(image);
    }

}
