/*
 * An image-button menu item whose icon is tinted by the theme and whose clicks can be vetoed by an
 * ItemFilter. The plain flag chooses between no background with an accent tint when selected, and
 * a borderless ripple background that always uses the inactive tint. The icon and flag are
 * appended to the base class's Parcel data. The filter is not parcelled.
 */
package com.dradetix.markdown.view.menuitem;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.dradetix.markdown.R;
import com.dradetix.markdown.view.api.ItemFilter;
import com.dradetix.markdown.view.logiclist.MenuItem;

public class ImageViewButtonItem
        extends AbstractBottomMenuItem<ImageButton>
        implements Parcelable {
    public static final Parcelable.Creator<ImageViewButtonItem> CREATOR = new Parcelable.Creator<ImageViewButtonItem>() {
        @Override
        public ImageViewButtonItem createFromParcel(Parcel source) {
            return new ImageViewButtonItem(source);
        }

        @Override
        public ImageViewButtonItem[] newArray(int size) {
            return new ImageViewButtonItem[size];
        }
    };

    private int iconRes;

    private boolean plain = true;

    private ItemFilter visibilityFilter;

    public ImageViewButtonItem(Context context, MenuItem menuItem, int iconRes, boolean plain) {
        super(context, menuItem);
        this.iconRes = iconRes;
        this.plain = plain;
    }

    protected ImageViewButtonItem(Parcel in) {
        super(in);
        this.iconRes = in.readInt();
        this.plain = in.readInt() == 1;
    }

    /**
     * A non-null filter decides from the MenuItem and the current selection; when it returns true
     * the base class does not notify the click listener. Without a filter, clicks always pass
     * through.
     */
    @Override
    public boolean isClickHandled() {
        return visibilityFilter == null
                ? super.isClickHandled()
                : visibilityFilter.intercept(getMenuItem(), isSelected());
    }

    @Override
    public void onSelectionChanged(boolean selected) {
        // Before attach there is no view to restyle; attach applies the selection itself.
        ImageButton imageButton = getView();
        if (imageButton == null) return;
        updateView(selected, imageButton);
    }

    @NonNull
    @Override
    public ImageButton createView() {
        ImageButton btn = new ImageButton(getContext());

        // Non-plain buttons take the theme's borderless selectable background. The TypedArray must
        // be recycled once its drawable has been read.
        if (!plain) {
            TypedArray ta = getContext().obtainStyledAttributes(new int[]{R.attr.selectableItemBackgroundBorderless});
            Drawable drawableFromTheme = ta.getDrawable(0);
            btn.setBackgroundDrawable(drawableFromTheme);
            ta.recycle();
        } else {
            btn.setBackgroundDrawable(null);
        }

        btn.setImageResource(iconRes);
        btn.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        return btn;
    }

    public void setVisibilityFilter(ItemFilter filter) {
        visibilityFilter = filter;
    }

    @Override
    public void updateView(boolean selected, ImageButton view) {
        // getTheme() must be non-null before attach or applyTheme, or this throws
        // NullPointerException. Only plain items show the accent color, and only while selected;
        // e.g. a selected undo button (not plain) stays in the inactive color.
        view.setColorFilter(plain && selected ? getTheme().getAccentColor() : getTheme().getInactiveColor(), PorterDuff.Mode.SRC_IN);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.iconRes);
        // Stored as 1 or 0 and read back with == 1, after the base fields and iconRes.
        dest.writeInt(plain ? 1 : 0);
    }
}
