package com.fennovo.gx;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.robolectric.Robolectric;

public class LaunchTest extends TestSupport {
    @Test
    public void splashOpensTheLeadPageAfterItsDelayAndFinishes() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idleFor(0);
        assertTrue(shadowOf(splash).getNextStartedActivity() == null);
        idleFor(3000);
        next(splash, LeadPageActivity.class);
        assertTrue(splash.isFinishing());
    }
}
