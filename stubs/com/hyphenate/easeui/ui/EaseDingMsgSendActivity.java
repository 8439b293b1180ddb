/* Stand-in for the unserved EaseUI library (com.hyphenate.easeui, the Hyphenate IM UI kit): only the members this project calls. */
package com.hyphenate.easeui.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.model.EaseDingMessageHelper;

/**
 * Writes and sends a "ding" message to the group named by the "userId" extra: a group message whose readers are
 * counted (EMMessage.groupAckCount). Finishes with RESULT_OK once it is sent.
 */
public class EaseDingMsgSendActivity extends Activity {
    private String groupId;
    private EditText input;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        groupId = getIntent().getStringExtra("userId");
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        input = new EditText(this);
        input.setId(R.id.et_sendmessage);
        input.setHint(R.string.ease_ding_hint);
        root.addView(input);
        Button send = new Button(this);
        send.setId(R.id.btn_send);
        send.setText(R.string.ease_send);
        send.setOnClickListener(v -> send());
        root.addView(send);
        setContentView(root);
    }

    private void send() {
        String content = input.getText().toString();
        if (TextUtils.isEmpty(content.trim())) {
            return;
        }
        EMMessage message = EMMessage.createTxtSendMessage(content, groupId);
        message.setChatType(EMMessage.ChatType.GroupChat);
        message.setAttribute(EaseDingMessageHelper.DING_ATTRIBUTE, true);
        message.setMessageStatusCallback(new EMCallBack() {
            @Override
            public void onSuccess() {
                runOnUiThread(() -> {
                    setResult(RESULT_OK);
                    finish();
                });
            }

            @Override
            public void onError(int code, String error) {
                runOnUiThread(() -> Toast.makeText(EaseDingMsgSendActivity.this, error, Toast.LENGTH_SHORT).show());
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
        EMClient.getInstance().chatManager().sendMessage(message);
    }
}
