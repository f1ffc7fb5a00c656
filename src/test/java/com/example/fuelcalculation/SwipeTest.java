/*
 * Drives horizontal swipes on the tank list and checks the delete confirmation: yes removes the
 * tank from both the database and the list, while no, cancelling, or a slow short drag leaves the
 * tank and slides the row back to 0. swipe() feeds raw touch events straight to the RecyclerView.
 */
package com.example.fuelcalculation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SwipeTest {
    @Test
    public void yesDeletesTheSwipedTank() {
        MainActivity activity = Screens.start();
        // Row 1 is tank 2; moving from 100 to 290 in 10 ms steps is a long, fast drag that reaches
        // the dialog.
        swipe(activity, 1, 10, 100, 150, 250, 290);
        answer(DialogInterface.BUTTON_POSITIVE);
        // Both the tankInfo row and the shown list lose tank 2.
        assertEquals(Collections.emptyList(), Screens.row(activity, "select * from tankInfo where id = ?", "2"));
        assertEquals(Arrays.asList("FO 1P 128.0/200.0M3", "FO Settling 20.0/30.0M3"), Screens.rows(activity));
    }

    @Test
    public void noKeepsTheTankAndPutsTheRowBack() {
        MainActivity activity = Screens.start();
        swipe(activity, 0, 10, 100, 150, 250, 290);
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("FO_1P", Screens.row(activity, "select tankName from tankInfo where id = ?", "1").get(0));
        assertEquals(3, Screens.rows(activity).size());
        // After no, the swiped row is drawn back at translation 0.
        assertEquals(0f, Screens.list(activity).getChildAt(0).getTranslationX(), 0f);
    }

    @Test
    public void leavingTheDialogUnansweredPutsTheRowBack() {
        MainActivity activity = Screens.start();
        swipe(activity, 0, 10, 100, 150, 250, 290);
        // Cancelling the dialog, as back or a tap outside would, restores the row just as no does.
        ShadowDialog.getLatestDialog().cancel();
        Screens.idle();
        assertEquals(3, Screens.rows(activity).size());
        assertEquals(0f, Screens.list(activity).getChildAt(0).getTranslationX(), 0f);
    }

    @Test
    public void aFastShortFlingAsksToo() {
        MainActivity activity = Screens.start();
        // Only 60 pixels, but in 10 ms steps the speed alone is enough to ask.
        swipe(activity, 0, 10, 100, 130, 160);
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(3, Screens.rows(activity).size());
    }

    @Test
    public void aSlowShortDragSlidesBackWithoutADialog() {
        MainActivity activity = Screens.start();
        // The same 60 pixels in 500 ms steps, with the last move and the release both at 160,
        // leaves no speed at the end, so no dialog opens.
        swipe(activity, 0, 500, 100, 130, 160, 160);
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(0f, Screens.list(activity).getChildAt(0).getTranslationX(), 0f);
    }

    /** Drags row `index` through the x positions, one event every `stepMillis`. */
    private static void swipe(MainActivity activity, int index, long stepMillis, float... xs) {
        RecyclerView list = Screens.list(activity);
        View row = list.getChildAt(index);
        // y stays at the row's middle, so every event hits that row.
        float y = row.getTop() + row.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        for (int i = 0; i < xs.length; i++) {
            // The first event is DOWN, the last is UP and the ones between are MOVE; all share the
            // down time, as one gesture needs.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == xs.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent event = MotionEvent.obtain(down, down + i * stepMillis, action, xs[i], y, 0);
            list.dispatchTouchEvent(event);
            event.recycle();
        }
        Screens.idle();
    }

    private static void answer(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        Screens.idle();
    }
}
