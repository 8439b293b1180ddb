package com.dradetix.baseproject.view;

import com.dradetix.baseproject.helper.ProgressHelper;

/**
 * A screen that can show and hide a loading indicator.
 */
public interface ProgressView {

    /**
     * Shows the indicator with message (may be empty); cancelable says whether the user may
     * dismiss it.
     */
    void showProgressBar(String message, boolean cancelable);

    /**
     * Hides the indicator; harmless when it is not showing.
     */
    void hideProgressBar();

    /**
     * Shows the indicator without text.
     */
    default void showProgressBar() {
        ProgressHelper.show(this);
    }

    /**
     * Shows the indicator with message.
     */
    default void showProgressBar(String message) {
        ProgressHelper.show(this, message);
    }
}
