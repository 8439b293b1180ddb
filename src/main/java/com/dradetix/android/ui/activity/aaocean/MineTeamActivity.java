/*
 * Shows the user's team screen: their profile, their inviter, team counts, progress toward the
 * next grade, and a pager of two TeamFragment tabs. The tab lists start empty. initData zips the
 * team-info and certification requests, and only when both succeed does it fill fragments and
 * titles, then run the base initView again so the pager is rebuilt with them. setupData then fills
 * the views. The certification and inviter-phone taps read values that the load callback stored on
 * those views' tags.
 */
package com.dradetix.android.ui.activity.aaocean;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.observer.SuccessObserver;
import com.dradetix.android.api.ApiClient;
import com.dradetix.android.entity.account.MineTeamBean;
import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.entity.certification.UserCertificationInfo;
import com.dradetix.android.util.AppHelper;
import com.dradetix.android.util.MediaUtils;
import com.dradetix.android.ui.activity.aaocean.certificate.RealUserCertificationActivity;
import com.dradetix.android.ui.activity.aaocean.certificate.UserCertificationDetailsActivity;
import com.dradetix.android.ui.fragment.aaocean.TeamFragment;
import com.dradetix.android.ui.widget.CircleProgressView;
import com.dradetix.baseproject.base.activity.ViewPagerActivity;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.dradetix.baseproject.helper.TitleBarUtils;
import com.dradetix.baseproject.delegate.BaseTabFragment;
import com.dradetix.baseproject.utils.ActivityUtils;
import com.dradetix.baseproject.utils.span.SpanUtils;
import com.dradetix.baseproject.widget.navigator.SimpleBgPagerTitleView;
import com.dradetix.baseproject.widget.navigator.ThemeNavigatorAdapter;
import com.tbzj.uping.ocean.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 我的团队
 */
