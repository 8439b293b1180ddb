/* Stand-in for the unserved MagicIndicator library (net.lucode.hackware.magicindicator): only the members this project calls. */
package net.lucode.hackware.magicindicator;

import androidx.viewpager.widget.ViewPager;

/**
 * Links a MagicIndicator to a ViewPager by forwarding the pager's page-change events.
 */
public final class ViewPagerHelper {
    private ViewPagerHelper() {
    }

    public static void bind(final MagicIndicator magicIndicator, ViewPager viewPager) {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }
        });
        // Start from the page the pager already shows.
        magicIndicator.onPageSelected(viewPager.getCurrentItem());
    }
}
