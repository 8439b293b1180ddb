/*
 * Binds banner pages to full-size image views and picks the image source and click target from
 * each item's runtime type. onCreateHolder builds a bare ImageView holder, and onBindView fills
 * it. ImageBean, BannerLink, Integer resource ids and UPAdvertListBean adverts are each read
 * differently. Items that yield a non-empty URL open it in WebActivity from the top activity, and
 * the others have their click listener cleared.
 */
package com.dradetix.android.ui.adapter.banner;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dradetix.android.entity.advert.ImageAdvert;
import com.dradetix.android.entity.objectbox.UPAdvertListBean;
import com.dradetix.android.entity.social.ImageBean;
import com.dradetix.android.ui.activity.WebActivity;
import com.dradetix.android.util.MediaUtils;
import com.dradetix.baseproject.app.ActivityStack;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 *
 * description：通用Banner适配器
 */
public class CommBannerAdapter<T> extends BannerAdapter<T, BannerViewHolder> {

    public CommBannerAdapter(List<T> data) {
        super(data);
    }

    @Override
    public void onBindView(BannerViewHolder holder, T data, int position, int size) {
        // All three start null, so an item of none of the four types loads no image and has its
        // click listener cleared.
        String img = null;
        Integer resId = null;
        String url =null ;
        // The instanceof checks run in order, so an object matching both ImageBean and BannerLink
        // takes the first branch and gets no URL.
        if (data instanceof ImageBean){
            img = ((ImageBean) data).getImgUrl();
        } else if (data instanceof BannerLink){
            img = ((BannerLink) data).getImage();
            url = ((BannerLink) data).getUrl();
        }else if (data instanceof Integer){
            resId = (Integer) data;
        } else if (data instanceof UPAdvertListBean){
            ImageAdvert advert = ((UPAdvertListBean) data).getData();
            // An advert without data leaves img and url null, so nothing loads and the click is
            // cleared.
            if (advert != null ){
                img = advert.getImage();
                url = advert.getLink();
            }
        }
        if (!TextUtils.isEmpty(img)){
            MediaUtils.loadFileUrl(holder.imageView, img);
        }
        if (resId != null){
            MediaUtils.loadResourceId(holder.imageView, resId);
        }
        // The listener is set or cleared on every bind because holders are reused across pages;
        // without the else, a page with no link would keep the previous page's click target.
        if (!TextUtils.isEmpty(url)) {
            // url is reassigned above, so it is copied into a local that the anonymous class can
            // capture.
            String link =url;
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    WebActivity.start(ActivityStack.getInstance().getTopActivity(),10001,new String[]{link});
                }
            });

        } else {
            holder.imageView.setOnClickListener(null);
        }
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // CENTER_CROP fills the whole page and crops whatever overflows.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerViewHolder(imageView);
    }
}
