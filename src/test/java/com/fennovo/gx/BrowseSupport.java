/*
 * Shared helpers for the browse tests. They wait for a list's first page, count and read XListView
 * rows around the header and footer, and fake the scroll and pull gestures that load more or
 * refresh. They also read the latest popup window and list the local cart straight from the app's
 * database.
 */
package com.fennovo.gx;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.Cursor;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fennovo.gx.shenbg.db.CityBirdDbHelper;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** Helpers of the browse tests (stores, search, store goods, goods details): lists, popups, the local cart. */
public abstract class BrowseSupport extends TestSupport {
    /** The list once its first page is shown. */
    static ListView loaded(Activity activity, int id) {
        ListView list = activity.findViewById(id);
        waitUntil(() -> list.getAdapter() != null);
        return list;
    }

    /** Rows of an XListView without its header and footer. */
    static int rows(ListView list) {
        // Assumes exactly one header and one footer row. A list with no rows gives 0.
        return list.getAdapter().getCount() - 2;
    }

    static TextView footer(ListView list) {
        // The footer is the adapter's last view. Its first child is read as the footer's text.
        return (TextView) ((ViewGroup) list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list)).getChildAt(0);
    }

    static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    /** Scrolls to the last row and stops there, as a user's fling does. */
    static void scrollToEnd(ListView list) {
        // Scrolls one list height at a time, at most 20 times, until the last row is visible. The
        // idle state is then sent straight to the list's private scroll listener, standing in for
        // the end of a fling.
        for (int i = 0; i < 20 && list.getLastVisiblePosition() < list.getCount() - 1; i++) list.scrollListBy(list.getHeight());
        AbsListView.OnScrollListener listener = ReflectionHelpers.getField(list, "mOnScrollListener");
        listener.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }

    /** Pulls the list down from its top far enough to refresh. */
    static void pull(ListView list) {
        // Returns to the top first. Then a down, a 190-pixel downward move and an up event form
        // the pull the list's touch handling must see.
        for (int i = 0; i < 20 && list.getFirstVisiblePosition() > 0; i++) list.scrollListBy(-list.getHeight());
        list.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        list.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 10, 200, 0));
        list.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 200, 0));
    }

    static PopupWindow popup() {
        // The popup window most recently shown, as recorded by Robolectric's application shadow.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The local cart (goodsList table), one "specID count total" per line. */
    static List<String> cart() {
        List<String> lines = new ArrayList<>();
        // Reads the table through the app's own helper. For example, a spec with count 2 and total
        // 3 gives the line "specID 2 3.0", because the total is read as a float.
        try (Cursor c = new CityBirdDbHelper(RuntimeEnvironment.getApplication()).getReadableDatabase()
                .rawQuery("SELECT specID, count, total FROM goodsList", null)) {
            while (c.moveToNext()) lines.add(c.getString(0) + " " + c.getInt(1) + " " + c.getFloat(2));
        }
        return lines;
    }
}
