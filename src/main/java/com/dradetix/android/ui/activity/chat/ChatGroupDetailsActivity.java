/*
 * Shows a chat group's details screen. On start it loads the group from ChatRepository using the
 * id in the launching intent, keeps it in mChatGroupBean, and fills the header, member grid and
 * switches. Which edit, settings or join areas appear depends on the user's role and on whether
 * the local EMClient group manager knows the group. Switch taps are sent to the repository, and
 * each switch is then set to the confirmed state or reverted on error. Header taps, the member
 * grid and the overflow menu open other group screens or run join, leave, dismiss and
 * message-burning actions, and a stored admin-changed flag triggers a reload on resume.
 */
package com.dradetix.android.ui.activity.chat;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.data.repository.ChatRepository;
import com.dradetix.android.repository.UserRepository;
import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.entity.im.ChatGroupDetailsBean;
import com.dradetix.android.observer.SuccessObserver;
import com.dradetix.android.observer.ActivityObserver;
import com.dradetix.android.ui.activity.chat.group.ChatGroupAdminActivity;
import com.dradetix.android.ui.activity.chat.group.ChatGroupManageActivity;
import com.dradetix.android.ui.activity.chat.group.ChatGroupMemberListActivity;
import com.dradetix.android.ui.activity.chat.group.ChatGroupQrCodeActivity;
import com.dradetix.android.ui.activity.chat.group.DeleteChatGroupMemberActivity;
import com.dradetix.android.ui.activity.chat.group.EditChatGroupNameActivity;
import com.dradetix.android.ui.activity.chat.group.InviteFriendToChatGroupActivity;
import com.dradetix.android.ui.activity.chat.notice.ChatGroupNoticeActivity;
import com.dradetix.android.ui.activity.chat.verify.VerifyUserActivity;
import com.dradetix.android.ui.activity.user.PersonalCenterActivity;
import com.dradetix.android.ui.adapter.im.GroupMemberAdapter;
import com.dradetix.android.ui.widget.im.IMHelper;
import com.dradetix.android.util.MediaUtils;
import com.dradetix.baseproject.base.activity.TitleBarActivity;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.dradetix.baseproject.helper.TitleBarUtils;
import com.dradetix.android.repository.RepositoryManager;
import com.dradetix.baseproject.utils.DensityUtils;
import com.dradetix.baseproject.utils.SpHelper;
import com.dradetix.baseproject.utils.ToastUtils;
import com.dradetix.baseproject.widget.CombinationButton;
import com.dradetix.baseproject.widget.decoration.GridInsetDecoration;
import com.dradetix.baseproject.widget.popupwindow.ActionPop;
import com.dradetix.baseproject.widget.popupwindow.ActionPopupWindow;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMGroup;
import com.tbzj.uping.ocean.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import org.simple.eventbus.EventBus;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * 描述： 群聊详情
 */
public class ChatGroupDetailsActivity extends TitleBarActivity implements CompoundButton.OnCheckedChangeListener {

    public static final int RESULT_CODE_SEND_GROUP_NOTIFICATION = 100;
    /**
     * Request code passed to EditChatGroupNameActivity; onActivityResult applies a returned name
     * only when the result carries this code.
     */
    private static final int REQ_CODE_UPDATE_CHAT_GROUP_NAME = 1000;

