/*
 * Builds an emoji picker anchored to the bottom of the screen. It splits the full emoji list into
 * pages of 21 (3 rows of 7), and each page is a RecyclerView grid held in a ViewPager. All pages
 * are built once in initView and reused by the pager adapter. Page-scroll events are forwarded to
 * the indicator so it follows the current page. Tapping an emoji maps its position on the page
 * back to the full list and passes that emoji to the listener.
 */
package com.dradetix.android.ui.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dradetix.android.ui.adapter.emoji.EmojiListAdapter;
import com.dradetix.android.ui.widget.view.IndicatorContainerView;
import com.dradetix.baseproject.app.BaseDialog;
import com.dradetix.baseproject.utils.DensityUtils;
import com.dradetix.emoji.Emoji;
import com.dradetix.emoji.EmojiManager;
import com.tbzj.uping.ocean.R;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EmojiDialog extends BaseDialog {

    /**
     * Holds one grid per page, built up front; the pager adapter reads pages from this list by
     * position.
     */
    List<RecyclerView> pages = new ArrayList<>();
    EmojiListener emojiListener;
    ViewPager pager;
    IndicatorContainerView indicator;

    public EmojiDialog(Activity context, EmojiListener listener) {
        super(context, R.layout.dialog_emoji, false);
        this.setGravity(Gravity.BOTTOM);
        this.emojiListener = listener;
        pager = (ViewPager) getView(R.id.vp);
        indicator = (IndicatorContainerView) getView(R.id.indicator);
        this.getView(R.id.iv_close).setOnClickListener(v -> this.dismissDialog());
        initView();
    }

    private void initView() {
        // Integer math gives three sevenths of the screen height. For example, 1920 gives 1920/7 =
        // 274, and 274 × 3 = 822 px.
        pager.getLayoutParams().height = DensityUtils.getScreenHeight(mContext) / 7 * 3;
        List<Emoji> emojis = Arrays.asList(EmojiManager.getAll());
        // This is ceiling division. For example, 50 emojis give 50/21 = 2 full pages plus a
        // remainder of 8, so count becomes 3. An empty list gives zero pages.
        int count = emojis.size() / (3 * 7);
        if (emojis.size() % (3 * 7) != 0) {
            count++;
        }
        indicator.setupData(count);
        for (int i = 0; i < count; i++) {
            RecyclerView page = new RecyclerView(mContext);
            page.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            page.setLayoutManager(new GridLayoutManager(mContext, 7));
            int start = i * 3 * 7;
            int end = start + (3 * 7);
            // Only the last page can be short. With 50 emojis, page 2 starts at 42 and its end of
            // 63 is clipped to 50.
            if (end > emojis.size()) {
                end = emojis.size();
            }
            MultiItemTypeAdapter<Emoji> adapter = new EmojiListAdapter(mContext, emojis.subList(start, end));
            // An effectively final copy of the loop index, so the click callback can capture it.
            int finalI = i;
            adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    // 还原emoji具体数据
                    int realIndex = finalI * 3 * 7 + position;
                    // For example, position 3 on page 2 maps to list index 2 × 21 + 3 = 45.
                    if (emojiListener != null) {
                        emojiListener.onEmojiSelected(emojis.get(realIndex));
                    }
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    return false;
                }
            });
            page.setAdapter(adapter);
            pages.add(page);
        }

        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // Each page view is reused, so it is added to the container here and removed in
                // destroyItem. The view itself is returned as the page key, which is why
                // isViewFromObject compares by identity.
                container.addView(pages.get(position));
                return pages.get(position);
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView(pages.get(position));
            }
        });
        // Forwarding all three callbacks keeps the indicator in step during drags as well as after
        // a page settles.
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                indicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                indicator.onPageScrollStateChanged(state);
            }
        });

    }

    public interface EmojiListener {
        void onEmojiSelected(Emoji emoji);
    }
}
