/*
 * Manages a chat group's staff in three lists keyed by admin type: one for admins, one for
 * teachers and one for hosts. The group id comes from the launching intent, and the lists are
 * filled from one getAdminList request. The add buttons open SelectChatGroupAdminActivity with a
 * request code per type, and onActivityResult sends the chosen user to updateAdmin. A long press
 * asks for confirmation and then removes the user through RemoveAdminListener and
 * RemoveAdminObserver. Each successful change updates the local list first, then redraws with
 * setAdminData and sets the "chat_group_admin_changed" preference flag.
 */
package com.dradetix.android.ui.activity.chat.group;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dradetix.android.observer.ActivityObserver;
import com.dradetix.android.repository.ChatGroupService;
import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.entity.im.ChatGroupAdminType;
import com.dradetix.android.entity.objectbox.ChatUserBean;
import com.dradetix.android.util.AppHelper;
import com.dradetix.android.util.MediaUtils;
import com.dradetix.android.ui.adapter.im.ChatGroupAdminAdapter;
import com.dradetix.baseproject.base.activity.TitleBarActivity;
import com.dradetix.baseproject.network.service.ServiceFactory;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.dradetix.baseproject.helper.TitleBarUtils;
import com.dradetix.baseproject.utils.SpHelper;
import com.tbzj.uping.ocean.R;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ChatGroupAdminActivity extends TitleBarActivity {
    /**
     * These views are filled by the generated ChatGroupAdminActivity_ViewBinding, which must run
     * before initView touches them.
     */
    @BindView(R.id.rv_admin) RecyclerView mRvAdmin;
    @BindView(R.id.rv_teacher) RecyclerView mRvTeacher;
    @BindView(R.id.rv_host) RecyclerView mRvHost;
    @BindView(R.id.tv_admin_count) TextView mTvAdminCount;
    @BindView(R.id.tv_teacher_count) TextView mTvTeacherCount;
    @BindView(R.id.tv_host_count) TextView mTvHostCount;
    @BindView(R.id.iv_head) ImageView mIvHead;
    @BindView(R.id.tv_name) TextView mTvName;
    @BindView(R.id.tv_admin_add) TextView mTvAdminAdd;
    @BindView(R.id.tv_teacher_add) TextView mTvTeacherAdd;
    @BindView(R.id.tv_host_add) TextView mTvHostAdd;

    /**
     * Each list backs one adapter, and the lists are package-private so RemoveAdminObserver can
     * edit them; after any change, setAdminData has to run to refresh counts and rows.
     */
    List<ChatUserBean> mAdminList = new ArrayList<>();
    List<ChatUserBean> mTeacherList = new ArrayList<>();
    List<ChatUserBean> mHostList = new ArrayList<>();

    public static void start(Activity activity, String groupId) {
        Intent intent = new Intent(activity, ChatGroupAdminActivity.class);
        intent.putExtra("groupId", groupId);
        activity.startActivity(intent);
    }

    /**
     * Package-private so RemoveAdminListener can send the same group id with its removal request.
     */
    final String getGroupId(){
        return getIntent().getStringExtra("groupId");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat_group_admin;
    }

    @Override
    protected void initView() {
        UserInfoBean userInfoBean = AppHelper.getUserInfo();
        // The header shows the signed-in user from AppHelper, not a group member.
        MediaUtils.loadImageDefault(mIvHead, userInfoBean.getAvatar());
        mTvName.setText(userInfoBean.getName());

        mRvAdmin.setLayoutManager(new LinearLayoutManager(this));
        mRvTeacher.setLayoutManager(new LinearLayoutManager(this));
        mRvHost.setLayoutManager(new LinearLayoutManager(this));
        // One local variable is reused for all three adapters; each adapter is given its own list
        // and its own admin type for removal.
        MultiItemTypeAdapter<ChatUserBean> adapter = new ChatGroupAdminAdapter(this, mAdminList);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The type passed here must match the list the row came from, so the removal
                // observer takes the bean out of the right list.
                ChatGroupAdminActivity.this.removeChatGroupAdmin(mAdminList.get(position), 1);
                // Returning true consumes the long press, so it is not also treated as a tap.
                return true;
            }
        });
        mRvAdmin.setAdapter(adapter);
        adapter = new ChatGroupAdminAdapter(this, mTeacherList);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                ChatGroupAdminActivity.this.removeChatGroupAdmin(mTeacherList.get(position), 3);
                return true;
            }
        });
        mRvTeacher.setAdapter(adapter);
        adapter = new ChatGroupAdminAdapter(this, mHostList);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                ChatGroupAdminActivity.this.removeChatGroupAdmin(mHostList.get(position), 2);
                return true;
            }
        });
        mRvHost.setAdapter(adapter);

        // Request codes 1000, 1001 and 1002 are turned back into admin types in onActivityResult.
        mTvAdminAdd.setOnClickListener(v -> {
            SelectChatGroupAdminActivity.start(this, getGroupId(), 1000);
        });
        mTvTeacherAdd.setOnClickListener(v -> {
            SelectChatGroupAdminActivity.start(this, getGroupId(), 1001);
        });
        mTvHostAdd.setOnClickListener(v -> {
            SelectChatGroupAdminActivity.start(this, getGroupId(), 1002);
        });
    }

    @Override
    protected void initData() {
        requestAdminList();
    }

    /**
     * Entries are added to the three lists without clearing them first; initData is the only
     * caller shown.
     */
    private void requestAdminList(){
        ServiceFactory.create(ChatGroupService.class).getAdminList(getGroupId())
                .map(list -> {
                    for (ChatGroupAdminType bean : list){
                        List<ChatUserBean> groupOfType;
                        if (bean.getAdmin_type() == 1){
                            groupOfType = mAdminList;
                        }else if (bean.getAdmin_type() == 3){
                            groupOfType = mTeacherList;
                        }else if (bean.getAdmin_type() == 2){
                            groupOfType = mHostList;
                        }else{
                            // An entry with a type other than 1, 2 or 3 is left out of every list.
                            continue;
                        }
                        // A ChatGroupAdminType can be added to a ChatUserBean list because it is a
                        // ChatUserBean, so the same bean type is later sent back with updateAdmin.
                        groupOfType.add(bean);
                    }
                    // The value emitted does not matter, since onSuccess ignores it and redraws
                    // all three lists from the fields.
                    return mAdminList;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ActivityObserver<List<ChatUserBean>>(this, this) {
                    @Override
                    protected void onSuccess(List<ChatUserBean> chatUserBeans) {
                        setAdminData();
                    }
                });
    }

    /**
     * Must run on the main thread because it sets text and notifies adapters; its callers here
     * reach it from observers.
     */
    final void setAdminData(){
        String adminTit, teacherTit, hostTit;

        // A header shows its count only when its list is non-empty; for example, two admins give
        // the admin label followed by (2), and zero gives the plain label.
        adminTit = mAdminList.size() == 0 ? "管理员" : String.format(Locale.getDefault(), "管理员（%d）", mAdminList.size());
        teacherTit = mTeacherList.size() == 0 ? "讲师" : String.format(Locale.getDefault(), "讲师（%d）", mTeacherList.size());
        hostTit = mHostList.size() == 0 ? "主持人" : String.format(Locale.getDefault(), "主持人（%d）", mHostList.size());

        mTvAdminCount.setText(adminTit);
        mTvTeacherCount.setText(teacherTit);
        mTvHostCount.setText(hostTit);
        // Every adapter is fully redrawn, because callers do not say which list changed.
        mRvAdmin.getAdapter().notifyDataSetChanged();
        mRvTeacher.getAdapter().notifyDataSetChanged();
        mRvHost.getAdapter().notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a result with no data changes nothing.
        if (resultCode == RESULT_OK  && data != null) {
            // Admin types: 1 admin, 3 teacher, 2 host
            int adminType;
            switch (requestCode){
                case 1002:
                    adminType = 2;
                    break;
                case 1001:
                    adminType = 3;
                    break;
                // Covers request code 1000 and any other code, so an unknown code is treated as an
                // admin.
                default:
                    adminType = 1;
            }
            // The picked user comes back under the "data" extra set by the picker screen.
            ChatUserBean admin = data.getParcelableExtra("data");
            addChatGroupAdmin(admin, adminType);
        }
    }

    /**
     * The local list changes only after the server accepts the update, so a failed request leaves
     * the screen as it was.
     */
    private void addChatGroupAdmin(ChatUserBean bean, final int adminType){
        ServiceFactory.create(ChatGroupService.class)
                .updateAdmin(getGroupId(), bean.getId(), adminType, true)
                .subscribe(new ActivityObserver<Object>(this, this) {
                    @Override
                    protected void onSuccess(Object o) {
                        // A type other than 1, 2 or 3 changes no list but still redraws and sets
                        // the flag.
                        if (adminType == 1){
                            mAdminList.add(bean);
                        }else if (adminType == 3){
                            mTeacherList.add(bean);
                        }else if (adminType == 2){
                            mHostList.add(bean);
                        }
                        setAdminData();
                        // This flag is how other screens can tell that staff changed; it is set
                        // only on success.
                        SpHelper.getInstance().putBoolean("chat_group_admin_changed", true);
                    }
                });
    }

    /**
     * Nothing is removed here; the confirm button hands the bean and type to RemoveAdminListener,
     * and Cancel only closes the dialog.
     */
    private void removeChatGroupAdmin(ChatUserBean bean, final int adminType){
        new AlertDialog.Builder(this, R.style.FixedAlertDialog)
                .setTitle("提示")
                .setMessage("确定要删除吗？")
                .setPositiveButton("确定", new RemoveAdminListener(this, bean, adminType))
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }

    @Override
    public String setCenterTitle() {
        return "设置管理员";
    }

    @Override
    public void showProgressBar() {
        // Progress display is routed to ProgressHelper, which the ActivityObserver subscriptions
        // here can use since they get this activity as their ProgressView.
        ProgressHelper.showProgress(this);
    }

    @Override
    public void showProgressBar(String msg) {
        ProgressHelper.showProgress(this, msg);
    }

    @Override
    public int setRightImg() {
        // Title-bar icons come from TitleBarUtils for this context.
        return TitleBarUtils.getRightImg(this);
    }

    @Override
    public int setRightLeftImg() {
        return TitleBarUtils.getRightLeftImg(this);
    }
}
