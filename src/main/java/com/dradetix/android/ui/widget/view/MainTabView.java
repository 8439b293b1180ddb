/*
 * A bottom tab bar of four tabs found by id in view_main_tab, each holding inactive, active and
 * animated icons plus a title. setupData loads the icon, title and colour arrays into the tabs and
 * then selects tab 0. A click first asks OnTabInterceptListener whether to block it, then clears
 * the old tab and selects the clicked one, firing the unselect and select callbacks. Selecting
 * plays a frame animation that is swapped for the static active icon two seconds later. Each tab's
 * View selected flag is the only selection state.
 */
package com.dradetix.android.ui.widget.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dradetix.android.observer.SuccessObserver;
import com.tbzj.uping.ocean.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class MainTabView extends RelativeLayout {
    /**
     * 默认选中位置
     */
    private static final int DEFAULT_SELECTED_POSITION = 0;
    /**
     * 标题集合
     */
    private String[] titleArr;
    /**
     * 未关注图标集合
     */
    private int[] inActiveImgArr;
    /**
     * 已关注图标集合
     */
    private int[] activeImgArr;
    /**
     * Drawable ids that initTab and changeTab cast to AnimationDrawable, so each must resolve to
     * one.
     */
    private int[] animArr;
    /**
     * 未关注颜色
     */
    private int inActiveColor;
    /**
     * 已关注颜色
     */
    private int activeColor;
    /**
     * Filled in tabIds order, so a list index is the tab position passed to every callback.
     */
    private List<View> tabViewList = new ArrayList<>();
    private int[] tabIds = {R.id.tab1, R.id.tab2, R.id.tab3, R.id.tab4};

    private OnTabSelectedListener tabSelectedListener;
    private OnTabInterceptListener tabInterceptListener;

    private Disposable animDisposable;

    public MainTabView(Context context) {
        super(context);
        initView();
    }

    public MainTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public MainTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * A tab without all four children, such as a bare ImageView tab, is returned from untouched.
     */
    private void changeTab(View tabView, boolean isSelected) {
        View inActive = tabView.findViewById(R.id.iv_inactive);
        View active = tabView.findViewById(R.id.iv_active);
        ImageView anim = tabView.findViewById(R.id.iv_anim);
        TextView tv = tabView.findViewById(R.id.tv_tab);
        if (inActive == null || active == null || anim == null || tv == null) return;

        tv.setTextColor(isSelected ? activeColor : inActiveColor);

        // The cast needs initTab to have set an AnimationDrawable. A running animation is stopped
        // so that start below plays from the first frame.
        AnimationDrawable animationDrawable = (AnimationDrawable) anim.getDrawable();
        if (animationDrawable.isRunning()) animationDrawable.stop();
        if (isSelected) {
            // The whole bar has only one pending swap timer. A new selection disposes the previous
            // one, so a tab left within its two seconds is not later flipped to its active icon.
            if (animDisposable != null && !animDisposable.isDisposed()) {
                animDisposable.dispose();
            }
            anim.setVisibility(VISIBLE);
            inActive.setVisibility(INVISIBLE);
            active.setVisibility(INVISIBLE);
            animationDrawable.start();
            // SuccessObserver is given null here; the subscription is kept in animDisposable so
            // the next selection can cancel it.
            Observable.timer(2, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SuccessObserver<Long>(null) {
                        @Override
                        public void onSubscribe(Disposable d) {
                            super.onSubscribe(d);
                            animDisposable = d;
                        }

                        @Override
                        protected void onSuccess(Long aLong) {
                            // Once the animation time is over, only the static active icon stays
                            // visible.
                            inActive.setVisibility(INVISIBLE);
                            active.setVisibility(VISIBLE);
                            anim.setVisibility(INVISIBLE);
                        }
                    });
        } else {
            inActive.setVisibility(VISIBLE);
            active.setVisibility(INVISIBLE);
            anim.setVisibility(INVISIBLE);
        }
    }

    /**
     * Each array is read at the tab's position, so it needs an entry for every tab that uses it. A
     * ViewGroup tab gets all three icons and its title, with active and anim hidden; an ImageView
     * tab only shows its active icon.
     */
    private void initTab() {
        for (int i = 0; i < tabViewList.size(); i++) {
            View tabView = tabViewList.get(i);
            if (tabView instanceof ViewGroup) {
                ImageView inActive = tabView.findViewById(R.id.iv_inactive);
                ImageView active = tabView.findViewById(R.id.iv_active);
                ImageView anim = tabView.findViewById(R.id.iv_anim);
                TextView tv = tabView.findViewById(R.id.tv_tab);
                if (inActive != null) inActive.setImageDrawable(ContextCompat.getDrawable(getContext(), inActiveImgArr[i]));
                if (active != null) {
                    active.setImageDrawable(ContextCompat.getDrawable(getContext(), activeImgArr[i]));
                    active.setVisibility(INVISIBLE);
                }
                if (anim != null) {
                    anim.setImageDrawable((AnimationDrawable) ContextCompat.getDrawable(getContext(), animArr[i]));
                    anim.setVisibility(INVISIBLE);
                }
                if (tv != null) {
                    tv.setText(titleArr[i]);
                    tv.setTextColor(inActiveColor);
                }
            } else if (tabView instanceof ImageView) {
                ((ImageView) tabView).setImageDrawable(ContextCompat.getDrawable(getContext(), activeImgArr[i]));
            }
        }
    }

    /**
     * Every id in tabIds must exist in the layout, since the result is used without a null check.
     */
    private void initView() {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.view_main_tab, this);
        for (int i = 0; i < tabIds.length; i++) {
            View tabView = rootView.findViewById(tabIds[i]);
            tabView.setOnClickListener(tabClickListener);
            tabViewList.add(tabView);
        }
    }

    /**
     * Reads the selected flag that tabClickListener sets, and gives -1 before setupData has
     * selected anything.
     */
    public int getCurrentSelectedPosition() {
        for (int i = 0; i < tabViewList.size(); i++) {
            if (tabViewList.get(i).isSelected()) return i;
        }
        return -1;
    }

    /**
     * 选择tab item
     * @param position position
     */
    public void selectTab(int position) {
        // Uses the same click path, so the intercept check and callbacks apply. An index outside
        // the list throws IndexOutOfBoundsException.
        tabViewList.get(position)
                .callOnClick();
    }

    /**
     * Every tab used here must contain a v_badge view, since the lookup result is used without a
     * null check.
     */
    public void setBadgeVisible(int position, boolean visible) {
        tabViewList.get(position)
                .findViewById(R.id.v_badge)
                .setVisibility(visible ? VISIBLE : INVISIBLE);
    }

    public void setTabInterceptListener(OnTabInterceptListener tabInterceptListener) {
        this.tabInterceptListener = tabInterceptListener;
    }

    public void setTabSelectedListener(OnTabSelectedListener tabSelectedListener) {
        this.tabSelectedListener = tabSelectedListener;
    }

    public void setupData(String[] titleArr,
                          int[] inActiveImgArr, int[] activeImgArr, int[] animArr,
                          int inActiveColor, int activeColor) {
        this.titleArr = titleArr;
        this.inActiveImgArr = inActiveImgArr;
        this.activeImgArr = activeImgArr;
        this.animArr = animArr;
        this.inActiveColor = inActiveColor;
        this.activeColor = activeColor;
        initTab();
        // Same effect as selectTab(0). An intercept listener set before this call can block the
        // initial selection.
        tabClickListener.onClick(tabViewList.get(DEFAULT_SELECTED_POSITION));
    }

    OnClickListener tabClickListener = view -> {
        int position = tabViewList.indexOf(view);
        //检测是否需要拦截
        if (tabInterceptListener != null && tabInterceptListener.isTabIntercept(position)) {
            tabInterceptListener.onTabIntercept(position);
            return;
        }

        // Clicking the tab that is already selected changes nothing and fires no callback, because
        // both branches need a change of state.
        for (View tabView : tabViewList) {
            //未选中之前选中的选项
            if (tabView.isSelected() && view != tabView) {
                tabView.setSelected(false);
                //改变tab显示
                changeTab(tabView, false);
                if (tabSelectedListener != null) {
                    tabSelectedListener.onTabUnselected(tabViewList.indexOf(tabView));
                }
            }
            //选中选项
            if (!tabView.isSelected() && view == tabView) {
                tabView.setSelected(true);
                //改变tab显示
                changeTab(tabView, true);
                if (tabSelectedListener != null) {
                    tabSelectedListener.onTabSelected(tabViewList.indexOf(tabView));
                }
            }
        }
    };

    /**
     * isTabIntercept is asked before any state changes. When it returns true, onTabIntercept runs
     * and the current selection stays as it was.
     */
    public interface OnTabInterceptListener {
        /**
         * 当前是否需要拦截跳转
         * @param index 需要点击的下标
         */
        boolean isTabIntercept(int index);

        /**
         * 跳转拦截
         * @param index 拦截的下标
         */
        void onTabIntercept(int index);
    }

    public interface OnTabSelectedListener {
        void onTabSelected(int index);

        void onTabUnselected(int index);
    }
}
