/*
 * Test helpers that start MainActivity, run queued main-thread work after every action, and read
 * both the screen and the installed database. Each action ends in idle(), so posted navigation and
 * list layout finish before a test asserts.
 */
package com.example.fuelcalculation;

import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;

/** Drives MainActivity as a user would, for the tests. */
final class Screens {
    private Screens() {
    }

    static MainActivity start() {
        // setup() takes the activity through create, start and resume and makes it visible, so the
        // toolbar and the first screen exist.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    static void idle() {
        // Runs every task queued on the main looper, which Robolectric's paused looper otherwise
        // holds back.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    static void menu(MainActivity activity, int itemId) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // Runs the menu item's action as if it were chosen from the toolbar; 0 passes no flags.
        toolbar.getMenu().performIdentifierAction(itemId, 0);
        idle();
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static RecyclerView list(MainActivity activity) {
        return activity.findViewById(R.id._tanklist_recyclerview);
    }

    /** Each shown row as "name level/capacityM3". */
    static List<String> rows(MainActivity activity) {
        // Only rows the RecyclerView currently has as children are read, so rows scrolled out of
        // view are missed.
        List<String> rows = new ArrayList<>();
        RecyclerView list = list(activity);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.add(text(row, R.id.item_textView_tankname) + " " + text(row, R.id.item_textView_tank_capacity));
        }
        return rows;
    }

    static SQLiteDatabase database(MainActivity activity) {
        // Flags 0 opens the file read-write; the caller must close it.
        return SQLiteDatabase.openDatabase(activity.getDatabasePath(MainActivity.SAMPLE_DATABASE).getPath(), null, 0);
    }

    /** The first row of a query, its columns as strings. */
    static List<String> row(MainActivity activity, String sql, String... args) {
        List<String> values = new ArrayList<>();
        // Resources close in reverse order, the cursor before the database; no matching row gives
        // an empty list.
        try (SQLiteDatabase db = database(activity); Cursor cursor = db.rawQuery(sql, args)) {
            if (cursor.moveToFirst()) {
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    values.add(cursor.getString(i));
                }
            }
        }
        return values;
    }
}
