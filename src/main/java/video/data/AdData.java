package video.data;

import com.mob.adsdk.AdSdk;

import video.item.ItemType;

/**
 * A draw-video ad placed between feed videos. Its id is the ad's id, kept after the ad itself
 * has been destroyed (setAd(null)). Like count and liked state are local to this row.
 */
public class AdData extends DrawItem {

    private AdSdk.DrawVideoAd ad;
    private final String id;
    private int likeCount;
    private boolean liked;

    public AdData(AdSdk.DrawVideoAd ad) {
        this.ad = ad;
        this.id = ad == null ? null : ad.getId();
        setItemType(ItemType.AD);
    }

    @Override
    public String getItemId() {
        return id;
    }

    public AdSdk.DrawVideoAd getAd() {
        return ad;
    }

    public void setAd(AdSdk.DrawVideoAd ad) {
        this.ad = ad;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public boolean isLiked() {
        return liked;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }
}
