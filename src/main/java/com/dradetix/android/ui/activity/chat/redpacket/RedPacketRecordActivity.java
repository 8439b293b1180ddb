/*
 * Lists the red packets received in one chosen calendar year, page by page, under a header that
 * sums up the totals. currentYear starts as the device's current year in initView and is the year
 * sent to getRedPacketRecord. Picking another year in the popup changes it and reloads the list.
 * Each refresh also rewrites the header from the same response, using the logged-in user's avatar
 * and name from ApiService. The year popup is built on the first tap and reused after that.
 */
package com.dradetix.android.ui.activity.chat.redpacket;

import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.api.ApiService;
import com.dradetix.android.api.service.RedPacketService;
import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.entity.im.RedPacketRecordBean;
import com.dradetix.android.entity.im.RedPacketRecordListBean;
import com.dradetix.android.observer.SuccessObserver;
import com.dradetix.android.ui.widget.popupwindow.ChoosePopupWindow;
import com.dradetix.android.util.MediaUtils;
import com.dradetix.android.util.TextUtil;
import com.dradetix.baseproject.base.activity.ListActivity;
import com.dradetix.baseproject.delegate.BaseRefreshListFragment;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.dradetix.baseproject.helper.TitleBarUtils;
import com.dradetix.baseproject.network.service.ServiceFactory;
import com.dradetix.baseproject.utils.DensityUtils;
import com.dradetix.baseproject.utils.span.SpanUtils;
import com.tbzj.uping.ocean.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class RedPacketRecordActivity extends ListActivity<RedPacketRecordListBean> {

    private TextView mTvYear;
    private ChoosePopupWindow mChooseYearPopWindow;
    private ImageView mIvAvatar;
    private TextView mTvRecvNum1;
    private TextView mTvRecvNum2;
    private TextView mTvBestHandNum;

    /**
     * The year sent as the filter; it stays 0 until initView sets it from the calendar, and the
     * year popup changes it later.
     */
    private int currentYear = 0;

    @Override
    public String setCenterTitle() {
        return "收到的红包";
    }

    @Override
    public int setRightImg() {
        return TitleBarUtils.getRightImgRes(this);
    }

    @Override
    public int setRightLeftImg() {
        return TitleBarUtils.getRightLeftImgRes(this);
    }

    @Override
    protected void initView() {
        super.initView();
        // With a null parent the root's layout params are dropped, so width and height are set
        // explicitly before the header is added.
        View headerView = LayoutInflater.from(this).inflate(R.layout.view_red_packet_record_header, null);
        headerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mListDelegate.addHeaderView(headerView);

        mIvAvatar = headerView.findViewById(R.id.iv_avatar);
        mTvRecvNum1 = headerView.findViewById(R.id.tv_recv_num1);
        mTvRecvNum2 = headerView.findViewById(R.id.tv_recv_num2);
        mTvBestHandNum = headerView.findViewById(R.id.tv_best_hand_num);

        mTvYear = headerView.findViewById(R.id.tv_year);
        // Calendar.getInstance uses the device's default time zone and locale, so the starting
        // year follows the device clock.
        currentYear = Calendar.getInstance().get(Calendar.YEAR);
        mTvYear.setText(String.valueOf(currentYear));
        mTvYear.setOnClickListener(v -> showSelectYearPopupWindow());
    }

    /**
     * The avatar and name come from the cached user in ApiService, while only the two counts come
     * from the response.
     */
    private void setHeaderData(RedPacketRecordBean recordBean) {
        UserInfoBean userInfo = ApiService.getInstance().getUserInfo();
        MediaUtils.loadAvatar(mIvAvatar, userInfo.getAvatar());
        mTvRecvNum1.setText(String.format("%s共收到%d个红包", userInfo.getName(), recordBean.getTotal_red_packet_count()));

        // The count digits get a 24sp size converted to pixels and the label stays at normal size;
        // a count of 37 gives "37\n收到红包" with span 0 to 2.
        String s = String.valueOf(recordBean.getTotal_red_packet_count());
        SpannableString ss = new SpannableString(s + "\n收到红包");
        SpanUtils.setAbsoluteSize(ss, 0, s.length(), DensityUtils.spToPx(this, 24.0F));
        mTvRecvNum2.setText(ss);

        s = String.valueOf(recordBean.getTotal_best_hand_count());
        ss = new SpannableString(s + "\n手气最佳");
        SpanUtils.setAbsoluteSize(ss, 0, s.length(), DensityUtils.spToPx(this, 24.0F));
        mTvBestHandNum.setText(ss);
    }

    @Override
    protected BaseRefreshListFragment<RedPacketRecordListBean> getListDelegate() {
        return new BaseRefreshListFragment<RedPacketRecordListBean>() {
            @Override
            public RecyclerView.Adapter createAdapter() {
                // This format has no explicit Locale, so it uses the default one; the pattern
                // leaves out the year.
                SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm");
                return new CommonAdapter<RedPacketRecordListBean>(context, R.layout.item_red_packet_record, dataList) {
                    @Override
                    protected void convert(ViewHolder holder, RedPacketRecordListBean redPacketRecordListBean, int position) {
                        holder.setText(R.id.tv_name, redPacketRecordListBean.getUser_name());
                        // recv_time holds seconds and is scaled to milliseconds for Date.
                        holder.setText(R.id.tv_time, sdf.format(new Date(redPacketRecordListBean.getRecv_time() * 1000L)));
                        holder.setText(R.id.tv_num, TextUtil.formatSigned(redPacketRecordListBean.getRecv_num(), 10, false) + redPacketRecordListBean.getCurrency());
                    }
                };
            }

            @Override
            public void loadData(boolean isRefresh) {
                // Paging here uses the base delegate's page index and size, not a cursor, and the
                // selected year as a filter.
                ServiceFactory.create(RedPacketService.class)
                        .getRedPacketRecord(currentYear, getPageIndex(), getPageSize())
                        .subscribe(new SuccessObserver<RedPacketRecordBean>(RedPacketRecordActivity.this) {
                            @Override
                            public void onError(Throwable e) {
                                // Besides the base observer's handling, the failure goes to the
                                // list delegate with the same isRefresh flag.
                                super.onError(e);
                                showLoadError(e, isRefresh);
                            }

                            @Override
                            protected void onSuccess(RedPacketRecordBean redPacketRecordBean) {
                                // Rows are handed over first, and the header is rewritten only on
                                // a refresh, so load-more pages keep the first page's totals.
                                onDataLoaded(redPacketRecordBean.getData(), isRefresh);
                                if (isRefresh) {
                                    setHeaderData(redPacketRecordBean);
                                }
                            }
                        });
            }
        };
    }

    @Override
    public void showProgressBar() {
        ProgressHelper.show(this);
    }

    @Override
    public void showProgressBar(String msg) {
        ProgressHelper.show(this, msg);
    }

    private void showSelectYearPopupWindow() {
        // The popup and its year list are built only once, so the list is fixed to the years known
        // on the first tap.
        if (mChooseYearPopWindow == null) {
            // years from 2018 up to the current year
            List<Integer> years = new ArrayList<>();
            // For currentYear 2021 the loop runs three times and adds 2019, 2020 and 2021 after
            // 2018; a year of 2018 or earlier leaves just [2018].
            int oldYear = 2018;
            years.add(oldYear);
            if (currentYear > oldYear) {
                for (int i = 0; i < currentYear - oldYear; i++) {
                    years.add(oldYear + 1 + i);
                }
            }
            mChooseYearPopWindow = ChoosePopupWindow.Builder().with(this)
                    .parentView(mTvYear)
                    .itemTitle("选择年份")
                    .asVertical()
                    .adapter(new CommonAdapter<Integer>(this, R.layout.item_choose, years) {
                        @Override
                        protected void convert(ViewHolder holder, Integer integer, int position) {
                            // The checkbox marks the year that equals currentYear when the row is
                            // bound; the Integer is unboxed for the comparison.
                            holder.setText(R.id.tv_content, integer + "年");
                            ((CheckBox) holder.getView(R.id.cb)).setChecked(currentYear == integer);
                            // A tap stores the year, updates the label, closes the popup and asks
                            // the delegate to reload, so the list is fetched again for that year.
                            holder.getConvertView().setOnClickListener(v -> {
                                currentYear = integer;
                                mTvYear.setText(String.valueOf(currentYear));
                                mChooseYearPopWindow.dismiss();
                                mListDelegate.reload();
                            });
                        }
                    })
                    .build();
        }

        // Each tap shows the same instance again.
        mChooseYearPopWindow.show();
    }
}
