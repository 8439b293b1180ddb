/*
 * Tabbed contacts screen that pairs a friends tab and a group-chat tab in a view pager. The
 * delegate's createFragments and getTitles lists are matched by index, so
 * FriendListWithGroupFragment sits under the first title and ChatGroupListFragment under the
 * second. Adding a tab means extending both lists in the same order. The navigator adapter is
 * built from the same titles and view pager, and progress display goes through ProgressHelper.
 */
package com.dradetix.android.ui.fragment.chat;

import android.graphics.Color;

import androidx.fragment.app.Fragment;

import com.dradetix.baseproject.base.fragment.ViewPagerFragment;
import com.dradetix.baseproject.delegate.BaseTabFragment;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.dradetix.baseproject.widget.navigator.ThemeNavigatorAdapter;

import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;

public class SocialContactFragment extends ViewPagerFragment {
    @Override
    protected BaseTabFragment getViewPagerDelegate() {
        return new BaseTabFragment() {
            @Override
            public List<Fragment> createFragments() {
                // New fragment instances are created each time the delegate asks, in the same
                // order as the titles below.
                return Arrays.asList(
                        new FriendListWithGroupFragment(),
                        new ChatGroupListFragment()
                );
            }

            @Override
            public CommonNavigatorAdapter createNavigatorAdapter() {
                // The indicator and the selected tab text share one fixed color, so the active
                // tab's text and underline always match.
                return new ThemeNavigatorAdapter(titles, viewPager) {
                    @Override
                    protected int getIndicatorColor() {
                        return Color.parseColor("#333333");
                    }

                    @Override
                    protected int getSelectedTextColor() {
                        return Color.parseColor("#333333");
                    }
                };
            }

            @Override
            public boolean isAdjustMode() {
                return true;
            }

            @Override
            public List<String> getTitles() {
                // The order must match createFragments: the first title labels the friends list
                // and the second labels the group list.
                return Arrays.asList(
                        "好友", "群聊"
                );
            }
        };
    }

    @Override
    public void showProgressBar() {
        ProgressHelper.show(this);
    }

    @Override
    public void showProgressBar(String msg) {
        ProgressHelper.show(this, msg);
    }
}
