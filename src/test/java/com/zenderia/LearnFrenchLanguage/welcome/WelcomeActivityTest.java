/*
 * Checks the first start end to end: the launcher opens the splash, which fills both tables,
 * dismisses its progress dialog, finishes, and starts the board. The row counts and sample rows
 * show that each table holds its own data. A second launch leaves the counts unchanged.
 */
package com.zenderia.LearnFrenchLanguage.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.ProgressDialog;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.zenderia.LearnFrenchLanguage.Launch;
import com.zenderia.LearnFrenchLanguage.database.DBHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

	@Test
	public void firstStartFillsEachTableFromItsOwnFileAndOpensTheBoard() throws Exception {
		Activity splash = Launch.home();
		assertTrue(splash instanceof WelcomeActivity);

		Activity board = Launch.next(splash);
		assertTrue(board instanceof SelectionBoardActivity);
		assertTrue(splash.isFinishing());
		// The latest dialog is the splash's progress dialog, and it is already dismissed by the
		// time the board has started.
		assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());

		SQLiteDatabase db = new DBHelper(board).getReadableDatabase();
		assertEquals(10, DatabaseUtils.queryNumEntries(db, "vocabulary"));
		assertEquals(6, DatabaseUtils.queryNumEntries(db, "Phrase"));
		// One exact vocabulary row ties each column to its value, so rows loaded into the wrong
		// columns would fail.
		assertEquals(1, DatabaseUtils.queryNumEntries(db, "vocabulary",
				"_title = ? AND _english = ? AND _translation = ? AND _sound = ?",
				new String[] { "Colours", "Red", "Rouge", "rouge.wav" }));
		assertEquals(1, DatabaseUtils.queryNumEntries(db, "Phrase", "_translation = ?",
				new String[] { "Bonjour" }));

		// The counts after a second launch show that the rows were not added twice.
		Launch.next(Launch.home());
		assertEquals(10, DatabaseUtils.queryNumEntries(db, "vocabulary"));
		assertEquals(6, DatabaseUtils.queryNumEntries(db, "Phrase"));
	}
}
