/*
 * Robolectric tests for the web pages. The first three lead-page buttons each open the city web
 * screen with their own title and a url under the portal's cityBird path. A link inside that page
 * stays in the WebView, while the shop's index link closes the page. The fourth button opens the
 * home tab. WebActivity, by contrast, loads whatever url it is given, including the shop index.
 */
package com.fennovo.gx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.fennovo.gx.shenbg.activity.ReadCityWebActivity;
import com.fennovo.gx.shenbg.activity.Tab_HomeActivity;
import com.fennovo.gx.shenbg.activity.WebActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class CityWebTest extends TestSupport {
    @Test
    public void theLeadButtonsOpenTheCityPagesAndTheShop() {
        LeadPageActivity lead = LeadPageTest.located();
        String[] titles = {"读城", "好东西", "汇生活"};
        int[] ids = {R.id.iv_leads1, R.id.iv_leads2, R.id.iv_leads3};
        ReadCityWebActivity page = null;
        for (int i = 0; i < 3; i++) {
            click(lead, ids[i]);
            // The url is only peeked, so the started intent is still queued for next().
            String url = shadowOf(lead).peekNextStartedActivity().getStringExtra("url");
            page = next(lead, ReadCityWebActivity.class);
            assertEquals(titles[i], text(page, R.id.tv_txtTitle));
            assertTrue(url.startsWith("http://m.portal.example/cityBird/"));
            // The page must load exactly the url it was handed.
            assertEquals(url, shadowOf((WebView) page.findViewById(R.id.myWebView)).getLastLoadedUrl());
        }
        // a link inside the page stays in the WebView; the shop's index link closes the page
        WebView web = page.findViewById(R.id.myWebView);
        // Calls the WebViewClient kept by the shadow directly, as the WebView would when a link is
        // tapped.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://m.portal.example/cityBird/a.action");
        assertEquals("http://m.portal.example/cityBird/a.action", shadowOf(web).getLastLoadedUrl());
        assertFalse(page.isFinishing());
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://m.shop.example/app/index.jsp");
        assertTrue(page.isFinishing());
        // The fourth button starts the home tab directly instead of a web page.
        click(lead, R.id.iv_leads4);
        assertEquals(Tab_HomeActivity.class.getName(), shadowOf(lead).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void webActivityLoadsTheUrlItIsGiven() {
        String url = "http://m.shop.example/app/o2omarket/appurl/index.action";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class).putExtra("url", url);
        WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        WebView view = web.findViewById(R.id.myWebView);
        assertEquals(url, shadowOf(view).getLastLoadedUrl());
        // Unlike the city page, WebActivity keeps the shop index link in its own view.
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "http://m.shop.example/app/index.jsp");
        assertEquals("http://m.shop.example/app/index.jsp", shadowOf(view).getLastLoadedUrl());
    }
}