    @BindView(R.id.iv_icon)
    ImageView mIvIcon;
    @BindView(R.id.tv_group_name)
    TextView mTvGroupName;
    @BindView(R.id.iv_edit_group_name)
    ImageView mIvEditGroupName;
    @BindView(R.id.tv_edit_avatar)
    TextView mTvEditAvatar;
    @BindView(R.id.cb_member)
    CombinationButton mCbMember;
    @BindView(R.id.tv_location)
    TextView mTvLocation;
    @BindView(R.id.tv_big_type)
    TextView mTvBigType;
    @BindView(R.id.iv_big_type)
    ImageView mIvBigType;
    @BindView(R.id.tv_pay_again)
    TextView mTvPayAgain;
    @BindView(R.id.tv_project)
    TextView mTvProject;
    @BindView(R.id.cb_manage)
    CombinationButton mCbManage;
    @BindView(R.id.rv_member)
    RecyclerView mRvMember;
    @BindView(R.id.tv_member_count)
    TextView mTvMemberCount;
    @BindView(R.id.sc_stick_message)
    SwitchCompat mScStickMessage;
    @BindView(R.id.cb_clear_msg)
    CombinationButton mCbClearMsg;
    @BindView(R.id.cb_find_msg)
    CombinationButton mCbFindMsg;
    @BindView(R.id.nested_sv)
    NestedScrollView mNestedSv;
    @BindView(R.id.fl_join)
    FrameLayout mFlJoin;
    @BindView(R.id.sc_ingore_notification)
    SwitchCompat mScIngoreNotification;
    @BindView(R.id.sc_banned_post)
    SwitchCompat mScBannedPost;
    @BindView(R.id.sc_block_message)
    SwitchCompat mScBlockMessage;
    @BindView(R.id.sc_message_top)
    SwitchCompat mScMessageTop;
    @BindView(R.id.ll_setting_container)
    LinearLayout mLlSettingContainer;
    @BindView(R.id.cb_upgrade)
    CombinationButton mCbUpgrade;
    @BindView(R.id.ll_manage_container)
    LinearLayout mLlManageContainer;
    @BindView(R.id.tv_join)
    TextView mTvJoin;

    /**
     * Null until the first details request succeeds, and replaced on each reload; several handlers
     * check it for null before acting.
     */
    private ChatGroupDetailsBean mChatGroupBean;

    /**
     * Holds the one-second polling subscription created in fireMessage, so the poll can stop
     * itself once the send result is in.
     */
    private Disposable fireMessageDisposable = null;
    /**
     * Written by the EMCallBack in fireMessage and read by its poll: sendCount counts finished
     * sends and errorSendCount the failed ones; both are reset before each send.
     */
    private int sendCount = 0;
    private int errorSendCount = 0;
    /**
     * Built on first open and then reused, so its item labels reflect mChatGroupBean as it was
     * when the menu was first shown.
     */
    private ActionPopupWindow mOperateMorePopupWindow;

    /**
     * 解散群组
     */
    private void destroyChatGroup() {
        // Asks the server to dismiss the group; on success the screen reports it and closes.
        RepositoryManager
                .obtain(ChatRepository.class)
                .dismissChatGroup(getGroupId())
                .subscribe(new ActivityObserver<String>(this, this) {
            @Override
            protected void onSuccess(String data) {
                ToastUtils.show("删除成功");
                // The group event codes differ by action: 3 after dismissing here, 1 after
                // leaving. ChatActivity closes the group chat on it; this screen closes too.
                EventBus.getDefault().post(3, "event_chat_group");
                finish();
            }
        });
    }

    /**
     * 执行焚烧消息
     */
    private void fireMessage() {
        // Both counters are reset before subscribing, so results from an earlier burn cannot
        // satisfy the check in the poll.
        sendCount = 0;
        errorSendCount = 0;
        // Each callback outcome counts as one finished send, and an error also bumps
        // errorSendCount; after one error, sendCount is 1 and errorSendCount is 1.
        EMCallBack callBack = new EMCallBack() {
            @Override
            public void onSuccess() {
                sendCount = (int) (sendCount + 1);
            }

            @Override
            public void onError(int code, String error) {
                sendCount++;
                errorSendCount++;
            }

            @Override
            public void onProgress(int progress, String status) {}
        };

        // 每秒检查一次发送结果
        Observable
                .interval(1L, 1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    // The progress bar shows and the disposable is stored at subscription time,
                    // before sendFireMessage is called, so the poll can dispose itself on its
                    // first matching tick.
                    showProgressBar();
                    this.fireMessageDisposable = disposable;
                })
                .doFinally(() -> hideProgressBar())
                .subscribe(new SuccessObserver<Long>(this) {
            @Override
            protected void onSuccess(Long data) {
                // The first tick comes one second after subscribing. Once one send has finished,
                // polling stops, and the toast reports success only if no error was counted; for
                // example, sendCount 1 with errorSendCount 0 gives the sent message. Until the
                // callback fires, ticks keep arriving and the progress bar stays up.
                if (sendCount == 1) {
                    hideProgressBar();
                    fireMessageDisposable.dispose();
                    ToastUtils.show(errorSendCount == 0 ? "焚烧指令已发出" : "焚烧指令发送失败");
                }
            }
        });

