/*
 * Form for adding a payout account of one of three types, chosen by the "type" extra, which is
 * read again on each getType call. initView adapts the labels and visibility to the type. The QR
 * frame launches an image picker whose result arrives in onActivityResult, and the bank row loads
 * the bank list on first use and then shows a cached picker dialog. The bind button runs
 * packageReqData, which validates the form and builds the request, then sends it and returns
 * RESULT_OK to the caller on success.
 */
package com.dradetix.android.ui.activity.wallet.way;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.api.ApiService;
import com.dradetix.android.observer.ActivityObserver;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.entity.wallet.way.AddIncomeWayReq;
import com.dradetix.android.entity.wallet.way.BankListBean;
import com.dradetix.android.util.MediaUtils;
import com.dradetix.baseproject.base.activity.TitleBarActivity;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.dradetix.baseproject.helper.TitleBarUtils;
import com.dradetix.baseproject.utils.ToastUtils;
import com.tbzj.uping.ocean.R;

import java.util.List;

/**
 * 添加收益提现账户
 */
public class AddIncomeWayActivity extends TitleBarActivity {

    @BindView(R.id.tv1)
    TextView mTv1;
    @BindView(R.id.et1)
    EditText mEt1;
    @BindView(R.id.tv2)
    TextView mTv2;
    @BindView(R.id.et2)
    EditText mEt2;
    @BindView(R.id.ll2)
    LinearLayout mLl2;
    @BindView(R.id.tv_qrcode)
    TextView mTvQrcode;
    @BindView(R.id.iv_qrcode)
    ImageView mIvQrcode;
    @BindView(R.id.iv_add)
    ImageView mIvAdd;
    @BindView(R.id.fl_qrcode)
    FrameLayout mFlQrcode;
    @BindView(R.id.ll3)
    LinearLayout mLl3;
    @BindView(R.id.ll4)
    LinearLayout mLl4;
    @BindView(R.id.bt_bind)
    Button mBtBind;
    @BindView(R.id.et_bank_address)
    EditText mEtBankAddress;
    @BindView(R.id.tv_bank)
    TextView mTvBank;
    @BindView(R.id.et_pwd)
    EditText mEtPwd;

    /**
     * Path of the first picked image; it stays set across later cancelled picks.
     */
    private String mSelectedImagePath;
    /**
     * Built once from the first loaded list and reused on later taps.
     */
    private AlertDialog mBankListDialog = null;
    /**
     * Null until the bank list request succeeds. Each item's selected flag records the user's
     * choice.
     */
    private List<BankListBean> mBankList = null;

    // 0: 微信, 1: 支付宝, 2: 银行卡
    private int getType() {
        // A missing extra falls back to 2, so the screen then behaves as the bank-card form.
        return getIntent().getIntExtra("type", 2);
    }

    private AddIncomeWayReq packageReqData() {
        String realName = mEt1.getText().toString();
        String account = mEt2.getText().toString();
        String pwd = mEtPwd.getText().toString();
        String address = mEtBankAddress.getText().toString();

        // Takes the first entry marked selected; the dialog keeps at most one entry marked.
        BankListBean selectedBankBean = null;
        if (mBankList != null && mBankList.size() > 0) {
            for (BankListBean bean : mBankList) {
                if (bean.selected) {
                    selectedBankBean = bean;
                    break;
                }
            }
        }

        // Name, account and password are required for every type. Types 0 and 1 also need a picked
        // image, and type 2 needs a chosen bank and an address. Any gap shows one toast and
        // returns null.
        if (TextUtils.isEmpty(realName) ||
                TextUtils.isEmpty(account) ||
                TextUtils.isEmpty(pwd) ||
                ((getType() == 0 || getType() == 1) && TextUtils.isEmpty(mSelectedImagePath)) ||
                getType() == 2 && selectedBankBean == null ||
                getType() == 2 && TextUtils.isEmpty(address)
        ) {
            ToastUtils.showToast("请填写完整的信息！");
            return null;
        }
        AddIncomeWayReq addData = new AddIncomeWayReq();
        addData.type = getType();
        addData.realName = realName;
        addData.account = account;
        addData.image = mSelectedImagePath;
        addData.password = pwd;
        // Bank fields are set only when a bank was chosen, and the hidden bank row makes that
        // possible only for type 2.
        if (selectedBankBean != null) {
            addData.bank_id = selectedBankBean.id;
            addData.bankadd = address;
        }
        return addData;
    }

    private void requestAddIncomeWay(AddIncomeWayReq addData) {
        ActivityObserver<BaseResponse> observer = new ActivityObserver<BaseResponse>(this, this) {
            @Override
            protected void onSuccess(BaseResponse bean) {
                // Tells the caller of start that an account was added, before closing.
                setResult(RESULT_OK);
                finish();
            }
        };

        // finish is called only from the success handler above.
        ApiService.getInstance().addIncomeWay(addData).subscribe(observer);
    }

