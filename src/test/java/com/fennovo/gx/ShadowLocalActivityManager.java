/*
 * Stands in for LocalActivityManager under the test runner, keeping one ActivityController per
 * embedded id in a map that startActivity fills, getActivity reads and dispatchDestroy empties.
 */
package com.fennovo.gx;

import android.app.Activity;
import android.app.LocalActivityManager;
import android.content.Intent;
import android.view.Window;

import java.util.HashMap;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host's part of LocalActivityManager, which Robolectric can't run (ActivityThread.startActivityNow
 * fails): starts each embedded activity once under its id and hands back its window; destroys them with the host.
 */
@Implements(LocalActivityManager.class)
public class ShadowLocalActivityManager {
    private final Map<String, ActivityController<? extends Activity>> started = new HashMap<>();

    @Implementation
    protected Window startActivity(String id, Intent intent) throws ClassNotFoundException {
        // A second start with an id already present reuses the running activity and ignores the
        // new intent.
        ActivityController<? extends Activity> activity = started.get(id);
        if (activity == null) {
            // The intent must name an explicit component; its class is built and taken through
            // setup to resumed.
            activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup();
            started.put(id, activity);
        }
        return activity.get().getWindow();
    }

    @Implementation
    protected Activity getActivity(String id) {
        // Unknown ids give null.
        return started.containsKey(id) ? started.get(id).get() : null;
    }

    @Implementation
    protected void dispatchDestroy(boolean finishing) {
        // The finishing flag is not read: every embedded activity is taken down to destroyed and
        // the map is cleared, so a later start with the same id builds a new one.
        for (ActivityController<? extends Activity> activity : started.values()) activity.pause().stop().destroy();
        started.clear();
    }
}
