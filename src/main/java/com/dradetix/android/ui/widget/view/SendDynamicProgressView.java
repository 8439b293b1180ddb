/*
 * Shows the progress and status of a publish run by SendDynamicManager. While attached to a window
 * the view is registered as a SendListener, and its progress, error and success callbacks are
 * posted to the view's thread to update the ring, the percentage and the state text. A tap asks
 * the manager to resend and shows the publishing text; a long press cancels and hides the view.
 * setState maps a state code to its text and visibility.
 */
package com.dradetix.android.ui.widget.view;

import com.dradetix.android.ui.widget.CircleProgressView;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dradetix.android.work.SendDynamicManager;
import com.dradetix.android.work.SendListener;
import com.tbzj.uping.ocean.R;

import java.util.Locale;

public class SendDynamicProgressView extends FrameLayout implements SendListener {

    private CircleProgressView mProgressView;
    private TextView mTvProgress;
    private TextView mTvState;

    public SendDynamicProgressView(@NonNull Context context) {
        super(context);
        init();
    }

    public SendDynamicProgressView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SendDynamicProgressView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * 1 gives the failure text with the tap and long-press hint, 2 the success text, and 0 or any
     * other code the publishing text.
     */
    private String getState(int state) {
        String text = "正在发布...";
        switch (state) {
            case 1:
                text = "发布失败,点击重试,长按取消";
                break;

            case 2:
                text = "发布成功";
                break;
        }
        return text;
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_send_dynamic, this);
        mProgressView = findViewById(R.id.progress);
        mTvProgress = findViewById(R.id.tv_progress);
        mTvState = findViewById(R.id.tv_state);

        this.setOnClickListener((v) -> {
            SendDynamicManager.resendPending();//重试
            setState(0);
        });

        // Returning true consumes the long press, so the tap listener does not also fire.
        this.setOnLongClickListener((v) -> {
            SendDynamicManager.cancelSending();//取消
            setVisibility(INVISIBLE);
            return true;
        });

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration is tied to attach and detach, so a detached view gets no callbacks.
        SendDynamicManager.addListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        SendDynamicManager.removeListener(this);
        super.onDetachedFromWindow();
    }

    @Override
    public void onError(String hint) {
        post(() -> {
            mTvState.setText(getState(1));
        });
    }

    @Override
    public void onProgress(int progress) {
        post(() -> {
            // Capped at 99, so 100 shows as "99%"; completion is shown only by the success text.
            mProgressView.setProgress(Math.min(progress, 99));

            mTvProgress.setText(String.format(Locale.getDefault(),"%d%%",Math.min(progress, 99)));
        });
    }

    @Override
    public void onSuccess(Object obj) {
        post(() -> {
            mTvState.setText(getState(2));
            // The success text stays for 500 ms before the view hides.
            postDelayed(()-> SendDynamicProgressView.this.setVisibility(INVISIBLE),500);
        });
    }

    /**
     * A negative type hides the view; any other type shows it with the text from getState.
     */
    public void setState(int type) {
        if (type >= 0) {
            setVisibility(VISIBLE);
            mTvState.setText(getState(type));
        } else {
            setVisibility(INVISIBLE);
        }
    }
}
