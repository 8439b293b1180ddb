/*
 * Fetches one news item from the news repository and opens it in ArticleActivity when it arrives.
 * An error is shown to the user as a toast with its message.
 */
package com.dradetix.android.util;

import android.app.Activity;

import com.dradetix.android.api.ApiClient;
import com.dradetix.android.entity.news.NewItemBean;
import com.dradetix.android.ui.activity.aaocean.ArticleActivity;
import com.dradetix.baseproject.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/** Opens the app's introductory pages. */
public class NavigationUtils {

    /** News category that holds the project introduction ("项目介绍"). */
    private static final int NEWS_PROJECT_INTRODUCTION = 3;

    /** "了解一亩海": loads the project-introduction article and shows it in ArticleActivity. */
    public static void startKnowSeaPasture(Activity activity) {
        // The Disposable from onSubscribe is not kept, so the request runs to its end even after
        // the activity closes; the isFinishing check in onNext covers that case.
        ApiClient.getNewsRepository().getNewsItem(NEWS_PROJECT_INTRODUCTION)
                .subscribe(new Observer<NewItemBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(NewItemBean newItemBean) {
                        // If the screen is already finishing, the result is dropped and no article
                        // is opened.
                        if (newItemBean != null && !activity.isFinishing()) {
                            ArticleActivity.start(activity, newItemBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A Throwable's message can be null, in which case the toast has no text.
                        ToastUtils.showToast(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