    private void requestBankList() {
        ActivityObserver<BaseResponse<List<BankListBean>>> observer = new ActivityObserver<BaseResponse<List<BankListBean>>>(this, this) {
            @Override
            protected void onSuccess(BaseResponse<List<BankListBean>> bean) {
                mBankList = bean.getData();

                // A null list leaves mBankList unset, so the next tap on the bank row requests it
                // again.
                if (mBankList == null || mBankList.size() == 0) {
                    ToastUtils.showToast("获取银行列表失败");
                } else {
                    // A non-empty list opens the dialog right away, which completes the tap that
                    // started the request.
                    showBankListDialog();
                }
            }
        };

        ApiService.getInstance().getBankList().subscribe(observer);
    }

    private void showBankListDialog() {
        // The first tap fetches the list, and the response handler calls back here to show the
        // dialog.
        if (mBankList == null) {
            requestBankList();
            return;
        }

        if (mBankListDialog == null) {
            String[] bankNameArray = new String[mBankList.size()];
            for (int i = 0; i < mBankList.size(); i++) {
                bankNameArray[i] = mBankList.get(i).name;
            }

            mBankListDialog = new AlertDialog.Builder(this, R.style.FixedAlertDialog)
                    .setTitle("选择银行")
                    .setItems(bankNameArray, (dialogInterface, i) -> {
                        for (int j = 0; j < mBankList.size(); j++) {
                            // Marks only the tapped bank: tapping index 1 of three banks leaves
                            // the flags false, true, false.
                            mBankList.get(j).selected = j == i;
                        }
                        mTvBank.setText(bankNameArray[i]);
                    })
                    .create();
        }
        mBankListDialog.show();
    }

    /**
     * The caller receives the result in its onActivityResult under requestCode, with RESULT_OK
     * after a successful add.
     */
    public static void start(Activity activity, int type, int requestCode) {
        Intent intent = new Intent(activity, AddIncomeWayActivity.class);
        intent.putExtra("type", type);
        activity.startActivityForResult(intent, requestCode);
    }

    private void switchType() {
        // Types 0 and 1 reveal the QR label and frame; for type 2 this method changes nothing.
        if (getType() == 0 || 1 == getType()) {
            mTvQrcode.setVisibility(View.VISIBLE);
            mFlQrcode.setVisibility(View.VISIBLE);
        }
        if (getType() == 0) {
            mTv1.setText("姓名");
            mEt1.setHint("输入微信姓名");

            mTv2.setText("账号");
            mEt2.setHint("输入微信账号");

            // Hiding ll4 also removes the only way to open the bank picker.
            mLl3.setVisibility(View.GONE);
            mLl4.setVisibility(View.GONE);
        } else if (1 == getType()) {
            mTv1.setText("姓名");
            mEt1.setHint("输入支付宝姓名");

            mTv2.setText("账号");
            mEt2.setHint("输入支付宝账号");

            mLl3.setVisibility(View.GONE);
            mLl4.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_income_way;
    }

    @Override
    protected void initView() {
        switchType();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected boolean isStatusBarLightMode() {
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result, including a cancel, goes through obtainImagePaths. When no path comes
        // back, an image chosen before stays; with none, the placeholder is shown.
        List<String> imagePathList = MediaUtils.getPickedPaths(requestCode, resultCode, data);
        if (imagePathList != null && imagePathList.size() > 0) {
            mSelectedImagePath = imagePathList.get(0);
            // INVISIBLE rather than GONE keeps the add icon's space in the layout.
            mIvAdd.setVisibility(View.INVISIBLE);
            MediaUtils.loadImage(mIvQrcode, mSelectedImagePath);
        } else if (mSelectedImagePath == null) {
            mIvAdd.setVisibility(View.VISIBLE);
            MediaUtils.loadResourceId(mIvQrcode, R.drawable.shape_default_img_placeholder);
        }
    }

    @OnClick({R.id.fl_qrcode, R.id.ll4, R.id.bt_bind})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_qrcode:
                // The picked image comes back through onActivityResult.
                MediaUtils.pickSingleImage(this, null);
                break;
            case R.id.ll4:
                showBankListDialog();
                break;
            case R.id.bt_bind:
                AddIncomeWayReq req = packageReqData();
                // packageReqData has already shown its toast, so nothing is sent.
                if (req == null) {
                    return;
                }
                requestAddIncomeWay(req);
                break;
        }
    }

    @Override
    public String setCenterTitle() {
        String typeText;
        if (getType() == 0) {
            typeText = "微信";
        } else if (getType() == 1) {
            typeText = "支付宝";
        } else {
            typeText = "银行卡";
        }
        return "添加" + typeText;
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
    public void showProgressBar() {
        ProgressHelper.show(this);
    }

    @Override
    public void showProgressBar(String msg) {
        ProgressHelper.showWithMessage(this, msg);
    }
}
