/*
 * Drives the writing board through the selection board's buttons, so the extras come from the real
 * click handlers rather than being built by hand. The first test checks the starting character of
 * each section, that a stroke is recorded, that stepping clears it, and that a brush chosen in the
 * dialog sets the width of the next stroke. The second test opens the brush dialog once per button
 * and checks that each button reports the size it shows.
 */
package com.zenderia.LearnFrenchLanguage.drawing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import air.LearnFrench.R;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.zenderia.LearnFrenchLanguage.Launch;
import com.zenderia.LearnFrenchLanguage.visit.GetBrushSizeDialog;
import com.zenderia.LearnFrenchLanguage.welcome.SelectionBoardActivity;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DashBoardActivityTest {

	/**
	 * Clicks a section on a freshly set up selection board and starts whatever activity that click
	 * asked for; the cast fails if it is not DashBoardActivity.
	 */
	private static DashBoardActivity open(int section) {
		Activity board = Robolectric.setupActivity(SelectionBoardActivity.class);
		board.findViewById(section).performClick();
		return (DashBoardActivity) Launch.start(shadowOf(board).getNextStartedActivity());
	}

	private static String guide(Activity activity) {
		return ((TextView) activity.findViewById(R.id.guide)).getText().toString();
	}

	/**
	 * Sends a down, a move and an up; the down opens a path and the other two extend it, so
	 * exactly one path results.
	 */
	private static void stroke(View view) {
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 5, MotionEvent.ACTION_MOVE, 60, 80, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 9, MotionEvent.ACTION_UP, 60, 80, 0));
	}

	/**
	 * Idling the main looper runs whatever the click posted, such as closing the dialog, before
	 * the test checks the result.
	 */
	private static void click(View view) {
		view.performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void boardStepsThroughCharactersAndDrawsWithTheChosenBrush() {
		// The numbers section starts on the first digit.
		assertEquals("0", guide(open(R.id.numbers)));
		DashBoardActivity letters = open(R.id.alphabets);
		assertEquals("A", guide(letters));
		DrawingView surface = letters.drawingView;
		stroke(surface);
		assertEquals(1, surface.paths.size());

		click(letters.findViewById(R.id.nextCharacter));
		assertEquals("B", guide(letters));
		// Stepping to B cleared the surface, so the earlier stroke is gone.
		assertEquals(0, surface.paths.size());
		click(letters.findViewById(R.id.previous));
		// Back on A the surface is also empty, since every accepted step clears it.
		assertEquals("A", guide(letters));

		click(letters.findViewById(R.id.brush));
		click(ShadowDialog.getLatestDialog().findViewById(R.id.sdk_brush_size_btn20));
		// The dialog has closed once a size was chosen.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		stroke(surface);
		// The surface was cleared, so the new stroke is at index 0; its width is 20 because each
		// paint copies the brush size at touch-down.
		assertEquals(20f, surface.paints.get(0).getStrokeWidth(), 0f);
	}

	@Test
	public void eachBrushButtonReportsTheSizeItShows() {
		Activity letters = open(R.id.alphabets);
		int[] ids = { R.id.sdk_brush_size_btn1, R.id.sdk_brush_size_btn2, R.id.sdk_brush_size_btn3,
				R.id.sdk_brush_size_btn5, R.id.sdk_brush_size_btn10, R.id.sdk_brush_size_btn20,
				R.id.sdk_brush_size_btn30, R.id.sdk_brush_size_btn50, R.id.sdk_brush_size_btn80,
				R.id.sdk_brush_size_btn100 };
		// sizes[i] is the value expected from the button ids[i].
		int[] sizes = { 1, 2, 3, 5, 10, 20, 30, 50, 80, 100 };
		// Collects the reports from all ten dialogs in order, so the i-th entry belongs to the
		// i-th button; an extra report would shift later indices and fail.
		final ArrayList<Integer> reported = new ArrayList<Integer>();
		for (int i = 0; i < ids.length; i++) {
			GetBrushSizeDialog.show(letters, new GetBrushSizeDialog.OnSizeChangedListener() {
				@Override
				public void onSizeChanged(int size) {
					reported.add(size);
				}
			});
			click(ShadowDialog.getLatestDialog().findViewById(ids[i]));
			assertEquals(sizes[i], (int) reported.get(i));
		}
	}
}
