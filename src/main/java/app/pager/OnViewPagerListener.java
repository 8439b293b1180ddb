package app.pager;

/**
 * Page events of ViewPagerLayoutManager: a page settles (onPageSelected), a page leaves the
 * screen (onPageRelease), and the first layout is done (onInitComplete). The boolean tells the
 * direction: true when moving towards later positions.
 */
public interface OnViewPagerListener {

    void onInitComplete();

    void onPageSelected(int position, boolean isNext);

    void onPageRelease(boolean isNext, int position);
}
