/*
 * Base for the app tests run under AppTestRunner. Before each test it starts and resets the local
 * shop server and clears LoadingDialog's static dialog. Its static helpers let tests act like a
 * user: clicking, typing, pressing dialog buttons and following started activities. waitUntil and
 * idleFor run the main looper, so work that the app's threads post there gets done. Tests call
 * login when a consumer must be signed in; it drives LoginActivity and returns the stored UserID.
 */
package com.fennovo.gx;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.fennovo.gx.shenbg.activity.LoginActivity;
import com.fennovo.gx.view.LoadingDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

/** Base of the job tests: the shop server replacement runs, reset for each test; waits for the app's threads. */
@RunWith(AppTestRunner.class)
public abstract class TestSupport {
    public static final String DEMO_PHONE = "13800000000", DEMO_PASSWORD = "123456";

    @Before
    public void startServer() throws ReflectiveOperationException {
        // Start comes before reset, so each test begins from the server's seed data.
        ShopServer.start();
        ShopServer.reset();
        // a new process: no progress dialog left from a screen of an earlier test
        Field dialog = LoadingDialog.class.getDeclaredField("dialog");
        // The field is static, so it is read and cleared with a null target.
        dialog.setAccessible(true);
        dialog.set(null, null);
    }

    /** Runs the main looper until the condition holds (the app's worker threads post to it). */
    public static void waitUntil(BooleanSupplier condition) {
        // The deadline is 30 seconds of wall-clock time, since worker threads run in real time.
        long deadline = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            // Each pass runs what is queued on the main looper, then sleeps 10 ms to let worker
            // threads progress.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One last idle and check after the loop, so a result posted in the final interval still
        // counts.
        shadowOf(Looper.getMainLooper()).idle();
        if (!condition.getAsBoolean()) throw new AssertionError("timed out waiting");
    }

    public static void idleFor(long millis) {
        // Advances the paused main looper's clock by the given time and runs what falls due; 0
        // runs only what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Starts the activity the given one asked for, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        // getNextStartedActivity removes the intent from the queue, so each start can be followed
        // only once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !expected.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + ", started " + intent);
        }
        // The activity is built with the very intent that was sent, so its extras reach it.
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** Fails if one of these actions was asked for over plain http since the test began. */
    public static void overHttps(String... actions) {
        // plainActions lists the actions the server saw over http since the reset in startServer.
        for (String a : actions) assertFalse(a + " over http", ShopServer.plainActions().contains(a));
    }

    public static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Logs the seed's demo consumer in through LoginActivity, as a user does; returns its UserID. */
    public static String login() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.phone, DEMO_PHONE);
        type(login, R.id.pwd, DEMO_PASSWORD);
        click(login, R.id.btn_login);
        // The login completes off the main thread; a UserID appearing in the preferences marks it
        // done.
        waitUntil(() -> member("UserID") != null);
        return member("UserID");
    }

    /** A value LoginActivity stored for the logged-in consumer ("member" preferences). */
    public static String member(String key) {
        String value = RuntimeEnvironment.getApplication().getSharedPreferences("member", 0).getString(key, null);
        // An empty stored value counts as absent, so a cleared login reads as null.
        return value == null || value.isEmpty() ? null : value;
    }

    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        // performClick returns false when no listener is set, a case that would otherwise pass
        // silently.
        if (!view.performClick()) throw new AssertionError("no click listener on " + activity.getResources().getResourceEntryName(id));
        // Idles the main looper so the work the click posted runs.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String text(Activity activity, int id) {
        // Searching from the decor view reaches views anywhere in the window.
        return text(activity.getWindow().getDecorView(), id);
    }

    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Sets the text directly, without key events or focus.
     */
    public static void type(Activity activity, int id, String value) {
        ((TextView) activity.findViewById(id)).setText(value);
    }

    /** Waits for the alert dialog with this title. */
    public static AlertDialog dialog(String title) {
        // String.valueOf turns a null title into the text "null", so an untitled dialog does not
        // match a real title.
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && title.equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Presses a dialog button, which a user can do only when it shows (Android hides one with no text). */
    public static void press(AlertDialog dialog, int button) {
        // Checking visibility first keeps a test from clicking a button the user could not see.
        if (dialog.getButton(button).getVisibility() != View.VISIBLE) throw new AssertionError("button " + button + " not shown");
        dialog.getButton(button).performClick();
        // idleFor(0) lets the work the button's listener posted to the looper run.
        idleFor(0);
    }
}
