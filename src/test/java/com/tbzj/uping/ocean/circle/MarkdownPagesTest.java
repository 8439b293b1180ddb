/*
 * Opens an info article from a bean carrying only its id, title and summary. It checks that the
 * title is set and that the summary and the body fetched from the news route are loaded into two
 * WebViews as HTML. It also checks that recreating the activity keeps the summary label single.
 */
package com.tbzj.uping.ocean.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.dradetix.android.entity.info.InfoListBean;
import com.dradetix.android.ui.activity.info.InfoDetailsActivity;
import com.tbzj.uping.ocean.AppTestBase;
import com.tbzj.uping.ocean.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import server.CircleRoutes;

/** Markdown pages: an info article. */
public class MarkdownPagesTest extends AppTestBase {

    @Before
    public void runRequestsInPlace() {
        requestsInPlace();
    }

    @Test
    public void anInfoArticleShowsItsTitleSummaryAndBodyWithItsPictures() throws Exception {
        // An older item in the same category, so the page must fetch by id rather than take the
        // first.
        CircleRoutes.addNews(1, "旧公告", "旧", "旧的");
        // The body's image reference 42 must come out as a files URL with the q=80 query.
        long id = CircleRoutes.addNews(1, "停服公告", "今晚维护", "维护两小时\n\n@![图](42)");
        InfoListBean info = new InfoListBean();
        info.id = id;
        info.title = "停服公告";
        info.subject = "今晚维护";

        // The controller is kept so the same activity can be recreated later.
        ActivityController<InfoDetailsActivity> controller = Robolectric.buildActivity(InfoDetailsActivity.class,
                new Intent().putExtra("data", info)).setup();
        InfoDetailsActivity details = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("停服公告", ((TextView) details.findViewById(R.id.tv_info_title)).getText().toString());
        View subject = details.findViewById(R.id.info_content_subject);
        assertTrue(shadowOf((WebView) subject).getLastLoadDataWithBaseURL().data.contains("今晚维护"));
        String body = shadowOf((WebView) details.findViewById(R.id.info_detail_content)).getLastLoadDataWithBaseURL().data;
        assertTrue(body, body.contains("维护两小时") && body.contains("http://sns.app.example/api/v2/files/42?q=80"));
        // The last request fetched this article by its id.
        assertEquals("/api/v2/news/" + id, server().calls().get(server().calls().size() - 1).path);

        // turned sideways, the page is made again and labels its summary once
        details = controller.recreate().get();
        // The idle lets the recreated page load its summary again before the label is counted.
        shadowOf(Looper.getMainLooper()).idle();
        String summary = shadowOf((WebView) details.findViewById(R.id.info_content_subject)).getLastLoadDataWithBaseURL().data;
        assertEquals(summary, summary.indexOf("摘要"), summary.lastIndexOf("摘要"));
    }
}
