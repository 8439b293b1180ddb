/*
 * Lets the user pick friends and groups and forward one chat message, passed in the launching
 * intent, to each picked target. The list delegate loads groups and friends together and toggles a
 * selected flag on tap. The right title-bar action sends to every selected row through IMHelper
 * with one shared callback. That callback and the send loop count down forwardCount, and a
 * once-a-second poll on the main thread watches that count, updates the progress text and shows a
 * success and failure summary once it reaches zero.
 */
package com.dradetix.android.ui.activity.chat.forward;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.observer.SuccessObserver;
import com.dradetix.android.repository.ChatGroupService;
import com.dradetix.android.entity.im.ForwardListBean;
import com.dradetix.android.entity.objectbox.ChatGroupBean;
import com.dradetix.android.entity.objectbox.FriendInfoBean;
import com.dradetix.android.util.MediaUtils;
import com.dradetix.android.ui.widget.im.IMHelper;
import com.dradetix.baseproject.base.activity.ListActivity;
import com.dradetix.baseproject.delegate.BaseRefreshListFragment;
import com.dradetix.baseproject.network.service.ServiceFactory;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.dradetix.baseproject.helper.TitleBarUtils;
import com.dradetix.baseproject.utils.ToastUtils;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMMessage;
import com.tbzj.uping.ocean.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import log.util.LogUtils;

public class ForwardMessageActivity extends ListActivity<ForwardListBean> {
    /**
     * Number of forwards that have not yet reported back; set to the selection size, then lowered
     * once per callback or per thrown send.
     */
    private int forwardCount = 0;
    /**
     * Kept so the poll can stop itself from inside its own onSuccess once every forward has
     * reported.
     */
    private Disposable mCountingDisposable;
    /**
     * Failed forwards, from error callbacks or from sends that threw; the summary reports total
     * minus this as successes.
     */
    private int errorForwardCount = 0;

    /**
     * Reads the message again from the intent on each call, so each target in the send loop gets
     * its own unparcelled copy.
     */
    private EMMessage getOriMessage(){
        return getIntent().getParcelableExtra("message");
    }

    /**
     * The message goes into the intent under the same "message" key that getOriMessage reads,
     * which works because EMMessage is Parcelable.
     */
    public static void start(Activity activity, EMMessage message){
        Intent intent = new Intent(activity, ForwardMessageActivity.class);
        intent.putExtra("message", message);
        activity.startActivity(intent);
    }

