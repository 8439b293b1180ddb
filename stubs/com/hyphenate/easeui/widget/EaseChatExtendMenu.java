/* Stand-in for the unserved EaseUI library (com.hyphenate.easeui, the Hyphenate IM UI kit): only the members this project calls. */
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** The grid of extra actions under the typing row (picture, location, ...), in registration order. */
public class EaseChatExtendMenu extends GridView {
    private final List<Item> items = new ArrayList<>();

    public EaseChatExtendMenu(Context context) {
        this(context, null);
    }

    public EaseChatExtendMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNumColumns(4);
        setOnItemClickListener((parent, view, position, id) -> {
            Item item = items.get(position);
            if (item.listener != null) {
                item.listener.onClick(item.itemId, view);
            }
        });
    }

    public void registerMenuItem(String name, int drawableRes, int itemId, EaseChatExtendMenuItemClickListener listener) {
        items.add(new Item(name, drawableRes, itemId, listener));
        if (getAdapter() != null) {
            ((BaseAdapter) getAdapter()).notifyDataSetChanged();
        }
    }

    /** Shows the registered items. */
    public void init() {
        setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public Item getItem(int position) {
                return items.get(position);
            }

            @Override
            public long getItemId(int position) {
                return items.get(position).itemId;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                Item item = items.get(position);
                int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
                LinearLayout cell = new LinearLayout(getContext());
                cell.setOrientation(LinearLayout.VERTICAL);
                cell.setGravity(Gravity.CENTER);
                cell.setPadding(pad, pad, pad, pad);
                ImageView icon = new ImageView(getContext());
                icon.setImageResource(item.drawableRes);
                cell.addView(icon, new LinearLayout.LayoutParams(pad * 6, pad * 6));
                TextView name = new TextView(getContext());
                name.setText(item.name);
                name.setGravity(Gravity.CENTER);
                cell.addView(name);
                return cell;
            }
        });
    }

    /** Told the id of the tapped item. */
    public interface EaseChatExtendMenuItemClickListener {
        void onClick(int itemId, View view);
    }

    private static final class Item {
        final String name;
        final int drawableRes;
        final int itemId;
        final EaseChatExtendMenuItemClickListener listener;

        Item(String name, int drawableRes, int itemId, EaseChatExtendMenuItemClickListener listener) {
            this.name = name;
            this.drawableRes = drawableRes;
            this.itemId = itemId;
            this.listener = listener;
        }
    }
}
