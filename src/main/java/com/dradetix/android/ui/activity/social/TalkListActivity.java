/*
 * Lets the user pick one topic tag and returns it to the calling fragment as a result. initData
 * loads topics through DynamicRepository into talkList, which was given to the TalkTagAdapter set
 * in initView. Each change to the list is followed by notifyDataChanged so the flow layout
 * redraws. Tapping a tag returns that topic under key "data" with RESULT_OK and closes the screen.
 * The custom-topic button takes up to 20 characters, creates the topic on the server and appends
 * it to the list.
 */
package com.dradetix.android.ui.activity.social;

import android.content.Intent;
import android.text.InputFilter;
import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.observer.ActivityObserver;
import com.dradetix.android.api.ApiService;
import com.dradetix.android.repository.DynamicRepository;
import com.dradetix.android.entity.social.TalkListBean;
import com.dradetix.android.ui.adapter.talk.TalkTagAdapter;
import com.dradetix.baseproject.base.activity.TitleBarActivity;
import com.dradetix.baseproject.network.service.ServiceFactory;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.dradetix.baseproject.helper.TitleBarUtils;
import com.dradetix.baseproject.widget.dialog.EditTextDialog;
import com.tbzj.uping.ocean.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TalkListActivity extends TitleBarActivity {

    @BindView(R.id.tag_layout)
    TagFlowLayout mTagLayout;
    /**
     * The adapter is given this instance, so updates change it in place and then notify the
     * adapter, instead of replacing the list.
     */
    private List<TalkListBean> talkList = new ArrayList<>();

    /**
     * The result goes back to the fragment's onActivityResult with the given request code.
     */
    public static void start(Fragment fragment, int requestCode) {
        fragment.startActivityForResult(new Intent(fragment.getActivity(), TalkListActivity.class), requestCode);
    }

    @Override
    protected void initData() {
        // On success the list is cleared and refilled, so loading again does not duplicate tags.
        ServiceFactory.create(DynamicRepository.class)
                .loadTalkList(1, 20)
                .subscribe(new ActivityObserver<List<TalkListBean>>(this, this) {
                    @Override
                    protected void onSuccess(List<TalkListBean> talkListBeans) {
                        talkList.clear();
                        talkList.addAll(talkListBeans);
                        mTagLayout.getAdapter().notifyDataChanged();
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_talk_list;
    }

    @Override
    protected void initView() {
        mTagLayout.setMaxSelectCount(1);
        mTagLayout.setAdapter(new TalkTagAdapter(talkList, null));
        mTagLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                Intent intent = new Intent();
                intent.putExtra("data", (Serializable) talkList.get(position));
                setResult(RESULT_OK, intent);
                finish();
                return true;
            }
        });
    }

    @Override
    public String setCenterTitle() {
        return getString(R.string.xuanzehuatibiaoqian);
    }

    @Override
    public void showProgressBar() {
        ProgressHelper.show(this);
    }

    @Override
    public void showProgressBar(String msg) {
        ProgressHelper.showWithMessage(this, msg);
    }

    @Override
    public int setRightImg() {
        return TitleBarUtils.getRightImg(this);
    }

    @Override
    public int setRightLeftImg() {
        return TitleBarUtils.getRightLeftImg(this);
    }

    @OnClick(R.id.tv_self_talk)
    public void onClick(View view) {
        if (view.getId() == R.id.tv_self_talk) {
            EditTextDialog editTextDialog = new EditTextDialog(this, true);
            editTextDialog.setHintText("请输入话题内容");
            // Limits the typed topic to 20 characters; longer pasted text is cut to fit.
            editTextDialog.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
            editTextDialog.setOnInputOkListener(new EditTextDialog.OnInputOkListener() {
                @Override
                public void onInputOk(String text) {
                    ApiService.getRepository().loadTalkWithTitle(text)
                            .subscribe(new ActivityObserver<TalkListBean>(TalkListActivity.this, TalkListActivity.this) {
                                @Override
                                protected void onSuccess(TalkListBean talkListBean) {
                                    // The new topic is appended at the end but not returned; the
                                    // user still has to tap it to choose it.
                                    talkList.add(talkListBean);
                                    mTagLayout.getAdapter().notifyDataChanged();
                                }
                            });
                }
            });
            editTextDialog.showDialog();
        }
    }
}
