/*
 * Builds an action sheet with up to two action rows and a bottom row on an ActionSheet, reading
 * the Builder once in the constructor. Unlike ActionPop, it always allows outside touch and focus
 * and never dims the activity, and its listeners get no reference to the sheet. hide() and
 * dismiss() both close it.
 */
package com.dradetix.baseproject.widget.popupwindow;

import android.app.Activity;

/**
 * An action sheet at the bottom of the screen with up to two actions (item1, item2) and the
 * bottom row (cancel). An item with empty text is left out. Clicks go to the listeners, which
 * close the sheet themselves (hide() or dismiss()).
 */
public class ActionPopupWindow {

    private final ActionSheet mSheet;

    private ActionPopupWindow(Builder builder) {
        // Fixed sheet options: outside touch on, focusable, activity alpha left at 1.
        mSheet = new ActionSheet(builder.activity, true, true, 1f);
        final ActionPopupWindowItem1ClickListener item1 = builder.item1Listener;
        // Item1 always uses the standard text colour; only item2's colour is configurable.
        mSheet.addActionRow(builder.item1Str, ActionSheet.TEXT_COLOR, v -> {
            // With no listener, tapping item1 does nothing and the sheet stays open.
            if (item1 != null) {
                item1.onItemClicked();
            }
        });
        final ActionPopupWindowItem2ClickListener item2 = builder.item2Listener;
        mSheet.addActionRow(builder.item2Str, builder.item2Color, v -> {
            // Same for item2: a missing listener leaves the tap without effect.
            if (item2 != null) {
                item2.onItemClicked();
            }
        });
        final ActionPopupWindowBottomClickListener bottom = builder.bottomListener;
        // If the text is empty, the bottom block is hidden, and this listener is never reached.
        mSheet.setBottomRow(builder.bottomStr, ActionSheet.TEXT_COLOR, v -> {
            if (bottom != null) {
                bottom.onItemClicked();
            } else {
                // Default for the bottom row when no listener is set: close the sheet.
                hide();
            }
        });
    }

    public static Builder builder() {
        return new Builder();
    }

    public void show() {
        mSheet.show();
    }

    public void hide() {
        mSheet.dismiss();
    }

    public void dismiss() {
        // An alias of hide(); both reach ActionSheet.dismiss(), which does nothing if the sheet is
        // not showing.
        hide();
    }

    public boolean isShowing() {
        return mSheet.isShowing();
    }

    /**
     * The three listener types share one method shape, but each Builder setter takes its own type.
     */
    public interface ActionPopupWindowItem1ClickListener {
        void onItemClicked();
    }

    public interface ActionPopupWindowItem2ClickListener {
        void onItemClicked();
    }

    public interface ActionPopupWindowBottomClickListener {
        void onItemClicked();
    }

    public static class Builder {

        private Activity activity;
        private String item1Str;
        private String item2Str;
        private String bottomStr;
        /**
         * Only item2 can be coloured, for example to mark a destructive action.
         */
        private int item2Color = ActionSheet.TEXT_COLOR;
        private ActionPopupWindowItem1ClickListener item1Listener;
        private ActionPopupWindowItem2ClickListener item2Listener;
        private ActionPopupWindowBottomClickListener bottomListener;

        public Builder with(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder item1Str(String text) {
            item1Str = text;
            return this;
        }

        public Builder item2Str(String text) {
            item2Str = text;
            return this;
        }

        public Builder bottomStr(String text) {
            bottomStr = text;
            return this;
        }

        public Builder item2Color(int color) {
            item2Color = color;
            return this;
        }

        public Builder item1ClickListener(ActionPopupWindowItem1ClickListener listener) {
            item1Listener = listener;
            return this;
        }

        public Builder item2ClickListener(ActionPopupWindowItem2ClickListener listener) {
            item2Listener = listener;
            return this;
        }

        public Builder bottomClickListener(ActionPopupWindowBottomClickListener listener) {
            bottomListener = listener;
            return this;
        }

        public ActionPopupWindow build() {
            if (activity == null) {
                // Checked here so a missing activity fails at build time rather than when views
                // are created.
                throw new IllegalStateException("ActionPopupWindow needs with(activity)");
            }
            return new ActionPopupWindow(this);
        }
    }
}
