/*
 * Builds a confirm sheet from the Builder's values. The constructor reads them once and adds rows
 * to an ActionSheet in a fixed order: a 16 sp title, a 13 sp grey description, one action row,
 * then the bottom row. Each listener receives this ActionPop so it can dismiss it. Builder changes
 * after build() do not reach the sheet.
 */
package com.dradetix.baseproject.widget.popupwindow;

import android.app.Activity;

/**
 * A confirm sheet at the bottom of the screen: a title (item1), an optional description, one
 * action (item2) and the bottom row (cancel). Item clicks go to the listeners, which close the
 * sheet themselves (pop.dismiss()).
 */
public class ActionPop {

    private final ActionSheet mSheet;

    private ActionPop(Builder builder) {
        // The Builder's defaults are outside touch on, focusable and alpha 1, which leaves the
        // activity undimmed.
        mSheet = new ActionSheet(builder.activity, builder.outsideTouch, builder.focus, builder.backgroundAlpha);
        mSheet.addTextRow(builder.item1Str, ActionSheet.TEXT_COLOR, 16);
        // An empty or null description adds no row, and then no divider is placed under the title
        // either.
        mSheet.addTextRow(builder.desStr, ActionSheet.HINT_COLOR, 13);
        // Copied into a local so the lambda does not hold the Builder.
        final OnActionClickListener item2 = builder.item2Listener;
        mSheet.addActionRow(builder.item2Str, builder.item2Color, v -> {
            // With no item2 listener the action row does nothing, and the sheet stays open.
            if (item2 != null) {
                item2.onClick(this);
            }
        });
        final OnActionClickListener bottom = builder.bottomListener;
        // The bottom row closes the sheet by itself only when no bottom listener is set.
        mSheet.setBottomRow(builder.bottomStr, ActionSheet.TEXT_COLOR, v -> {
            if (bottom != null) {
                // A listener set here replaces the default close, so it must call pop.dismiss()
                // itself.
                bottom.onClick(this);
            } else {
                dismiss();
            }
        });
    }

    /**
     * Start of the chain; with() must be called before build().
     */
    public static Builder builder() {
        return new Builder();
    }

    public void show() {
        mSheet.show();
    }

    public void dismiss() {
        mSheet.dismiss();
    }

    public boolean isShowing() {
        return mSheet.isShowing();
    }

    public interface OnActionClickListener {
        void onClick(ActionPop pop);
    }

    public static class Builder {

        private Activity activity;
        private String item1Str;
        private String desStr;
        private String item2Str;
        private String bottomStr;
        private int item2Color = ActionSheet.TEXT_COLOR;
        private boolean outsideTouch = true;
        private boolean focus = true;
        /**
         * Alpha is applied to the whole activity window, so 0.5 makes the activity half
         * transparent behind the sheet.
         */
        private float backgroundAlpha = 1f;
        private OnActionClickListener item2Listener;
        private OnActionClickListener bottomListener;

        public Builder with(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder item1Str(String text) {
            item1Str = text;
            return this;
        }

        public Builder desStr(String text) {
            desStr = text;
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

        /** Whether a touch outside the sheet closes it. */
        public Builder isOutsideTouch(boolean outsideTouch) {
            this.outsideTouch = outsideTouch;
            return this;
        }

        /** Whether the sheet takes focus (and so the back key closes it). */
        public Builder isFocus(boolean focus) {
            this.focus = focus;
            return this;
        }

        /** Window alpha of the activity behind the sheet while it shows. */
        public Builder backgroundAlpha(float alpha) {
            backgroundAlpha = alpha;
            return this;
        }

        public Builder item2ClickListener(OnActionClickListener listener) {
            item2Listener = listener;
            return this;
        }

        public Builder bottomClickListener(OnActionClickListener listener) {
            bottomListener = listener;
            return this;
        }

        public ActionPop build() {
            if (activity == null) {
                // Fails early because ActionSheet uses the activity for its views, its window and
                // its alpha.
                throw new IllegalStateException("ActionPop needs with(activity)");
            }
            return new ActionPop(this);
        }
    }
}
