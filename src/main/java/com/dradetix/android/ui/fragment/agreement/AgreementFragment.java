/*
 * Loads agreement text for display as Markdown. newInstance stores the agreement type in the
 * arguments bundle. The content observable asks ApiService for the system help entry of that type
 * and maps it to its content string for MarkdownDisplayFragment to render. The two showProgressBar
 * overrides pass this fragment to ProgressHelper.
 */
package com.dradetix.android.ui.fragment.agreement;

import android.os.Bundle;

import com.dradetix.android.api.ApiService;
import com.dradetix.android.entity.agreement.SystemHelpBean;
import com.dradetix.android.ui.fragment.markdown.MarkdownDisplayFragment;
import com.dradetix.baseproject.helper.ProgressHelper;

import io.reactivex.Observable;

public class AgreementFragment extends MarkdownDisplayFragment {
    /**
     * @param type agreement type, passed on to the content request
     */
    public static AgreementFragment newInstance(int type) {
        AgreementFragment fragment = new AgreementFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    protected int getAgreementType() {
        // getArguments() is only filled by newInstance, so a fragment built another way has no
        // bundle here and this call fails.
        return getArguments().getInt("type");
    }

    @Override
    protected Observable<String> getMarkdownContentObservable() {
        return ApiService.getInstance()
                .getSystemHelp(getAgreementType())
                .map(SystemHelpBean::getContent);
    }

    @Override
    public void showProgressBar() {
        ProgressHelper.show(this);
    }

    @Override
    public void showProgressBar(String info) {
        ProgressHelper.showWithMessage(this, info);
    }
}
