package com.dradetix.baseproject.helper;

import com.dradetix.baseproject.view.ProgressView;

/**
 * Shows a view's loading indicator with the default settings. Every spelling below ends in
 * {@link #show(ProgressView, String)}, which calls the view's own
 * {@link ProgressView#showProgressBar(String, boolean)}.
 */
public final class ProgressHelper {

    /**
     * The indicator is shown without text unless a message is given.
     */
    public static final String DEFAULT_MESSAGE = "";

    /**
     * The indicator stays until the view hides it.
     */
    public static final boolean DEFAULT_CANCELABLE = false;

    private ProgressHelper() {
    }

    //-----------------------------------------without text-------------------------------------------

    public static void show(ProgressView view) {
        show(view, DEFAULT_MESSAGE);
    }

    public static void showDefault(ProgressView view) {
        show(view);
    }

    public static void showLoading(ProgressView view) {
        show(view);
    }

    public static void showProgress(ProgressView view) {
        show(view);
    }

    public static void showProgressBar(ProgressView view) {
        show(view);
    }

    //-----------------------------------------with text-------------------------------------------

    /**
     * Does nothing when view is null; a null message shows no text.
     */
    public static void show(ProgressView view, String message) {
        if (view == null) {
            return;
        }
        view.showProgressBar(message == null ? DEFAULT_MESSAGE : message, DEFAULT_CANCELABLE);
    }

    public static void showWithMessage(ProgressView view, String message) {
        show(view, message);
    }

    public static void showWithText(ProgressView view, String message) {
        show(view, message);
    }

    public static void showLoading(ProgressView view, String message) {
        show(view, message);
    }

    public static void showLoadingMessage(ProgressView view, String message) {
        show(view, message);
    }

    public static void showLoadingWithText(ProgressView view, String message) {
        show(view, message);
    }

    public static void showProgress(ProgressView view, String message) {
        show(view, message);
    }

    public static void showProgressMessage(ProgressView view, String message) {
        show(view, message);
    }

    public static void showProgressWithHint(ProgressView view, String message) {
        show(view, message);
    }

    public static void showProgressWithMessage(ProgressView view, String message) {
        show(view, message);
    }

    public static void showProgressWithText(ProgressView view, String message) {
        show(view, message);
    }

    public static void showProgressBar(ProgressView view, String message) {
        show(view, message);
    }

    public static void showProgressBarWithMessage(ProgressView view, String message) {
        show(view, message);
    }
}
