/*
 * A full-width header 154dp tall that holds an advert banner and a separate indicator view.
 * setupData gives the banner an adapter over the list and tells the indicator how many items there
 * are. It then registers this view for page changes, so each selected page position is passed to
 * the indicator. Scroll offsets and scroll state changes are ignored.
 */
package com.dradetix.android.ui.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dradetix.android.entity.objectbox.UPAdvertListBean;
import com.dradetix.android.ui.adapter.banner.CommBannerAdapter;
import com.dradetix.baseproject.utils.DensityUtils;
import com.tbzj.uping.ocean.R;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.List;

public class SocialRecommendHeaderView extends FrameLayout implements OnPageChangeListener {

    Banner<UPAdvertListBean, CommBannerAdapter<UPAdvertListBean>> banner;
    IndicatorContainerView indicator;

    public SocialRecommendHeaderView(@NonNull Context context) {
        super(context);
        initView();
    }

    public SocialRecommendHeaderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SocialRecommendHeaderView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // dp2px turns the 154dp height into pixels for the screen density before the layout is
        // inflated.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(getContext(),154)));
        LayoutInflater.from(getContext()).inflate(R.layout.view_social_recommend_header,this);
        banner = findViewById(R.id.banner);
        indicator = findViewById(R.id.indicator);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the indicator in step with the banner's current page.
        indicator.onPageSelected(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    public void setupData(List<UPAdvertListBean> list) {
        // The list must be non-null, since its size is read on the next line.
        banner.setAdapter(new CommBannerAdapter(list));
        indicator.setupData(list.size());

        banner.addOnPageChangeListener(this);
    }
}
