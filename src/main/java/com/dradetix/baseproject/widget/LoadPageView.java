package com.dradetix.baseproject.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dradetix.baseproject.R;

/**
 * Load-state page laid over a list container. It holds an inflated empty page and an error page
 * and shows at most one of them: SUCCESS hides the whole view, EMPTY shows the empty page and
 * ERROR the error page. Create it through {@link Build}, which adds it to the container.
 */
public class LoadPageView extends FrameLayout {

    public enum LoadState {
        SUCCESS, EMPTY, ERROR
    }

    private final View mEmptyView;
    private final View mErrorView;

    private LoadPageView(Context context, int emptyLayout, int errorLayout) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        mEmptyView = inflater.inflate(emptyLayout, this, false);
        mErrorView = inflater.inflate(errorLayout, this, false);
        addView(mEmptyView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(mErrorView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Swallows touches so the list underneath cannot be used while a page is shown.
        setClickable(true);
        setLoadState(LoadState.SUCCESS);
    }

    /**
     * Sets the image of the empty page; the view is shown even if the layout hid it.
     */
    public void setEmptyViewImg(int resId) {
        ImageView imageView = mEmptyView.findViewById(R.id.iv_load_page_empty);
        if (imageView != null) {
            imageView.setImageResource(resId);
            imageView.setVisibility(VISIBLE);
        }
    }

    /**
     * Sets the empty page's message and button text. An empty or null text hides that view, so
     * ("", "") leaves only the image.
     */
    public void setEmptyViewText(String text, String buttonText) {
        applyText(mEmptyView.findViewById(R.id.tv_load_page_empty), text);
        applyText(mEmptyView.findViewById(R.id.bt_load_page_empty), buttonText);
    }

    public void setEmptyButtonClickListener(OnClickListener listener) {
        View button = mEmptyView.findViewById(R.id.bt_load_page_empty);
        if (button != null) {
            button.setOnClickListener(listener);
        }
    }

    public void setErrorButtonClickListener(OnClickListener listener) {
        View button = mErrorView.findViewById(R.id.bt_load_page_error);
        if (button != null) {
            button.setOnClickListener(listener);
        }
    }

    public void setLoadState(LoadState state) {
        switch (state) {
            case EMPTY:
                mEmptyView.setVisibility(VISIBLE);
                mErrorView.setVisibility(GONE);
                showOverContent();
                break;
            case ERROR:
                mEmptyView.setVisibility(GONE);
                mErrorView.setVisibility(VISIBLE);
                showOverContent();
                break;
            case SUCCESS:
            default:
                mEmptyView.setVisibility(GONE);
                mErrorView.setVisibility(GONE);
                setVisibility(GONE);
                break;
        }
    }

    /**
     * Views added to the container after this one would otherwise draw on top of the page.
     */
    private void showOverContent() {
        setVisibility(VISIBLE);
        bringToFront();
    }

    private static void applyText(View view, String text) {
        if (!(view instanceof TextView)) {
            return;
        }
        if (TextUtils.isEmpty(text)) {
            view.setVisibility(GONE);
        } else {
            ((TextView) view).setText(text);
            view.setVisibility(VISIBLE);
        }
    }

    /**
     * Collects the page layouts for one container. The last emptyView call wins, so a subclass
     * can replace the default empty page.
     */
    public static class Build {
        private final ViewGroup container;
        private int emptyLayout = R.layout.layout_page_empty_nested;
        private int errorLayout = R.layout.layout_load_page_error;

        public Build(ViewGroup container) {
            this.container = container;
        }

        public Build emptyView(int layoutRes) {
            this.emptyLayout = layoutRes;
            return this;
        }

        /**
         * Inflates both pages and adds the view to the container, filling it and starting
         * hidden in the SUCCESS state.
         */
        public LoadPageView build() {
            LoadPageView view = new LoadPageView(container.getContext(), emptyLayout, errorLayout);
            container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return view;
        }
    }
}
