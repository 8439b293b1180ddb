package com.dradetix.android.entity.markdown;

/**
 * A circle post to publish. Gson turns it into the request body; circle_id is also the path
 * argument.
 */
public class PostPublishBean {

    private long circle_id;

    private String title;

    private String body;

    private String summary;

    public long getCircle_id() {
        return circle_id;
    }

    public void setCircle_id(long circle_id) {
        this.circle_id = circle_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    /** Plain text of a Markdown body (images, links and marks removed), at most 100 characters. */
    public static String summaryOf(String markdown) {
        String text = markdown.replaceAll("@?!\\[[^\\]]*]\\([^)]*\\)", "")
                .replaceAll("\\[([^\\]]*)]\\([^)]*\\)", "$1")
                .replaceAll("[#>*_~`-]", "")
                .replaceAll("\\s+", " ")
                .trim();
        return text.length() > 100 ? text.substring(0, 100) : text;
    }
}
