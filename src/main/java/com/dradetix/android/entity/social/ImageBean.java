/*
 * Describes one attached image: a file id used to build its URL, plus its width and height. Gson
 * can fill the id from any of the keys id_value, file or id. Missing dimensions are resolved
 * lazily: getWidth and getHeight return a stored positive value, otherwise parse size, otherwise
 * fall back to 360 by 280. The layout helpers derive display sizes from these values.
 */
package com.dradetix.android.entity.social;

import com.dradetix.android.util.MediaUtils;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ImageBean implements Serializable {
    public static final int DEFALT_IMAGE_WITH = 360;
    public static final int DEFALT_IMAGE_HEIGHT = 280;
    //图片宽高都小于等于0的时候用默认值，然后尝试从size里面取宽高
    private String size;
    //存图片的fid
    @SerializedName(value = "id_value", alternate = {"file", "id"})
    private int file;
    private int width;
    private int height;


    /**
     * Parses size in the form WIDTHxHEIGHT, so "640x480" gives 640 and 480, and replaces a
     * non-positive part with its default. Null, empty or unparsable text returns false; any
     * exception is caught and printed.
     */
    private boolean praseSize() {
        try {
            if (size != null && size.length() > 0) {
                String[] sizeArr = size.split("x");
                this.width = Integer.parseInt(sizeArr[0]);
                this.height = Integer.parseInt(sizeArr[1]);
                if (width <= 0) width = DEFALT_IMAGE_WITH;
                if (height <= 0) height = DEFALT_IMAGE_HEIGHT;
                return true;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }

    public void setId(int fid) {
        this.file = fid;
    }

    /**
     * Picks the height by orientation alone. For a 300-wide cell, landscape gives 225 (4:3),
     * portrait gives 400 (3:4) and square gives 300.
     */
    public int getDisplayHeight(int cellWidth) {
        if (getWidth() > getHeight()) {//横图
            return (int) (cellWidth / 4f * 3f);
        } else if (getWidth() < getHeight()) {//竖图
            return (int) (cellWidth / 3f * 4f);
        } else {//方图
            return cellWidth;
        }
    }

    public int getHeight() {
        if (height > 0) {
            return height;
        } else if (praseSize()) {
            return height;
        }
        return DEFALT_IMAGE_HEIGHT;
    }

    public int[] getImageWrapWH(int maxW, int maxH) {
        // getWidth is always positive, so this minimum is 0 only when maxW is 0. Example: a
        // 1080x1920 image with max 300x500 gives width 300 and height min(533, 500) = 500; the
        // width is not narrowed when the height is capped.
        int newImageWidth = Math.min(getWidth(), maxW);
        // 如果图片宽度为0，使用默认宽度
        newImageWidth = newImageWidth == 0 ? DEFALT_IMAGE_WITH : newImageWidth;
        int newImageHeight = Math.min((getHeight() * newImageWidth / getWidth()), maxH);
        return new int[]{newImageWidth, newImageHeight};
    }

    public String getImgUrl() {
        // The URL is built from the file id alone.
        return MediaUtils.buildFileUrl(file);
    }

    public int getWidth() {
        if (width > 0) {
            return width;
        } else if (praseSize()) {
            return width;
        }
        return DEFALT_IMAGE_WITH;
    }
}
