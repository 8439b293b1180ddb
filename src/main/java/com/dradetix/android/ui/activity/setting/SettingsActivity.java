/*
 * Settings hub that shows the cache size when it loads, clears the cache on request, and sends
 * each row's tap to another screen, an agreement page or logout. The language row is wired
 * directly in initView. The other rows reach onViewClicked through the binding class.
 * AppCache.loadSize and AppCache.clear both report back asynchronously, and only their success
 * callbacks update mBtCleanCache's right text.
 */
package com.dradetix.android.ui.activity.setting;

import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.observer.ActivityObserver;
import com.dradetix.android.observer.SuccessObserver;
import com.dradetix.android.ui.activity.aaocean.account.password.PasswordManageActivity;
import com.dradetix.android.ui.activity.account.user.BlackListActivity;
import com.dradetix.android.ui.activity.common.AgreementActivity;
import com.dradetix.android.util.AppHelper;
import com.dradetix.baseproject.base.activity.TitleBarActivity;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.dradetix.baseproject.helper.TitleBarUtils;
import com.dradetix.baseproject.utils.DensityUtils;
import com.dradetix.baseproject.utils.ToastUtils;
import com.dradetix.baseproject.widget.CombinationButton;
import com.tbzj.uping.ocean.R;

/**
 * 我的设置
 *
 */
public class SettingsActivity extends TitleBarActivity {

    /**
     * The cache row is both the clear-cache button and the place where the size is shown.
     */
    @BindView(R.id.bt_clean_cache)
    CombinationButton mBtCleanCache;

    @Override
    public void showProgressBar() {
        ProgressHelper.showProgress(this);
    }

    @Override
    public void showProgressBar(String msg) {
        ProgressHelper.showProgress(this, msg);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_settings;
    }

    @Override
    protected void initView() {
        // bt_language is not in the @OnClick list, so this is its only click handler.
        // findViewById's result is used without a null check, so the layout must contain this id.
        findViewById(R.id.bt_language).setOnClickListener(v -> DensityUtils.startActivity(LanguageActivity.class));
    }

    /**
     * The cache row's right text is the measured size of the app's cache directories. An empty or
     * null result shows "0.0B".
     */
    @Override
    protected void initData() {
        // Only success updates the row, so if measuring fails the size text is left unchanged.
        AppCache.loadSize()
                .subscribe(new SuccessObserver<String>(this) {
                    @Override
                    protected void onSuccess(String response) {
                        mBtCleanCache.setRightText(TextUtils.isEmpty(response)?"0.0B":response);
                    }
                });
    }

    @Override
    public String setCenterTitle() {
        return "我的设置";
    }

    @Override
    public int setRightImg() {
        return TitleBarUtils.getRightImage(this);
    }

    @Override
    public int setRightLeftImg() {
        return TitleBarUtils.getRightLeftImage(this);
    }


    /**
     * Deletes the cache directories' contents. A null result counts as failure in both the toast
     * and the reset below.
     */
    private void cleanCache() {
        AppCache.clear()
                .subscribe(new ActivityObserver<Boolean>(this, this) {
                    @Override
                    protected void onSuccess(Boolean bean) {
                        // The null check avoids unboxing a null Boolean, which would throw.
                        ToastUtils.showToast(bean !=null&&bean?"清除缓存成功":"清除缓存失败");
                        // The text is reset only on success, using the same "0.0B" that initData
                        // shows for an empty size.
                        if (bean !=null&& bean) {
                            mBtCleanCache.setRightText("0.0B");
                        }
                    }
                });
    }

    // 协议页类型: 1 关于我们, 2 用户协议, 3 隐私协议
    @OnClick({R.id.bt_blacklis, R.id.bt_change_password, R.id.bt_clean_cache, R.id.bt_msg_remind, R.id.bt_change_privacy
            , R.id.bt_about_us, R.id.bt_user_agreement, R.id.bt_privacy_agreement, R.id.bt_login_out})
    public void onViewClicked(View view) {
        // Each id leads to exactly one action; for example, bt_user_agreement calls
        // AgreementActivity.start(2). bt_clean_cache starts clearing at once, with no
        // confirmation. An id not listed here does nothing.
        switch (view.getId()) {
            case R.id.bt_blacklis:
                DensityUtils.startActivity(BlackListActivity.class);
                break;
            case R.id.bt_change_password:
                DensityUtils.startActivity(PasswordManageActivity.class);
                break;
            case R.id.bt_clean_cache:
                cleanCache();
                break;
            case R.id.bt_msg_remind:
                DensityUtils.startActivity(NewMessageRemindActivity.class);
                break;
            case R.id.bt_about_us:
                AgreementActivity.start(1);
                break;
            case R.id.bt_user_agreement:
                AgreementActivity.start(2);
                break;
            case R.id.bt_privacy_agreement:
                AgreementActivity.start(3);
                break;
            case R.id.bt_login_out:
                AppHelper.logout2();
                break;
            case R.id.bt_change_privacy:
                DensityUtils.startActivity(UserPrivacyActivity.class);
                break;
        }
    }
}
