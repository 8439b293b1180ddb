package com.dradetix.android.ui.adapter.notification;

import android.content.Context;
import android.widget.TextView;

import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.entity.notification.DigedBean;
import com.dradetix.android.entity.notification.ForwardedBean;
import com.dradetix.android.util.LinkTextHelper;
import com.dradetix.android.util.manager.AdvertManager;
import com.tbzj.uping.ocean.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;
import java.util.Map;

/**
 * Rows of "收到的赞" / "收到的转发": who liked or forwarded which item. A row whose item was deleted
 * says so.
 */
public class MessageLikeAdapter extends CommonAdapter<DigedBean> {

    private LinkTextHelper.SpanTextListener spanTextListener;

    public MessageLikeAdapter(Context context, int layoutId, List<DigedBean> datas) {
        super(context, layoutId, datas);
    }

    /**
     * Index in the row's title where the user part starts; the span listener is given the range
     * from there to the end of that part.
     */
    public int getStartPosition() {
        return 0;
    }

    public void setOnSpanTextClickListener(LinkTextHelper.SpanTextListener listener) {
        this.spanTextListener = listener;
    }

    @Override
    protected void convert(ViewHolder holder, DigedBean item, int position) {
        UserInfoBean saved = AdvertManager.getInstance().getUserInfo(item.getUser_id());
        String user = saved != null && saved.getName() != null ? saved.getName() : "";
        TextView tvName = holder.getView(R.id.tv_name);
        tvName.setText(user);
        if (spanTextListener != null) {
            int start = Math.min(getStartPosition(), user.length());
            spanTextListener.setSpanText(start, user.length(), item.getUser_id(), tvName, item.getIsDelete());
        }

        boolean forwarded = item instanceof ForwardedBean;
        TextView tvContent = holder.getView(R.id.tv_content);
        tvContent.setText(forwarded ? "转发了你的内容" : "赞了你的内容");

        TextView tvDynamic = holder.getView(R.id.tv_dynamic);
        tvDynamic.setText(item.getIsDelete() ? "该内容已被删除" : describe(item.getLikeable()));
    }

    /** The liked item's text as the server sent it (feed_content, title or body), else empty. */
    private static String describe(Object likeable) {
        if (likeable instanceof Map) {
            Map<?, ?> map = (Map<?, ?>) likeable;
            for (String key : new String[]{"feed_content", "title", "body"}) {
                Object value = map.get(key);
                if (value != null) {
                    return String.valueOf(value);
                }
            }
        }
        return "";
    }
}
