package com.dradetix.markdown.view.theme;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

import com.dradetix.markdown.view.api.ITheme;

/**
 * Default accent and inactive colours, and the Parcel support shared by the themes: a theme is
 * written as its class name and rebuilt with its no-argument constructor.
 */
public abstract class BaseTheme implements ITheme {

    public static final Parcelable.Creator<BaseTheme> CREATOR = new Parcelable.Creator<BaseTheme>() {
        @Override
        public BaseTheme createFromParcel(Parcel source) {
            String className = source.readString();
            try {
                return (BaseTheme) Class.forName(className).getDeclaredConstructor().newInstance();
            } catch (Exception e) {
                return new LightTheme();
            }
        }

        @Override
        public BaseTheme[] newArray(int size) {
            return new BaseTheme[size];
        }
    };

    @Override
    public int getAccentColor() {
        return Color.rgb(255, 111, 60);
    }

    @Override
    public int getInactiveColor() {
        return Color.GRAY;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getClass().getName());
    }
}
