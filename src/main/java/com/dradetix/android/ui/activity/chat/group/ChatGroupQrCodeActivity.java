/*
 * Shows a QR code that encodes a request to join this group. initView wraps the group id in a
 * QrCodeBean tagged "join_chat_group" and turns it into JSON with Gson. MediaUtils.createQrCode
 * renders that JSON at 224dp with the launcher icon bitmap passed in. initData does nothing.
 */
package com.dradetix.android.ui.activity.chat.group;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import butterknife.BindView;

import com.dradetix.android.entity.im.JoinChatGroupBean;
import com.dradetix.android.entity.qrcode.QrCodeBean;
import com.dradetix.android.util.MediaUtils;
import com.dradetix.baseproject.base.activity.TitleBarActivity;
import com.dradetix.baseproject.utils.DensityUtils;
import com.google.gson.Gson;
import com.tbzj.uping.ocean.R;

public class ChatGroupQrCodeActivity extends TitleBarActivity {

    public static void start(Activity activity, String groupId) {
        Intent intent = new Intent(activity, ChatGroupQrCodeActivity.class);
        intent.putExtra("groupId", groupId);
        activity.startActivity(intent);
    }

    @BindView(R.id.iv_qrcode)
    ImageView mIvQrCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat_group_qrcode;
    }

    @Override
    protected void initView() {
        // The scanned payload is this bean's JSON, so renaming the tag or the bean's fields
        // changes what readers of the code receive.
        QrCodeBean<JoinChatGroupBean> qrCodeBean = new QrCodeBean<>("join_chat_group", new JoinChatGroupBean(getGroupId()));
        // dp2px scales 224dp to the screen's density. For example, at density 3 the code is 672
        // pixels wide.
        Bitmap qrCode = MediaUtils.createQrCode(new Gson().toJson(qrCodeBean),
                DensityUtils.dp2px(this, 224),
                BitmapFactory.decodeResource(getResources(), R.mipmap.ic_app_launcher));
        mIvQrCode.setImageBitmap(qrCode);
    }

    @Override
    protected void initData() {

    }

    @Override
    public String setCenterTitle() {
        return "群二维码";
    }

    private String getGroupId() {
        return getIntent().getStringExtra("groupId");
    }
}
