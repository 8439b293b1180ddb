/*
 * Supplies the topic tags for a flow layout, inflating one TextView per topic with its title.
 * Selection styling swaps the background and text colour in onSelected and unSelected. A tag whose
 * id matches the preselected topic clicks its own container once it is attached, so it starts out
 * selected through the layout's own click handling.
 */
package com.dradetix.android.ui.adapter.talk;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dradetix.android.entity.social.TalkListBean;
import com.dradetix.baseproject.app.ActivityStack;
import com.tbzj.uping.ocean.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

/**
 * <p>描述：话题adapter
 */

public class TalkTagAdapter extends TagAdapter<TalkListBean> {
    /**
     * This may be null, meaning no tag starts out selected. If it is set, its getId must not be
     * null, because equals is called on it.
     */
    private TalkListBean selectedTalk;

    /**
     * Unselected tags use grey text, and selected tags use white text on the selected background.
     */
    private int normalTextColor = Color.parseColor("#666666");
    private int selectedTextColor = Color.WHITE;
    /**
     * Both backgrounds are loaded once per adapter from the application context and each tag is
     * given its own copy.
     */
    private Drawable normalBackground = ContextCompat.getDrawable(ActivityStack.getInstance().getApplication(), R.drawable.bg_item_talk_normal);
    private Drawable selectedBackground = ContextCompat.getDrawable(ActivityStack.getInstance().getApplication(), R.drawable.bg_item_talk_selected);

    public TalkTagAdapter(List<TalkListBean> datas, TalkListBean selectedTalk) {
        super(datas);
        this.selectedTalk = selectedTalk;
    }


    @Override
    public void onSelected(int position, View view) {
        super.onSelected(position, view);
        // The super call runs first, then the tag is restyled. The cast assumes the layout's root
        // view is a TextView.
        view.setBackground(selectedBackground.getConstantState().newDrawable());
        ((TextView) view).setTextColor(selectedTextColor);
    }

    @Override
    public void unSelected(int position, View view) {
        super.unSelected(position, view);
        view.setBackground(normalBackground.getConstantState().newDrawable());
        ((TextView) view).setTextColor(normalTextColor);
    }

    @Override
    public View getView(FlowLayout parent, int position, TalkListBean talkListBean) {
        // With a null root, the view has no parent yet, so getParent is still null at this point.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_talk_list, null);
        ((TextView) v).setText(talkListBean.getTitle());
        if (null != selectedTalk && selectedTalk.getId().equals(talkListBean.getId())) {
            // Posting defers the click until the flow layout has added the view to its container.
            // By then getParent returns the container that takes the click.
            v.post(() -> {
                try {
                    ((ViewGroup) v.getParent()).callOnClick();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }
        return v;
    }
}
