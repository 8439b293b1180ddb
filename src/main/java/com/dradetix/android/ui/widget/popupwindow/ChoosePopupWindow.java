/*
 * Builder-configured popup that shows an optional title above a RecyclerView laid out as a
 * vertical list, a horizontal list or a grid. Builder collects the settings, and build() passes it
 * to the private constructor. The constructor copies every value and then inflates and sizes the
 * content at once, so with() must supply the activity before build(). show() acts as a toggle. If
 * the popup is closed, it dims the activity window to the configured alpha and drops the popup
 * below parentView. The dismiss listener restores full opacity.
 */
package com.dradetix.android.ui.widget.popupwindow;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.baseproject.widget.decoration.GridInsetDecoration;
import com.tbzj.uping.ocean.R;
import com.zhy.adapter.recyclerview.CommonAdapter;

public class ChoosePopupWindow extends PopupWindow {
    /**
     * Layout modes chosen by the builder's asVertical, asHorizontal and asGrid; initLayout
     * switches on them.
     */
    public static final int VERTICAL = 0;
    public static final int HORIZONTAL = 1;
    public static final int GRID = 2;
    //单项数据源
    private CommonAdapter mAdapter;
    private boolean mIsOutsideTouch;
    private boolean mIsFocus;
    //内容视图
    private View mContentView;
    //内容大小
    private int mViewWidth;
    //设置item方向
    private int mOritation;
    //网格数量
    private int mSpanCount;
    //间距
    private int mItemSpacing;
    //标题
    private String mTitle;

    //Activity
    private Activity mActivity;
    //相对父布局
    private View mParentView;

    /**
     * Window alpha while open; the builder's value always replaces this default in the
     * constructor.
     */
    private float mAlpha = 0.8f;

    private Drawable mBackgroundDrawable = new ColorDrawable(0);

    /**
     * Both constructors are private, so instances come only from Builder.build().
     */
    private ChoosePopupWindow() {
    }

    private ChoosePopupWindow(Builder builder) {
        mOritation = VERTICAL;
        mActivity = builder.mActivity;
        mParentView = builder.mParentView;
        mIsOutsideTouch = builder.mIsOutsideTouch;
        mIsFocus = builder.mIsFocus;
        mAlpha = builder.mAlpha;
        mAdapter = builder.mAdapter;
        mOritation = builder.mOritation;
        mSpanCount = builder.mSpanCount;
        mItemSpacing = builder.mItemSpacing;
        mViewWidth = builder.mViewWidth;
        mTitle = builder.mTitle;
        // Must run last because initLayout reads the title, mode, span count, spacing, adapter and
        // width copied above.
        initView();
    }

    /**
     * Static factory named like the class; each call returns a new builder holding the default
     * settings.
     */
    public static Builder Builder() {
        return new Builder();
    }

