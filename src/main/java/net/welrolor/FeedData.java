/*
 * Mirrors the nested feed payload: FeedData holds a Feed, which holds the item list and a more
 * flag.
 */
package net.welrolor;

import java.util.List;

public class FeedData<T> {

    public Feed<T> feed;

    public Feed<T> getFeed() {
        return feed;
    }

    public static class Feed<T> {
        public List<T> list;
        public boolean more;

        public List<T> getList() {
            return list;
        }
    }
}
