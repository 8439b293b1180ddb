/*
 * Wraps content for ReportClient's POSTs. The three-argument constructor creates a one-item list,
 * and that item carries the target path as channel id, the app key as user id, and the current
 * time in milliseconds.
 */
package net.welrolor;

import java.util.ArrayList;
import java.util.List;

public class Envelope<T> {

    /**
     * Leaves datas null; only the other constructor fills it.
     */
    public Envelope() {
    }

    public Envelope(String target, String appId, T content) {
        this.datas = new ArrayList<>(1);
        Item<T> item = new Item<>();
        item.setChannelId(target);
        item.setUserId(appId);
        item.setTimestamp(System.currentTimeMillis());
        item.setContent(content);
        datas.add(item);
    }

    public List<Item<T>> datas;

    public static class Item<T> {
        public String cId;
        public String uId;
        public long t;
        public T ct;

        public void setChannelId(String cId) {
            this.cId = cId;
        }

        public void setUserId(String uId) {
            this.uId = uId;
        }

        public void setTimestamp(long t) {
            this.t = t;
        }

        public void setContent(T ct) {
            this.ct = ct;
        }
    }
}
