package com.dradetix.android.ui.activity.task;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dradetix.android.api.ApiService;
import com.dradetix.android.observer.SuccessObserver;
import com.dradetix.android.entity.account.freeze.FreezeDetailBean;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.util.MediaUtils;
import com.dradetix.baseproject.base.activity.TitleBarActivity;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.dradetix.baseproject.helper.TitleBarUtils;
import com.dradetix.baseproject.utils.DensityUtils;
import com.dradetix.baseproject.utils.ToastUtils;
import com.tbzj.uping.ocean.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;

/**
 * Detail screen for one freeze item. It is opened through start, which passes the item id in the
 * "id" extra.
 */
public class TaskFreezeDetailActivity extends TitleBarActivity {
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_award_number)
    TextView tvAwardNumber;
    @BindView(R.id.tv_remain_number)
    TextView tvRemainNumber;
    @BindView(R.id.tv_get_number)
    TextView tvGetNumber;
    @BindView(R.id.tv_capital)
    TextView tvCapital;
    @BindView(R.id.tv_pledge)
    TextView tvPledge;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_freeze_total)
    TextView tvFreezeTotal;
    @BindView(R.id.rv)
    RecyclerView rv;
    CommonAdapter<FreezeDetailBean.ReceivingDataBean> adapter;

    private String getId() {
        // Reads the extra set by start. If the activity was started without it, the result is
        // null.
        return getIntent().getStringExtra("id");
    }

    private void requestData() {

        // Only a successful response fills the views. On error the base observer handles it, and
        // the screen keeps the layout's initial content.
        ApiService.getInstance().getFreezeDetail(getId())
                .subscribe(new SuccessObserver<BaseResponse<FreezeDetailBean>>(this) {
                    @Override
                    protected void onSuccess(BaseResponse<FreezeDetailBean> baseResponse) {
                        setupData(baseResponse.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * The id is stored under "id", the same key getId reads. The launch itself goes through
     * DensityUtils.startIntent; the context parameter is used only to build the intent.
     */
    public static void start(Activity context, String id) {
        Intent starter = new Intent(context, TaskFreezeDetailActivity.class);
        starter.putExtra("id", id);
        DensityUtils.startIntent(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_freeze_detail;
    }

    @Override
    protected void initData() {
        requestData();
    }

    @Override
    protected void initView() {
        mTitleBar.setBackgroundColor(getResources().getColor(R.color.theme_color));
        // The adapter starts empty and receives its rows in setupData.
        adapter = new CommonAdapter<FreezeDetailBean.ReceivingDataBean>(this, R.layout.item_freeze_child, new ArrayList<>()) {
            @Override
            protected void convert(ViewHolder holder, FreezeDetailBean.ReceivingDataBean receivingDataBean, int position) {
                MediaUtils.loadImage(holder.getView(R.id.iv_header), receivingDataBean.getAvatar());
                holder.setText(R.id.tv_number, "" + receivingDataBean.getUser_num());
                holder.setText(R.id.tv_time, "" + receivingDataBean.getCreate_time());
            }
        };
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
    }

    @Override
    protected boolean isStatusBarLightMode() {
        return false;
    }

    @Override
    public String setCenterTitle() {
        return "领取详情";
    }

    @Override
    public int setRightImg() {
        return TitleBarUtils.getDefaultRightImg(this);
    }

    @Override
    public int setRightLeftImg() {
        return TitleBarUtils.getDefaultRightLeftImg(this);
    }

    public void setupData(FreezeDetailBean bean) {
        // A response without data leaves the screen unchanged.
        if (bean == null) {
            return;
        }
        tvShopName.setText("" + bean.getShop_name());
        tvCreateTime.setText("" + bean.getCreate_time());
        MediaUtils.loadFileUrl(ivImg, bean.getImg());
        tvTitle.setText("" + bean.getTitle());
        tvContent.setText("" + bean.getDescription());
        tvAwardNumber.setText("￥ " + bean.getAward_number());
        // quantity_num and number fill the two placeholders of text_already_get_with_, in that
        // order.
        tvGetNumber.setText(getString(R.string.text_already_get_with_,
                ToastUtils.formatNumber(bean.getQuantity_num(), 0),
                ToastUtils.formatNumber(bean.getNumber(), 0)));
        tvRemainNumber.setText("剩余：" + bean.getRemain_number());
        tvCapital.setText("￥ " + bean.getGood_price());
        tvPledge.setText("￥ " + bean.getEarnes_number());
        tvTotal.setText("￥ " + bean.getAll_number());
        tvFreezeTotal.setText("￥ " + bean.getFreeze_number());
        // The response is expected to carry a receiving_data list here, which may be empty. An
        // empty list leaves the adapter as it was.
        if (bean.getReceiving_data().size() > 0) {
            adapter.getDatas().clear();
            adapter.getDatas().addAll(bean.getReceiving_data());
            adapter.notifyDataSetChanged();
        }


    }

    @Override
    public void showProgressBar() {
        ProgressHelper.showProgress(this);
    }

    @Override
    public void showProgressBar(String message) {
        ProgressHelper.showProgressWithText(this, message);
    }
}
