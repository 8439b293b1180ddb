/*
 * Shows a chat group's details to a user who is not yet a member and lets them join it. initData
 * reads the group id from the "groupId" intent extra set by start and requests the group details.
 * On success, setChatGroupDetails stores the result in mChatGroupBean and fills the header views,
 * then setGroupMemberData fills a five-column member grid. The join and QR-code click handlers
 * read that stored bean, so they do nothing until the request has succeeded.
 */
package com.dradetix.android.ui.activity.chat.group;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.observer.ActivityObserver;
import com.dradetix.android.repository.ChatGroupService;
import com.dradetix.android.repository.UserRepository;
import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.entity.im.ChatGroupDetailsBean;
import com.dradetix.android.util.MediaUtils;
import com.dradetix.android.ui.activity.chat.ChatActivity;
import com.dradetix.android.ui.activity.chat.notice.ChatGroupNoticeActivity;
import com.dradetix.android.ui.activity.chat.verify.VerifyUserActivity;
import com.dradetix.android.ui.activity.user.PersonalCenterActivity;
import com.dradetix.android.ui.adapter.im.GroupMemberAdapter;
import com.dradetix.baseproject.base.activity.TitleBarActivity;
import com.dradetix.baseproject.network.service.ServiceFactory;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.dradetix.baseproject.helper.TitleBarUtils;
import com.dradetix.baseproject.utils.DensityUtils;
import com.dradetix.baseproject.utils.ToastUtils;
import com.dradetix.baseproject.widget.CombinationButton;
import com.dradetix.baseproject.widget.decoration.GridInsetDecoration;
import com.tbzj.uping.ocean.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ChatGroupDetailsNotInActivity extends TitleBarActivity {

    @BindView(R.id.iv_icon)
    ImageView mIvIcon;
    @BindView(R.id.cb_member)
    CombinationButton mCbMember;
    @BindView(R.id.rv_member)
    RecyclerView mRvMember;
    @BindView(R.id.fl_join)
    FrameLayout mFlJoin;
    @BindView(R.id.tv_join)
    TextView mTvJoin;
    @BindView(R.id.tv_group_name)
    TextView mTvGroupName;
    @BindView(R.id.tv_member_count)
    TextView mTvMemberCount;
    @BindView(R.id.iv_edit_group_name)
    ImageView mIvEditGroupName;
    @BindView(R.id.tv_edit_avatar)
    TextView mTvEditAvatar;
    @BindView(R.id.tv_project)
    TextView mTvProject;
    @BindView(R.id.tv_location)
    TextView mTvLocation;
    @BindView(R.id.tv_big_type)
    TextView mTvBigType;
    @BindView(R.id.iv_big_type)
    ImageView mIvBigType;

    /**
     * Holds the details from the last successful request and stays null until then; joinGroup and
     * the QR-code click both check for that null before using it.
     */
    private ChatGroupDetailsBean mChatGroupBean;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_details_not_in;
    }

    @Override
    public String setCenterTitle() {
        return "群聊信息";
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
    }

    @Override
    protected void initData() {
        // The request is asynchronous, so the bound views stay at their layout defaults until
        // onSuccess runs.
        requestChatGroupDetails(getGroupId());
    }

    @Override
    public void showProgressBar() {
        ProgressHelper.show(this);
    }

    @Override
    public void showProgressBar(String s) {
        ProgressHelper.show(this, s);
    }

    /**
     * Reads the key that start writes; the result is null if the activity was launched without
     * that extra.
     */
    private String getGroupId(){
        return getIntent().getStringExtra("groupId");
    }

    private CommonAdapter<UserInfoBean> getGroupMemberAdapter(List<UserInfoBean> userList){
        return new GroupMemberAdapter(this, userList);
    }

    /**
     * Dispatches on the clicked view's id; each case passes the group id, or the loaded bean's id,
     * to the screen it opens.
     */
    @OnClick({R.id.tv_join, R.id.cb_qrcode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_join:
                joinGroup();
                break;
            case R.id.tv_notice:
                ChatGroupNoticeActivity.start(this, getGroupId());
                break;
            case R.id.cb_qrcode:
                // details may not have loaded yet
                if (mChatGroupBean != null) {
                    ChatGroupQrCodeActivity.start(this, mChatGroupBean.getId());
                }
                break;
        }
    }

    /**
     * Chooses the join path from the loaded privacy value; any value other than 1 or 2 joins
     * directly through the service.
     */
    private void joinGroup(){
        if (mChatGroupBean == null){
            return;
        }
        // privacy 1: joining needs verification, 2: nobody may join
        if (mChatGroupBean.getPrivacy() == 1){
            VerifyUserActivity.startVerifyChatGroup(this, getGroupId());
        }else if(mChatGroupBean.getPrivacy() == 2){
            ToastUtils.show("该群已禁止任何人加入");
        }else {
            // A direct join has no verification step, so on success it opens the group chat and
            // finishes this screen, and back navigation does not return to the non-member page.
            ServiceFactory.create(ChatGroupService.class)
                    .join(getGroupId(), null, false)
                    .subscribe(new ActivityObserver<Object>(this, this) {
                        @Override
                        protected void onSuccess(Object data) {
                            ChatActivity.startGroupChat(ChatGroupDetailsNotInActivity.this, getGroupId());
                            finish();
                        }
                    });
        }
    }

    /************ network request ************/

    private void requestChatGroupDetails(String id){
        ServiceFactory.create(ChatGroupService.class)
                .getChatGroupDetails(id)
                .subscribe(new ActivityObserver<ChatGroupDetailsBean>(this, this) {
                    @Override
                    protected void onSuccess(ChatGroupDetailsBean data) {
                        setChatGroupDetails(data);
                    }
                });
    }

    /**
     * Stores the bean first, because setGroupMemberData at the end reads the field rather than the
     * parameter.
     */
    private void setChatGroupDetails(ChatGroupDetailsBean chatGroupBean) {
        this.mChatGroupBean = chatGroupBean;

        // The current user's id is needed only to decide whether the location row shows the extra
        // end icon for the group owner.
        long userId = ServiceFactory.create(UserRepository.class).getCurrentUser().getUser_id();

        MediaUtils.loadFileUrl(mIvIcon, chatGroupBean.getGroup_face());
        mTvGroupName.setText(chatGroupBean.getName());
        // Formats the count as "<count>人", so a count of 12 gives "12人"; the member-count text
        // view then copies this same text from the button.
        mCbMember.setRightText(String.format(Locale.getDefault(), "%s人",
                chatGroupBean.getAffiliations_count()));
        mTvMemberCount.setText(mCbMember.getRightText());
        // The start drawable is always the location icon, and the end drawable is set only when
        // the current user owns the group; 0 means no drawable in that slot.
        mTvLocation.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_location_blue, 0,
                chatGroupBean.getOwner() == userId ? R.mipmap.qunl_icon_bijism : 0, 0);
        mTvLocation.setText(chatGroupBean.getLocation());
        // The category is optional; when it is null, both category views keep whatever the layout
        // gives them.
        if (chatGroupBean.getBigcates() != null){
            try {
                // The icon arrives as a string and is parsed to an int id. A non-numeric value
                // throws NumberFormatException, which is caught and printed, so the category name
                // is still set below.
                MediaUtils.loadFileById(mIvBigType, Integer.parseInt(chatGroupBean.getBigcates().getIcon()));
            }catch (Exception e){
                e.printStackTrace();
            }
            mTvBigType.setText(chatGroupBean.getBigcates().getName());
        }

        setGroupMemberData();
    }

    private void setGroupMemberData() {
        // Replaces a null member list with an empty one, so the adapter and the item-click handler
        // can always index it.
        if (this.mChatGroupBean.getAffiliations() == null) {
            mChatGroupBean.setAffiliations(new ArrayList<UserInfoBean>());
        }

        // The first call installs the layout manager, decoration and adapter. Later calls reuse
        // the adapter and swap its data in place, so the decoration is not added a second time.
        if (mRvMember.getAdapter() == null) {
            mRvMember.setLayoutManager(new GridLayoutManager(this, 5));
            // The decoration uses 5 columns to match the grid, with a 10dp spacing converted to
            // pixels for this screen's density.
            mRvMember.addItemDecoration(new GridInsetDecoration(5,
                    DensityUtils.dp2px(this, 10.0F), true));
            mRvMember.setAdapter(getGroupMemberAdapter(mChatGroupBean.getAffiliations()));
        } else {
            // The cast holds because the only adapter ever set here comes from
            // getGroupMemberAdapter.
            CommonAdapter<UserInfoBean> adapter = (CommonAdapter<UserInfoBean>) mRvMember.getAdapter();
            List<UserInfoBean> dataList = adapter.getDatas();
            // Clearing and refilling the adapter's own list, instead of replacing it, keeps the
            // adapter bound to the list it already holds; notifyDataSetChanged then redraws every
            // cell.
            dataList.clear();
            dataList.addAll(mChatGroupBean.getAffiliations());
            mRvMember.getAdapter().notifyDataSetChanged();
        }
        ((CommonAdapter)mRvMember.getAdapter()).setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                PersonalCenterActivity.start(ChatGroupDetailsNotInActivity.this,
                        mChatGroupBean.getAffiliations().get(position));
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });
    }

    /**
     * Puts the id under "groupId", the same key that getGroupId reads.
     */
    public static void start(Activity activity, String id) {
        Intent intent = new Intent(activity, ChatGroupDetailsNotInActivity.class);
        intent.putExtra("groupId", id);
        activity.startActivity(intent);
    }
}
