/*
 * Tests the selection board's buttons on a board set up fresh before each test. It covers the four
 * sections and their extras, the contact list and the mail each row opens, the more-apps and
 * remove-ads pages with their analytics events, and the dialog shown on back. Every click idles
 * the main looper so posted work and dialog handling finish before the started intent is read.
 */
package com.zenderia.LearnFrenchLanguage.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import air.LearnFrench.R;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.zenderia.LearnFrenchLanguage.Launch;
import com.zenderia.LearnFrenchLanguage.drawing.DashBoardActivity;
import com.zenderia.LearnFrenchLanguage.vocabulary.VocaubularyActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SelectionBoardActivityTest {
	private SelectionBoardActivity board;

	@Before
	public void openBoard() {
		board = Robolectric.setupActivity(SelectionBoardActivity.class);
	}

	/**
	 * Returns the next activity the board asked for, or null when the click only showed a dialog.
	 */
	private Intent click(int id) {
		board.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(board).getNextStartedActivity();
	}

	/**
	 * Presses a button of the newest alert dialog; button is a DialogInterface constant such as
	 * BUTTON_POSITIVE.
	 */
	private void press(int button) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void eachSectionOpensItsScreen() {
		Intent alphabets = click(R.id.alphabets);
		assertEquals(DashBoardActivity.class.getName(), alphabets.getComponent().getClassName());
		// The default is the opposite of the expected value, so a missing extra fails the check
		// instead of passing by default.
		assertFalse(alphabets.getBooleanExtra("NUMBER", true));
		assertTrue(click(R.id.numbers).getBooleanExtra("NUMBER", false));
		Intent vocabulary = click(R.id.vocabulary);
		assertEquals(VocaubularyActivity.class.getName(), vocabulary.getComponent().getClassName());
		assertTrue(vocabulary.getBooleanExtra("isVocabulary", false));
		// Conversations send isVocabulary false, checked with the same opposite default.
		assertFalse(click(R.id.conversions).getBooleanExtra("isVocabulary", true));
	}

	@Test
	public void contactUsMailsEachItemToItsOwnAddress() {
		// Each row holds the list text, the mailbox name and the subject expected at that
		// position.
		String[][] mails = { { "Ask for Help", "help", "Need Help" },
				{ "Feedback", "feedback", "User Feedback" },
				{ "Suggestion", "suggestion", "Suggestion" },
				{ "Share your Love", "love", "Sharing my Love" } };
		for (int pos = 0; pos < mails.length; pos++) {
			// The contact button starts nothing and only opens the dialog; the dialog is reopened
			// for each row because choosing a row closes it.
			assertNull(click(R.id.img_Contactas));
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			assertEquals("Contact US", shadowOf(dialog).getTitle().toString());
			ListView list = dialog.getListView();
			// The dialog has four rows, and each row must carry a left icon.
			assertEquals(4, list.getAdapter().getCount());
			TextView row = (TextView) list.getAdapter().getView(pos, null, list);
			assertEquals(mails[pos][0], row.getText().toString());
			assertTrue(row.getCompoundDrawables()[0] != null);

			// Tapping the row must send a SENDTO mail intent with that row's mailbox and subject
			// and close the dialog.
			shadowOf(list).performItemClick(pos);
			shadowOf(Looper.getMainLooper()).idle();
			Intent mail = shadowOf(board).getNextStartedActivity();
			assertEquals(Intent.ACTION_SENDTO, mail.getAction());
			assertEquals("mailto:" + mails[pos][1] + "@langapp.example", mail.getDataString());
			assertEquals(mails[pos][2], mail.getStringExtra(Intent.EXTRA_SUBJECT));
			assertFalse(dialog.isShowing());
		}
	}

	@Test
	public void moreAppsLogsItsEventAndOpensTheAllAppsPage() {
		Intent web = click(R.id.img_Moreapp);
		// The click logs an event labelled MoreApp and opens the web page.
		assertTrue(Launch.logged("GoogleAnalytics", "el=MoreApp"));
		assertEquals(Intent.ACTION_VIEW, web.getAction());
		assertEquals("http://langapp.example/m/allapps.html", web.getDataString());
	}

	@Test
	public void removeAdsAsksThenOpensTheProPageOnlyOnOk() {
		assertNull(click(R.id.img_img_Stopadd));
		assertTrue(Launch.logged("GoogleAnalytics", "el=StopAdButton"));
		// The negative button closes the dialog and opens nothing.
		press(DialogInterface.BUTTON_NEGATIVE);
		assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		assertNull(shadowOf(board).getNextStartedActivity());

		click(R.id.img_img_Stopadd);
		// The positive button opens the pro page.
		press(DialogInterface.BUTTON_POSITIVE);
		assertEquals("http://langapp.example/m/LearnFrenchLanguagePro.html",
				shadowOf(board).getNextStartedActivity().getDataString());
	}

	@Test
	public void backAsksBeforeExiting() {
		board.onBackPressed();
		press(DialogInterface.BUTTON_NEGATIVE);
		// Declining the back dialog keeps the board open; accepting it finishes the board.
		assertFalse(board.isFinishing());

		board.onBackPressed();
		press(DialogInterface.BUTTON_POSITIVE);
		assertTrue(board.isFinishing());
	}
}