public class MineTeamActivity extends ViewPagerActivity {

    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_cert)
    TextView tvCert;
    @BindView(R.id.iv_mine_inviter)
    ImageView ivMineInviter;
    @BindView(R.id.tv_mine_inviter_account)
    TextView tvMineInviterAccount;
    @BindView(R.id.tv_mine_inviter_level)
    TextView tvMineInviterLevel;
    @BindView(R.id.tv_mine_inviter_cert)
    TextView tvMineInviterCert;
    @BindView(R.id.tv_team_member_number)
    TextView tvTeamMemberNumber;
    @BindView(R.id.tv_team_direct_member_number)
    TextView tvTeamDirectMemberNumber;
    @BindView(R.id.tv_target_level)
    TextView tvTargetLevel;
    @BindView(R.id.tv_direct_team_need_number)
    TextView tvDirectTeamNeedNumber;
    @BindView(R.id.tv_team_need_number)
    TextView tvTeamNeedNumber;
    @BindView(R.id.iv_inviter_phone)
    ImageView ivInviterPhone;
    @BindView(R.id.ll_inviter)
    LinearLayout llInviter;
    @BindView(R.id.progress_circular_direct_number)
    CircleProgressView progressCircularDirectNumber;
    @BindView(R.id.progress_circular_number)
    CircleProgressView progressCircularNumber;

    /**
     * These shared lists are handed to the pager by reference. They stay empty until the load
     * callback fills them, and a second fill would duplicate the tabs.
     */
    List<Fragment> fragments = new ArrayList<>();
    List<String> titles = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_team;
    }

    /**
     * The delegate returns the activity's own lists rather than copies, so whatever they hold when
     * the base initView runs becomes the tabs.
     */
    @Override
    protected BaseTabFragment getViewPagerDelegate() {
        return new BaseTabFragment() {
            @Override
            public List<Fragment> getFragments() {
                return MineTeamActivity.this.fragments;
            }

            @Override
            public List<String> getTitles() {
                return MineTeamActivity.this.titles;
            }

            @Override
            public boolean isAdjustMode() {
                // Scrollable tabs rather than tabs stretched over the width.
                return false;
            }

            @Override
            public MagicIndicator getIndicator() {
                return super.getIndicator();
            }

            @Override
            public CommonNavigatorAdapter createNavigatorAdapter() {
                // The selected tab is marked by switching text color and background drawable. No
                // indicator is supplied, so no indicator line is drawn.
                return new ThemeNavigatorAdapter(titles, viewPager) {

                    @Override
                    protected int getSelectedTextColor() {
                        return getResources().getColor(R.color.white);
                    }

                    @Override
                    protected int getNormalTextColor() {
                        return getResources().getColor(R.color.colorPrimaryDark);
                    }

                    @Override
                    protected int getNormalBgRes() {
                        return R.drawable.shape_round_5dp_white;
                    }

                    @Override
                    protected int getSelectedBgRes() {
                        return R.drawable.shape_team_tab_select;
                    }

                    @Override
                    public IPagerIndicator getIndicator(Context context) {
                        return null;
                    }

                    @Override
                    protected SimplePagerTitleView getPagerTitleView(Context context) {
                        return new SimpleBgPagerTitleView(context);
                    }
                };
            }
        };
    }

    @Override
    public boolean isUseTitleBar() {
        return true;
    }

    @Override
    protected boolean isStatusBarLightMode() {
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initView() {
        // intentionally empty: the base view setup is triggered from initData and after loading
    }

    /**
     * The base view setup runs here with the still-empty tab lists, and it runs again from the
     * load callback once the lists are filled.
     */
    @Override
    protected void initData() {
        super.initView();
        // netData
        getUserInfoFromServer();
    }

    /**
     * Observable.zip emits only after both requests succeed. If either one fails, onSuccess never
     * runs and the tabs and team views stay unfilled. The map keys written in the combiner must
     * match the keys read in onSuccess. observeOn moves the callback to the main thread because it
     * touches views.
     */
    private void getUserInfoFromServer() {
        Observable.zip(ApiClient.userService().getTeamInfo(),
                ApiClient.certificationApi().getCertificationInfo(),
                (mineTeamBean, userCertificationInfo) -> {
                    Map<String, Object> map = new HashMap<>();
                    map.put("mineTeam", mineTeamBean);
                    map.put("certificate", userCertificationInfo);
                    return map;
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessObserver<Map<String, Object>>(this) {
                    @Override
                    protected void onSuccess(Map<String, Object> map) {
                        MineTeamBean mineTeamBean = (MineTeamBean) map.get("mineTeam");
                        UserCertificationInfo userCertificationInfo = (UserCertificationInfo) map.get("certificate");
                        // onViewClicked reads this tag to choose between the certification details
                        // and the certification flow.
                        tvCert.setTag(userCertificationInfo);
                        if (mineTeamBean.getInviter_info() != null) {
                            // The concatenation turns a null phone into the text "null", which the
                            // click handler refuses to dial.
                            ivInviterPhone.setTag("" + mineTeamBean.getInviter_info().getPhone());
                        }
                        // Argument 1 pairs with the certified-count title and argument 0 with the
                        // uncertified-count title, matched by position.
                        fragments.addAll(Arrays.asList(
                                TeamFragment.newInstance(1),
                                TeamFragment.newInstance(0)));
                        titles.addAll(Arrays.asList(getString(R.string.text_already_cert_with_number, mineTeamBean.getDirect_certification_num()),
                                getString(R.string.text_un_cert_with_number, mineTeamBean.getDirect_nocertification_num())));
                        // Qualified super is needed to reach the base initView from the inner
                        // class, since this class overrides initView with an empty body.
                        MineTeamActivity.super.initView();
                        setupData(mineTeamBean);
                    }
                });
    }

    private void setupData(MineTeamBean mineTeamBean) {
        // Profile fields come from the cached user info in AppHelper, not from either response of
        // this load.
        UserInfoBean userInfo = AppHelper.getUserInfo();
        tvNickname.setText(userInfo.getName());
        tvLevel.setText(userInfo.getGrade_info());
        MediaUtils.loadImage(ivHeader, userInfo.getAvatar());
        tvCert.setText(userInfo.getCertification_info());

        tvTeamMemberNumber.setText("" + mineTeamBean.getTeam_num());
        tvTeamDirectMemberNumber.setText("" + mineTeamBean.getDirect_num());
        tvTargetLevel.setText("" + mineTeamBean.getNext_grade_info());
        String text1 = getString(R.string.text_still_need_number, mineTeamBean.getNext_direct_need_num());
        String text2 = getString(R.string.text_still_need_number, mineTeamBean.getNext_team_need_num());
        int color = Color.parseColor("#EF6610");
        // The same count is formatted into the text and passed to highlight, so that number is the
        // part drawn in the accent color.
        SpannableString highlight1 = SpanUtils.highlight(text1, mineTeamBean.getNext_direct_need_num(), color);
        SpannableString highlight2 = SpanUtils.highlight(text2, mineTeamBean.getNext_team_need_num(), color);
        tvDirectTeamNeedNumber.setText(highlight1);
        tvTeamNeedNumber.setText(highlight2);
        // set progress
        try {
            // The percentage is the share already reached. For example, a target of 10 with 3
            // still needed gives (10 - 3) / 10 * 100 = 70. Only values above 100 are capped.
            double next_direct_num = Double.parseDouble(mineTeamBean.getNext_direct_num());
            double next_team_num = Double.parseDouble(mineTeamBean.getNext_team_num());
            double next_direct_need_num = Double.parseDouble(mineTeamBean.getNext_direct_need_num());
            double next_team_need_num = Double.parseDouble(mineTeamBean.getNext_team_need_num());

            int directNumPercentage = (int) ((next_direct_num - next_direct_need_num) / next_direct_num * 100);
            int teamNumPercentage = (int) ((next_team_num - next_team_need_num) / next_team_num * 100);
            progressCircularDirectNumber.setProgress(directNumPercentage > 100 ? 100 : directNumPercentage);
            progressCircularNumber.setProgress(teamNumPercentage > 100 ? 100 : teamNumPercentage);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        // The inviter block is shown only when the response carries inviter info, and it is hidden
        // otherwise.
        if (mineTeamBean.getInviter_info() != null) {
            llInviter.setVisibility(View.VISIBLE);
            tvMineInviterAccount.setText("" + mineTeamBean.getInviter_info().getPhone_mask());
            tvMineInviterLevel.setText("" + mineTeamBean.getInviter_info().getGrade_info());
            MediaUtils.loadImage(ivMineInviter, mineTeamBean.getInviter_info().getAvatar());
            // Only the value "0" shows as uncertified; every other value, null included, shows as
            // certified.
            tvMineInviterCert.setText("0".equals(mineTeamBean.getInviter_info().getIs_certification()) ? "未认证" : "已认证");
        } else {
            llInviter.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.tv_cert, R.id.iv_inviter_phone})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_cert) {
            //实名认证
            UserCertificationInfo certificationInfo = (UserCertificationInfo) view.getTag();
            // A loaded record with a non-zero id opens its details. A missing tag (load not
            // finished) or id 0 opens the real-name certification flow.
            if (certificationInfo != null && certificationInfo.getId() != 0) {
                UserCertificationDetailsActivity.start(certificationInfo);
            } else {
                ActivityUtils.startActivity(RealUserCertificationActivity.class);
            }
        } else if (view.getId() == R.id.iv_inviter_phone) {
            // The inviter's phone is kept on the view's tag once the team info has loaded; the
            // dialer opens with it filled in.
            Object phone = view.getTag();
            // This check rejects a missing tag (load not finished or no inviter), an empty value,
            // and the literal "null" produced when the phone was null.
            if (phone != null && !android.text.TextUtils.isEmpty(phone.toString()) && !"null".equals(phone.toString())) {
                // ACTION_DIAL only fills in the number in the dialer and places no call, so no
                // call permission is needed.
                Intent dial = new Intent(Intent.ACTION_DIAL, android.net.Uri.parse("tel:" + phone));
                dial.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(dial);
            }
        }
    }

    @Override
    public String setCenterTitle() {
        return "我的团队";
    }

    @Override
    public int setRightLeftImg() {
        return TitleBarUtils.getRightLeftImg(this);
    }

    @Override
    public int setRightImg() {
        return TitleBarUtils.getRightImg(this);
    }

    @Override
    public void showProgressBar() {
        ProgressHelper.show(this);
    }

    @Override
    public void showProgressBar(String msg) {
        ProgressHelper.show(this, msg);
    }
}
