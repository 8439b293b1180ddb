/* Stand-in for the unserved MagicIndicator library (net.lucode.hackware.magicindicator): only the members this project calls. */
package net.lucode.hackware.magicindicator.abs;

/**
 * Something a MagicIndicator can host: it is told when it is attached or detached and receives
 * the page-change events of the bound pager.
 */
public interface IPagerNavigator {
    void onAttachToMagicIndicator();

    void onDetachFromMagicIndicator();

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
