/*
 * Feeds ResponseParser hand-written replies in the shop server's shapes: a storeList with one
 * store and a bare result code. It also feeds the failure strings -1 and 0, which must give empty
 * results rather than throw.
 */
package com.fennovo.gx.shenbg.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fennovo.gx.AppTestRunner;
import com.fennovo.gx.shenbg.entity.ShopInfo;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(AppTestRunner.class)
public class ResponseParserTest {
    @Test
    public void aListAndAResultCodeAreReadAndAFailedRequestGivesNothing() {
        List stores = new ResponseParser("{\"storeList\":[{\"id\":\"5\",\"name\":\"便利店\",\"description\":\"\",\"addr\":\"a\","
                + "\"amTime\":\"08:00\",\"pmTime\":\"22:00\",\"logoImg\":\"/l.png\",\"deliveryMoney\":\"5.00\","
                + "\"sendPrice\":\"20.00\",\"isOpen\":\"1\",\"isCollect\":\"0\"}]}").parseStores();
        assertEquals(1, stores.size());
        assertEquals("便利店", ((ShopInfo) stores.get(0)).getShopName());
        assertEquals(7, new ResponseParser("{\"result\":7}").parseResult().get("result"));

        // HttpApiClient answers "-1" (or "0") when the request fails
        assertTrue(new ResponseParser("-1").parseStores().isEmpty());
        assertTrue(new ResponseParser("0").parseResult().isEmpty());
    }
}
