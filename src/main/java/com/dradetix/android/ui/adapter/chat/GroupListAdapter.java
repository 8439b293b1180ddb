/*
 * Backs an expandable list of chat groups, where each GroupParentBean supplies a header and its
 * child list of ChatGroupBean rows. Headers show the title, the child count and an expand
 * indicator. Each child row shows the group's name with its member count, plus the group face
 * image.
 */
package com.dradetix.android.ui.adapter.chat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.dradetix.android.entity.im.GroupParentBean;
import com.dradetix.android.entity.objectbox.ChatGroupBean;
import com.dradetix.android.util.MediaUtils;
import com.tbzj.uping.ocean.R;

import java.util.List;

/**
 * @Description 群列表adapter
 */
public class GroupListAdapter extends BaseExpandableListAdapter {
    private Context context;
    /**
     * Kept by reference, so the caller must call notifyDataSetChanged after changing it.
     */
    private List<GroupParentBean> groups;

    public GroupListAdapter(Context context, List<GroupParentBean> groups) {
        this.context = context;
        this.groups = groups;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null child list counts as zero children.
        return groups.get(groupPosition).getChild() == null ? 0 : groups.get(groupPosition).getChild().size();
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
            // The group's id string is parsed as the row id; a non-numeric or null id, or a failed
            // lookup, throws and falls back to the sum of the positions, so group 0 child 4 gives
            // 4.
            return Long.parseLong(groups.get(groupPosition).getChild().get(childPosition).getId());
        } catch (Exception e) {
            return groupPosition + childPosition;
        }
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_parent_group_list, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_parent_title)).setText(groups.get(groupPosition).getTitle());
        ((TextView) convertView.findViewById(R.id.tv_parent_num)).setText(groups.get(groupPosition).getChild() == null ? "0" : String.valueOf(groups.get(groupPosition).getChild().size()));
        convertView.findViewById(R.id.iv_parent_on_off).setSelected(isExpanded);// 分组伸缩状态改变
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_social_group_list, parent, false);
        }
        // Every field is set on each call because convertView may be a recycled row that showed
        // another group; the name reads as name(count), so Team with 8 members gives Team(8).
        ChatGroupBean chatGroup = groups.get(groupPosition).getChild().get(childPosition);
        ((TextView) convertView.findViewById(R.id.tv_group_name)).setText(chatGroup.getName() + "(" + chatGroup.getAffiliations_count() + ")");// 群名称

        MediaUtils.loadImage(convertView.findViewById(R.id.uv_group_head), chatGroup.getGroup_face());//群头像

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets the list deliver child clicks to its listener.
        return true;
    }
}