    @Override
    protected BaseRefreshListFragment<ForwardListBean> getListDelegate() {
        return new BaseRefreshListFragment<ForwardListBean>() {
            @Override
            public RecyclerView.Adapter createAdapter() {
                // Each row shows an avatar, a name and a select marker whose state mirrors the
                // bean's selected flag.
                final MultiItemTypeAdapter<ForwardListBean> adapter = new CommonAdapter<ForwardListBean>(context,
                        R.layout.item_chat_group_list_with_select, dataList) {
                    @Override
                    protected void convert(ViewHolder holder, ForwardListBean bean, int position) {
                        MediaUtils.loadImage((ImageView) holder.getView(R.id.iv_group_head), bean.getAvatar());
                        holder.setText(R.id.tv_name, bean.getName());
                        holder.getView(R.id.iv_select).setSelected(bean.selected);
                    }
                };
                adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                        // Tapping only flips the flag and redraws that one row; nothing is sent
                        // until the right title-bar action runs.
                        dataList.get(position).selected = !dataList.get(position).selected;
                        refreshItem(position);
                    }

                    @Override
                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                        return false;
                    }
                });
                return adapter;
            }

            @Override
            public boolean isLoadMoreEnabled() {
                // The whole list arrives from one zipped request, so there is no next page to
                // load.
                return false;
            }

            @Override
            public void loadData(boolean isRefresh) {
                // zip emits once both the friend and group requests have succeeded, and either one
                // failing goes to onError. Groups are placed before friends, and each row fills
                // only one of group or user; for example, two groups and three friends give five
                // rows with the groups at positions 0 and 1.
                Observable.zip(ServiceFactory.create(ChatGroupService.class).getFriendList(),
                        ServiceFactory.create(ChatGroupService.class).getGroupList(),
                        (friends, groups) -> {
                            List<ForwardListBean> result = new ArrayList<>();
                            for (ChatGroupBean bean : groups){
                                ForwardListBean forwardListBean = new ForwardListBean();
                                forwardListBean.group = bean;
                                result.add(forwardListBean);
                            }
                            for (FriendInfoBean bean : friends){
                                ForwardListBean forwardListBean = new ForwardListBean();
                                forwardListBean.user = bean.getUserInfo();
                                result.add(forwardListBean);
                            }
                            return result;
                        }).subscribe(new SuccessObserver<List<ForwardListBean>>(ForwardMessageActivity.this) {
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                // Passes isRefresh on so the delegate can tell a failed refresh
                                // from a failed first load.
                                showLoadError(e, isRefresh);
                            }

                    @Override
                    protected void onSuccess(List<ForwardListBean> forwardListBeans) {
                        onDataLoaded(forwardListBeans, isRefresh);
                    }
                });
            }
        };
    }

    @Override
    public String setCenterTitle() {
        return "选择";
    }

    @Override
    public String setRightText() {
        return "转发";
    }

    @Override
    public void setRightClick() {
        super.setRightClick();
        // Collects targets in list order from the delegate's current data, so only rows toggled on
        // are sent.
        List<ForwardListBean> selectedList = new ArrayList<>();
        for (ForwardListBean bean : mListDelegate.getDataList()){
            if (bean.selected)
                selectedList.add(bean);
        }
        final int total;
        // With nothing selected it warns and returns before the poll is started or any count is
        // changed.
        if (selectedList.size() == 0) {
            ToastUtils.showToast("请选择转发对象");
            return;
        }
        total = selectedList.size();
        // Set before any send starts, so a callback that comes back at once cannot lower the count
        // below the real number outstanding.
        forwardCount = total;
        // One callback instance is shared by all targets; it only adjusts the shared counters and
        // never touches the UI.
        EMCallBack emCallBack = new EMCallBack() {
            @Override
            public void onSuccess() {
                forwardCount--;
            }

            @Override
            public void onError(int code, String message) {
                forwardCount--;
                errorForwardCount++;
                LogUtils.logError("code:%d message:%s", code, message);
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        };
        // Polls once a second until every forward callback has returned, then shows the result
        Observable.interval(1, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    // Shows the first progress text as soon as the poll is subscribed, since the
                    // interval's first tick only comes after one second.
                    showProgressBar(String.format(Locale.getDefault(), "正在转发(%d/%d)", total-forwardCount, total));
                    // The disposable is stored here because the observer below has no other handle
                    // for stopping the interval.
                    mCountingDisposable = disposable;
                })
                .doFinally(this::hideProgressBar)
                .subscribe(new SuccessObserver<Long>(this) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // If the poll fails the screen is closed, and no summary is shown.
                        finish();
                    }

                    @Override
                    protected void onSuccess(Long aLong) {
                        // The text shows how many targets have reported; with 3 targets and 1
                        // callback back, forwardCount is 2 and it reads 1/3.
                        showProgressBar(String.format(Locale.getDefault(), "正在转发(%d/%d)", total-forwardCount, total));
                        // Reaches zero only after every target has either called back or thrown;
                        // for example, 3 targets with one error give a summary of 2 succeeded and
                        // 1 failed.
                        if (forwardCount == 0){
                            // Disposing triggers doFinally, which hides the progress bar before
                            // the summary dialog appears.
                            mCountingDisposable.dispose();
                            String msg = String.format(Locale.getDefault(), "转发成功:%d,失败:%d",total - errorForwardCount, errorForwardCount);
                            // The dialog is not cancelable, so its button is the only way out, and
                            // that button closes the screen.
                            new AlertDialog.Builder(ForwardMessageActivity.this, R.style.FixedAlertDialog)
                                    .setTitle("结果")
                                    .setMessage(msg)
                                    .setCancelable(false)
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            finish();
                                        }
                                    })
                                    .create()
                                    .show();
                        }
                    }
                });
        // Forwarding starts after polling is set up. A target whose forward throws (an image whose
        // local file is gone) counts as failed, and the remaining targets are still forwarded.
        for (ForwardListBean bean : selectedList) {
            try {
                // The chosen bean is passed whole, so the helper decides from its group or user
                // field where the message goes.
                IMHelper.getInstance().forwardMessage(getOriMessage(), bean, emCallBack);
            } catch (Exception e) {
                LogUtils.logException(e);
                // Counting the thrown send as both returned and failed keeps forwardCount able to
                // reach zero, so the poll still ends.
                forwardCount--;
                errorForwardCount++;
            }
        }
    }

    @Override
    public void showProgressBar() {
        // Routes the base class's progress calls to ProgressHelper, so the poll's progress text
        // uses the same progress display.
        ProgressHelper.showProgress(this);
    }

    @Override
    public void showProgressBar(String msg) {
        ProgressHelper.showProgress(this, msg);
    }

    @Override
    public int setRightLeftImg() {
        // Title-bar icons come from TitleBarUtils for this context, not from fixed resources.
        return TitleBarUtils.getRightLeftImg(this);
    }

    @Override
    public int setRightImg() {
        return TitleBarUtils.getRightImg(this);
    }
}
