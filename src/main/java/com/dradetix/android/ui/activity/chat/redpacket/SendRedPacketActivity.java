/*
 * Runs the form for sending a red packet into a single or group chat, started through start() with
 * the chat id and type as intent extras. initData fetches the user's currency balances, and the
 * first one returned becomes the selected currency, which sets the amount filters, the balance
 * line and the total line. Text watchers on the amount and count fields recheck the send button
 * after each edit. Pressing send asks for a payment password, posts the packet, sends a red-packet
 * chat message built from the reply, reopens the chat and closes this screen.
 */
package com.dradetix.android.ui.activity.chat.redpacket;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.callback.SimpleTextWatcher;
import com.dradetix.android.observer.SuccessObserver;
import com.dradetix.android.entity.im.CurrencyBalanceBean;
import com.dradetix.android.entity.im.RedPacketBean;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.repository.ChatGroupService;
import com.dradetix.android.ui.activity.chat.ChatActivity;
import com.dradetix.android.ui.dialog.InputDialog;
import com.dradetix.android.ui.widget.filter.NumberScaleFilter;
import com.dradetix.android.ui.widget.im.IMHelper;
import com.dradetix.android.ui.widget.popupwindow.ChoosePopupWindow;
import com.dradetix.android.util.TextUtil;
import com.dradetix.baseproject.base.activity.TitleBarActivity;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.dradetix.baseproject.helper.TitleBarUtils;
import com.dradetix.baseproject.utils.DensityUtils;
import com.dradetix.baseproject.utils.ToastUtils;
import com.dradetix.baseproject.utils.span.SpanUtils;
import com.dradetix.baseproject.network.service.ServiceFactory;
import com.tbzj.uping.ocean.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class SendRedPacketActivity extends TitleBarActivity {
    @BindView(R.id.tv_currency1)
    TextView mTvCurrency1;
    @BindView(R.id.et_money)
    EditText mEtMoney;
    @BindView(R.id.tv_currency2)
    TextView mTvCurrency2;
    @BindView(R.id.et_num)
    EditText mEtNum;
    @BindView(R.id.et_message)
    EditText mEtMessage;
    @BindView(R.id.tv_money_sum)
    TextView mTvMoneySum;
    @BindView(R.id.bt_send)
    Button mBtSend;
    @BindView(R.id.tv_avaliable_balance)
    TextView mTvAvaliableBalance;
    @BindView(R.id.ll_num)
    LinearLayout mLlNum;

    /**
     * Built on first use and reused, so its list adapter stays bound to the list that
     * mCurrencyList held at that time.
     */
    private ChoosePopupWindow mChooseCurrencyPopWindow;
    private InputDialog mInputPayPwdDialog;

    /**
     * Null until the balance request succeeds; the currency picker refuses to open while it is
     * null.
     */
    private List<CurrencyBalanceBean> mCurrencyList;
    private CurrencyBalanceBean mSelectedCurrency;//当前选中的

    public static void start(Activity context, String chatId, int chatType) {
        Intent intent = new Intent(context, SendRedPacketActivity.class);
        intent.putExtra("chatId", chatId);
        intent.putExtra("chatType", chatType);
        context.startActivity(intent);
    }

    private String getChatId() {
        return getIntent().getStringExtra("chatId");
    }

    // chatType 为 2 表示群聊
    private boolean isGroupChat() {
        // A missing extra falls back to 2, so a caller that leaves out the type gets the group
        // form.
        return getIntent().getIntExtra("chatType", 2) == 2;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_send_red_packet;
    }

    @Override
    protected void initView() {
        // A single chat fixes the count at "1" and hides its row, so the count check in
        // setSendPacketEnabled always passes there.
        if (isGroupChat()) {
            mEtNum.setText("");
            mLlNum.setVisibility(View.VISIBLE);
        } else {
            mEtNum.setText("1");
            mLlNum.setVisibility(View.GONE);
        }

        // Starting filters for the amount field; handleSelectedCurrency replaces both once a
        // currency is chosen.
        InputFilter[] filters = new InputFilter[2];
        filters[0] = new NumberScaleFilter(5);
        filters[1] = new InputFilter.LengthFilter(15);
        mEtMoney.setFilters(filters);
        mEtMoney.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                setSumBalanceString(mSelectedCurrency);
                setSendPacketEnabled();
            }
        });
        mEtNum.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                setSendPacketEnabled();
            }
        });
    }

    @Override
    protected void initData() {
        requestCurrencyBalance();
    }

    private void requestCurrencyBalance() {
        ServiceFactory.create(ChatGroupService.class).getCurrencyBalance()
                .subscribe(new SuccessObserver<List<CurrencyBalanceBean>>(this) {
                    @Override
                    protected void onSuccess(List<CurrencyBalanceBean> list) {
                        setCurrencyBalance(list);
                    }
                });
    }

    /**
     * The first currency is selected automatically; a null or empty list leaves no selection,
     * which keeps the send button disabled.
     */
    private void setCurrencyBalance(List<CurrencyBalanceBean> list) {
        mCurrencyList = list;
        if (list != null && list.size() > 0) {
            handleSelectedCurrency(list.get(0));
        }
    }

    @OnClick({R.id.tv_currency1, R.id.bt_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_currency1:
                showChooseCurrencyPopWindow();
                break;
            case R.id.bt_send:
                // The count, amount and message are read when the password is confirmed, not when
                // the button is pressed, and an empty message is sent as the fixed greeting.
                showInputPayPwdDialog((password) -> {
                    requestSendRedPacket(password,
                            Integer.parseInt(mEtNum.getText().toString()),
                            mEtMoney.getText().toString(),
                            TextUtils.isEmpty(mEtMessage.getText().toString()) ? "恭喜发财，万事如意" : mEtMessage.getText().toString());
                });
                break;
        }
    }

    /**
     * One dialog is reused, and its OK listener is replaced on each show, so only the latest send
     * action runs.
     */
    private void showInputPayPwdDialog(InputDialog.OnInputOkListener listener) {
        if (mInputPayPwdDialog == null) {
            mInputPayPwdDialog = new InputDialog(this, false);
        }
        mInputPayPwdDialog.setOnOkListener(listener);
        mInputPayPwdDialog.showDialog();
    }

    private void requestSendRedPacket(String payPwd, int num, String money, String message) {
        // The currency is read from mSelectedCurrency at request time and again when the reply
        // arrives.
        ServiceFactory.create(ChatGroupService.class).sendRedPacket(payPwd,
                num, money, message, mSelectedCurrency.currency, isGroupChat(), getChatId())
                .subscribe(new SuccessObserver<BaseResponse<String>>(this) {
                    @Override
                    protected void onSuccess(BaseResponse<String> baseResponse) {
                        // The chat message is built locally from the entered values, with the
                        // returned data as the packet id and the current time in seconds
                        // (milliseconds divided by 1000) as its creation time.
                        RedPacketBean bean = new RedPacketBean();
                        bean.setHb_id(baseResponse.getData());
                        bean.setHb_title(message);
                        bean.setHb_currency(mSelectedCurrency.currency);
                        bean.setHb_money(Double.parseDouble(money));
                        bean.setHb_num(num);
                        bean.setCreated_at(System.currentTimeMillis() / 1000);
                        IMHelper.getInstance().sendRedPacketMessage(getChatId(), isGroupChat(), bean);
                        if (isGroupChat()) {
                            // The chat type decides which chat screen is opened, matching the one
                            // the packet was sent to.
                            ChatActivity.startGroupChat(SendRedPacketActivity.this, getChatId());
                        } else {
                            ChatActivity.startSingleChat(SendRedPacketActivity.this, getChatId());
                        }
                        // The packet is sent: back in the chat, this form is not returned to.
                        finish();
                    }
                });
    }

    private void setAvaliableBalanceString(CurrencyBalanceBean currencyBalanceBean) {
        if (currencyBalanceBean == null) {
            return;
        }
        //可用余额：xxx xxx
        String amount;
        // If trimming the balance text throws, the line shows 0 rather than leaving the old value.
        try {
            amount = TextUtil.trimTrailingZeros(currencyBalanceBean.balance);
        } catch (Exception e) {
            amount = "0";
        }
        String balance = String.format("可用余额：%s %s", amount, currencyBalanceBean.currency);
        SpannableString ss = new SpannableString(balance);
        // Only the amount is coloured: the five-character prefix is skipped, so an amount of
        // "12.5" colours characters 5 to 9.
        SpanUtils.setColor(ss, "可用余额：".length(), "可用余额：".length() + amount.length(), getResources().getColor(R.color.colorPrimary));
        mTvAvaliableBalance.setText(ss);
    }

    private void showChooseCurrencyPopWindow() {
        if (mCurrencyList == null) {
            ToastUtils.showToast("获取类型列表失败！");
            return;
        }
        if (mChooseCurrencyPopWindow == null) {
            // The popup is anchored to the currency label and lists each currency by name.
            mChooseCurrencyPopWindow = ChoosePopupWindow.Builder()
                    .with(this)
                    .itemTitle("选择类型")
                    .parentView(mTvCurrency1)
                    .asVertical()
                    .adapter(new CommonAdapter<CurrencyBalanceBean>(this, R.layout.item_choose, mCurrencyList) {
                        @Override
                        protected void convert(ViewHolder holder, final CurrencyBalanceBean itemData, int position) {
                            holder.setText(R.id.tv_content, itemData.currency);
                            ((CheckBox) holder.getView(R.id.cb)).setChecked(mSelectedCurrency == itemData);

                            holder.getConvertView().setOnClickListener(v -> {
                                // Selecting updates the form at once and closes the popup if it is
                                // still showing.
                                handleSelectedCurrency(itemData);
                                if (mChooseCurrencyPopWindow != null && mChooseCurrencyPopWindow.isShowing()) {
                                    mChooseCurrencyPopWindow.dismiss();
                                }
                            });
                        }
                    })
                    .build();
        }
        mChooseCurrencyPopWindow.show();
    }

    private void handleSelectedCurrency(CurrencyBalanceBean itemData) {
        // The field is set before the amount is cleared, because clearing fires the amount
        // watcher, which reads the new currency.
        mSelectedCurrency = itemData;

        mTvCurrency1.setText(itemData.currency);
        mTvCurrency2.setText(itemData.currency);
        // Clearing means no amount typed under the previous currency's filters stays in the field.
        mEtMoney.setText("");
        InputFilter[] filters = new InputFilter[2];
        filters[0] = new NumberScaleFilter(itemData.digits);
        // The length cap grows with the currency's digits: 8 digits allow 18 characters.
        filters[1] = new InputFilter.LengthFilter(itemData.digits + 10);
        mEtMoney.setFilters(filters);

        setAvaliableBalanceString(itemData);

        setSendPacketEnabled();
    }

    //更新发送按钮状态与总额
    private void setSendPacketEnabled() {
        try {
            // Enabled only with a selected currency, a non-empty amount no larger than the
            // balance, and a non-empty count; with balance "10", an amount of "10.5" disables it.
            mBtSend.setEnabled((mSelectedCurrency != null)
                    && !TextUtils.isEmpty(mEtMoney.getText().toString())
                    && Double.parseDouble(mEtMoney.getText().toString()) <= Double.parseDouble(mSelectedCurrency.balance)
                    && !TextUtils.isEmpty(mEtNum.getText().toString()));
        } catch (Exception e) {
            // Any parse failure, such as an amount of "." or a balance that is not a number,
            // disables sending.
            mBtSend.setEnabled(false);
        }

        setSumBalanceString(mSelectedCurrency);
    }

    private void setSumBalanceString(CurrencyBalanceBean currencyBalanceBean) {
        if (currencyBalanceBean == null) {
            return;
        }
        // 输入金额超过余额时按余额计算
        double sumBalance;
        try {
            // The count is not used, so the total is the entered amount itself, shown as 0 when
            // the field is empty; with balance "10" and amount "25", the total is 10.
            sumBalance = TextUtils.isEmpty(mEtMoney.getText().toString()) ? 0 : Double.parseDouble(
                    (!TextUtils.isEmpty(mEtMoney.getText().toString()) && Double.parseDouble(mEtMoney.getText().toString()) <= Double.parseDouble(currencyBalanceBean.balance)) ?
                            mEtMoney.getText().toString() :
                            currencyBalanceBean.balance);
        } catch (NumberFormatException e) {
            sumBalance = 0;
        }
        // Formatted to the currency's digits; the number after the four-character prefix is
        // enlarged to 30 dp converted to pixels.
        String format = TextUtil.formatSigned(sumBalance, currencyBalanceBean.digits, false);
        String balance = String.format("塞币总额%s%s", format, currencyBalanceBean.currency);
        SpannableString ss = new SpannableString(balance);
        SpanUtils.setSize(ss, "塞币总额".length(), "塞币总额".length() + format.length(), DensityUtils.toPx(this, 30));
        mTvMoneySum.setText(ss);
    }

    @Override
    public String setCenterTitle() {
        return "红包";
    }

    @Override
    public int setRightImg() {
        return TitleBarUtils.getRightImgRes(this);
    }

    @Override
    public int setRightLeftImg() {
        return TitleBarUtils.getRightLeftImgRes(this);
    }

    @Override
    public String setRightText() {
        return "红包记录";
    }

    /**
     * The right-hand title text opens the red packet record screen.
     */
    @Override
    public void setRightClick() {
        super.setRightClick();
        DensityUtils.startActivity(RedPacketRecordActivity.class);
    }

    /**
     * Both progress overloads show the indicator through ProgressHelper.
     */
    @Override
    public void showProgressBar() {
        ProgressHelper.show(this);
    }

    @Override
    public void showProgressBar(String msg) {
        ProgressHelper.show(this, msg);
    }
}
