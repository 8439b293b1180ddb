/*
 * Chooses a chat, one-to-one or group, to forward a dynamic to. startForwardDynamic opens the
 * screen with the dynamic in the "dynamic" extra. The list delegate builds its rows from the IM
 * client's local conversations, resolving each one to a user or group through AdvertManager. Each
 * row shows an avatar and a name. A tap opens a ShareDialog, and its confirm sends the dynamic
 * with the typed message to that chat through IMHelper.
 */
package com.dradetix.android.ui.activity.chat.im;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.base.delegate.PagedListDelegate;
import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.entity.im.SearchChatBean;
import com.dradetix.android.entity.objectbox.ChatGroupBean;
import com.dradetix.android.entity.social.DynamicListBean;
import com.dradetix.android.util.MediaUtils;
import com.dradetix.android.util.manager.AdvertManager;
import com.dradetix.android.ui.dialog.ShareDialog;
import com.dradetix.android.ui.widget.im.IMHelper;
import com.dradetix.baseproject.app.ActivityStack;
import com.dradetix.baseproject.base.activity.ListActivity;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.dradetix.baseproject.helper.TitleBarUtils;
import com.dradetix.baseproject.delegate.BaseRefreshListFragment;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.tbzj.uping.ocean.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * desc   : 选择需要转发到的聊天
 */
public class SelectTargetChatActivity extends ListActivity<SearchChatBean> {

    /**
     * Read from the intent on each call. It is null when the screen was started without the extra,
     * and is then handed to the dialog and the send as is.
     */
    private DynamicListBean getForwardDynamic(){
        return (DynamicListBean) getIntent().getSerializableExtra("dynamic");
    }

    public static void startForwardDynamic(DynamicListBean dynamic){
        // Uses the top activity of the app's stack as the starting point. With none on the stack,
        // the call does nothing.
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity != null){
            Intent intent = new Intent(activity, SelectTargetChatActivity.class);
            intent.putExtra("dynamic", dynamic);
            activity.startActivity(intent);
        }
    }


    @Override
    protected BaseRefreshListFragment<SearchChatBean> getListDelegate() {
        PagedListDelegate<SearchChatBean> listFragment = new PagedListDelegate<SearchChatBean>() {
            /**
             * 从本地会话中加载聊天列表
             */
            @Override
            protected Observable<List<SearchChatBean>> getListObservable(boolean refresh) {
                // The refresh flag is not used: every load emits the full list built from all
                // local conversations. The scan and the lookups run on an IO thread, and the list
                // is delivered on the main thread.
                return Observable.create(new ObservableOnSubscribe<List<SearchChatBean>>() {
                    @Override
                    public void subscribe(@NonNull ObservableEmitter<List<SearchChatBean>> emitter) throws Exception {
                        List<SearchChatBean> list = new ArrayList<>();
                        // Conversations are visited in the map's iteration order, and that order
                        // becomes the row order.
                        for (Map.Entry<String, EMConversation> entry : EMClient.getInstance().chatManager().getAllConversations().entrySet()) {
                            SearchChatBean t = null;
                            Long id;
                            // Every key, group or not, must parse as a long. A key such as "1024"
                            // gives 1024, while a key containing letters throws, and that
                            // conversation is skipped.
                            try {
                                id = Long.parseLong(entry.getKey());
                            } catch (Exception e) {
                                continue;
                            }
                            // One-to-one chats are looked up as users by the parsed id, and group
                            // chats as groups by the raw key. Conversations of any other type
                            // leave t null and add no row.
                            if (entry.getValue().getType() == EMConversation.EMConversationType.Chat) {
                                UserInfoBean infoBean = AdvertManager.getInstance().getUserInfo(id);
                                // A user or group that AdvertManager cannot return gives no row,
                                // so only chats whose details it can supply appear.
                                if (infoBean != null) {
                                    t = new SearchChatBean(infoBean);
                                }
                            } else if (entry.getValue().getType() == EMConversation.EMConversationType.GroupChat) {
                                ChatGroupBean groupBean = AdvertManager.getInstance().getChatGroup(entry.getKey());
                                if (groupBean != null) {
                                    t = new SearchChatBean(groupBean);
                                }
                            }
                            if (t != null) {
                                list.add(t);
                            }
                        }
                        // Emits exactly one list, which may be empty, and then completes.
                        emitter.onNext(list);
                        emitter.onComplete();
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }

            @Override
            public RecyclerView.Adapter createAdapter() {
                // Rows are bound from dataList itself, so the click handler's position lookup
                // refers to the item that row shows.
                MultiItemTypeAdapter<SearchChatBean> adapter = new CommonAdapter<SearchChatBean>(context, R.layout.item_select_target_chat, dataList) {
                    @Override
                    protected void convert(ViewHolder holder, SearchChatBean chat, int position) {
                        String head = chat.getAvatar();
                        String name = chat.getName();
                        // An empty avatar or name clears that view, so a recycled row does not
                        // keep what it last displayed.
                        if (!TextUtils.isEmpty(head)) {
                            MediaUtils.loadFileUrl((ImageView) holder.getView(R.id.iv), head);
                        } else {
                            ((ImageView) holder.getView(R.id.iv)).setImageDrawable(null);
                        }
                        if (!TextUtils.isEmpty(name)) {
                            holder.setText(R.id.tv_name, name);
                        } else {
                            holder.setText(R.id.tv_name, "");
                        }
                    }
                };
                adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                        // The position indexes dataList, the same list the adapter was built on.
                        SearchChatBean chatBean = dataList.get(position);
                        String imageUrl = chatBean.getAvatar();
                        String targetName = chatBean.getName();
                        // Rows with a missing avatar or name are still shown with blanks, but they
                        // cannot be picked: the tap does nothing. For example, a group with a name
                        // but no avatar appears in the list yet ignores taps.
                        if (TextUtils.isEmpty(imageUrl) || TextUtils.isEmpty(targetName)) {
                            return;
                        }

                        // The dialog previews the dynamic together with the chosen chat's avatar
                        // and name.
                        ShareDialog shareDialog = new ShareDialog<>(SelectTargetChatActivity.this, getForwardDynamic(), imageUrl, targetName);
                        shareDialog.setListener(new ShareDialog.MessageConfirmListener() {
                            @Override
                            public void onConfirm(String context) {
                                // getChatId and isGroupChat tell IMHelper where to send the
                                // dynamic. Unlike ForwardDataToFriendActivity, no toast follows
                                // the send.
                                IMHelper.getInstance().sendDynamicMessage(chatBean.getChatId(),chatBean.isGroupChat(),
                                        getForwardDynamic(), context);
                            }
                        });
                        shareDialog.showDialog();
                    }

                    @Override
                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                        return false;
                    }
                });
                return adapter;
            }
        };

        return listFragment;
    }

    @Override
    public String setCenterTitle() {
        return "转发";
    }

    @Override
    public int setRightLeftImg() {
        return TitleBarUtils.getRightLeftImg(this);
    }

    @Override
    public int setRightImg() {
        return TitleBarUtils.getRightImg(this);
    }

    @Override
    public void showProgressBar() {
        ProgressHelper.show(this);
    }

    @Override
    public void showProgressBar(String msg) {
        ProgressHelper.showWithMessage(this, msg);
    }
}
