/*
 * Single-type adapter that shows each emoji as its drawable resource in one ImageView per item.
 */
package com.dradetix.android.ui.adapter.emoji;

import android.content.Context;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.dradetix.emoji.Emoji;
import com.tbzj.uping.ocean.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class EmojiListAdapter extends CommonAdapter<Emoji> {

    public EmojiListAdapter(Context context, List<Emoji> datas) {
        super(context, R.layout.item_emoji_list, datas);
    }

    @Override
    protected void convert(ViewHolder holder, Emoji emoji, int position) {
        ImageView imageView = holder.getView(R.id.iv);
        // mContext is the context given to CommonAdapter; the drawable is looked up by the emoji's
        // resource id on every bind.
        imageView.setImageDrawable(ContextCompat.getDrawable(mContext, emoji.getResId()));
    }

}
