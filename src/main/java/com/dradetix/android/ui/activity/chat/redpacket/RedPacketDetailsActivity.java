/*
 * Shows one red packet's details: a header with the sender's avatar, name, title and a summary
 * line, and a paged list of the people who received it and how much each got. initView fills the
 * header at once from the packet passed in the intent extra "data". Each refresh then fetches that
 * packet by its hb_id and rewrites the header from the server copy before passing its user_info
 * list to onDataLoaded. Later pages use the id of the last loaded row as a cursor, and the title
 * bar's right text opens the received-records screen.
 */
package com.dradetix.android.ui.activity.chat.redpacket;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.api.service.RedPacketService;
import com.dradetix.android.entity.im.RedPacketBean;
import com.dradetix.android.entity.im.RedPacketRecvBean;
import com.dradetix.android.observer.SuccessObserver;
import com.dradetix.android.util.MediaUtils;
import com.dradetix.android.util.TextUtil;
import com.dradetix.baseproject.base.activity.ListActivity;
import com.dradetix.baseproject.delegate.BaseRefreshListFragment;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.dradetix.baseproject.helper.TitleBarUtils;
import com.dradetix.baseproject.network.service.ServiceFactory;
import com.dradetix.baseproject.utils.DensityUtils;
import com.tbzj.uping.ocean.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class RedPacketDetailsActivity extends ListActivity<RedPacketRecvBean> {

    private TextView mTvTitle;
    private ImageView mIvAvatar;
    private TextView mTvName;
    private TextView mTvRedPacketMessage;

    /**
     * Stores the packet under the "data" key that getRedPacketData reads back; the context is used
     * only to build the intent, and the launch goes through DensityUtils.startActivity.
     */
    public static void startRedPacketDetailsActivity(Context context, RedPacketBean redPacket) {
        Intent starter = new Intent(context, RedPacketDetailsActivity.class);
        starter.putExtra("data", redPacket);
        DensityUtils.startActivity(starter);
    }

    /**
     * Returns null when the activity was started without the extra; initView then leaves the
     * header unfilled.
     */
    private RedPacketBean getRedPacketData() {
        return (RedPacketBean) getIntent().getSerializableExtra("data");
    }

    @Override
    public String setCenterTitle() {
        return "红包详情";
    }

    @Override
    public String setRightText() {
        return "红包记录";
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
        RedPacketBean redPacket = getRedPacketData();

        // Inflating with a null parent drops the layout's root params, so the next line sets full
        // width and wrapped height explicitly.
        View headerView = LayoutInflater.from(this).inflate(R.layout.view_red_packet_details_header, null);
        headerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mIvAvatar = headerView.findViewById(R.id.iv_avatar);
        mTvName = headerView.findViewById(R.id.tv_name);
        mTvTitle = headerView.findViewById(R.id.tv_title);
        mTvRedPacketMessage = headerView.findViewById(R.id.tv_red_packet_message);
        // The header views must be looked up before setRedPacketDetails runs, because it writes
        // into these fields.
        mListDelegate.addHeaderView(headerView);

        if (redPacket != null) {
            setRedPacketDetails(redPacket);
        }
    }

    @Override
    public void setRightClick() {
        super.setRightClick();
        DensityUtils.startActivity(RedPacketRecordActivity.class);
    }

    @Override
    protected BaseRefreshListFragment<RedPacketRecvBean> getListDelegate() {
        return new BaseRefreshListFragment<RedPacketRecvBean>() {

            @Override
            public RecyclerView.Adapter createAdapter() {
                // A single format instance is created per adapter and shared by every row; the
                // pattern leaves out the year.
                SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());
                return new CommonAdapter<RedPacketRecvBean>(context, R.layout.item_red_packet_recv, dataList) {
                    @Override
                    protected void convert(ViewHolder holder, RedPacketRecvBean itemData, int position) {
                        ImageView ivAvatar = holder.getView(R.id.avatar);
                        MediaUtils.loadAvatar(ivAvatar, itemData.getAvatar());
                        holder.setText(R.id.tv_name, itemData.getName());
                        // created_at holds seconds, so it is scaled to milliseconds for Date, e.g.
                        // 1700000000 becomes 1700000000000; the 1000L keeps the product in long
                        // arithmetic.
                        String time = sdf.format(new Date(itemData.getCreated_at() * 1000L));
                        holder.setText(R.id.tv_time, time);
                        // INVISIBLE rather than GONE keeps the best-hand icon's layout space in
                        // rows that lack it.
                        holder.getView(R.id.iv_best_hand).setVisibility(itemData.isIs_best_hand() ? View.VISIBLE : View.INVISIBLE);
                        // If formatting or the currency lookup throws, tv_num is not set in this
                        // bind.
                        try {
                            String recvNum = TextUtil.formatSigned(itemData.getReceived_num(), 10, false) + itemData.getCurrency();
                            holder.setText(R.id.tv_num, recvNum);
                        } catch (Exception ignored) {
                        }
                    }
                };
            }

            @Override
            public void loadData(boolean isRefresh) {
                // paging cursor: id of the last loaded item, 0 when refreshing
                long id;
                // An empty list also starts from 0, so a load-more on nothing behaves like a first
                // page; with loaded ids 5, 9 and 12 the next request sends 12.
                if (isRefresh || dataList.size() == 0) {
                    id = 0;
                } else {
                    id = dataList.get(dataList.size() - 1).getId();
                }
                ServiceFactory.create(RedPacketService.class)
                        .getRedPacketDetail(RedPacketDetailsActivity.this.getRedPacketData().getHb_id(), false, id)
                        .subscribe(new SuccessObserver<RedPacketBean>(RedPacketDetailsActivity.this) {
                            @Override
                            protected void onSuccess(RedPacketBean redPacketBean) {
                                // Only a refresh rewrites the header, replacing the values taken
                                // from the intent with the server's; load-more pages leave it
                                // alone.
                                if (isRefresh) {
                                    setRedPacketDetails(redPacketBean);
                                }
                                // The response's user_info list supplies this page of receiver
                                // rows.
                                onDataLoaded(redPacketBean.getUser_info(), isRefresh);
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

    /**
     * Builds the summary line in stages: the count and total, then the number still unclaimed,
     * then how long it took for all of them to be claimed.
     */
    private void setRedPacketDetails(RedPacketBean redPacketBean) {
        MediaUtils.loadAvatar(mIvAvatar, redPacketBean.getUser_avatar());
        mTvName.setText(redPacketBean.getUser_name());
        mTvTitle.setText(redPacketBean.getHb_title());
        try {
            String money = TextUtil.formatSigned(redPacketBean.getHb_money(), 10, false);
            mTvRedPacketMessage.setText(String.format(Locale.getDefault(), "%d个红包，共%s%s", redPacketBean.getHb_num(), money, redPacketBean.getHb_currency()));
        } catch (Exception e) {
            mTvRedPacketMessage.setText(String.format(Locale.getDefault(), "%d个红包，共%s%s", redPacketBean.getHb_num(), String.valueOf(redPacketBean.getHb_money()), redPacketBean.getHb_currency()));
        }

        // The remaining part appears only while some are unclaimed, e.g. hb_num 10 and recv_num 7
        // append "，剩余3个".
        if (redPacketBean.getHb_num() - redPacketBean.getRecv_num() > 0) {
            mTvRedPacketMessage.append(String.format("，剩余%d个", redPacketBean.getHb_num() - redPacketBean.getRecv_num()));
        }

        if (!TextUtils.isEmpty(redPacketBean.getGet_sum_time())) {
            try {
                // get_sum_time is a count of seconds that is split into days, hours, minutes and
                // seconds, and zero parts are skipped. For 3725 this gives s=5, m=62%60=2, h=1,
                // d=0, which appends "，1小时2分5秒被抢光"; a value of 0 appends just "，被抢光". A
                // non-numeric string throws here, before any append, and is ignored.
                long timeS = Long.parseLong(redPacketBean.getGet_sum_time());
                int s = (int) (timeS % 60);
                int m = (int) (timeS / 60 % 60);
                int h = (int) (timeS / 60 / 60 % 24);
                long d = timeS / 60 / 60 / 24;
                mTvRedPacketMessage.append("，");
                if (d > 0) {
                    mTvRedPacketMessage.append(d + "天");
                }
                if (h > 0) {
                    mTvRedPacketMessage.append(h + "小时");
                }
                if (m > 0) {
                    mTvRedPacketMessage.append(m + "分");
                }
                if (s > 0) {
                    mTvRedPacketMessage.append(s + "秒");
                }
                mTvRedPacketMessage.append("被抢光");
            } catch (Exception ignored) {
            }
        }
    }
}
