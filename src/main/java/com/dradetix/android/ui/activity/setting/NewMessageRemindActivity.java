/*
 * Shows two switches for message sound and vibration, starting from IMHelper's stored IM settings,
 * and sends each toggle by the user to UserRepository.updateMessageSettings. Each request carries
 * only the changed setting, with null in the other position. When the reply comes, the switch is
 * set to the requested value on success or back to its opposite on error. The isPressed filter
 * keeps these programmatic updates from starting new requests. Listeners are attached only after
 * the initial values are set.
 */
package com.dradetix.android.ui.activity.setting;

import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;

import com.dradetix.android.repository.UserRepository;
import com.dradetix.android.observer.ActivityObserver;
import com.dradetix.android.ui.widget.im.IMHelper;
import com.dradetix.baseproject.base.activity.TitleBarActivity;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.dradetix.baseproject.helper.TitleBarUtils;
import com.dradetix.baseproject.network.service.ServiceFactory;
import com.tbzj.uping.ocean.R;

/**
 * 新消息提醒
 *
 */
public class NewMessageRemindActivity extends TitleBarActivity implements CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.sc_sound_remind)
    SwitchCompat mScSoundRemind;
    @BindView(R.id.sc_vibrate_remind)
    SwitchCompat mScVibrateRemind;

    @Override
    public void showProgressBar() {
        ProgressHelper.showProgress(this);
    }

    @Override
    public void showProgressBar(String msg) {
        ProgressHelper.showProgress(this, msg);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_message_remind;
    }

    @Override
    protected void initView() {
        // The initial state is set before the listener is attached, so loading the stored values
        // never triggers a request.
        mScSoundRemind.setChecked(IMHelper.getInstance().getImSettings().getSettingMsgSound());
        mScVibrateRemind.setChecked(IMHelper.getInstance().getImSettings().getSettingMsgVibrate());
        mScSoundRemind.setOnCheckedChangeListener(this);
        mScVibrateRemind.setOnCheckedChangeListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    public String setCenterTitle() {
        return "新消息提醒";
    }

    @Override
    public int setRightImg() {
        return TitleBarUtils.getRightImage(this);
    }

    @Override
    public int setRightLeftImg() {
        return TitleBarUtils.getRightLeftImage(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only changes made while the user is pressing the switch get through. setChecked calls,
        // such as those in the reply handlers below, are ignored, so restoring a switch does not
        // send another request.
        if (!buttonView.isPressed()) {
            return;
        }
        switch (buttonView.getId()) {
            case R.id.sc_sound_remind:
                // Reads the switch itself, which at this point holds the same value as isChecked.
                requestUpdateSoundRemind(mScSoundRemind.isChecked());
                break;
            case R.id.sc_vibrate_remind:
                requestUpdateVibrateRemind(mScVibrateRemind.isChecked());
                break;
            default:
                break;
        }
    }

    /**
     * Sends the sound value as the first argument and null for vibration.
     */
    private void requestUpdateSoundRemind(boolean settingVal) {
        final boolean setOK = settingVal;
        ServiceFactory.get(UserRepository.class)
                .updateMessageSettings(settingVal, null)
                .subscribe(new ActivityObserver<Object>(this, this) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // super runs first so ActivityObserver's own error handling still happens.
                        // Example: the user turns sound on (true), the request fails, and the
                        // switch goes back to false.
                        mScSoundRemind.setChecked(!setOK);
                    }

                    @Override
                    protected void onSuccess(Object response) {
                        // Sets the value the switch already shows; since it is not pressed,
                        // onCheckedChanged ignores this.
                        mScSoundRemind.setChecked(setOK);
                    }
                });
    }

    /**
     * Mirror of requestUpdateSoundRemind, with null in the first position and the vibration value
     * in the second.
     */
    private void requestUpdateVibrateRemind(boolean settingVal) {
        final boolean setOK = settingVal;
        ServiceFactory.get(UserRepository.class)
                .updateMessageSettings(null, settingVal)
                .subscribe(new ActivityObserver<Object>(this, this) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Puts the vibration switch back to the value it had before the user
                        // tapped it.
                        mScVibrateRemind.setChecked(!setOK);
                    }

                    @Override
                    protected void onSuccess(Object response) {
                        mScVibrateRemind.setChecked(setOK);
                    }
                });
    }
}
