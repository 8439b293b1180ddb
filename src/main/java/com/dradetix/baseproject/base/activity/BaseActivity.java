/*
 * Runs a fixed start-up sequence for each screen derived from it: density setup, layout inflation
 * from the subclass's getLayoutId, status-bar styling, optional library setup, then the subclass's
 * initView and initData. onDestroy undoes the library setup. Protected boolean hooks switch
 * ButterKnife, EventBus and RxPermissions on or off and choose the status-bar look, so subclasses
 * change behaviour by overriding them. The activity also keeps one CompositeDisposable for RxJava
 * work and one lazily built loading dialog, shared by every caller of addDisposable and of the
 * dialog progress methods.
 */
package com.dradetix.baseproject.base.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dradetix.baseproject.R;
import com.dradetix.baseproject.view.BaseView;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.dradetix.baseproject.view.ProgressView;
import com.dradetix.baseproject.utils.DensityUtils;
import com.dradetix.baseproject.util.LanguageHelper;
import com.dradetix.baseproject.utils.ToastUtils;
import com.dradetix.baseproject.utils.statusbar.StatusBarUtils;
import com.dradetix.baseproject.widget.dialog.LoadingDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.simple.eventbus.EventBus;

/**
 * 基类Activity
 */
public abstract class BaseActivity extends FragmentActivity
        implements ProgressView, BaseView {

    /**
     * ButterKnife框架
     */
    protected Unbinder mButterKnifeUnbinder;
    /**
     * rxjava的生命周期管理
     */
    protected CompositeDisposable mCompositeDisposable;
    /**
     * 动态权限申请框架
     */
    protected RxPermissions mRxPermission;
    /**
     * dialog式的加载进度条
     */
    private LoadingDialog mProgressDialog;

    //-----------------------------------------生命周期流程-------------------------------------------

    @Override
    protected void attachBaseContext(Context newBase) {
        //7.0及以上使用包装后的语言上下文
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From Android N on, the context from LanguageHelper replaces the original before the
            // framework attaches it, so resources are resolved through that wrapper. Older
            // versions attach the original context unchanged.
            Context context = LanguageHelper.wrapContext(newBase);
            super.attachBaseContext(context);
        } else {
            super.attachBaseContext(newBase);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The saved fragment state is dropped before super.onCreate, so the framework recreates no
        // fragments after a restore and subclasses build their own in initView.
        if (null != savedInstanceState)//不恢复已保存的Fragment状态
            savedInstanceState.putParcelable("android:support:fragments", null);
        super.onCreate(savedInstanceState);
        // Density is applied before setContentView so the layout is inflated with it already in
        // place.
        if (isUseCustomDensity())
            DensityUtils.setCustomDensity(this, getApplication());
        // Subclasses such as TitleBarActivity override setContentView, so this call may wrap the
        // returned layout inside another one.
        setContentView(getLayoutId());
        // Only layouts that contain a view with this id get it resized to the real status-bar
        // height.
        if (findViewById(R.id.v_status_bar) != null) {//修改沉浸后的状态栏高度
            findViewById(R.id.v_status_bar).getLayoutParams().height = ToastUtils.getStatusBarHeight(this);
        }
        setStatusBar();
        // Library setup comes after the layout is set so ButterKnife can find the views, and
        // before initView so subclasses can already use the bound fields there.
        initThdLib();
        initView();
        initData();
    }

    @Override
    protected void onResume() {
        // Density is reapplied on each resume, not only at creation.
        if (isUseCustomDensity())
            DensityUtils.setCustomDensity(this, getApplication());
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Release runs before super.onDestroy, while the views and registrations still exist.
        releaseThdLib();
        super.onDestroy();
    }

    //-----------------------------------------auto method-------------------------------------------

    /**
     * 是否使用自定义屏幕适配
     */
    protected boolean isUseCustomDensity() {
        return true;
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    //-----------------------------------------第三方库-------------------------------------------

    /**
     * 使用了第三方库需要重写这个方法来进行初始化
     */
    protected void initThdLib() {
        if (isUseButterKnife())
            mButterKnifeUnbinder = ButterKnife.bind(this);
        if (isUseEventBus())
            EventBus.getDefault().register(this);//注册到事件主线
        if (isUseRxPermission())
            createRxPermissions();
    }

    /**
     * 释放第三方库，防止内存泄露
     */
    protected void releaseThdLib() {
        // ButterKnife returns Unbinder.EMPTY when a class has no bindings, and that value is
        // skipped here. The field is cleared in either case.
        if (mButterKnifeUnbinder != null && mButterKnifeUnbinder != Unbinder.EMPTY)
            mButterKnifeUnbinder.unbind();
        mButterKnifeUnbinder = null;
        // Unregistering checks the same hook as registering, so isUseEventBus must return the same
        // value for the whole life of the activity.
        if (isUseEventBus())
            EventBus.getDefault().unregister(this);
        mRxPermission = null;
        // clear disposes everything that was added but keeps the container usable, so a later
        // addDisposable still works.
        clearDisposable();
    }

    //--------------------------------------butterknife框架--------------------------------------------

    /**
     * 是否使用ButterKnife框架，默认使用
     */
    protected boolean isUseButterKnife() {
        return true;
    }

    //--------------------------------------EventBus框架------------------------------------------

    /**
     * 是否注册到事件主线
     */
    protected boolean isUseEventBus() {
        return false;
    }

    //--------------------------------------RxJava生命周期管理 RxPermission权限请求框架------------------------------------------

    /**
     * 是否使用动态权限请求
     */
    protected boolean isUseRxPermission() {
        return false;
    }

    public void createRxPermissions() {
        mRxPermission = new RxPermissions(this);
    }

    public RxPermissions getRxPermission() {
        return mRxPermission;
    }

    /**
     * 将RxJava的Disposable添加进入CompositeDisposable
     */
    @Override
    public void addDisposable(Disposable disposable) {
        // The container is created on the first add and stays null in activities that never add
        // anything; clearDisposable allows for that case.
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    /**
     * 将RxJava的Disposable从CompositeDisposable中清除
     */
    public void clearDisposable() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
    }

    //-----------------------------------------沉浸式-------------------------------------------

    /**
     * 是否滑动沉浸效果
     */
    protected boolean isTranslateStatusBar() {
        return false;
    }

    /**
     * 状态栏字体图标是否为黑灰色，默认是
     */
    protected boolean isStatusBarLightMode() {
        return true;
    }

    /**
     * 状态栏颜色：黑灰色字体时为白色，否则为colorPrimaryDark
     */
    protected int getStatusBarColor() {
        // Example: with the default light mode the status bar is white, while a subclass returning
        // false from isStatusBarLightMode gets colorPrimaryDark.
        return isStatusBarLightMode() ? Color.WHITE : getResources().getColor(R.color.colorPrimaryDark);
    }

    public void setStatusBar() {
        // Two separate choices are made, a transparent or coloured background and then dark or
        // light icons, which gives four possible combinations.
        if (isTranslateStatusBar()) {
            StatusBarUtils.setTranslucent(this, true);//设置状态栏全透明
        } else {
            StatusBarUtils.setColor(this, getStatusBarColor());//修改状态栏颜色
        }
        if (isStatusBarLightMode()) {
            StatusBarUtils.setLightMode(this);//设置黑灰色的字体和图标
        } else {
            StatusBarUtils.setDarkMode(this);//设置白色的字体和图标
        }
    }

    //----------------------------加载进度条----------------------------------

    /**
     * 无文字的进度条
     */
    public void showProgressBar() {
        ProgressHelper.show(this);
    }

    /**
     * 带文字的进度条
     */
    public void showProgressBar(String message) {
        ProgressHelper.show(this, message);
    }

    /**
     * 针对dialog式的进度条做特殊处理，若不需要可忽略
     */
    @Override
    public void showProgressBar(String message, boolean isCancel) {
        // The dialog is built once and then reused, so isCancel only takes effect on the first
        // call. For example, showing it first with false and later with true leaves it not
        // cancelable.
        if (mProgressDialog == null) {
            mProgressDialog = new LoadingDialog(this, false);
            mProgressDialog.setCancelable(isCancel);
        }
        mProgressDialog.setMessage(message);
        mProgressDialog.showDialog();
    }

    /**
     * 隐藏进度条
     */
    @Override
    public void hideProgressBar() {
        // Only the dialog from the three-argument overload is dismissed here; this method does not
        // call ProgressHelper, which the other two overloads use.
        if (mProgressDialog != null) {
            mProgressDialog.dismissDialog();
        }
    }

}
