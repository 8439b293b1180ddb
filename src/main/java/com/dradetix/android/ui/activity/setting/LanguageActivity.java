/*
 * Shows three language choices, marks the active one, and on picking a different one saves it and
 * relaunches MainActivity. initView calls setLanguage with isSave false, which only moves the
 * selection marks. Clicks call it with true, which also shows progress, saves through
 * LanguageHelper and restarts. The type codes 1, 2 and 4 must match what
 * LanguageHelper.getLanguage returns.
 */
package com.dradetix.android.ui.activity.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.ui.MainActivity;
import com.dradetix.baseproject.app.ActivityStack;
import com.dradetix.baseproject.base.activity.TitleBarActivity;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.dradetix.baseproject.helper.TitleBarUtils;
import com.dradetix.baseproject.utils.DensityUtils;
import com.dradetix.baseproject.util.LanguageHelper;
import com.tbzj.uping.ocean.R;

public class LanguageActivity extends TitleBarActivity {

    @BindView(R.id.tv_chinese_tw)
    TextView mTvChineseTw;
    @BindView(R.id.tv_chinese)
    TextView mTvChinese;
    @BindView(R.id.tv_english)
    TextView mTvEnglish;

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
        return R.layout.activity_language_setting;
    }

    @Override
    protected void initView() {
        setLanguage(LanguageHelper.getLanguage(), false);
    }

    @Override
    protected void initData() {

    }

    /**
     * Order: hands MainActivity.class to ActivityStack.finishActivities, starts MainActivity
     * again, then finishes this screen.
     */
    private void restart() {
        ActivityStack.getInstance().finishActivities(MainActivity.class);
        DensityUtils.startActivity(MainActivity.class);
        finish();
    }

    // 语言类型: 1 简体中文, 2 英文, 4 繁体中文
    @OnClick({R.id.tv_chinese_tw, R.id.tv_chinese, R.id.tv_english})
    public void onViewClicked(View view) {
        // Tapping the language that is already active returns early, so no save, progress or
        // restart happens. Example: the current value is 1 and tv_chinese is tapped, so the method
        // returns.
        switch (view.getId()) {
            case R.id.tv_chinese_tw:
                if (LanguageHelper.getLanguage() == 4) {
                    return;
                }
                setLanguage(4, true);
                break;
            case R.id.tv_chinese:
                if (LanguageHelper.getLanguage() == 1) {
                    return;
                }
                setLanguage(1, true);
                break;
            case R.id.tv_english:
                if (LanguageHelper.getLanguage() == 2) {
                    return;
                }
                setLanguage(2, true);
                break;
        }
    }

    /**
     * For type 1, 2 or 4 exactly one view is selected; any other value leaves all three
     * unselected.
     */
    private void setLanguage(int type, boolean isSave) {
        mTvChineseTw.setSelected(type == 4);
        mTvChinese.setSelected(type == 1);
        mTvEnglish.setSelected(type == 2);
        if (isSave) {
            // Nothing here hides this progress, because restart finishes the activity right after
            // the save.
            showProgressBar();
            LanguageHelper.saveLanguage(type);
            restart();
        }
    }

    @Override
    public String setCenterTitle() {
        return "语言设置";
    }

    @Override
    public int setRightImg() {
        return TitleBarUtils.getRightImage(this);
    }

    @Override
    public int setRightLeftImg() {
        return TitleBarUtils.getRightLeftImage(this);
    }
}
