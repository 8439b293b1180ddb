/*
 * Shows the signed-in user's profile screen: avatar, name, balances, certification label and a
 * four-column grid of shortcuts, under a toolbar whose background fades in as the page scrolls.
 * initView sizes the toolbar and builds the grid, and initData paints the text views from the
 * cached user that AppHelper.getUserInfo() returns. On each onResume, and each time the fragment
 * is shown again after being hidden, getUserInfoFromServer fetches the user and certification
 * records together, keeps the certification on tvCert's tag and repaints through initData. Grid
 * taps and bound view clicks lead to the same activity launches, or to getArticleInfo, which loads
 * an article before opening it.
 */
package com.dradetix.android.ui.fragment.aaocean;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.api.ApiClient;
import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.entity.certification.UserCertificationInfo;
import com.dradetix.android.entity.common.AppBean;
import com.dradetix.android.entity.news.NewItemBean;
import com.dradetix.android.observer.ActivityObserver;
import com.dradetix.android.observer.SuccessObserver;
import com.dradetix.android.util.AppHelper;
import com.dradetix.android.util.MediaUtils;
import com.dradetix.android.ui.activity.aaocean.ArticleActivity;
import com.dradetix.android.ui.activity.aaocean.BindPhoneActivity;
import com.dradetix.android.ui.activity.aaocean.InviteFriendActivity;
import com.dradetix.android.ui.activity.aaocean.MineGoldBeanActivity;
import com.dradetix.android.ui.activity.aaocean.MineTeamActivity;
import com.dradetix.android.ui.activity.aaocean.PointWalletActivity;
import com.dradetix.android.ui.activity.wallet.WalletActivity;
import com.dradetix.android.ui.activity.aaocean.account.UserInfoOceanActivity;
import com.dradetix.android.ui.activity.aaocean.account.password.PasswordManageActivity;
import com.dradetix.android.ui.activity.aaocean.certificate.RealUserCertificationActivity;
import com.dradetix.android.ui.activity.aaocean.certificate.UserCertificationDetailsActivity;
import com.dradetix.baseproject.base.fragment.BaseFragment;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.dradetix.baseproject.utils.DensityUtils;
import com.dradetix.baseproject.utils.ToastUtils;
import com.dradetix.baseproject.widget.decoration.GridInsetDecoration;
import com.tbzj.uping.ocean.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class MineFragment extends BaseFragment {

    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.tv_point)
    TextView tvPoint;
    @BindView(R.id.tv_gold_bean)
    TextView tvGoldBean;
    @BindView(R.id.tv_cert)
    TextView tvCert;
    @BindView(R.id.rv_btns)
    RecyclerView rvBtns;

    /**
     * Holds the subscription of the latest profile request so that the next call can cancel it if
     * it is still running. It is assigned in onSubscribe.
     */
    private Disposable userDisposable = null;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine_ocean;
    }

    @Override
    protected void initView(View view) {
        // The toolbar reaches behind the status bar, so its height is the status bar height plus
        // the toolbar dimension, and the top padding moves its content below the status bar. For
        // example, 72 px plus 168 px gives a toolbar 240 px tall.
        int statusH = ToastUtils.getStatusBarHeight(getActivity());
        int toolbarHeight = statusH + getResources().getDimensionPixelSize(R.dimen.toolbar_height);
        rlToolbar.getLayoutParams().height = toolbarHeight;
        rlToolbar.setPadding(0, statusH, 0, 0);

        rvBtns.setLayoutManager(new GridLayoutManager(getContext(), 4));
        int itemSpacing = DensityUtils.dp2px(getContext(), 18);
        // The base decoration gets 4 spans and 0 dp spacing. The override then adds an 18 dp top
        // gap to every item from position 4 on, so the first row of four has no gap and each later
        // row is spaced. With the six shortcuts, positions 4 and 5 form the second row.
        rvBtns.addItemDecoration(new GridInsetDecoration(4, DensityUtils.dp2px(getContext(), 0), false) {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int itemPosition = parent.getChildAdapterPosition(view);
                int spanIndex = itemPosition % 4;
                if (itemPosition >= 4) {
                    outRect.top = itemSpacing;
                }
            }
        });
        rvBtns.setAdapter(getAppAdapter());

        //监听滚动视图改变透明度
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//api 23 及以上，滚动的是scrollview
            scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // Alpha grows linearly from 0 to 255 over the first toolbarHeight pixels of
                    // scroll and then stays at 255. With toolbarHeight 240, scrollY 120 gives 0.5
                    // × 255 = 127.5, which the int cast turns into 127.
                    int alpha = scrollY >= toolbarHeight ? 255 : (int) (scrollY * 1.0f / toolbarHeight * 255);
                    rlToolbar.setBackgroundColor(Color.argb(alpha, 0, 100, 255));
                }
            });
        }

    }

    @Override
    protected void initData() {
        // Reads the locally cached user, so this can run both at start-up and after
        // getUserInfoFromServer succeeds.
        UserInfoBean userInfo = AppHelper.getUserInfo();
        tvNickname.setText(userInfo.getName());
        MediaUtils.loadImage(ivHeader, userInfo.getAvatar());
        tvPoint.setText(userInfo.getSea_point());
        tvGoldBean.setText(userInfo.getBean());
        // The balance is a string parsed with Double.valueOf, which throws NumberFormatException
        // for non-numeric text. "12.5" is shown as "12.50", using the default locale's decimal
        // separator.
        tvTotal.setText(String.format(Locale.getDefault(), "%.2f", Double.valueOf(userInfo.getBalance())));
        tvCert.setText(userInfo.getCertification_info());
        tvLevel.setText(userInfo.getGrade_info());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // onResume does not run again when a hidden fragment is shown, so this refreshes the data
        // when the fragment reappears. isAdded() skips the refresh while the fragment is not
        // attached to an activity.
        if (isAdded() && !hidden) {
            getUserInfoFromServer();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        getUserInfoFromServer();
    }

    private void getUserInfoFromServer() {
        // Cancels a request that is still running, so back-to-back resume and show events leave at
        // most one subscription writing to the views.
        if (userDisposable != null && !userDisposable.isDisposed()) userDisposable.dispose();

        //合并网络请求
        Observable.zip(ApiClient.getUserRepository().fetchUserInfo(), ApiClient.getCertificationRepository().getCertificationInfo(),
                new BiFunction<UserInfoBean, UserCertificationInfo, Map<String, Object>>() {
                    @Override
                    public @NonNull
                    Map<String, Object> apply(@NonNull UserInfoBean userInfoBean,
                                              @NonNull UserCertificationInfo certificationInfo) throws Exception {
                        //处理数据
                        Map<String, Object> value = new HashMap<>();
                        // zip calls apply only once both requests have emitted, and an error from
                        // either one fails the combined stream, so onSuccess is not called. These
                        // map keys must match the keys read in onSuccess.
                        value.put("user", userInfoBean);
                        value.put("certificate", certificationInfo);
                        return value;
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessObserver<Map<String, Object>>(this) {
                    @Override
                    protected void onSuccess(Map<String, Object> stringObjectMap) {
                        //更新数据
                        UserInfoBean userInfoBean = (UserInfoBean) stringObjectMap.get("user");
                        UserCertificationInfo certificationInfo = (UserCertificationInfo) stringObjectMap.get("certificate");
                        // The certification is kept as tvCert's tag because onViewClicked reads it
                        // back from the clicked view. The tag stays null until the first success.
                        tvCert.setTag(certificationInfo);
                        // Repaints every text view from AppHelper.getUserInfo(). observeOn above
                        // keeps this on the main thread.
                        initData();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Storing the disposable as soon as the subscription starts is what lets
                        // the next getUserInfoFromServer call cancel this one.
                        userDisposable = d;
                    }
                });

    }

    private CommonAdapter<AppBean> getAppAdapter() {
        final List<AppBean> appBeans = new ArrayList<>();
        // appIcons and appTexts are parallel arrays: index i pairs an icon with its label. The
        // loop bound of 6 has to match both lengths, or the loop throws
        // ArrayIndexOutOfBoundsException or leaves items out.
        int[] appIcons = new int[]{R.mipmap.ic_mine_invite_friend,
                R.mipmap.ic_mine_team,
                R.mipmap.ic_mine_withdraw_manage,
                R.mipmap.ic_mine_our_story,
                R.mipmap.ic_mine_about_as,
                R.mipmap.ic_mine_pwd};
        int[] appTexts = new int[]{R.string.text_invite_friends,
                R.string.text_mine_team,
                R.string.text_withdraw_record,
                R.string.text_project_introduction,
                R.string.text_about_as,
                R.string.text_pwd_manage};
        for (int i = 0; i < 6; i++) {
            appBeans.add(new AppBean(appIcons[i], appTexts[i]));
        }

        CommonAdapter<AppBean> adapter = new CommonAdapter<AppBean>(getContext(), R.layout.item_home_app, appBeans) {
            @Override
            protected void convert(ViewHolder holder, AppBean appBean, int position) {
                MediaUtils.loadResourceId((ImageView) holder.getView(R.id.iv), appBean.getResId());
                holder.setText(R.id.tv, mContext.getResources().getString(appBean.getText()));
            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Dispatches on the label's resource id, not on the position, so reordering the
                // arrays changes the grid order without changing where each label leads. A label
                // not listed here does nothing. The values 3 and 2 are passed to getArticleInfo
                // unchanged.
                switch (appBeans.get(position).getText()) {
                    case R.string.text_invite_friends://邀请用
                        DensityUtils.startActivity(InviteFriendActivity.class);
                        break;
                    case R.string.text_mine_team://我的团队
                        DensityUtils.startActivity(MineTeamActivity.class);
                        break;
                    case R.string.text_withdraw_record://提现管理
                        DensityUtils.startActivity(BindPhoneActivity.class);
                        break;
                    case R.string.text_project_introduction:
                        getArticleInfo(3);
                        break;
                    case R.string.text_about_as:
                        getArticleInfo(2);
                        break;
                    case R.string.text_pwd_manage:
                        DensityUtils.startActivity(PasswordManageActivity.class);
                        break;
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unconsumed.
                return false;
            }
        });
        return adapter;
    }

    @OnClick({R.id.iv_header, R.id.tv_open_wallet, R.id.ll_point, R.id.ll_gold_bean,
            R.id.cb_invite_friend, R.id.cb_mine_team, R.id.cb_withdraw_manage, R.id.cb_our_store,
            R.id.cb_about_as, R.id.tv_safe_exit, R.id.cb_password, R.id.tv_cert})
    public void onViewClicked(View view) {
        // Receives the clicks wired by the binding class. The header image shares the user-info
        // case, and the cb_ ids lead to the same places as the matching grid shortcuts.
        switch (view.getId()) {
            case R.id.iv_header:
            case R.id.tv_nickname://用户信息管理
                DensityUtils.startActivity(UserInfoOceanActivity.class);
                break;
            case R.id.tv_open_wallet://钱包
                DensityUtils.startActivity(WalletActivity.class);
                break;
            case R.id.ll_point://海币
                DensityUtils.startActivity(PointWalletActivity.class);
                break;
            case R.id.ll_gold_bean://金豆
                DensityUtils.startActivity(MineGoldBeanActivity.class);
                break;
            case R.id.cb_invite_friend://邀请朋友
                DensityUtils.startActivity(InviteFriendActivity.class);
                break;
            case R.id.cb_mine_team://我的团队
                DensityUtils.startActivity(MineTeamActivity.class);
                break;
            case R.id.cb_withdraw_manage://提现管理
                DensityUtils.startActivity(BindPhoneActivity.class);
                break;
            case R.id.cb_our_store://项目介绍
                getArticleInfo(3);
                break;
            case R.id.cb_about_as://关于我们
                getArticleInfo(2);
                break;
            case R.id.tv_safe_exit://安全退出
                AppHelper.logout2();
                break;
            case R.id.cb_password://密码管理
                DensityUtils.startActivity(PasswordManageActivity.class);
                break;
            case R.id.tv_cert://认证
                // The tag is set in getUserInfoFromServer. A null tag (no successful fetch yet) or
                // an id of 0 opens RealUserCertificationActivity, and any other id opens the
                // details screen for that record.
                UserCertificationInfo info = (UserCertificationInfo) view.getTag();
                if (info == null || info.getId()==0) {
                    DensityUtils.startActivity(RealUserCertificationActivity.class);
                } else {
                    UserCertificationDetailsActivity.start(info);
                }

                break;
        }
    }

    private void getArticleInfo(int id) {
        // Fetches the item with the given id and opens ArticleActivity with it. A null item opens
        // nothing.
        ApiClient.getArticleRepository().getNewsItem(id)
                .subscribe(new ActivityObserver<NewItemBean>(this, this) {
                    @Override
                    protected void onSuccess(NewItemBean newItemBean) {
                        if (newItemBean != null) {
                            ArticleActivity.start(MineFragment.this.getActivity(), newItemBean);
                        }
                    }
                });
    }

    @Override
    public void showProgressBar() {
        // Routes the base fragment's progress hooks to ProgressHelper; the overload below also
        // shows the message s.
        ProgressHelper.showProgress(this);
    }

    @Override
    public void showProgressBar(String s) {
        ProgressHelper.showProgressWithMessage(this, s);
    }
}
