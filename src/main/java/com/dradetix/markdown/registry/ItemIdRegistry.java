/*
 * Holds one process-wide set of menu item ids, seeded from a fixed default list when the class
 * loads. Callers reach the set only through the inner IdChecker, which tests membership, tells
 * default ids from added ones, and adds new ids.
 */
package com.dradetix.markdown.registry;

import androidx.collection.ArraySet;

public class ItemIdRegistry {

    private static final ItemIdRegistry instance = new ItemIdRegistry();

    private final IdChecker checker;
    private long[] defaultIds = {1L, 2L, 3L, 4L, 5L, 9L, 6L, 7L, 8L, 10L, 11L, 12L, 13L, 14L, 15L};
    private ArraySet<Long> ids = new ArraySet<>();

    private ItemIdRegistry() {
        checker = new IdChecker();
        loadIds();
    }

    public static ItemIdRegistry getInstance() {
        return instance;
    }

    private void loadIds() {
        for (long id : defaultIds) {
            ids.add(id);
        }
    }

    public IdChecker getChecker() {
        return checker;
    }

    public class IdChecker {

        IdChecker() {
        }

        public boolean contains(long id) {
            return ids.contains(id);
        }

        /**
         * Scans the fixed default array rather than the set, so ids added later are never reported
         * as defaults.
         */
        public boolean isDefaultId(long id) {
            for (long defaultId : defaultIds) {
                if (defaultId == id) {
                    return true;
                }
            }
            return false;
        }

        /**
         * Returns false when the id is already present, leaving the set unchanged.
         */
        public boolean add(long id) {
            return ids.add(id);
        }
    }
}
