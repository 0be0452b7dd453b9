package com.fennovo.gx;

import android.app.Activity;
import android.app.LocalActivityManager;
import android.content.Intent;
import android.view.Window;

import java.util.HashMap;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host's part of LocalActivityManager, which Robolectric can't run (ActivityThread.startActivityNow
 * fails): starts each embedded activity once under its id and hands back its window.
 */
@Implements(LocalActivityManager.class)
public class ShadowLocalActivityManager {
    private final Map<String, Activity> started = new HashMap<>();

    @Implementation
    protected Window startActivity(String id, Intent intent) throws ClassNotFoundException {
        Activity activity = started.get(id);
        if (activity == null) {
            activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
            started.put(id, activity);
        }
        return activity.getWindow();
    }

    @Implementation
    protected Activity getActivity(String id) {
        return started.get(id);
    }
}
