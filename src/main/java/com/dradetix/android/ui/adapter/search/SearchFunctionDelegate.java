/*
 * Binds type 2 search results as function shortcuts, each showing a name and icon from its
 * function bean. A tap is routed by the icon's resource id, so that id also acts as the function's
 * key. Some keys reopen the main screen with a number and an event name, most start one activity,
 * scan starts a QR scan from the top activity, and keys not yet offered show a toast.
 */
package com.dradetix.android.ui.adapter.search;

import android.view.View;
import android.widget.ImageView;

import com.dradetix.android.entity.search.SearchItemBean;
import com.dradetix.android.ui.activity.chat.group.CreateChatGroupActivity;
import com.dradetix.android.ui.activity.chat.group.SearchChatGroupActivity;
import com.dradetix.android.ui.activity.social.FindSomeOneActivity;
import com.dradetix.android.ui.activity.social.topic.TopicListActivity;
import com.dradetix.android.ui.activity.task.MineTaskActivity;
import com.dradetix.android.ui.activity.task.TaskRoomActivity;
import com.dradetix.android.ui.activity.task.follow.FollowTaskListActivity;
import com.dradetix.android.ui.activity.task.shop.TaskShopActivity;
import com.dradetix.android.ui.activity.user.PersonalCenterActivity;
import com.dradetix.android.ui.activity.wallet.WalletActivity;
import com.dradetix.android.ui.activity.wallet.WalletWithdrawActivity;
import com.dradetix.android.util.AppHelper;
import com.dradetix.android.util.MediaUtils;
import com.dradetix.baseproject.utils.DensityUtils;
import com.dradetix.baseproject.utils.ToastUtils;
import com.dradetix.android.ui.activity.aaocean.InviteFriendActivity;
import com.dradetix.android.util.QrCodeHandler;
import com.dradetix.baseproject.app.ActivityStack;
import com.tbzj.uping.ocean.R;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class SearchFunctionDelegate implements ItemViewDelegate<SearchItemBean> {

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_serach_function;
    }

    @Override
    public boolean isForViewType(SearchItemBean item, int position) {
        // Only the type decides the match. Headers, topics and dynamic posts use types 11, 3 and 1
        // in the other delegates.
        return item.getType() == 2;
    }

    @Override
    public void convert(ViewHolder holder, SearchItemBean item, int position) {
        // The name and the icon at 139 both come from the same function bean, so the label, icon
        // and click target stay in step.
        holder.setText(R.id.tv_name, item.getFunctionItemBean().getName());

        // A new listener is set on each bind, replacing the one a recycled holder had for an
        // earlier item. The click reads the item captured here, not the adapter's current data.
        holder.getView(R.id.ll_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A resource id not listed here falls through the switch, and the tap does
                // nothing.
                switch (item.getFunctionItemBean().getResId()) {
                    case R.mipmap.ic_function_social_container:
                        // Social container and friend circle both pass 0, chat and address book
                        // pass 1. Only the event string tells each pair apart.
                        AppHelper.openMainWithType(0, "EVENT_GO_TO_SOCIAL_CONTAINER");
                        break;
                    case R.mipmap.ic_function_friend_circle:
                        AppHelper.openMainWithType(0, "EVENT_GO_TO_CIRCLE");
                        break;
                    case R.mipmap.ic_function_chat:
                        AppHelper.openMainWithType(1, "EVENT_GO_TO_CHAT");
                        break;
                    case R.mipmap.ic_function_address_book:
                        AppHelper.openMainWithType(1, "EVENT_GO_TO_ADDRESS_BOOK");
                        break;
                    case R.mipmap.ic_function_task_room:
                        // Most shortcuts just start an activity class through
                        // DensityUtils.startActivity, with no extras.
                        DensityUtils.startActivity(TaskRoomActivity.class);
                        break;
                    case R.mipmap.ic_function_follow:
                        DensityUtils.startActivity(FollowTaskListActivity.class);
                        break;
                    case R.mipmap.ic_function_shop:
                        DensityUtils.startActivity(TaskShopActivity.class);
                        break;
                    case R.mipmap.ic_function_publish:
                        DensityUtils.startActivity(PersonalCenterActivity.class);
                        break;
                    case R.mipmap.ic_function_mine_task:
                        DensityUtils.startActivity(MineTaskActivity.class);
                        break;
                    // Bill and wallet fall through to the same WalletActivity, so both icons open
                    // one screen.
                    case R.mipmap.ic_function_bill:
                    case R.mipmap.ic_function_wallet:
                        DensityUtils.startActivity(WalletActivity.class);
                        break;
                    case R.mipmap.ic_function_withdrawal:
                        DensityUtils.startActivity(WalletWithdrawActivity.class);
                        break;
                    case R.mipmap.ic_function_create_group:
                        DensityUtils.startActivity(CreateChatGroupActivity.class);
                        break;
                    case R.mipmap.ic_function_topic:
                        DensityUtils.startActivity(TopicListActivity.class);
                        break;
                    case R.mipmap.ic_function_join_group:
                        DensityUtils.startActivity(SearchChatGroupActivity.class);
                        break;
                    case R.mipmap.ic_function_invite_share:
                        DensityUtils.startActivity(InviteFriendActivity.class);
                        break;
                    case R.mipmap.ic_function_add_friend:
                        DensityUtils.startActivity(FindSomeOneActivity.class);
                        break;
                    // The second argument to startScan is null here.
                    case R.mipmap.ic_function_scan:
                        // Scanned for a result, which the hosting search screen hands to
                        // QrCodeHandler in onActivityResult.
                        QrCodeHandler.startScan(ActivityStack.getInstance().getTopActivity(), null);
                        break;
                    // These five keys are shown in search but lead nowhere yet. Each one only
                    // shows the zanweikaifang string as a toast.
                    case R.mipmap.ic_function_ad:
                    case R.mipmap.ic_function_community:
                    case R.mipmap.ic_function_black_box:
                    case R.mipmap.ic_function_review:
                    case R.mipmap.ic_function_download:
                        ToastUtils.showToast(R.string.zanweikaifang);
                        break;
                }
            }
        });

        // The icon is loaded from the local resource id, not from a URL.
        MediaUtils.loadResourceId((ImageView) holder.getView(R.id.iv_img), item.getFunctionItemBean().getResId());
    }
}
