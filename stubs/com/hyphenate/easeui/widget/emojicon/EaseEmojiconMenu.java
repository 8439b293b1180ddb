/* Stand-in for the unserved EaseUI library (com.hyphenate.easeui, the Hyphenate IM UI kit): only the members this project calls. */
package com.hyphenate.easeui.widget.emojicon;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.hyphenate.easeui.domain.EaseEmojicon;
import com.hyphenate.easeui.domain.EaseEmojiconGroupEntity;

import java.util.ArrayList;
import java.util.List;

/** The expression panel: every expression of the added groups in one grid; a tap hands it to the listener. */
public class EaseEmojiconMenu extends GridView {
    private final List<EaseEmojicon> emojicons = new ArrayList<>();
    private final BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return emojicons.size();
        }

        @Override
        public EaseEmojicon getItem(int position) {
            return emojicons.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            EaseEmojicon emojicon = emojicons.get(position);
            int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
            if (emojicon.getIcon() != 0) {
                ImageView icon = new ImageView(getContext());
                icon.setImageResource(emojicon.getIcon());
                icon.setLayoutParams(new LayoutParams(size, size));
                return icon;
            }
            TextView text = new TextView(getContext());
            text.setText(emojicon.getEmojiText());
            text.setGravity(Gravity.CENTER);
            text.setLayoutParams(new LayoutParams(size, size));
            return text;
        }
    };
    private EaseEmojiconMenuListener listener;

    public EaseEmojiconMenu(Context context) {
        this(context, null);
    }

    /**
     * Here every group goes into one fixed seven-column grid with no tabs, pages or delete key;
     * the kit's menu pages each group separately with a tab bar to switch.
     */
    public EaseEmojiconMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNumColumns(7);
        setAdapter(adapter);
        setOnItemClickListener((parent, view, position, id) -> {
            if (listener != null) {
                listener.onExpressionClicked(emojicons.get(position));
            }
        });
    }

    public void addEmojiconGroup(EaseEmojiconGroupEntity groupEntity) {
        if (groupEntity != null && groupEntity.getEmojiconList() != null) {
            emojicons.addAll(groupEntity.getEmojiconList());
            adapter.notifyDataSetChanged();
        }
    }

    public void setEmojiconMenuListener(EaseEmojiconMenuListener listener) {
        this.listener = listener;
    }

    /**
     * The kit's listener also has onDeleteImageClicked; this one has only expression taps.
     */
    public interface EaseEmojiconMenuListener {
        void onExpressionClicked(EaseEmojicon emojicon);
    }
}
