/*
 * A menu item that shows a string centered in a TextView and marks selection with a yellow
 * background instead of theme colors. It can only be built from a Parcel, so its text comes solely
 * from the string written after the base class fields. Selection changes and updateView both go
 * through onSelectionChanged.
 */
package com.dradetix.markdown.view.menuitem;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.NonNull;

public class TextViewItem
        extends AbstractBottomMenuItem<TextView> {

    public static final Parcelable.Creator<TextViewItem> CREATOR = new Parcelable.Creator<TextViewItem>() {
        @Override
        public TextViewItem createFromParcel(Parcel source) {
            return new TextViewItem(source);
        }

        @Override
        public TextViewItem[] newArray(int size) {
            return new TextViewItem[size];
        }
    };
    private String text;

    protected TextViewItem(Parcel in) {
        super(in);
        this.text = in.readString();
    }

    @Override
    public void onSelectionChanged(boolean selected) {
        TextView textView = getView();
        // The view is null until attach and after detach; then the change is skipped, and attach
        // later applies it through updateView.
        if (textView != null) {
            textView.setBackgroundColor(selected ? Color.YELLOW : Color.TRANSPARENT);
        }
    }

    @NonNull
    @Override
    public TextView createView() {
        TextView item = new TextView(getContext());
        item.setText(text);
        item.setGravity(Gravity.CENTER);
        return item;
    }

    @Override
    public void updateView(boolean selected, TextView view) {
        // Ignores the theme; the view reflects only the selection state.
        onSelectionChanged(selected);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.text);
    }
}
