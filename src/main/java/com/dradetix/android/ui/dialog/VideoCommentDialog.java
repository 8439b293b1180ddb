/*
 * Bottom-sheet fragment that shows comments for one dynamic item. newInstance stores the item in
 * the arguments under "data", and that bundle is the only place the item is kept. onCreateView
 * hosts a DynamicCommentFragment in the child container and shows the comment count. onStart sizes
 * the sheet to three quarters of the screen height and opens it fully expanded.
 * refreshDynamicComment writes a new count into the stored item, updates the header and notifies
 * an optional listener.
 */
package com.dradetix.android.ui.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;

import com.dradetix.android.entity.social.DynamicListBean;
import com.dradetix.android.ui.fragment.dynamic.DynamicCommentFragment;
import com.dradetix.baseproject.utils.DensityUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.tbzj.uping.ocean.R;

import java.util.Locale;

public class VideoCommentDialog extends BottomSheetDialogFragment {
    private TextView mTvCommentCount;
    private DynamicCommentFragment commentFragment;

    private DynamicListBean getCurrentDynamic() {
        // The item is read from the arguments on every call. The arguments exist only when the
        // dialog was created through newInstance.
        return (DynamicListBean) getArguments().getSerializable("data");
    }

    public static VideoCommentDialog newInstance(DynamicListBean dynamicInfo) {
        VideoCommentDialog dialog = new VideoCommentDialog();

        Bundle args = new Bundle();
        args.putSerializable("data", dynamicInfo);
        dialog.setArguments(args);

        return dialog;
    }

    protected int getPeekHeight() {
        int peekHeight = DensityUtils.getScreenHeight(getContext());
        // Integer division happens first. For example, a screen height of 2340 gives 2340 / 4 =
        // 585, and 585 * 3 = 1755.
        return peekHeight / 4 * 3;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_video_comment, container);

        // After recreation, the child fragment manager restores the comment fragment into
        // fl_comment. Reusing it here avoids adding a second copy.
        Fragment existing = getChildFragmentManager().findFragmentById(R.id.fl_comment);
        if (existing instanceof DynamicCommentFragment) {
            commentFragment = (DynamicCommentFragment) existing;
        } else {
            commentFragment = DynamicCommentFragment.newInstance(getCurrentDynamic());
            // A new child fragment is added only when none has been restored. State loss is allowed so
            // the add cannot throw after the state has been saved.
            getChildFragmentManager().beginTransaction()
                    .add(R.id.fl_comment, commentFragment)
                    .commitAllowingStateLoss();
        }

        mTvCommentCount = v.findViewById(R.id.tv_comment_count);

        // Dismissing while allowing state loss means the close tap cannot throw after state has
        // been saved.
        v.findViewById(R.id.iv_close).setOnClickListener(view -> dismissAllowingStateLoss());
        // The comment action is delegated to the child fragment, which must already be assigned by
        // the branch above.
        v.findViewById(R.id.tv_comment).setOnClickListener(view -> commentFragment.commentDynamic());

        // The count is formatted with the default locale, so the digits follow the device
        // settings.
        mTvCommentCount.setText(String.format(Locale.getDefault(), "共%d条评论", getCurrentDynamic().getFeedCommentCountInt()));

        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The cast holds because BottomSheetDialogFragment creates a BottomSheetDialog. This runs
        // in onStart, once the sheet's views exist.
        BottomSheetDialog dialog = (BottomSheetDialog) this.getDialog();
        // This finds the Material bottom-sheet container. Making it transparent lets the layout's
        // own background show.
        FrameLayout bottomSheet = dialog.getDelegate().findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            bottomSheet.setBackgroundColor(Color.TRANSPARENT);
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) bottomSheet.getLayoutParams();
            // Both the sheet height and the peek height use getPeekHeight, so the collapsed and
            // expanded states are the same size.
            layoutParams.height = getPeekHeight();
            bottomSheet.setLayoutParams(layoutParams);
            BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
            behavior.setPeekHeight(getPeekHeight());
            // The sheet opens fully expanded instead of starting at the peek height.
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    /**
     * 刷新评论数量
     *
     * @param dynamicInfo 最新的动态数据
     */
    public void refreshDynamicComment(DynamicListBean dynamicInfo) {
        // The stored item is updated so that later reads from the arguments, such as when the view
        // is rebuilt, show the new count.
        getCurrentDynamic().setFeed_comment_count(dynamicInfo.getFeedCommentCountInt());
        // mTvCommentCount is assigned in onCreateView, so this method must only be called after
        // the view has been created.
        mTvCommentCount.setText(String.format(Locale.getDefault(), "共%d条评论", dynamicInfo.getFeedCommentCountInt()));

        if (commentCountChangeListener != null) {
            // The listener receives the same new count that is shown in the header.
            commentCountChangeListener.onCommentCountChanged(dynamicInfo.getFeedCommentCountInt());
        }
    }

    /**
     * This listener is optional. When it is null, refreshDynamicComment only updates the stored
     * item and the header.
     */
    private CommentCountChangeListener commentCountChangeListener;

    public void setOnCommentCountChangeListener(CommentCountChangeListener listener) {
        commentCountChangeListener = listener;
    }

    public interface CommentCountChangeListener {
        void onCommentCountChanged(int count);
    }

}
