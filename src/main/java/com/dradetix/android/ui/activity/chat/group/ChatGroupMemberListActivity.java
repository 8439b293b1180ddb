/*
 * Lists the members of one group with a role label on each row, filling the hooks of
 * ChatUserListActivity. getRequestObservable fetches the members and then the admins, filling
 * mAdminMap before passing the unchanged member list on. convertAdapter then reads that map
 * through getGroupMemberRole for each row. The owner label comes instead from the EMClient local
 * group data.
 */
package com.dradetix.android.ui.activity.chat.group;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.dradetix.android.repository.ChatGroupService;
import com.dradetix.android.entity.im.ChatGroupAdminType;
import com.dradetix.android.entity.objectbox.ChatUserBean;
import com.dradetix.android.ui.activity.user.PersonalCenterActivity;
import com.dradetix.baseproject.network.service.ServiceFactory;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.dradetix.baseproject.helper.TitleBarUtils;
import com.hyphenate.chat.EMClient;
import com.tbzj.uping.ocean.R;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.List;

public class ChatGroupMemberListActivity extends ChatUserListActivity {

    /**
     * start writes this key and getGroupId reads it; it is protected so subclasses can use the
     * same key.
     */
    protected static final String KEY_GROUP_ID = "groupId";

    /**
     * Maps a user id to its admin type. It is rebuilt on each request and read by
     * getGroupMemberRole while rows are drawn.
     */
    private HashMap<Long, Integer> mAdminMap = new HashMap<>();

    public static void start(Activity activity,  String groupId){
        Intent intent = new Intent(activity, ChatGroupMemberListActivity.class);
        intent.putExtra(KEY_GROUP_ID, groupId);
        activity.startActivity(intent);
    }

    @Override
    public String setCenterTitle() {
        return "群成员";
    }

    @Override
    protected int getAdapterLayoutId() {
        return R.layout.item_chat_user_list_with_role;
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
    public void showProgressBar() {
        ProgressHelper.show(this);
    }

    @Override
    public void showProgressBar(String s) {
        ProgressHelper.show(this, s);
    }

    @Override
    protected Observable<List<ChatUserBean>> getRequestObservable() {
        return getAllUserInGroupWithRoleObservable();
    }

    @Override
    protected void convertAdapter(ViewHolder holder, ChatUserBean chatUserBean, int position) {
        // A null or empty role makes the label INVISIBLE rather than GONE, so its space stays in
        // the row layout.
        String role = getGroupMemberRole(chatUserBean.getId());
        holder.getView(R.id.tv_role).setVisibility(
                TextUtils.isEmpty(role) ? View.INVISIBLE : View.VISIBLE);
        // Text is set only for a visible label, so a hidden label keeps whatever text it had
        // before.
        if (holder.getView(R.id.tv_role).getVisibility() == View.VISIBLE){
            holder.setText(R.id.tv_role, role);
        }
    }

    /**
     * Opens the selected member's profile, using that member's id.
     */
    @Override
    protected void onChatUserItemSelect(int position, ChatUserBean chatUser) {
        //跳转到 个人信息 界面
        PersonalCenterActivity.start(this, chatUser.getId());
    }

    /**
     * flatMap requests the admins only after the members arrive. The member list is emitted only
     * after mAdminMap is filled, so the rows it produces see the roles. If either request fails,
     * the whole observable fails.
     */
    protected Observable<List<ChatUserBean>> getAllUserInGroupWithRoleObservable(){
        return ServiceFactory
                .create(ChatGroupService.class)
                .getGroupMembers(getGroupId())
                .flatMap(new Function<List<ChatUserBean>, ObservableSource<List<ChatUserBean>>>() {
                    @Override
                    public ObservableSource<List<ChatUserBean>> apply(final List<ChatUserBean> users) throws Exception {
                        return ServiceFactory
                                .create(ChatGroupService.class)
                                .getGroupAdmins(getGroupId())
                                .map(new Function<List<ChatGroupAdminType>, List<ChatUserBean>>() {
                                    @Override
                                    public List<ChatUserBean> apply(List<ChatGroupAdminType> types) throws Exception {
                                        // Clearing first stops admins left from an earlier request
                                        // from keeping a label.
                                        mAdminMap.clear();
                                        for (ChatGroupAdminType admin : types){
                                            // If a user id appears twice, the later entry
                                            // overwrites the earlier one.
                                            mAdminMap.put(admin.getUser_id(), admin.getAdmin_type());
                                        }
                                        return users;
                                    }
                                });
                    }
                });
    }

    protected String getGroupId(){
        return getIntent().getStringExtra(KEY_GROUP_ID);
    }

    /**
     * Checks the owner first, so an owner gets the owner label even if the owner is also in the
     * admin map. A null getGroup result skips this check. The comparison is on strings, so userId
     * 42 matches owner "42".
     */
    protected String getGroupMemberRole(Long userId){
        if (EMClient.getInstance().groupManager().getGroup(getGroupId()) != null
                && EMClient.getInstance().groupManager().getGroup(getGroupId())
                .getOwner().equals(String.valueOf(userId))){
            return "群主";
        }

        // Admin types 1, 2 and 3 map to labels; a user who is not in the map, or has any other
        // type, gets null and shows no label.
        Integer role = mAdminMap.get(userId);
        if (role == null){
            return null;
        }else if (1 == role.intValue()){
            return "管理员";
        } else if (3 == role.intValue()){
            return "讲师";
        } else if (2 == role.intValue()){
            return "主持人";
        }
        return null;
    }

}
