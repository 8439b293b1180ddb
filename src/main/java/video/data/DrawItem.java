package video.data;

import video.item.ItemType;

/**
 * One row of the draw-video feed. Its kind (ItemType) picks the layout and holder; its id is
 * what the feed reports to listeners. getId() and getInfo() are the same id as getItemId(),
 * under the names the fragment and the holders use.
 */
public abstract class DrawItem {

    private ItemType itemType;

    public abstract String getItemId();

    public String getId() {
        return getItemId();
    }

    public String getInfo() {
        return getItemId();
    }

    public ItemType getType() {
        return itemType;
    }

    public void setItemType(ItemType itemType) {
        this.itemType = itemType;
    }
}
