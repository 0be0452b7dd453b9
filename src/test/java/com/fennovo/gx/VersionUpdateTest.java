/*
 * Runs the app's version check against the local shop server under Robolectric. setVersion
 * publishes a version other than the seed's, and the tests follow the update dialog from the lead
 * page and from the My tab. updateDialog finds that dialog by its tv_context view. download is the
 * shared tail: it taps update and waits for the install intent, so the dialog must already be
 * showing when it is called. The last two tests check that an up-to-date reply and a reply with no
 * version show no dialog and kill no thread.
 */
package com.fennovo.gx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import com.fennovo.gx.shenbg.activity.TabMoreActivity;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import shopserver.ShopServer;

public class VersionUpdateTest extends TestSupport {
    /**
     * Returns the latest dialog only while it is showing and holds tv_context, which tells the
     * update dialog apart from other dialogs. Otherwise it returns null, so waiting for non-null
     * polls until the dialog appears and assertNull proves it has gone.
     */
    static Dialog updateDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() && d.findViewById(R.id.tv_context) != null ? d : null;
    }

    /** Taps 更新 and waits for the download to end in the install intent. */
    static void download(Activity activity, Dialog dialog) {
        // The old file is deleted first, so a length of 65536 at the end can only come from this
        // download.
        File apk = new File(Environment.getExternalStorageDirectory(), "citybird.apk");
        apk.delete();
        dialog.findViewById(R.id.tv_update).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("开始下载", lastToast());
        // The progress views sit in the newest dialog; getRootView gives its whole tree, so text
        // can read both counters from it.
        View progress = ShadowDialog.getLatestDialog().findViewById(R.id.progressBarPlan).getRootView();
        // The total is known before any byte arrives: the server answers an .apk request with size
        // × 1024 bytes, and the test expects 65536.
        assertEquals("65536", text(progress, R.id.textSumPlan));
        // Waits on a peek, which leaves the intent queued, so getNextStartedActivity can then take
        // and check the same intent.
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null
                && Intent.ACTION_VIEW.equals(shadowOf(activity).peekNextStartedActivity().getAction()));
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The URI names the path cleared above, so the app must have written the apk to external
        // storage under that name.
        assertEquals("file://" + apk.getPath(), install.getData().toString());
        assertEquals(65536, apk.length());
        // The current counter equals the total only once every byte has been counted.
        assertEquals("65536", text(progress, R.id.textNowPlan));
    }

    @Test
    public void theLeadPageOffersANewerVersionAndInstallsItsDownload() {
        // setVersion replaces only the version field of the seed's version object, so the size and
        // text of the update stay the seed's.
        ShopServer.setVersion("1.30");
        LeadPageActivity lead = LeadPageTest.located();
        waitUntil(() -> updateDialog() != null);
        assertEquals("1. 修复若干问题", text(updateDialog().getWindow().getDecorView(), R.id.tv_context));
        download(lead, updateDialog());
    }

    @Test
    public void theMyTabOffersANewerVersionThatCanBePutOffOrInstalled() {
        ShopServer.setVersion("1.30");
        TabMoreActivity more = Robolectric.buildActivity(TabMoreActivity.class).setup().get();
        // Waits for the tab's marker of a newer version before version is clicked to open the
        // dialog.
        waitUntil(() -> more.findViewById(R.id.img_updata).getVisibility() == View.VISIBLE);
        click(more, R.id.version);
        waitUntil(() -> updateDialog() != null);
        // tv_noupdate closes the dialog at once, and a second click on version must offer it
        // again.
        updateDialog().findViewById(R.id.tv_noupdate).performClick();
        assertNull(updateDialog());
        click(more, R.id.version);
        waitUntil(() -> updateDialog() != null);
        download(more, updateDialog());
    }

    @Test
    public void anUpToDateAppShowsNoDialogAndTheMyTabSaysSo() {
        // With no setVersion the seed's version is published. The wait lasts until no
        // VersionCheckThread is alive, so the missing dialog is a settled result and not an early
        // look.
        LeadPageTest.located();
        waitUntil(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t instanceof VersionCheckThread));
        assertNull(updateDialog());

        TabMoreActivity more = Robolectric.buildActivity(TabMoreActivity.class).setup().get();
        click(more, R.id.version);
        waitUntil(() -> "已是最新版本！".equals(lastToast()));
        assertNull(updateDialog());
        assertEquals(View.GONE, more.findViewById(R.id.img_updata).getVisibility());
        assertFalse(LeadPageTest.volumeUp(more));
    }

    @Test
    public void aReplyWithNoVersionEndsNoCheckInAnError() {
        List<Throwable> died = new CopyOnWriteArrayList<>();
        // Collects the exceptions of every thread, so a crash on a background thread fails the
        // assertEquals below instead of passing unseen.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> died.add(e)); // on a device the app would end
        // An empty string makes getVersion reply with an empty version field.
        ShopServer.setVersion("");
        LeadPageTest.located();
        TabMoreActivity more = Robolectric.buildActivity(TabMoreActivity.class).setup().get();
        click(more, R.id.version);
        // Waits until no thread of a com.fennovo class is left, so the checks started by both
        // screens have finished before died is read.
        waitUntil(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t.getClass().getName().startsWith("com.fennovo")));
        assertEquals(List.of(), died);
        assertNull(updateDialog());
    }
}
