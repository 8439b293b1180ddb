/*
 * Shows the user's real-name certification status and a third-party certification status, and
 * sends taps to the matching certification screen. On every resume it fetches the user
 * certification info and the third-party list together. It then writes a status label onto each
 * button and stores the fetched object as that button's view tag. onClick reads those tags back,
 * so before the first successful load the tags are null and taps take default paths. The
 * third-party button also reads the user button's tag, so it can require a passed user
 * certification first.
 */
package com.dradetix.android.ui.activity.certification;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.observer.ActivityObserver;
import com.dradetix.android.api.ApiService;
import com.dradetix.android.entity.certification.ThirdCertificationBean;
import com.dradetix.android.entity.certification.UserCertificationInfo;
import com.dradetix.android.ui.activity.certification.third.TbCertificationActivity;
import com.dradetix.android.ui.activity.certification.user.RealUserCertificationActivity;
import com.dradetix.android.ui.activity.certification.user.UserCertificationDetailsActivity;
import com.dradetix.baseproject.base.activity.TitleBarActivity;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.dradetix.baseproject.helper.TitleBarUtils;
import com.dradetix.baseproject.utils.DensityUtils;
import com.dradetix.baseproject.utils.ToastUtils;
import com.dradetix.baseproject.widget.CombinationButton;
import com.tbzj.uping.ocean.R;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.BiFunction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CertificationListActivity extends TitleBarActivity {

    @BindView(R.id.cb_user)
    CombinationButton mCbUser;
    @BindView(R.id.cb_tb)
    CombinationButton mCbTb;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_certification_list;
    }

    @Override
    protected boolean isStatusBarLightMode() {
        return false;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
    }

    /**
     * Both buttons share this handler. cls is set only when the next screen is opened by class;
     * the details screen is started directly with its data.
     */
    @OnClick({R.id.cb_user, R.id.cb_tb})
    public void onClick(View view) {
        Class cls = null;
        switch (view.getId()) {
            case R.id.cb_user:
                UserCertificationInfo userCertificationInfo = (UserCertificationInfo) view.getTag();
                // A null tag (not loaded yet), an id of 0 (no record) or a rejected status all
                // send the user to submit again. Any other state, such as reviewing or passed,
                // opens the details.
                if (userCertificationInfo == null || 0 == userCertificationInfo.getId()
                        || userCertificationInfo.getStatus() == UserCertificationInfo.CertifyStatusEnum.REJECTED.value) {
                    cls = RealUserCertificationActivity.class;
                } else {
                    UserCertificationDetailsActivity.start(userCertificationInfo);
                }

                break;

            case R.id.cb_tb:
                UserCertificationInfo userCertifyInfo = (UserCertificationInfo) mCbUser.getTag();
                // Stops the third-party flow with a toast unless user certification has passed.
                // When the user tag is null because nothing has loaded yet, this check is skipped.
                if (userCertifyInfo != null && userCertifyInfo.getStatus() != UserCertificationInfo.CertifyStatusEnum.PASS.value) {
                    ToastUtils.showToast(getString(R.string.text_other_certification_depend_on_user_certification));
                    return;
                }
                ThirdCertificationBean thirdCertificationBean = (ThirdCertificationBean) view.getTag();

                // Opens the third-party screen only when the bean exists and is not yet
                // authorised. A null tag or an authorised account leaves cls null, so the tap does
                // nothing.
                if (thirdCertificationBean != null) {
                    if (!thirdCertificationBean.isAuth()) {
                        cls = TbCertificationActivity.class;
                    }
                }

                break;
        }

        if (cls != null) {
            DensityUtils.startActivity(cls);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // zip emits once both requests have produced a value. The third-party list falls back to
        // an empty list on error, so only a failure of the user info request fails the whole load.
        // Because this runs in onResume, the labels refresh after the user returns from a
        // certification screen.
        Observable.zip(
                ApiService.getInstance().getUserCertificationInfo(),
                ApiService.getInstance().getThirdCertificationList().onErrorReturn(throwable -> new ArrayList<>()),
                new BiFunction<UserCertificationInfo, List<ThirdCertificationBean>, Map<String, Object>>() {
                    @NonNull
                    @Override
                    public Map<String, Object> apply(@NonNull UserCertificationInfo userCertifyInfo, @NonNull List<ThirdCertificationBean> thirdCertificationBeans) throws Exception {
                        // The keys "user" and "third" must match the lookups in onSuccess.
                        Map<String, Object> map = new HashMap<>();
                        map.put("user", userCertifyInfo);
                        map.put("third", thirdCertificationBeans);
                        return map;
                    }
                })
                .subscribe(new ActivityObserver<Map<String, Object>>(this,this) {
                    @Override
                    protected void onSuccess(Map<String, Object> map) {
                        UserCertificationInfo userCertifyInfo = (UserCertificationInfo) map.get("user");
                        List<ThirdCertificationBean> thirdCertificationBeans = (List<ThirdCertificationBean>) map.get("third");
                        // The label starts as not certified. An id of 0, or a status other than
                        // pass, reviewing or rejected, keeps that default.
                        String certificationStr = "未认证";
                        if (0 != userCertifyInfo.getId()) {
                            if (userCertifyInfo.getStatus() == UserCertificationInfo.CertifyStatusEnum.PASS.value) {
                                certificationStr = "已认证";
                            } else if (userCertifyInfo.getStatus() == UserCertificationInfo.CertifyStatusEnum.REVIEWING.value) {
                                certificationStr = "待审核";
                            } else if (userCertifyInfo.getStatus() == UserCertificationInfo.CertifyStatusEnum.REJECTED.value) {
                                certificationStr = "被驳回";
                            }
                        }
                        mCbUser.setRightText(certificationStr);
                        // onClick reads this tag for both buttons.
                        mCbUser.setTag(userCertifyInfo);
                        // Every entry with isTb sets the tag and label, so with several such
                        // entries the last one wins. With none, the button keeps whatever tag and
                        // label it already had.
                        for (ThirdCertificationBean thirdCertificationBean : thirdCertificationBeans) {
                            if (thirdCertificationBean.isTb()) {
                                mCbTb.setTag(thirdCertificationBean);
                                mCbTb.setRightText(thirdCertificationBean.isAuth() ? "已认证" : "未认证");
                            }
                        }
                    }
                });

    }

    @Override
    public String setCenterTitle() {
        return "认证";
    }

    @Override
    public void showProgressBar() {
        ProgressHelper.showProgress(this);
    }

    @Override
    public void showProgressBar(String msg) {
        ProgressHelper.showProgress(this, msg);
    }

    @Override
    public int setRightImg() {
        return TitleBarUtils.getRightImg(this);
    }

    @Override
    public int setRightLeftImg() {
        return TitleBarUtils.getRightLeftImg(this);
    }
}