        // The send starts only after the poll is in place; its callback updates the counters that
        // the poll reads.
        IMHelper.getInstance().sendFireMessage(getGroupId(), EMConversation.EMConversationType.GroupChat, callBack);
    }

    /**
     * @return 群组Id
     */
    private String getGroupId() {
        // Reads the id that start() put into the intent; the repository and IM calls on this
        // screen take it.
        return getIntent().getStringExtra("groupId");
    }

    /**
     * @return 群成员适配器
     */
    private CommonAdapter<UserInfoBean> getGroupMemberAdapter(List<UserInfoBean> datas) {
        // Called once, on the first member fill; later fills reuse this adapter.
        return new GroupMemberAdapter(this, datas);
    }

    /**
     * 加入群聊
     */
    private void joinGroup() {
        // Does nothing until details have loaded, because the join route depends on the group's
        // privacy value.
        if (mChatGroupBean == null) return;

        // Privacy 1 routes to the verification screen and 2 refuses. Any other value, such as 0,
        // joins directly and then opens the group chat in place of this screen.
        if (mChatGroupBean.getPrivacy() == 1) {
            // 验证后加入
            VerifyUserActivity.startVerifyChatGroup(this, getGroupId());

        } else if (mChatGroupBean.getPrivacy() == 2) {
            // 禁止任何人加入
            ToastUtils.show("该群已禁止任何人加入");

        } else {
            RepositoryManager
                    .obtain(ChatRepository.class)
                    .joinChatGroup(getGroupId(), null, false)
                    .subscribe(new ActivityObserver<Object>(this, this) {
                @Override
                protected void onSuccess(Object data) {
                    ChatActivity.startGroupChat(ChatGroupDetailsActivity.this, getGroupId());
                    finish();
                }
            });
        }
    }

    /**
     * 退出群聊
     */
    private void leaveChatGroup() {
        // Leaves the group on the server; on success it posts event code 1 on the event_chat_group
        // tag and closes this screen.
        RepositoryManager
                .obtain(ChatRepository.class)
                .quitChatGroup(getGroupId())
                .subscribe(new ActivityObserver<String>(this, this) {
            @Override
            protected void onSuccess(String data) {
                ToastUtils.show("退出成功");
                EventBus.getDefault().post(1, "event_chat_group");
                finish();
            }
        });
    }

    /**
     * 请求屏蔽消息
     */
    private void requestBlockMessage(final SwitchCompat switchCompat, boolean checked) {
        // Sends the block setting. The switch ends in the requested state on success or the
        // opposite state on failure. The tap has already toggled it, and these setChecked calls do
        // not come back as requests because onCheckedChanged ignores changes made without a press.
        RepositoryManager
                .obtain(ChatRepository.class)
                .blockGroupMessage(getGroupId(), checked)
                .subscribe(new SuccessObserver<Object>(this) {
            @Override
            protected void onSuccess(Object data) {
                switchCompat.setChecked(checked);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                switchCompat.setChecked(!checked);
            }
        });
    }

    /**
     * 请求群详情
     */
    private void requestChatGroupDetails(String groupId) {
        RepositoryManager
                .obtain(ChatRepository.class)
                .getChatGroupDetails(groupId)
                .subscribe(new ActivityObserver<ChatGroupDetailsBean>(this, this) {
            @Override
            protected void onSuccess(ChatGroupDetailsBean data) {
                setChatGroupDetails(data);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                finish();
            }
        });
    }

    /**
     * 请求消息免打扰
     */
    private void requestIgnoreNotification(final SwitchCompat switchCompat, boolean checked) {
        // Uses the same confirm-or-revert pattern as requestBlockMessage, for the do-not-disturb
        // setting.
        RepositoryManager
                .obtain(ChatRepository.class)
                .ignoreGroupNotification(getGroupId(), checked)
                .subscribe(new SuccessObserver<Object>(this) {
            @Override
            protected void onSuccess(Object data) {
                switchCompat.setChecked(checked);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                switchCompat.setChecked(!checked);
            }
        });
    }

    /**
     * 请求全员禁言
     */
    private void requestOpAllMute(final SwitchCompat switchCompat, boolean checked) {
        // Uses the same confirm-or-revert pattern, for muting every member of the group.
        RepositoryManager
                .obtain(ChatRepository.class)
                .muteAllMembers(getGroupId(), checked)
                .subscribe(new SuccessObserver<Object>(this) {
            @Override
            protected void onSuccess(Object data) {
                switchCompat.setChecked(checked);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                switchCompat.setChecked(!checked);
            }
        });
    }

    /**
     * 请求置顶会话
     */
    private void requestStick(final SwitchCompat switchCompat, boolean checked) {
        // Pins the group on the server and, on success, also writes the local pin mark so the
        // conversation list matches; failure reverts the switch.
        RepositoryManager
                .obtain(ChatRepository.class)
                .stickChatGroup(getGroupId(), checked)
                .subscribe(new SuccessObserver<Object>(this) {
            @Override
            protected void onSuccess(Object data) {
                switchCompat.setChecked(checked);
                markConversationPinned(checked);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                switchCompat.setChecked(!checked);
            }
        });
    }

    /**
     * 请求更新群头像
     */
    private void requestUpdateChatGroupAvatar(String path) {
        // Uploads the picked image path as the new avatar and shows the face URL returned by the
        // server, not the local file.
        RepositoryManager
                .obtain(ChatRepository.class)
                .updateChatGroupInfo(getGroupId(),null, path, null)
                .subscribe(new ActivityObserver<ChatGroupDetailsBean>(this, this) {
            @Override
            protected void onSuccess(ChatGroupDetailsBean data) {
                MediaUtils.loadImage(mIvIcon, data.getGroup_face());
            }
        });
    }

    /**
     * 设置数据
     */
    private void setChatGroupDetails(ChatGroupDetailsBean chatGroupBean) {
        // The bean is stored first because setGroupMemberData and the click handlers read it from
        // the field.
        mChatGroupBean = chatGroupBean;
        // The current user's id is compared with the group owner to add the edit icon to the
        // location row.
        long userId = RepositoryManager
                .obtain(UserRepository.class)
                .getCurrentUser()
                .getUser_id();

        // 头像
        MediaUtils.loadImage(mIvIcon, chatGroupBean.getGroup_face());
        // 群名称
        mTvGroupName.setText(chatGroupBean.getName());

        // 群成员
        mCbMember.setRightText(String.format(Locale.getDefault(), "%s人", chatGroupBean.getAffiliations_count()));
        // Copies the formatted count from the member button, so a count of 12 shows as "12人" in
        // both places.
        mTvMemberCount.setText(mCbMember.getRightText());

        // 地址
        mTvLocation.setCompoundDrawablesWithIntrinsicBounds(
                R.mipmap.ic_location_blue,
                0,
                chatGroupBean.getOwner() == userId ? R.mipmap.qunl_icon_bijism : 0,
                0
        );
        mTvLocation.setText(chatGroupBean.getLocation());
        // 分类
        if (chatGroupBean.getBigcates() != null) {
            // The category icon is stored as a number and parsed to a resource id. A value that
            // does not parse is logged and skipped, and the category name is still shown.
            try {
                MediaUtils.loadResourceId(mIvBigType, Integer.parseInt(chatGroupBean.getBigcates().getIcon()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            mTvBigType.setText(chatGroupBean.getBigcates().getName());
        }

        // 群成员头像
        setGroupMemberData();

        // 消息免打扰
        mScIngoreNotification.setChecked(chatGroupBean.isEm_ignore_notification());

        // 禁言相关
        mScBannedPost.setChecked(chatGroupBean.getIs_mute() == 1);

        // The local IM group record decides the layout. When present, the join bar hides and
        // owners or admins get the edit entries; when absent, the join bar shows and the settings
        // area hides. The switch updates above send no requests, since they involve no press.
        EMGroup groupInfo = EMClient.getInstance().groupManager().getGroup(getGroupId());
        if (groupInfo != null) {
            // 会话屏蔽
            mScBlockMessage.setChecked(groupInfo.isMsgBlocked());
            mFlJoin.setVisibility(View.GONE);

            if (chatGroupBean.isOwner() || chatGroupBean.isAdmin()) {
                // 显示编辑名称和头像入口
                mIvEditGroupName.setVisibility(View.VISIBLE);
                mTvEditAvatar.setVisibility(View.VISIBLE);
                // Owners and admins return here, so the manage container and the pay-again view
                // keep their layout visibility; other users fall through, and both are hidden.
                return;
            } else {
                // 不可编辑名称和头像
                mTvGroupName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                mLlSettingContainer.setVisibility(View.VISIBLE);
            }

        } else {
            // 显示加入按钮
            mFlJoin.setVisibility(View.VISIBLE);
            mLlSettingContainer.setVisibility(View.GONE);
        }
        mLlManageContainer.setVisibility(View.GONE);
        mTvPayAgain.setVisibility(View.GONE);
    }

    /**
     * Writes the local pin mark that orders and colours the conversation list.
     */
    private void markConversationPinned(boolean pinned) {
        // Only a conversation that already exists locally gets the pin mark; without one, nothing
        // is written.
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(getGroupId());
        if (conversation != null) {
            IMHelper.getInstance().setConversationPushpin(conversation, pinned);
        }
    }

    /**
     * 设置会话置顶
     */
    private void setConversationStick(final boolean stick) {
        // Handles the second pin switch. The tapped switch already shows the new state, so success
        // only writes the local mark and shows a toast, and failure flips the switch back.
        RepositoryManager
                .obtain(ChatRepository.class)
                .stickChatGroup(String.valueOf(getGroupId()), stick)
                .subscribe(new SuccessObserver<Object>(this) {
                    @Override
                    protected void onSuccess(Object data) {
                        markConversationPinned(stick);
                        ToastUtils.show(stick ? "置顶成功" : "取消置顶成功");
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mScMessageTop.setChecked(!stick);
                    }
                });
    }

    /**
     * 设置群成员数据
     */
    private void setGroupMemberData() {
        // Starts from an empty list when the server sent none, so the action tiles below can still
        // be appended.
        if (mChatGroupBean.getAffiliations() == null) {
            mChatGroupBean.setAffiliations(new ArrayList<>());
        }

        // 是否开放群成员邀请
        if (mChatGroupBean.getPrivacy() == 0 && mChatGroupBean.getIs_in() == 1
                || mChatGroupBean.getPrivacy() != 0 && mChatGroupBean.isOwner()) {
            // Member ids -1 and -2 are sentinels appended after the real members: -1 is the invite
            // tile and -2 the remove tile. Since && binds tighter than ||, the invite tile appears
            // for a member of an open group (privacy 0, is_in 1) or for the owner of a group with
            // any other privacy.
            UserInfoBean userInfoBean = new UserInfoBean();
            userInfoBean.setUser_id(-1);
            mChatGroupBean.getAffiliations().add(userInfoBean);
        }

        // 是否可以移除群成员
        if (mChatGroupBean.isOwner() || mChatGroupBean.isAdmin()) {
            // Owners and admins also get the remove tile, which then sits after the invite tile.
            UserInfoBean userInfoBean = new UserInfoBean();
            userInfoBean.setUser_id(-2);
            mChatGroupBean.getAffiliations().add(userInfoBean);
        }

        // The first fill builds a five-column grid with 10 dp insets. Later fills copy the
        // affiliations into the adapter's own list and refresh it, so the positions seen by the
        // click handler match mChatGroupBean's list.
        if (mRvMember.getAdapter() == null) {
            mRvMember.setLayoutManager(new GridLayoutManager(this, 5));
            mRvMember.addItemDecoration(new GridInsetDecoration(5, DensityUtils.dp2px(this, 10.0F), true));
            mRvMember.setAdapter(getGroupMemberAdapter(mChatGroupBean.getAffiliations()));
        } else {
            List<UserInfoBean> datas = ((CommonAdapter<UserInfoBean>) mRvMember.getAdapter()).getDatas();
            datas.clear();
            datas.addAll(mChatGroupBean.getAffiliations());
            mRvMember.getAdapter().notifyDataSetChanged();
        }

        ((CommonAdapter<UserInfoBean>) mRvMember.getAdapter()).setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }

            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Positions index mChatGroupBean's affiliations, which the adapter data mirrors,
                // so a tile's sentinel id selects invite, remove or the member's profile.
                if (mChatGroupBean.getAffiliations().get(position).getUser_id() == -1) {
                    InviteFriendToChatGroupActivity.start(ChatGroupDetailsActivity.this, getGroupId());

                } else if (mChatGroupBean.getAffiliations().get(position).getUser_id() == -2) {
                    DeleteChatGroupMemberActivity.start(ChatGroupDetailsActivity.this, getGroupId());

                } else {
                    PersonalCenterActivity.start(ChatGroupDetailsActivity.this, mChatGroupBean.getAffiliations().get(position));
                }
            }
        });
    }

    /**
     * 显示焚烧消息确认框
     */
    private void showFireMessagePop() {
        // Asks for confirmation; only the confirm item burns messages, and both items dismiss the
        // dialog.
        ActionPop
                .builder()
                .with(this)
                .item1Str("确认焚烧消息吗？")
                .item2Str("确认")
                .bottomStr("取消")
                .item2Color(getResources().getColor(R.color.colorPrimary))
                .item2ClickListener(pop -> {
                    pop.dismiss();
                    fireMessage();
                })
                .bottomClickListener(ActionPop :: dismiss)
                .build()
                .show();
    }

    /**
     * 显示更多操作窗口（举报、解散群聊、退出群聊／加入群聊）
     */
    private void showOperateMorePopupWindow() {
        // The menu needs the group in the local IM group manager and a loaded bean. Without the
        // group it shows a toast; without the bean it returns silently.
        EMGroup groupInfo = EMClient.getInstance().groupManager().getGroup(getGroupId());
        if (groupInfo == null) {
            ToastUtils.show("群组信息不存在！");
            return;
        }

        if (mChatGroupBean == null) return;

        if (mOperateMorePopupWindow == null) {
            // Owners get an empty report item and a dismiss action; other users get report, plus
            // leave or join depending on is_in.
            mOperateMorePopupWindow = ActionPopupWindow
                    .builder()
                    .with(this)
                    .item1Str(mChatGroupBean.isOwner() ? "" : "举报群")
                    .item2Str(mChatGroupBean.isOwner() ? "解散群" : (mChatGroupBean.getIs_in() == 1 ? "退出群聊" : "加入群聊"))
                    .item2Color(getResources().getColor(R.color.colorPrimary))
                    .bottomStr("取消")
                    .item2ClickListener(() -> {
                        // The action follows the bean at tap time: a non-member joins, the owner
                        // dismisses, and any other member leaves. The menu is hidden afterwards in
                        // every case.
                        if (mChatGroupBean.getIs_in() == 0) {
                            // 加入群聊
                            joinGroup();
                        } else if (mChatGroupBean.isOwner()) {
                            // 群主解散群，其他人退出群
                            destroyChatGroup();
                        } else {
                            leaveChatGroup();
                        }
                        mOperateMorePopupWindow.hide();
                    })
                    .bottomClickListener(() -> mOperateMorePopupWindow.hide())
                    .build();
        }
        mOperateMorePopupWindow.show();
    }

    /**
     * 启动群聊详情界面
     *
     * @param groupId 群聊Id
     */
    public static void start(Activity activity, String groupId) {
        // The group id travels as the groupId extra, which getGroupId reads back.
        Intent intent = new Intent(activity, ChatGroupDetailsActivity.class);
        intent.putExtra("groupId", groupId);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_details;
    }

    @Override
    protected void initData() {
        // The first load happens here, and the screen stays unfilled until it returns.
        requestChatGroupDetails(getGroupId());
    }

    @Override
    protected void initView() {
        // This activity listens to all five switches, and onCheckedChanged tells them apart by
        // view id.
        mScStickMessage.setOnCheckedChangeListener(this);
        mScIngoreNotification.setOnCheckedChangeListener(this);
        mScBannedPost.setOnCheckedChangeListener(this);
        mScBlockMessage.setOnCheckedChangeListener(this);
        mScMessageTop.setOnCheckedChangeListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<String> photos = MediaUtils
                .getPickedPaths(requestCode, resultCode, data);
        // A photo picked through MediaUtils is recognised before the request code is checked; any
        // other result only updates the name when it is this screen's own request and it
        // succeeded.
        if (photos != null && photos.size() > 0) {
            // 请求更新群头像
            requestUpdateChatGroupAvatar(photos.get(0));

        } else if (resultCode == Activity.RESULT_OK && data != null) {
            // 返回的是最新的群聊名称，更改群聊名称
            if (requestCode == REQ_CODE_UPDATE_CHAT_GROUP_NAME) {
                // The name editor returns the new name in the data extra, which is shown directly
                // without reloading the details.
                mTvGroupName.setText(data.getStringExtra("data"));
            }
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // 保证是用户自己点击而导致的复选框状态改变,避免调用setChecked,
        // 导致逻辑混乱而导致原有点击还未处理完却重复点击
        if (!buttonView.isPressed()) {
            // Programmatic setChecked calls from the load and from request results arrive here
            // unpressed and stop, so they never send another request.
            return;
        }

        // Both sc_message_top and sc_stick_message pin the conversation, through
        // setConversationStick and requestStick respectively.
        switch (buttonView.getId()) {
            case R.id.sc_banned_post:
                requestOpAllMute(mScBannedPost, isChecked);
                break;

            case R.id.sc_block_message:
                requestBlockMessage(mScBlockMessage, isChecked);
                break;

            case R.id.sc_ingore_notification:
                requestIgnoreNotification(mScIngoreNotification, isChecked);
                break;

            case R.id.sc_message_top:
                setConversationStick(isChecked);
                break;

            case R.id.sc_stick_message:
                requestStick(mScStickMessage, isChecked);
                break;

            default: break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 从群管理员设置页面返回
        if (SpHelper.getInstance().getBoolean("chat_group_admin_changed", false)) {
            // 重置群管理员发生变更标志
            SpHelper.getInstance().putBoolean("chat_group_admin_changed", false);
            // The flag is cleared before reloading, so each time it is set it causes one reload.
            // onResume also runs after the first start, so a flag already set at that point adds a
            // reload alongside the one from initData.
            requestChatGroupDetails(getGroupId());
        }
    }

    @Override
    public String setCenterTitle() {
        return "群聊信息";
    }

    @Override
    public void setRightClick() {
        super.setRightClick();
        // The title bar's right image opens the overflow menu.
        showOperateMorePopupWindow();
    }

    @Override
    public int setRightImg() {
        return R.mipmap.ic_more_horizontal_black;
    }

    @Override
    public int setRightLeftImg() {
        return TitleBarUtils.getRightLeftImg(this);
    }

    /**
     * Handles taps from the views listed in the annotation. The name, avatar, admin and
     * message-burning entries check the owner or admin flag on the loaded bean, and for other
     * users they do nothing or show a toast. The QR code, manage and notice entries open without a
     * check.
     */
    @OnClick({2131296817, 2131296480, 2131296479, 2131296501, 2131296473, 2131296469, 2131298264, 2131296491,
            2131298304, 2131298427, 2131298144, 2131298245, 2131298298, 2131298277, 2131298339, 2131296798, 2131298289})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.iv_edit_group_name:
            case R.id.tv_group_name:
                // Both the name text and its edit icon open the editor, with the request code that
                // onActivityResult checks.
                if (mChatGroupBean != null && (mChatGroupBean.isOwner() || mChatGroupBean.isAdmin())) {
                    // 编辑群名称
                    EditChatGroupNameActivity.start(this, getGroupId(), REQ_CODE_UPDATE_CHAT_GROUP_NAME);
                }
                break;

            case R.id.iv_icon:
                // 编辑群头像
                if (mChatGroupBean != null && (mChatGroupBean.isOwner() || mChatGroupBean.isAdmin())) {
                    // The picked image comes back through onActivityResult as a path and is
                    // uploaded as the avatar.
                    MediaUtils.pickSingleImage(this, null);
                }
                break;

            case R.id.cb_member:
                // The member list opens only for a member, and only once details have loaded.
                if (mChatGroupBean == null || mChatGroupBean.getIs_in() == 0) return;
                // 群成员
                ChatGroupMemberListActivity.start(this, getGroupId());
                break;

            case R.id.tv_join:
                joinGroup();
                break;

            case R.id.cb_qrcode:
                // 群二维码
                ChatGroupQrCodeActivity.start(this, getGroupId());
                break;

            case R.id.tv_more:
                ToastUtils.show("正在开发,敬请期待~");
                break;

            case R.id.tv_teacher:
                // 群导师（管理员）
                if (mChatGroupBean == null) break;
                if (mChatGroupBean.isOwner() || mChatGroupBean.isAdmin()) {
                    ChatGroupAdminActivity.start(this, getGroupId());
                } else {
                    ToastUtils.show("只有群主或者管理员才能操作！");
                }
                break;

            case R.id.cb_manage:
                // 群管理
                ChatGroupManageActivity.start(this, getGroupId());
                break;

            case R.id.tv_notice:
                // 群通知
                ChatGroupNoticeActivity.start(this, getGroupId());
                break;

            case R.id.tv_album:
                // 群相册
                ToastUtils.show("暂未开放");
                break;

            case R.id.tv_fire_msg:
                // Burning waits for loaded details and owner or admin rights before showing the
                // confirmation.
                if (mChatGroupBean == null) break;
                if (mChatGroupBean.isOwner() || mChatGroupBean.isAdmin()) {
                    showFireMessagePop();
                } else {
                    ToastUtils.show("只有群主或者管理员才能操作！");
                }
                break;

            default: break;
        }
    }

    @Override
    public void showProgressBar() {
        // The fireMessage subscription shows this loader, and its poll and doFinally hide it.
        ProgressHelper.showLoading(this);
    }

    @Override
    public void showProgressBar(String msg) {
        ProgressHelper.showLoadingMessage(this, msg);
    }
}
