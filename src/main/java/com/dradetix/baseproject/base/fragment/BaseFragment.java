/*
 * Base for fragment screens. onCreateView inflates the layout from getLayoutId, binds ButterKnife
 * views, then calls initView and initData in that order, and registers with EventBus when
 * isUseEventBus allows it. onDestroy unbinds the views, unregisters from EventBus and clears
 * tracked RxJava disposables. The host activity is held only between onAttach and onDetach.
 * Progress calls that go through the activity work only when the host is a BaseActivity.
 */
package com.dradetix.baseproject.base.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dradetix.baseproject.R;
import com.dradetix.baseproject.base.activity.BaseActivity;
import com.dradetix.baseproject.view.BaseView;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.dradetix.baseproject.view.ProgressView;
import com.dradetix.baseproject.utils.ToastUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.simple.eventbus.EventBus;

public abstract class BaseFragment extends Fragment implements ProgressView, BaseView {

    /**
     * Set in onAttach only when the context is an Activity, and cleared in onDetach. Outside that
     * window it is null, so hideProgressBar and the three-argument showProgressBar do nothing.
     */
    protected Activity mActivity;
    //RxPermissions
    protected RxPermissions mRxPermission;
    //处理RxJava内存泄漏
    protected CompositeDisposable mCompositeDisposable;

    //ButterKnife
    private Unbinder mUnbinder;
    /**
     * Created by setContentView inside onCreateView and null before that, so getContentView and
     * any lookup made through it must come after inflation.
     */
    private View contentView;

    @Override
    public void addDisposable(@NonNull Disposable d) {
        // 1.检查mCompositeDisposable
        if (this.mCompositeDisposable == null) {
            // Created on first use, so a fragment that never tracks a subscription allocates no
            // container.
            this.mCompositeDisposable = new CompositeDisposable();
        }

        // 2.保存
        this.mCompositeDisposable.add(d);
    }

    public void clearDisposable() {
        if (this.mCompositeDisposable != null) {
            // clear disposes the held subscriptions but leaves the container reusable, so
            // addDisposable still works after this call.
            this.mCompositeDisposable.clear();
        }
    }

    public View getContentView() {
        return this.contentView;
    }

    protected abstract int getLayoutId();

    /**
     * 隐藏加载中布局
     */
    @Override
    public void hideProgressBar() {
        if (this.mActivity instanceof BaseActivity) {
            ((BaseActivity) this.mActivity).hideProgressBar();
        }
    }

    /**
     * Runs after initView, both inside onCreateView, so the views are already bound when data
     * loading starts.
     */
    protected abstract void initData();

    protected abstract void initView(View v);

    /**
     * 是否使用eventBus,默认为不使用(false)
     */
    protected boolean isUseEventBus() {
        // The same answer must be returned in onCreateView and in onDestroy, or registration and
        // unregistration will not match.
        return false;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            this.mActivity = (Activity) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // 不恢复已保存的子Fragment状态
        if (savedInstanceState != null) {
            // The entry is removed before super.onCreate runs, so the superclass receives the
            // bundle without it.
            savedInstanceState.remove("android:support:fragments");
        }
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // This must run first, because ButterKnife, initView and the status bar lookup all read
        // contentView.
        setContentView(this.getLayoutId(), inflater, container); //加载布局
        this.mUnbinder = ButterKnife.bind(this, this.contentView); //绑定控件
        this.initView(this.contentView);
        // A layout that contains a v_status_bar view gets that view's height set to the status bar
        // height. Layouts without one skip this step.
        if (this.contentView.findViewById(R.id.v_status_bar) != null) {
            this.contentView.findViewById(R.id.v_status_bar).getLayoutParams().height = ToastUtils.getStatusBarHeight(this.mActivity);
        }
        this.initData();
        if (isUseEventBus()) {
            EventBus.getDefault().register(this);
        }

        return this.contentView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (isUseEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        // A binding with nothing to bind yields Unbinder.EMPTY, so only a real binding is unbound.
        if (this.mUnbinder != null && this.mUnbinder != Unbinder.EMPTY) {
            this.mUnbinder.unbind();
        }
        this.mUnbinder = null; //解除Activity绑定
        this.mRxPermission = null; //解除 权限请求绑定

        clearDisposable();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.mActivity = null;
    }

    public void setContentView(int layoutResId, @NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        // Passing false for attachToRoot leaves adding the view to the fragment manager. The
        // container only supplies layout parameters.
        this.contentView = inflater.inflate(layoutResId, container, false);
    }

    /**
     * 显示加载中布局
     */
    public void showProgressBar() {
        // Routed through ProgressHelper with this fragment as the target, while the three-argument
        // overload calls the host activity directly.
        ProgressHelper.showDefault(this);
    }

    /**
     * 显示加载中布局
     */
    public void showProgressBar(String loadingMsg) {
        ProgressHelper.showWithMessage(this, loadingMsg);
    }

    /**
     * 显示加载中布局
     */
    @Override
    public void showProgressBar(String loadingMsg, boolean cancelable) {
        if (this.mActivity instanceof BaseActivity) {
            ((BaseActivity) this.mActivity).showProgressBar(loadingMsg, cancelable);
        }
    }

}
