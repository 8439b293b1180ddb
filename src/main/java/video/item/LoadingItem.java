package video.item;

import video.data.DrawItem;

/**
 * The loading row kept at the end of the feed; new videos are inserted before it.
 */
public class LoadingItem extends DrawItem {

    public static final String ID = "loading";

    public LoadingItem() {
        setItemType(ItemType.LOADING);
    }

    @Override
    public String getItemId() {
        return ID;
    }
}
