/*
 * Base bottom share sheet. The constructor looks up four platform buttons, then calls initView to
 * make this object their click listener and the close button's. onClick maps each button id to a
 * Platform and hands the subclass's createShareInfo result to ShareManager. Subclasses override
 * createShareInfo and may extend initView, but initView runs inside this constructor, before any
 * subclass field is assigned.
 */
package com.dradetix.android.ui.dialog.share;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;

import com.dradetix.baseproject.app.BaseDialog;
import com.dradetix.sharelib.entity.Platform;
import com.dradetix.sharelib.entity.ShareMedia;
import com.dradetix.sharelib.listener.ShareListener;
import com.dradetix.sharelib.manager.ShareManager;
import com.tbzj.uping.ocean.R;

public class ShareDialog
        extends BaseDialog
        implements View.OnClickListener, ShareListener {
    protected View            friendLayout;
    protected View            dynamicLayout;
    protected View            wechatLayout;
    protected View            wechatCircleLayout;

    // Subclasses supply the content to share.
    protected ShareMedia createShareInfo() {
        throw null;
    }

    /**
     * Subclasses pass a layout resource as dialogStyle. That layout must hold ll_friend,
     * ll_dynamic, ll_wechat, ll_wechat_circle and iv_close, because initView sets a listener on
     * each of them.
     */
    public ShareDialog(Activity context, int dialogStyle, boolean cancelable) {
        super(context, dialogStyle, cancelable);
        setGravity(Gravity.BOTTOM);
        friendLayout = getView(R.id.ll_friend);
        dynamicLayout = getView(R.id.ll_dynamic);
        wechatLayout = getView(R.id.ll_wechat);
        wechatCircleLayout = getView(R.id.ll_wechat_circle);
        initView();
    }

    protected void initView() {
        friendLayout.setOnClickListener(this);
        dynamicLayout.setOnClickListener(this);
        wechatLayout.setOnClickListener(this);
        wechatCircleLayout.setOnClickListener(this);
        getView(R.id.iv_close).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The payload is requested only when a platform is tapped, not when the sheet opens; ids
        // with no case here do nothing.
        switch (view.getId()) {
            case R.id.iv_close:
                dismissDialog();
                break;
            case R.id.ll_dynamic:
                ShareManager.share(mContext, createShareInfo(), Platform.QZONE,
                        this);
                break;
            case R.id.ll_friend:
                ShareManager.share(mContext, createShareInfo(), Platform.QQ,
                        this);
                break;
            case R.id.ll_wechat:
                ShareManager.share(mContext, createShareInfo(), Platform.WECHAT,
                        this);
                break;
            case R.id.ll_wechat_circle:
                ShareManager.share(mContext, createShareInfo(),
                        Platform.WECHAT_CIRCLE,
                        this);

                break;
        }
    }
}
