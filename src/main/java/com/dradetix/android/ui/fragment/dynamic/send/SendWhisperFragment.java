/*
 * Builds the whisper-posting screen: a text box with a live length counter, a radio group that
 * chooses who may see the post, and a list of specially chosen friends. Friends are picked in
 * InviteFriendListActivity under request code 100. The ids it returns are resolved through
 * AdvertManager and replace the contents of whisperUsers, a list the adapter shares. Public
 * getters expose the chosen type code, the comma-joined user ids and the text.
 */
package com.dradetix.android.ui.fragment.dynamic.send;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.callback.SimpleTextWatcher;
import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.ui.activity.chat.group.InviteFriendListActivity;
import com.dradetix.android.ui.adapter.UserAdapter;
import com.dradetix.android.util.manager.AdvertManager;
import com.dradetix.baseproject.base.fragment.BaseFragment;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.dradetix.baseproject.widget.TitleBar;
import com.tbzj.uping.ocean.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 发表悄悄话
 */
public class SendWhisperFragment extends BaseFragment {
    @BindView(R.id.tv_limit)
    TextView mTvLimit;
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.rg)
    RadioGroup mRg;
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.ll_select)
    LinearLayout mLlSelect;

    /**
     * This list is shared with the UserAdapter. It is changed in place and the adapter is then
     * notified, so it must never be reassigned.
     */
    private List<UserInfoBean> whisperUsers = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_send_whisper;
    }

    @Override
    protected void initView(View view) {
        mTitleBar.setLeftDrawable(R.mipmap.topbar_back_black);
        mTitleBar.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.onBackPressed();
            }
        });
        mTitleBar.setTitleText(R.string.qiaoqiaohua);
        // The right-hand "发表" action runs the same back navigation as the left button.
        mTitleBar.setRightImageAndClick(0, "发表", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.onBackPressed();
            }
        });

        mEtContent.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the current length over a fixed 52; for example, 7 characters
                // display as "7/52". This listener does not cut the text at 52.
                mTvLimit.setText(String.format(Locale.getDefault(), "%d/52", mEtContent.getText().length()));
            }
        });
        mRv.setLayoutManager(new LinearLayoutManager(mActivity));
        // 添加适配器
        UserAdapter adapter = new UserAdapter(mActivity, R.layout.item_whisper_user_list, whisperUsers);
        mRv.setAdapter(adapter);
        // The friend-picker row is shown only while the special-friend option is checked. Any
        // other choice hides it with GONE.
        mRg.setOnCheckedChangeListener((group, checkedId) -> mLlSelect.setVisibility(checkedId == R.id.rb_special_friend ? View.VISIBLE : View.GONE));
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 100, the code passed by onClick, is handled.
        // The ids arrive as an Integer list under the key "data".
        if (Activity.RESULT_OK == resultCode && 100 == requestCode) {
            List<Integer> data1 = data.getIntegerArrayListExtra("data");
            // The old selection is cleared first, so a result replaces the selection rather than
            // adding to it. A missing id list leaves the selection empty.
            whisperUsers.clear();
            if (null != data1) {
                List<UserInfoBean> users = new ArrayList<>();
                for (Integer integer : data1) {
                    UserInfoBean userById = AdvertManager.getInstance().getUserById(integer);
                    // Ids that AdvertManager cannot resolve are skipped without notice.
                    if (null != userById) {
                        users.add(userById);
                    }
                }
                if (users.size() > 0) {
                    whisperUsers.addAll(users);
                }
            }
            // The adapter is notified even when the list ends up empty, so rows that were cleared
            // disappear.
            mRv.getAdapter().notifyDataSetChanged();
        }
    }

    @OnClick(R.id.ll_select)
    public void onClick(View v) {
        if (v.getId() == R.id.ll_select) {
            // The current selection is passed to the picker, and the result comes back under code
            // 100 to onActivityResult.
            InviteFriendListActivity.start(this, whisperUsers, 100);
        }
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
     * 获取悄悄话类型
     */
    public int getWhisperType() {
        // Maps the checked button to a code: rb_friend gives 1 and rb_open gives 2. Anything else
        // gives 3, including the case where no button is checked and the id is -1.
        switch (mRg.getCheckedRadioButtonId()) {
            case R.id.rb_friend:
                return 1;
            case R.id.rb_open:
                return 2;
            default:
                return 3;
        }
    }

    /**
     * 获取指定的好友id
     */
    public String getWhisperUsers() {
        // Joins the ids with commas and then deletes the trailing comma; for example, users 4 and
        // 9 give "4,9". An empty selection skips the delete and returns "".
        StringBuilder builder = new StringBuilder();
        if (whisperUsers.size() > 0) {
            for (UserInfoBean bean : whisperUsers) {
                builder.append(bean.getUser_id()).append(",");
            }
            builder.deleteCharAt(builder.length() - 1);
        }
        return builder.toString();
    }

    public String getWhisperContent() {
        return mEtContent.getText().toString();
    }

}
