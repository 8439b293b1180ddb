/*
 * Shows one certification record in either a personal or a company layout. The record first comes
 * from the "data" intent extra that start puts there, and initData shows it. onResume fetches the
 * current record from the server, stores it back into the same extra and shows it again, so the
 * screen follows later status changes. initView sizes the two picture slots before any data
 * arrives.
 */
package com.dradetix.android.ui.activity.aaocean.certificate;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dradetix.android.api.ApiClient;
import com.dradetix.android.entity.certification.UserCertificationInfo;
import com.dradetix.android.observer.ActivityObserver;
import com.dradetix.android.util.MediaUtils;
import com.dradetix.baseproject.app.ActivityStack;
import com.dradetix.baseproject.base.activity.TitleBarActivity;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.dradetix.baseproject.helper.TitleBarUtils;
import com.dradetix.baseproject.utils.DensityUtils;
import com.tbzj.uping.ocean.R;

import java.util.List;

public class UserCertificationDetailsActivity extends TitleBarActivity {
    @BindView(R.id.tv_status_hint)
    TextView mTvStatusHint;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_id_card)
    TextView mTvIdCard;
    @BindView(R.id.tv_id_phone)
    TextView mTvIdPhone;
    @BindView(R.id.ll_personage)
    LinearLayout mLlPersonage;
    @BindView(R.id.tv_company_address)
    TextView mTvCompanyAddress;
    @BindView(R.id.tv_company_name)
    TextView mTvCompanyName;
    @BindView(R.id.tv_company_principal)
    TextView mTvCompanyPrincipal;
    @BindView(R.id.tv_company_principal_id_card)
    TextView mTvCompanyPrincipalIdCard;
    @BindView(R.id.tv_company_principal_phone)
    TextView mTvCompanyPrincipalPhone;
    @BindView(R.id.ll_company)
    LinearLayout mLlCompany;
    @BindView(R.id.tv_description)
    TextView mTvDescription;
    @BindView(R.id.iv_pic_one)
    ImageView mIvPicOne;
    @BindView(R.id.iv_pic_two)
    ImageView mIvPicTwo;


    /**
     * Returns null when the extra is missing or was never set.
     */
    private UserCertificationInfo getCertificationData() {
        return (UserCertificationInfo) getIntent().getSerializableExtra("data");
    }

    @Override
    public int setRightImg() {
        return TitleBarUtils.getRightImg(this);
    }

    @Override
    public int setRightLeftImg() {
        return TitleBarUtils.getRightLeftImg(this);
    }

    @Override
    public void showProgressBar() {
        ProgressHelper.show(this);
    }

    @Override
    public void showProgressBar(String text) {
        ProgressHelper.showWithText(this, text);

    }

    @Override
    protected boolean isStatusBarLightMode() {
        return false;
    }

    @Override
    protected void initData() {

        setCertificationInfo(getCertificationData());
    }

    /**
     * Does nothing when the record or its data is null. Otherwise it sets the status hint, fills
     * the field group for the record type, and loads up to two pictures.
     */
    private void setCertificationInfo(UserCertificationInfo info) {
        if (info == null) return;
        if (info.getData() == null) return;

        // Only REVIEWING shows the hint and only PASS hides it; any other status leaves its
        // visibility as it was.
        if (info.getStatus() == UserCertificationInfo.CertifyStatusEnum.REVIEWING.value) {
            mTvStatusHint.setVisibility(View.VISIBLE);
        } else if (info.getStatus() == UserCertificationInfo.CertifyStatusEnum.PASS.value) {
            mTvStatusHint.setVisibility(View.GONE);
        }
        // The "user" type fills the personal fields and relies on initView having shown that
        // layout. Any other type swaps to the company layout and hides the second picture.
        if (info.getCertification_name().equals("user")) {
            mTvName.setText(info.getData().getName());
            mTvIdCard.setText(info.getData().getNumber());
            mTvIdPhone.setText(info.getData().getPhone());
        } else {
            mLlPersonage.setVisibility(View.GONE);
            mLlCompany.setVisibility(View.VISIBLE);
            mTvCompanyName.setText(info.getData().getOrg_name());
            mTvCompanyAddress.setText(info.getData().getOrg_address());
            mTvCompanyPrincipal.setText(info.getData().getName());
            mTvCompanyPrincipalIdCard.setText(info.getData().getNumber());
            mTvCompanyPrincipalPhone.setText(info.getData().getPhone());
            // The files block below can make the second picture visible again when the record has
            // at least two file ids.
            mIvPicTwo.setVisibility(View.GONE);
        }
        // The first id loads into picture one and the second into picture two, and later ids are
        // ignored. A null or empty list leaves both pictures as they were.
        List<Integer> files = info.getData().getFiles();
        if (files != null) {
            if(files.size() > 0) {
                mIvPicOne.setVisibility(View.VISIBLE);
                MediaUtils.loadFileById(mIvPicOne, info.getData().getFiles().get(0));
            }
            if(files.size() > 1) {
                mIvPicTwo.setVisibility(View.VISIBLE);
                MediaUtils.loadFileById(mIvPicTwo, info.getData().getFiles().get(1));
            }
        }
        mTvDescription.setText(info.getData().getDesc());

    }

    /**
     * Runs on every return to the screen. The first run comes after initData has already shown the
     * intent data, so the server result replaces it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        ApiClient.getInstance().getUserCertificationInfo()
                .subscribe(new ActivityObserver<UserCertificationInfo>(this, this) {
                    @Override
                    protected void onSuccess(UserCertificationInfo info) {
                        // Writing the fresh record back keeps getCertificationData in line with
                        // the record now on screen.
                        getIntent().putExtra("data",info);
                        setCertificationInfo(info);
                    }
                });

    }


    /**
     * Two pictures sit side by side. Width = (screen − 2×15dp − 90dp − 5dp) / 2, and height = 3/4
     * of that. For example, on a 1080px screen at density 3 this gives (1080 − 90 − 270 − 15) / 2
     * = 352 and 352 × 3 / 4 = 264.
     */
    @Override
    protected void initView() {
        mLlPersonage.setVisibility(View.VISIBLE);
        mLlCompany.setVisibility(View.GONE);
        int picWidth = (DensityUtils.getScreenWidth(this) - DensityUtils.dp2px(this, 15.0F) * 2
                - DensityUtils.dp2px(this, 90.0F) - DensityUtils.dp2px(this, 5.0F)) / 2;
        int picHeight = picWidth * 3 / 4;
        this.mIvPicOne.getLayoutParams().width = picWidth;
        this.mIvPicOne.getLayoutParams().height = picHeight;
        this.mIvPicTwo.getLayoutParams().width = picWidth;
        this.mIvPicTwo.getLayoutParams().height = picHeight;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_certifiation_details;
    }

    @Override
    public String setCenterTitle() {

        return "实名认证";
    }

    /**
     * Starts from the top activity on ActivityStack and does nothing when there is none; the
     * record travels as the serializable "data" extra.
     */
    public static void start(UserCertificationInfo info) {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity == null) return;
        Intent intent = new Intent(activity, UserCertificationDetailsActivity.class);
        intent.putExtra("data", info);
        activity.startActivity(intent);
    }
}
