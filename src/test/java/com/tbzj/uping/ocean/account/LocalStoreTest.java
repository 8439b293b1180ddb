/*
 * Checks the local ObjectBox store reached through AdvertManager. Saving adverts after a clear
 * leaves only the new set, and it reads back in the order it was saved. Looking up a chat user id
 * that was never stored gives null.
 */
package com.tbzj.uping.ocean.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dradetix.android.entity.objectbox.UPAdvertListBean;
import com.dradetix.android.util.manager.AdvertManager;
import com.tbzj.uping.ocean.AppTestBase;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** The local ObjectBox store that AdvertManager owns: adverts are replaced in full, and chat users looked up by id. */
public class LocalStoreTest extends AppTestBase {

    /**
     * Every advert built here shares space id 3, so the read-back check of the space id below
     * shows that field survives the store.
     */
    private static UPAdvertListBean advert(long id, String title) {
        UPAdvertListBean bean = new UPAdvertListBean();
        bean.setId(id);
        bean.setSpace_id(3);
        bean.setTitle(title);
        return bean;
    }

    @Test
    public void savedAdvertsReplaceTheStoredOnesAndReadBack() {
        AdvertManager adverts = AdvertManager.getInstance();
        // Clearing before each save makes the test independent of whatever an earlier test left in
        // the store.
        adverts.getAdvertDao().clear();
        adverts.getAdvertDao().saveAll(Arrays.asList(advert(1, "old")));
        // The second clear removes the "old" advert, so two entries are expected below and not
        // three.
        adverts.getAdvertDao().clear();
        adverts.getAdvertDao().saveAll(Arrays.asList(advert(7, "tide"), advert(8, "reef")));

        List<UPAdvertListBean> stored = adverts.getAdvertList();
        assertEquals(2, stored.size());
        // Index 0 holds "tide", which means the read-back list comes out in the order the adverts
        // were saved: 7 first, then 8.
        assertEquals("tide", stored.get(0).getTitle());
        assertEquals(3, stored.get(1).getSpace_id());
        // No chat user was saved in this test, so a lookup by an unknown id must come back null
        // and not throw.
        assertNull(adverts.getChatUser(424242));
    }
}
