/*
 * Lets the user enter a name, an account and an SMS code for an income method, and tap a QR-code
 * image to pick one picture through MediaUtils. Callers open it through start with a type extra
 * and a request code. getType reads that extra back to choose both the field hints and the title.
 * A picked image path is kept in mSelectedImagePath, so the preview survives later results that
 * carry no image.
 */
package com.dradetix.android.ui.activity.aaocean;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.util.MediaUtils;
import com.dradetix.baseproject.base.activity.TitleBarActivity;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.dradetix.baseproject.helper.TitleBarUtils;
import com.tbzj.uping.ocean.R;

import java.util.List;

public class AddIncomeWayActivity extends TitleBarActivity {

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.et_captcha)
    EditText etCaptcha;
    @BindView(R.id.tv_get_sms)
    TextView tvGetSms;
    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;

    /**
     * Path of the last image picked for the QR code. It stays null until a pick succeeds and is
     * never cleared afterwards.
     */
    private String mSelectedImagePath;

    public final static int TYPE_ALIPAY = 1;
    public final static int TYPE_WECHAT = 2;

    /**
     * Starts the screen for a result, so the caller's onActivityResult receives requestCode. The
     * type is stored under the "type" extra that getType reads.
     */
    public static void start(Activity context, int type, int requestCode){
        Intent intent = new Intent(context, AddIncomeWayActivity.class);
        intent.putExtra("type", type);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_income_way_ocean;
    }

    @Override
    protected void initView() {
        // 类型 0 显示微信提示
        if (getType() == 0){
            etName.setHint("输入微信姓名");
            etAccount.setHint("输入微信账号");
        } else if (getType() == TYPE_ALIPAY){
            etName.setHint("输入支付宝姓名");
            etAccount.setHint("输入支付宝账号");
        }
    }

    private int getType(){
        // Returns -1 when the extra is absent. That value matches neither branch of initView and
        // selects the second title.
        return getIntent().getIntExtra("type", -1);
    }

    @Override
    public String setCenterTitle() {
        // Only type 0 yields the first title. Every other value, including -1, yields the second.
        return getType() == 0 ? "添加微信" : "添加支付宝";
    }

    @Override
    public int setRightImg() {
        return TitleBarUtils.getRightImg(this);
    }

    @Override
    public int setRightLeftImg() {
        return TitleBarUtils.getRightLeftImg(this);
    }

    @Override
    public boolean isShowLine() {
        return true;
    }

    @Override
    protected boolean isStatusBarLightMode() {
        return true;
    }

    @Override
    public void showProgressBar() {
        ProgressHelper.showProgress(this);
    }

    @Override
    public void showProgressBar(String msg) {
        ProgressHelper.showProgressMessage(this, msg);
    }

    @Override
    protected void initData() {
    }

    @OnClick({R.id.tv_get_sms, R.id.tv_bind, R.id.iv_qr_code})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.tv_get_sms:

                break;
            case R.id.tv_bind:

                break;
            case R.id.iv_qr_code:
                // The pick result comes back through onActivityResult below.
                MediaUtils.pickSingleImage(AddIncomeWayActivity.this, null);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //二维码图片结果
        List<String> pickedPaths = MediaUtils.getPickedPaths(requestCode, resultCode, data);
        if (pickedPaths != null && pickedPaths.size() > 0) {
            mSelectedImagePath = pickedPaths.get(0);
            MediaUtils.loadFileUrl(ivQrCode, mSelectedImagePath);
        } else if (mSelectedImagePath == null) {
            ivQrCode.setImageResource(R.mipmap.ic_add_gray);
        }
    }
}
