/*
 * Robolectric test that opens the About screen from the My tab. It checks the title, tagline, site
 * text and the start of the long text, then checks that the back button finishes the screen.
 */
package com.fennovo.gx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fennovo.gx.shenbg.activity.AboutOurActivity;
import com.fennovo.gx.shenbg.activity.TabMoreActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class AboutTest extends TestSupport {
    @Test
    public void aboutShowsItsTextsAndSite() {
        TabMoreActivity my = Robolectric.buildActivity(TabMoreActivity.class).setup().get();
        click(my, R.id.aboutOur);
        AboutOurActivity about = next(my, AboutOurActivity.class);
        assertEquals("关于我们", text(about, R.id.txt_title));
        assertEquals("邻家优选旗下的便民平台", text(about, R.id.txt1));
        assertEquals("http://www.neighborshop.example", text(about, R.id.txt2));
        // Only the opening of the long text is compared. The leading spaces are part of its indent
        // and must be kept.
        assertTrue(text(about, R.id.txt3).startsWith("        邻家优选网络有限公司"));
        click(about, R.id.layout_back);
        assertTrue(about.isFinishing());
    }
}