    private void initLayout() {
        //加载视图
        mContentView = LayoutInflater.from(mActivity).inflate(R.layout.view_choose_popup_window, null);
        // TextUtils.isEmpty is true for null and "", so the title row is hidden unless a real
        // title was given.
        mContentView.findViewById(R.id.tv_title).setVisibility(TextUtils.isEmpty(mTitle) ? View.GONE : View.VISIBLE);
        ((TextView) mContentView.findViewById(R.id.tv_title)).setText(mTitle);
        mContentView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        RecyclerView rv = (RecyclerView) mContentView.findViewById(R.id.rv_popup_window);
        switch (mOritation) {
            case VERTICAL:
                LinearLayoutManager linearlayoutmanager = new LinearLayoutManager(mActivity);
                linearlayoutmanager.setOrientation(LinearLayoutManager.VERTICAL);
                rv.setLayoutManager(linearlayoutmanager);
                // Vertical list: each item gets mItemSpacing pixels below it only, e.g. with the
                // default of 1, rows are separated by 1 px.
                RecyclerView.ItemDecoration in = new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(@NonNull Rect outRect,
                                               @NonNull View view,
                                               @NonNull RecyclerView parent,
                                               @NonNull RecyclerView.State state) {
                        super.getItemOffsets(outRect, view, parent, state);
                        outRect.top = 0;
                        outRect.left = 0;
                        outRect.right = 0;
                        outRect.bottom = mItemSpacing;
                    }
                };
                rv.addItemDecoration(in);
                break;
            case HORIZONTAL:
                linearlayoutmanager = new LinearLayoutManager(mActivity);
                linearlayoutmanager.setOrientation(LinearLayoutManager.HORIZONTAL);
                rv.setLayoutManager(linearlayoutmanager);
                in = new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(@NonNull Rect outRect,
                                               @NonNull View view,
                                               @NonNull RecyclerView parent,
                                               @NonNull RecyclerView.State state) {
                        super.getItemOffsets(outRect, view, parent, state);
                        outRect.top = 0;
                        outRect.left = 0;
                        outRect.right = mItemSpacing;
                        outRect.bottom = 0;
                    }
                };
                rv.addItemDecoration(in);
                break;
            case GRID:
                // GridLayoutManager rejects a span count below 1, so grid mode needs a positive
                // value from asGrid.
                rv.setLayoutManager(new GridLayoutManager(mActivity, mSpanCount));
                rv.addItemDecoration(new GridInsetDecoration(mSpanCount, mItemSpacing, true));
                break;
        }
        // The adapter is attached after the layout manager and decorations are in place.
        rv.setAdapter(mAdapter);
        // Any dismissal, whether from an outside touch, the back key or a second show(), brings
        // the activity back to full opacity.
        setOnDismissListener(() -> setWindowAlpha(1f));
    }

    private void initView() {
        initLayout();
        // A positive builder width is used as pixels; the default of 0 or any negative value falls
        // back to WRAP_CONTENT.
        setWidth(mViewWidth > 0 ? mViewWidth : WindowManager.LayoutParams.WRAP_CONTENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setFocusable(mIsFocus);
        setOutsideTouchable(mIsOutsideTouch);
        setContentView(mContentView);
    }

    /**
     * Writes both the alpha and a fixed verticalMargin into the activity window's attributes on
     * every call.
     */
    private void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams l = mActivity.getWindow().getAttributes();
        l.alpha = alpha;
        l.verticalMargin = 100;
        mActivity.getWindow().setAttributes(l);
    }

    /**
     * Toggle: a second call while the popup is showing closes it, which triggers the alpha restore
     * in the dismiss listener.
     */
    public void show() {
        if (this.isShowing()) {
            dismiss();
        } else {
            //设置背景色
            setWindowAlpha(mAlpha);
            //显示弹窗
            showAsDropDown(mParentView, -200, 10);
            // The adapter is refreshed after the popup appears; any exception from the refresh is
            // swallowed so show() still returns normally.
            try {
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Fluent settings holder. Unset values keep their defaults: outside touch and focus on, alpha
     * 0.8, vertical mode, 1 px spacing and wrap-content width.
     */
    public static final class Builder {
        //网格数量
        private int mSpanCount;
        //单项数据源
        private CommonAdapter mAdapter;
        //是否允许点击外部时自动消失，默认true
        private boolean mIsOutsideTouch = true;
        //是否允许焦点，默认true
        private boolean mIsFocus = true;
        //背景灰度，默认0.8f
        private float mAlpha = 0.8f;
        //标题
        private String mTitle;
        //设置item方向 默认竖向
        private int mOritation = VERTICAL;

        //间距
        private int mItemSpacing = 1;
        //内容大小
        private int mViewWidth;
        //相对父布局
        private View mParentView;
        //Activity
        private Activity mActivity;

        private Builder() {
        }

        public Builder adapter(CommonAdapter val) {
            mAdapter = val;
            return this;
        }

        public Builder alpha(float val) {
            mAlpha = val;
            return this;
        }

        /**
         * Sets grid mode and span count together. A later asVertical or asHorizontal call changes
         * the mode but leaves the stored span count unused.
         */
        public Builder asGrid(int spanCount) {
            mOritation = GRID;
            mSpanCount = spanCount;
            return this;
        }

        public Builder asHorizontal() {
            mOritation = HORIZONTAL;
            return this;
        }

        public Builder asVertical() {
            mOritation = VERTICAL;
            return this;
        }

        /**
         * The popup is inflated here, so with() must already have been called.
         */
        public ChoosePopupWindow build() {
            return new ChoosePopupWindow(this);
        }

        public Builder iFocus(boolean val) {
            mIsFocus = val;
            return this;
        }

        public Builder isOutsideTouch(boolean val) {
            mIsOutsideTouch = val;
            return this;
        }

        /**
         * Spacing is applied as raw pixels by the item decorations.
         */
        public Builder itemSpacing(int val) {
            mItemSpacing = val;
            return this;
        }

        /**
         * A null or empty title hides the title view.
         */
        public Builder itemTitle(String val) {
            mTitle = val;
            return this;
        }

        public Builder parentView(View val) {
            mParentView = val;
            return this;
        }

        /**
         * Pixels; a value of 0 or less means wrap content.
         */
        public Builder width(int val) {
            mViewWidth = val;
            return this;
        }

        public Builder with(Activity val) {
            mActivity = val;
            return this;
        }
    }
}
