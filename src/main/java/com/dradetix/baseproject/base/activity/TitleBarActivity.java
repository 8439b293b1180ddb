/*
 * Wraps each subclass layout in a shared frame that holds a title bar and an underline above a
 * content area. It then configures the bar from overridable methods for colours, title, buttons
 * and clicks. BaseActivity.onCreate calls setContentView, so the bar is built before initThdLib,
 * initView and initData run, and these overrides cannot rely on anything set up in initView. By
 * default a light status bar gives a white bar, black text, a black back arrow and a visible
 * underline.
 */
package com.dradetix.baseproject.base.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dradetix.baseproject.R;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.dradetix.baseproject.interfaces.TitleBarProvider;
import com.dradetix.baseproject.helper.TitleBarUtils;
import com.dradetix.baseproject.widget.TitleBar;

/**
 * 基类TitleBarActivity，setContentView中把子类布局放到TitleBar下方显示
 * <p>
 * titleBar所有有关情况都可直接通过重写TitleBarActivity的方法解决
 * 例如标题，左右事件，是否需要下划线等等
 */
public abstract class TitleBarActivity extends BaseActivity
        implements TitleBarProvider {

    protected TitleBar mTitleBar;
    /**
     * 头部下划线
     */
    protected View mVLine;

    private FrameLayout contentView;

    //-----------------------------------------自定义方法-------------------------------------------

    @Override
    public void setContentView(int resId) {
        //将子类当做内容View进行添加到TitleBar下面显示
        super.setContentView(getTitleBarLayoutId());
        //获取子activity的xml布局
        View content = LayoutInflater.from(this).inflate(resId, null);
        // Inflating with a null parent drops the layout parameters of the XML root, so full width
        // and height are set here explicitly.
        content.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        //将子activity的布局加入到父布局的framelayout区域
        contentView = findViewById(R.id.fl_contenview);
        // The frame layout from getTitleBarLayoutId must contain this container; without it,
        // addView fails on a null reference.
        contentView.addView(content);
        mTitleBar = findViewById(R.id.titlebar);
        mVLine = findViewById(R.id.v_line);

        // The bar may be missing from the frame layout, and a hidden bar is never configured.
        if (mTitleBar != null) {
            if (isUseTitleBar()) {
                mTitleBar.setVisibility(View.VISIBLE);
                initToolbar();
            } else {//没有标题栏就隐藏
                mTitleBar.setVisibility(View.GONE);
            }
        }

        if (mTitleBar != null) {
            if (isUseTitleBar()) {
                mTitleBar.setVisibility(View.VISIBLE);
                initToolbar();
            } else {//没有标题栏就隐藏
                mTitleBar.setVisibility(View.GONE);
            }
        }
        if (mVLine != null) {
            mVLine.setVisibility(isShowLine() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * This stays null until setContentView has run. ListActivity and ViewPagerActivity pass it to
     * their delegates in initView, which comes later.
     */
    protected FrameLayout getContView() {
        return contentView;
    }

    protected void initToolbar() {
        mTitleBar.setBackgroundColor(getTitleBarBackgroundColor());
        mTitleBar.setTitleTextColor(getTitleTextColor());
        //左边按钮是否显示
        if (setLeftImg() != 0) {
            // A zero resource id means no left button. The default returns a back arrow matched to
            // the status-bar mode, and its click goes to setLeftClick, which finishes the
            // activity.
            mTitleBar.setLeftVisible(true);
            mTitleBar.setLeftDrawable(setLeftImg());
            mTitleBar.setLeftClick(v -> setLeftClick());
        } else
            mTitleBar.setLeftVisible(false);
        //中心标题是否显示
        if (!TextUtils.isEmpty(setCenterTitle())) {
            mTitleBar.setTitleText(setCenterTitle());
            mTitleBar.setTitleTextSize(17);
        }
        //右边按钮是否显示 图片(资源配置)和文字(手动配置)
        if (setRightImg() != 0 || !TextUtils.isEmpty(setRightText())) {
            // The right area shows when either an image id or a non-empty text is given, and its
            // text colour follows the status-bar mode like the title.
            mTitleBar.setRightTextColor(isStatusBarLightMode() ? Color.BLACK : Color.WHITE);
            mTitleBar.setRightImageAndClick(setRightImg()
                    , setRightText()
                    , v -> setRightClick());
        }

        if (setRightLeftImg() != 0) {
            // The second right-hand image gets no text, only its own click handler.
            mTitleBar.setRightSecImageAndClick(setRightLeftImg()
                    , null
                    , v -> setRightLeftClick());
        }
    }

    protected int getTitleBarLayoutId() {
        return R.layout.activity_title_bar;
    }

    //-----------------------------------------自定义方法-------------------------------------------

    public boolean isUseTitleBar() {
        return true;
    }

    public String setCenterTitle() {
        return TitleBarUtils.getCenterTitle(this);
    }

    public int setLeftImg() {
        return isStatusBarLightMode() ? R.mipmap.topbar_back_black : R.mipmap.topbar_back_white;
    }

    public void setLeftClick() {
        finish();
    }

    public String setRightText() {
        return "";
    }

    public int setRightImg() {
        return TitleBarUtils.getRightImg(this);
    }

    public void setRightClick() {
    }

    public int setRightLeftImg() {
        return TitleBarUtils.getRightLeftImg(this);
    }

    public void setRightLeftClick() {
    }

    public int getTitleBarBackgroundColor() {
        // Tying the bar to the status bar gives both the same colour.
        return getStatusBarColor();
    }

    public int getTitleTextColor() {
        return isStatusBarLightMode() ? Color.BLACK : Color.WHITE;
    }

    public boolean isShowLine() {
        // Example: the default light mode gives a white status bar, so the title bar is white and
        // the underline shows. A dark-mode subclass gets colorPrimaryDark and no line.
        return getTitleBarBackgroundColor() == Color.WHITE;
    }

    @Override
    public void showProgressBar() {
        ProgressHelper.show(this);
    }

    @Override
    public void showProgressBar(String message) {
        ProgressHelper.show(this, message);
    }
}
