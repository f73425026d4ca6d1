/*
 * Checks small rules kept by the entity classes, each on a freshly built object with no server or
 * screen. An ad with no expiry set reads 0 rather than failing. A channel counts as having modules
 * once any of its lists holds an item. A module's link takes the description link over the title
 * link and is empty when neither is set. Every item of a feed page carries the page's type.
 */
package com.pelmevex.app20757.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pelmevex.app20757.entity.baiduflow.BaiduInfoData;
import com.pelmevex.app20757.entity.baiduflow.BaiduInfoItem;
import com.pelmevex.app20757.entity.infoflowmodule.base.ModuleItemBaseData;
import com.pelmevex.app20757.entity.infoflowmodule.base.ModuleItemEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/** The rules in entity/ that the screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class EntityRulesTest {

    @Test
    public void anAdWithoutExpiryReadsZeroRatherThanFailing() {
        QfAdEntity ad = new QfAdEntity();
        // A freshly built ad has no expiry, and the getter returns 0L for it.
        assertEquals(0L, ad.getExpire_at());
        ad.setExpire_at(1893456000L);
        assertEquals(1893456000L, ad.getExpire_at());
    }

    @Test
    public void aChannelHasModulesWhenAnyListHoldsOne() {
        ChannelModuleEntity channel = new ChannelModuleEntity();
        assertFalse(channel.hasModuleData());
        // An empty list does not count as module data, so the channel only passes once the feed
        // holds its one item.
        channel.setTop(new ArrayList<>());
        channel.setFeed(Collections.singletonList(new ModuleItemEntity()));
        assertTrue(channel.hasModuleData());
    }

    @Test
    public void moduleLinkPrefersTheDescriptionLinkThenTheTitleLink() {
        ModuleItemBaseData<Object> data = new ModuleItemBaseData<>();
        // With neither link set the getter gives the empty string, not null.
        assertEquals("", data.getDesc_direct());
        data.direct = "app://title";
        assertEquals("app://title", data.getDesc_direct());
        // Once the description link is set it wins over the title link that is already there.
        data.desc_direct = "app://desc";
        assertEquals("app://desc", data.getDesc_direct());
    }

    @Test
    public void feedItemsTakeTheTypeOfTheirPage() {
        BaiduInfoData page = new BaiduInfoData();
        page.type = "video";
        BaiduInfoItem first = new BaiduInfoItem();
        BaiduInfoItem second = new BaiduInfoItem();
        page.setItems(Arrays.asList(first, second));
        // The items are read back before the checks, and both items must carry "video" by this
        // point.
        page.getItems();
        assertEquals("video", first.type);
        assertEquals("video", second.type);
    }
}
