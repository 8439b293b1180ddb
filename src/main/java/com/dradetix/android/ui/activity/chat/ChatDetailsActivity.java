/*
 * Shows the details screen for one single-chat partner, identified by a long "userId" extra, with
 * the partner's avatar, a pin switch, and actions to fire or clear the conversation's messages.
 * The pin switch calls ChatGroupService; on success it mirrors the state into a local conversation
 * mark through IMHelper, and on failure it reverts itself. The fire action sends a fire message
 * through IMHelper, then polls that send's callback counters once a second behind a progress bar.
 */
package com.dradetix.android.ui.activity.chat;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.repository.ChatGroupService;
import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.entity.objectbox.ChatUserBean;
import com.dradetix.android.observer.SuccessObserver;
import com.dradetix.android.ui.activity.chat.group.CreateChatGroupActivity;
import com.dradetix.android.ui.activity.user.PersonalCenterActivity;
import com.dradetix.android.ui.widget.im.IMHelper;
import com.dradetix.android.util.MediaUtils;
import com.dradetix.android.util.manager.AdvertManager;
import com.dradetix.baseproject.base.activity.TitleBarActivity;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.dradetix.baseproject.helper.TitleBarUtils;
import com.dradetix.baseproject.network.service.ServiceFactory;
import com.dradetix.baseproject.utils.ToastUtils;
import com.dradetix.baseproject.widget.popupwindow.ActionPop;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.tbzj.uping.ocean.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class ChatDetailsActivity extends TitleBarActivity implements CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.sc_stick_message)
    SwitchCompat mScStickMessage;

    /**
     * Handle of the polling interval, kept so the tick that sees the callback can stop it.
     */
    private Disposable fireMessageDisposable = null;
    /**
     * Callbacks received from the current fire send, success or error; reset to 0 on each
     * fireMessage call.
     */
    private int sendCount = 0;
    /**
     * How many of those callbacks were errors; this decides the final toast.
     */
    private int errorSendCount = 0;

    private void fireMessage() {
        sendCount = 0;
        errorSendCount = 0;
        EMCallBack callBack = new EMCallBack() {
            @Override
            public void onSuccess() {
                sendCount++;
            }

            @Override
            public void onError(int code, String error) {
                sendCount++;
                errorSendCount++;
            }

            @Override
            public void onProgress(int progress, String status) {

            }
        };
        // Polling is subscribed before the send, so it is already running when the callback
        // arrives; the first check comes one second later. Example: an error callback after 0.3 s
        // sets sendCount to 1 and errorSendCount to 1, so the 1 s tick hides the progress, stops
        // the interval and shows the failure toast. After a success callback, errorSendCount stays
        // 0 and the success toast shows.
        Observable.interval(1, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    showProgressBar();
                    fireMessageDisposable = disposable;
                })
                .doFinally(this::hideProgressBar)
                .subscribe(new SuccessObserver<Long>(this) {
                    @Override
                    protected void onSuccess(Long data) {
                        // Exactly 1 because one message is sent; the ticks keep running while no
                        // callback has arrived.
                        if (sendCount == 1) {
                            hideProgressBar();
                            fireMessageDisposable.dispose();
                            ToastUtils.showToast(errorSendCount == 0 ? "焚烧指令已发出" : "焚烧指令发送失败");
                        }
                    }
                });
        IMHelper.getInstance().sendFireMessage(String.valueOf(getChatUserId()),
                EMConversation.EMConversationType.Chat, callBack);
    }

    /**
     * 0 when the extra is missing; start always sets it.
     */
    private long getChatUserId() {
        return getIntent().getLongExtra("userId", 0L);
    }

    private void setConversationStick(boolean stick) {
        ServiceFactory.getService(ChatGroupService.class).setStick(String.valueOf(getChatUserId()), stick)
                .subscribe(new SuccessObserver<Object>(this) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Puts the switch back after a failure. onCheckedChanged ignores this
                        // change because it is not a press, so no second request is sent.
                        mScStickMessage.setChecked(!stick);
                    }

                    @Override
                    protected void onSuccess(Object o) {
                        // The local mark orders and colours the conversation list.
                        EMConversation conversation = EMClient.getInstance().chatManager()
                                .getConversation(String.valueOf(getChatUserId()));
                        // Without a local conversation, the server-side change still stands and
                        // only the local mark is skipped.
                        if (conversation != null) {
                            IMHelper.getInstance().setConversationPushpin(conversation, stick);
                        }
                        ToastUtils.showToast(stick ? "置顶成功" : "取消置顶成功");
                    }
                });
    }

    private void showClearAllMsgPopupWindow() {
        ActionPop.builder()
                .with(this)
                .item1Str("提示")
                .desStr("您正在删除聊天记录，删除后不可恢复")
                .item2Str("清空聊天记录")
                .bottomStr(getString(com.hyphenate.easeui.R.string.cancel))
                .isOutsideTouch(true)
                .isFocus(true)
                .backgroundAlpha(0.8f)
                .item2ClickListener(pop -> {
                    pop.dismiss();
                    EMConversation conversation = EMClient.getInstance().chatManager()
                            .getConversation(String.valueOf(getChatUserId()));
                    if (conversation != null) {
                        // The toast follows whether or not a conversation existed.
                        conversation.clearAllMessages();
                    }
                    ToastUtils.showToast("清空成功");
                })
                .bottomClickListener(pop -> pop.dismiss())
                .build()
                .show();
    }

    private void showFireMessagePop() {
        ActionPop.builder()
                .with(this)
                .item1Str("确认焚烧消息吗？")
                .item2Str("确认")
                .bottomStr("取消")
                .item2Color(getResources().getColor(R.color.colorPrimary))
                .item2ClickListener(pop -> {
                    pop.dismiss();
                    fireMessage();
                })
                .bottomClickListener(pop -> pop.dismiss())
                .build()
                .show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat_details;
    }

    @Override
    protected void initData() {
        EMConversation conversation = EMClient.getInstance().chatManager()
                .getConversation(String.valueOf(getChatUserId()));
        // The initial state is set before the listener is attached, so it does not send a pin
        // request.
        mScStickMessage.setChecked(conversation != null && IMHelper.getInstance()
                .getConversationPushpin(conversation));
        mScStickMessage.setOnCheckedChangeListener(this);
    }

    @Override
    protected void initView() {
        ChatUserBean user = AdvertManager.getInstance().getChatUser(getChatUserId());
        // Without a cached chat user, the screen closes at once and the avatar is never loaded.
        if (user == null) {
            ToastUtils.showToast("获取用户信息失败");
            finish();
            return;
        }
        MediaUtils.loadImageDefault(mIvAvatar, user.getAvatar());
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Programmatic setChecked calls, like the revert in setConversationStick, arrive here
        // unpressed and are ignored.
        if (!buttonView.isPressed()) return; // 不是主动点击不进入
        switch (buttonView.getId()) {
            case R.id.sc_stick_message:
                setConversationStick(isChecked);
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.iv_avatar, R.id.iv_add, R.id.tv_fire_message, R.id.tv_clear_message})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_avatar:
                PersonalCenterActivity.start(this, getChatUserId());
                break;
            case R.id.iv_add:
                // The group-creation screen starts from a UserInfoBean built from the cached chat
                // user.
                CreateChatGroupActivity.start(this, new UserInfoBean(
                        AdvertManager.getInstance().getChatUser(getChatUserId())));
                break;
            case R.id.tv_fire_message:
                showFireMessagePop();
                break;
            case R.id.tv_clear_message:
                // 清空聊天记录
                showClearAllMsgPopupWindow();
                break;
            default:
                break;
        }
    }

    @Override
    public String setCenterTitle() {
        return "个人详情";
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
    public void showProgressBar(String tips) {
        ProgressHelper.showWithMessage(this, tips);
    }

    /**
     * Stores the id as a long extra, which getChatUserId reads back.
     */
    public static void start(Activity activity, long userId) {
        Intent intent = new Intent(activity, ChatDetailsActivity.class);
        intent.putExtra("userId", userId);
        activity.startActivity(intent);
    }

}
