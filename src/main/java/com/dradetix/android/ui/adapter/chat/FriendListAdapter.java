/*
 * Backs an expandable friend list in which each FriendParentBean is a group header and its child
 * list holds the FriendInfoBean rows. Headers and rows read straight from the shared groups list,
 * so counts and rows match once the adapter is notified of a change. Tapping a friend opens a
 * single chat. A long press asks for confirmation, calls the delete-friend service, and on success
 * removes that friend from every group and refreshes the list.
 */
package com.dradetix.android.ui.adapter.chat;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dradetix.android.entity.im.FriendParentBean;
import com.dradetix.android.entity.objectbox.ChatUserBean;
import com.dradetix.android.entity.objectbox.FriendInfoBean;
import com.dradetix.android.repository.ChatGroupService;
import com.dradetix.android.ui.activity.chat.ChatActivity;
import com.dradetix.android.util.MediaUtils;
import com.dradetix.baseproject.app.ActivityStack;
import com.dradetix.baseproject.base.activity.BaseActivity;
import com.dradetix.baseproject.view.BaseView;
import com.dradetix.baseproject.view.ProgressView;
import com.dradetix.baseproject.network.service.ServiceFactory;
import com.dradetix.android.observer.ActivityObserver;
import com.tbzj.uping.ocean.R;

import java.util.List;

/**
 * @Description 好友列表adapter
 */
public class FriendListAdapter extends BaseExpandableListAdapter {

    /**
     * Used only to inflate row layouts; the dialog and the chat screen use activities taken from
     * ActivityStack instead.
     */
    private Context context;

    /**
     * Held by reference, so edits made by the caller or by the delete flow appear after
     * notifyDataSetChanged.
     */
    private List<FriendParentBean> groups;

    public FriendListAdapter(Context context, List<FriendParentBean> groups) {
        this.context = context;
        this.groups = groups;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group whose child list is null counts as empty rather than throwing.
        return null == groups.get(groupPosition).getChild() ? 0 : groups.get(groupPosition).getChild().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).getChild().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        try {
            // The friend's user_id is the row id; if the lookup throws, for example on a null
            // child list or an index out of range, the sum of the positions is used instead, so
            // group 1 child 2 gives 3.
            return groups.get(groupPosition).getChild().get(childPosition).user_id;
        } catch (Exception e) {
            return groupPosition + childPosition;
        }
    }

    @Override
    public boolean hasStableIds() {
        // Ids are not declared stable, so the list does not rely on them to keep rows across data
        // changes.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_parent_group_list, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_parent_title)).setText(groups.get(groupPosition).getTitle());
        ((TextView) convertView.findViewById(R.id.tv_parent_num)).setText(groups.get(groupPosition).getChild() == null ? "0" : String.valueOf(groups.get(groupPosition).getChild().size()));//好友总数
        // The indicator's selected state follows whether the group is expanded.
        convertView.findViewById(R.id.iv_parent_on_off).setSelected(isExpanded);// 分组伸缩状态改变
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_chat_user_list, parent, false);
        }
        // The listeners below capture this friend. Because convertView is recycled, both listeners
        // are set again on every bind, so a reused row never acts on the friend it showed before.
        FriendInfoBean friend = groups.get(groupPosition).getChild().get(childPosition);
        ChatUserBean userBean = friend.getUserInfo();
        MediaUtils.loadImageDefault(convertView.findViewById(R.id.iv_head), userBean.getAvatar());
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(userBean.getNickname());//昵称
        ((TextView) convertView.findViewById(R.id.tv_user_signature)).setText(userBean.getBio());//简介

        //长按删除好友
        convertView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showDeleteDialog(friend);
                // Returning true consumes the long press, so it is not also delivered as a click.
                return true;
            }
        });

        // 进入聊天页面
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the chat from the top activity in ActivityStack, keyed by the friend's
                // user_id.
                ChatActivity.startSingleChat(ActivityStack.getInstance().getTopActivity(), friend.user_id);
            }
        });

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * 删除好友确认提示对话框
     */
    private void showDeleteDialog(FriendInfoBean friend) {
        // The dialog appears only when the resumed activity is a BaseActivity; otherwise the long
        // press does nothing. That same activity later hosts the request's view and progress
        // callbacks.
        Activity topActivity = ActivityStack.getInstance().getResumedActivity();
        if (topActivity instanceof BaseActivity) {
            new AlertDialog.Builder(topActivity, R.style.FixedAlertDialog)
                    .setTitle("提示")
                    .setMessage("确定删除好友？")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            //执行联网请求
                            ServiceFactory.getService(ChatGroupService.class).deleteFriend(friend.user_id)
                                    .subscribe(new ActivityObserver<Object>(((BaseView) topActivity), ((ProgressView) topActivity)) {
                                        @Override
                                        protected void onSuccess(Object data) {
                                            // The row goes at once; the IM friend command later
                                            // reloads the whole list.
                                            for (FriendParentBean parent : groups) {
                                                // The friend is removed from every group that has a
                                                // child list, and null lists are skipped.
                                                // notifyDataSetChanged then redraws the rows and the
                                                // header counts, which are read from the same lists.
                                                if (parent.getChild() != null) {
                                                    parent.getChild().remove(friend);
                                                }
                                            }
                                            notifyDataSetChanged();
                                        }
                                    });

                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).create().show();
        }
    }
}
