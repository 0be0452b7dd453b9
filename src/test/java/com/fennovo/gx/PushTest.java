/*
 * Feeds the app's push receiver the broadcasts the push service sends, built on a common action
 * prefix. It then checks what results: callback lines appended to LogHolder.logText, the screen a
 * notification click opens depending on AppData.geoZoneId, and the key and notification layout the
 * home screen gives PushManager when it starts. Each broadcast is followed by running the main
 * looper, so the receiver has finished before anything is asserted.
 */
package com.fennovo.gx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.baidu.android.pushservice.CustomPushNotificationBuilder;
import com.baidu.android.pushservice.PushManager;
import com.fennovo.gx.appdata.AppData;
import com.fennovo.gx.shenbg.activity.LocationActivity;
import com.fennovo.gx.shenbg.activity.TabMainActivity;
import com.fennovo.gx.shenbg.activity.Tab_HomeActivity;
import com.fennovo.gx.shenbg.parser.LogHolder;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class PushTest extends TestSupport {
    private static final String ACTION = "com.baidu.android.pushservice.action.";

    private static Intent push(String action) {
        return new Intent(ACTION + action);
    }

    private static void send(Intent intent) {
        // sendBroadcast only queues delivery on the main looper; idleFor(0) runs it before the
        // test reads anything.
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        idleFor(0);
    }

    @Test
    public void bindTagAndMessageCallbacksAreLoggedWithTheTime() {
        // logText is static and appended to, so it is emptied first for the count of three lines
        // to hold.
        LogHolder.logText = "";
        send(push("RECEIVE").putExtra("method", "method_bind").putExtra("error_code", 0).putExtra("app_id", "a1")
                .putExtra("user_id", "u1").putExtra("channel_id", "c1").putExtra("request_id", "r1"));
        send(push("RECEIVE").putExtra("method", "method_set_tags").putExtra("request_id", "r2")
                .putStringArrayListExtra("success_tags", new ArrayList<>(Arrays.asList("nanning"))));
        send(push("MESSAGE").putExtra("message", "hello").putExtra("custom_content", "{\"mykey\":\"v\"}"));
        String[] lines = LogHolder.logText.split("\n");
        assertEquals(3, lines.length);
        // The first line is matched whole: a prefix of three two-digit groups joined by hyphens, a
        // colon, then the bind fields in order; the other two lines are checked only by their
        // endings.
        assertTrue(lines[0], lines[0].matches("\\d\\d-\\d\\d-\\d\\d: onBind errorCode=0 appid=a1 userId=u1 channelId=c1 requestId=r1"));
        assertTrue(lines[1], lines[1].endsWith(": onSetTags errorCode=0 sucessTags=[nanning] failTags=null requestId=r2"));
        assertTrue(lines[2], lines[2].endsWith(": 透传消息 message=\"hello\" customContentString={\"mykey\":\"v\"}"));
    }

    @Test
    public void aNotificationClickOpensLocationUntilAnAddressIsKnownThenTheHome() {
        Application app = RuntimeEnvironment.getApplication();
        try {
            // An empty zone id is the state with no known address.
            AppData.geoZoneId = "";
            send(push("notification.CLICK").putExtra("title", "t").putExtra("description", "d"));
            Intent started = shadowOf(app).getNextStartedActivity();
            assertEquals(LocationActivity.class.getName(), started.getComponent().getClassName());
            // The new-task flag is needed because the activity is started from the receiver,
            // outside any activity's task.
            assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

            AppData.geoZoneId = "1";
            send(push("notification.CLICK"));
            started = shadowOf(app).getNextStartedActivity();
            assertEquals(Tab_HomeActivity.class.getName(), started.getComponent().getClassName());
            assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        } finally {
            // geoZoneId is static, so it is reset even when an assertion fails, keeping later
            // tests out of the zone.
            AppData.geoZoneId = "";
        }
    }

    @Test
    public void theHomeScreenStartsPushWithTheManifestKeyAndItsNotificationLayout() {
        ActivityController<TabMainActivity> home = Robolectric.buildActivity(TabMainActivity.class).setup();
        try {
            // Starting TabMainActivity is enough for these values to be stored in PushManager's
            // static fields, which are read here directly.
            assertEquals("local-push-key", PushManager.apiKey);
            // The custom notification builder is looked up under id 1.
            CustomPushNotificationBuilder builder = PushManager.builders.get(1);
            assertEquals(R.layout.notification_custom_builder, builder.layoutId);
            assertEquals(R.id.notification_title, builder.titleId);
            assertEquals(R.id.notification_text, builder.textId);
            assertEquals(R.id.notification_icon, builder.iconId);
            assertEquals(R.drawable.simple_notification_icon, builder.layoutDrawable);
        } finally {
            home.pause().stop().destroy(); // ends the banner's timer thread
        }
    }
}
