/*
 * Lets the user rename a chat group and hands the new name back to the caller through the activity
 * result. start launches the screen for a result with the "groupId" extra. initView pre-fills the
 * field from the group cached in AdvertManager, and the right button checks the text before
 * calling ChatGroupService.updateGroup. On success the result carries the new name under "data"
 * and the screen closes.
 */
package com.dradetix.android.ui.activity.chat.group;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;

import com.dradetix.android.observer.ActivityObserver;
import com.dradetix.android.repository.ChatGroupService;
import com.dradetix.android.entity.im.ChatGroupDetailsBean;
import com.dradetix.android.entity.objectbox.ChatGroupBean;
import com.dradetix.android.util.manager.AdvertManager;
import com.dradetix.baseproject.base.activity.TitleBarActivity;
import com.dradetix.baseproject.network.service.ServiceFactory;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.dradetix.baseproject.helper.TitleBarUtils;
import com.dradetix.baseproject.utils.ToastUtils;
import com.tbzj.uping.ocean.R;

public class EditChatGroupNameActivity extends TitleBarActivity {

    public static void start(Activity activity, String groupId, int requestCd) {
        Intent intent = new Intent(activity, EditChatGroupNameActivity.class);
        intent.putExtra("groupId", groupId);
        activity.startActivityForResult(intent, requestCd);
    }

    /**
     * Filled in by EditChatGroupNameActivity_ViewBinding, which sets it back to null on unbind.
     */
    @BindView(R.id.et_name)
    EditText mEtName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_chat_group_name;
    }

    @Override
    protected void initView() {
        // The name shown comes from the cached group, not from a fresh server request.
        ChatGroupBean chatGroupBean = AdvertManager.getInstance().getGroup(getGroupId());
        mEtName.setText(chatGroupBean.getName());
        // Moves the cursor after the existing name; focus is requested in a posted runnable, so it
        // runs after the current setup has finished.
        mEtName.setSelection(mEtName.getText().length());
        mEtName.post(() -> mEtName.requestFocus());
    }

    @Override
    protected void initData() {
    }

    private String getGroupId() {
        return getIntent().getStringExtra("groupId");
    }

    @Override
    public String setCenterTitle() {
        return "编辑群名称";
    }

    @Override
    public String setRightText() {
        return "更新";
    }

    /**
     * Rejects an empty field and a name equal to the cached one, so neither sends a request; any
     * other text, including whitespace only, goes to the server because TextUtils.isEmpty checks
     * only for null or zero length.
     */
    @Override
    public void setRightClick() {
        super.setRightClick();
        String content = mEtName.getText().toString();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.show("请输入群名称");
        } else if (content.equals(AdvertManager.getInstance().getGroup(getGroupId()).getName())) {
            ToastUtils.show("群名称未改变");
        } else {
            updateChatGroupName(content);
        }
    }

    private void updateChatGroupName(String name) {
        // Only the name is sent; the other two arguments are null. The name passed in is the one
        // returned under "data", so the result matches what was sent.
        ServiceFactory.getService(ChatGroupService.class)
                .updateGroup(getGroupId(), name, null, null)
                .subscribe(new ActivityObserver<ChatGroupDetailsBean>(this, this) {
                    @Override
                    protected void onSuccess(ChatGroupDetailsBean chatGroupDetailsBean) {
                        Intent intent = new Intent();
                        intent.putExtra("data", name);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });
    }

    /**
     * Right icons and the progress dialog delegate to the shared helpers, with this activity as
     * the context.
     */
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
    public void showProgressBar(String msg) {
        ProgressHelper.show(this, msg);
    }
}
