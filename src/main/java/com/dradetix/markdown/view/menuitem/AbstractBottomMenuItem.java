package com.dradetix.markdown.view.menuitem;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import androidx.annotation.NonNull;

import com.dradetix.markdown.view.api.IBottomMenuItem;
import com.dradetix.markdown.view.api.ITheme;
import com.dradetix.markdown.view.logiclist.MenuItem;

import java.io.Serializable;

/**
 * Base class for a bottom menu entry that wraps a MenuItem and manages the view stored on it.
 * attach creates the view if the MenuItem has none, then styles it for the current selection and
 * routes clicks to the listener. A subclass can veto a click through isClickHandled. Selection and
 * theme changes restyle the view through the abstract updateView, and detach releases the view so
 * the next attach builds a fresh one. The wrapped item, selection flag, theme and listener are
 * written to a Parcel in a fixed order, and the constructor reads them back in that order.
 */
public abstract class AbstractBottomMenuItem<T extends View> implements Parcelable, Serializable {

    private MenuItem menuItem;

    private boolean selected = false;

    private ITheme theme;

    private OnItemClickListener clickListener;

    /**
     * Not written to the Parcel, so an item rebuilt from one has a null context until setContext
     * is called; createView in subclasses needs it.
     */
    private transient Context context;

    public AbstractBottomMenuItem(Context context, MenuItem menuItem) {
        this.menuItem = menuItem;
        this.selected = false;
        this.context = context;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; reordering either side corrupts
     * every later field, including subclass fields appended after these.
     */
    protected AbstractBottomMenuItem(Parcel in) {
        this.menuItem = (MenuItem) in.readSerializable();
        this.selected = in.readByte() != 0;
        this.theme = in.readParcelable(ITheme.class.getClassLoader());
        this.clickListener = in.readParcelable(OnItemClickListener.class.getClassLoader());
    }

    /**
     * The listener fires only when no subclass reports the click as handled and a listener is set.
     */
    private void notifyClick() {
        if (!isClickHandled() && clickListener != null) {
            clickListener.onItemClick(menuItem);
        }
    }

    @NonNull
    public abstract T createView();

    public Context getContext() {
        return context;
    }

    public T getView() {
        return (T) menuItem.getView();
    }

    public MenuItem getMenuItem() {
        return menuItem;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public ITheme getTheme() {
        return theme;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * The click listener is set after updateView, so the view is styled before it can deliver a
     * click. A view already on the MenuItem is reused rather than replaced.
     */
    public void attach() {
        if (menuItem.getView() == null) {
            menuItem.setView(createView());
        }
        updateView(selected, (T) menuItem.getView());
        menuItem.getView().setOnClickListener(v -> notifyClick());
    }

    public boolean isClickHandled() {
        return false;
    }

    public void onSelectionChanged(boolean selected) {
    }

    /**
     * Clearing the click listener before dropping the view means the discarded view no longer
     * calls back into this item.
     */
    public void detach() {
        if (getView() != null) {
            getView().setOnClickListener(null);
            menuItem.setView(null);
        }
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public final void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        if (onItemClickListener != clickListener) {
            clickListener = onItemClickListener;
        }
    }

    /**
     * onSelectionChanged runs before the field is updated, so inside it isSelected still returns
     * the old value; the new value arrives as the parameter. Setting the same value again skips
     * both MenuItem.setSelected and the callback.
     */
    public final void setSelected(boolean selected) {
        if (selected != this.selected) {
            menuItem.setSelected(selected);
            onSelectionChanged(selected);
        }
        this.selected = selected;
    }

    public void setTheme(ITheme theme) {
        if (theme != this.theme) {
            this.theme = theme;
        }
    }

    /**
     * Restyles with the current selection state and invalidates so the view redraws. If no view is
     * attached, only the stored theme changes and the next attach applies it.
     */
    public void applyTheme(ITheme theme) {
        setTheme(theme);
        if (getView() != null) {
            updateView(selected, getView());
            getView().invalidate();
        }
    }

    public abstract void updateView(boolean selected, T view);

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(this.menuItem);
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.theme, flags);
        dest.writeParcelable(this.clickListener, flags);
    }

    public abstract static class OnItemClickListener
            implements IBottomMenuItem.OnItemClickListenerParcelable {

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes nothing, so a listener read back from a Parcel carries no state of its own.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
        }

        public abstract void onItemClick(MenuItem menuItem);
    }
}
