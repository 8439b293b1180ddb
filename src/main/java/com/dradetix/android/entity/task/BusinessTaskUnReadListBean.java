/*
 * Groups a merchant's unread notices into two read-only nested types, one per notice kind, each
 * pairing an order reference with display text and a url. The two kinds name their order reference
 * differently, id in one and order_id in the other, so code handling both must call the right
 * getter.
 */
package com.dradetix.android.entity.task;

import java.util.List;

/**
 * A merchant's unread notices: order notices and dissent notices, each list possibly null.
 */
public class BusinessTaskUnReadListBean {
    private List<OrderDataBean> order_data;
    private List<DissentDataBean> dissent_data;

    public List<DissentDataBean> getDissent_data() {
        return dissent_data;
    }

    public List<OrderDataBean> getOrder_data() {
        return order_data;
    }

    /**
     * An order notice; id is the order the notice is about.
     */
    public static class OrderDataBean {
        /**
         * Every field is a String, the order id included, so nothing here parses numbers and ids
         * compare as text.
         */
        private String id;
        private String name;
        private String title;
        private String manage_info;
        private String url;

        public String getId() {
            return id;
        }

        public String getManage_info() {
            return manage_info;
        }

        public String getName() {
            return name;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * A dissent notice about the order order_id.
     */
    public static class DissentDataBean {
        /**
         * Text like OrderDataBean's id, so matching a dissent to an order notice compares the two
         * strings.
         */
        private String order_id;
        private String name;
        private String title;
        private String reject_content;
        private String url;

        public String getName() {
            return name;
        }

        public String getOrder_id() {
            return order_id;
        }

        public String getReject_content() {
            return reject_content;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }
}
