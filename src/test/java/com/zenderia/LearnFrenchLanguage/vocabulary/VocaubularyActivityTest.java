/*
 * Tests the card screen against the data the splash loads, opening it through the selection board
 * so the intent carries the section flag. The tests cover the title and entry lists, stepping with
 * the arrows and the lists, and the review mode that hides the translation until the card is
 * turned. They also cover sound playback of the current entry, the menu and home buttons, and the
 * ad and analytics log lines.
 */
package com.zenderia.LearnFrenchLanguage.vocabulary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import air.LearnFrench.R;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.zenderia.LearnFrenchLanguage.Launch;
import com.zenderia.LearnFrenchLanguage.welcome.SelectionBoardActivity;

import java.time.Duration;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCloseGuard;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class VocaubularyActivityTest {
	/**
	 * Kept so the ad test can pause and stop the activity.
	 */
	private ActivityController<VocaubularyActivity> controller;
	private VocaubularyActivity cards;

	/** Starts the app, lets the splash fill the database, and opens a section from the board. */
	private void open(int section) throws Exception {
		// Follows the intent the splash actually starts, so the board is reached as it is on a
		// real launch rather than being set up alone.
		Activity board = Launch.next(Launch.home());
		board.findViewById(section).performClick();
		Intent intent = shadowOf(board).getNextStartedActivity();
		// setup() takes the activity through create, start and resume, so the first card is on
		// screen before any assertion.
		controller = Robolectric.buildActivity(VocaubularyActivity.class, intent).setup();
		cards = controller.get();
	}

	private String text(int id) {
		return ((TextView) cards.findViewById(id)).getText().toString();
	}

	private boolean shown(int id) {
		return cards.findViewById(id).isShown();
	}

	private void click(int id) {
		cards.findViewById(id).performClick();
		// Idling a second of looper time lets the 500 ms flip animation and any other posted work
		// finish.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	private void choose(int list, int position) {
		// Calls the list's item click listener as a tap would.
		shadowOf((ListView) cards.findViewById(list)).performItemClick(position);
	}

	private String row(int list, int position) {
		ListView view = (ListView) cards.findViewById(list);
		// Builds the row fresh with no recycled view, so the text comes from getView alone.
		return ((TextView) view.getAdapter().getView(position, null, view)).getText().toString();
	}

	@Test
	public void eachSectionListsItsOwnTitlesAndShowsTheFirstCard() throws Exception {
		open(R.id.vocabulary);
		// The vocabulary section has three titles, and the entry list shows the first title's four
		// entries, whose first card is Red with Rouge.
		assertEquals(3, ((ListView) cards.findViewById(R.id.parentlistview)).getCount());
		assertEquals("Animals", row(R.id.parentlistview, 1));
		assertEquals(4, ((ListView) cards.findViewById(R.id.innerlistview)).getCount());
		assertEquals("Blue", row(R.id.innerlistview, 1));
		assertEquals("Red", text(R.id.textView));
		assertEquals("Rouge", text(R.id.textView1));

		// A second open shows the Phrase section instead; the same activity serves both sections,
		// chosen by the intent flag.
		open(R.id.conversions);
		assertEquals("At the café", row(R.id.parentlistview, 1));
		assertEquals("Hello", text(R.id.textView));
		assertEquals("Bonjour", text(R.id.textView1));
	}

	@Test
	public void titlesEntriesAndArrowsStepThroughTheCards() throws Exception {
		open(R.id.vocabulary);
		// Databases and cursors left open keep their close guards here.
		Set<?> unclosed = ReflectionHelpers.getStaticField(ShadowCloseGuard.class, "openCloseGuards");
		// Counted once the screen is up, so only guards opened and not closed by the clicks below
		// change the size.
		int before = unclosed.size();
		click(R.id.next);
		// Choosing title 2 and then title 1 reloads the entries twice and ends on Animals.
		choose(R.id.parentlistview, 2);
		choose(R.id.parentlistview, 1);
		assertEquals(before, unclosed.size());
		assertEquals("Cat", text(R.id.textView));
		// On the first card of a title the previous arrow is hidden.
		assertFalse(shown(R.id.prev));
		click(R.id.next);
		click(R.id.next);
		// Two steps from Cat reach the last card, Oiseau, so the next arrow hides.
		assertEquals("Oiseau", text(R.id.textView1));
		assertFalse(shown(R.id.next));
		// Clicking the hidden next button leaves the card on Bird.
		click(R.id.next);
		assertEquals("Bird", text(R.id.textView));
		click(R.id.prev);
		// One step back from the last card shows both arrows.
		assertEquals("Dog", text(R.id.textView));
		assertTrue(shown(R.id.next) && shown(R.id.prev));
		// Choosing an entry jumps straight to it; entry 0 is the first card, so the previous arrow
		// hides again.
		choose(R.id.innerlistview, 0);
		assertEquals("Chat", text(R.id.textView1));
		assertFalse(shown(R.id.prev));
	}

	@Test
	public void reviewHidesTheTranslationUntilTheCardIsTurned() throws Exception {
		open(R.id.vocabulary);
		// review1 is a checkbox; checking it hides the translation on the face of the card.
		click(R.id.review1);
		assertEquals("Red", text(R.id.textView));
		assertFalse(shown(R.id.textView1));

		// A tap turns the card: the back image and back text appear, and both arrows stay hidden
		// while the back is up.
		click(R.id.rootView);
		assertTrue(shown(R.id.imageback));
		assertFalse(shown(R.id.image));
		assertEquals("Rouge", text(R.id.backtextview));
		assertFalse(shown(R.id.next) || shown(R.id.prev));

		// A second tap turns back to the face and brings the next arrow back.
		click(R.id.rootView);
		assertTrue(shown(R.id.image));
		assertFalse(shown(R.id.imageback));
		assertTrue(shown(R.id.next));

		// The card is turned over once more before learn1 is clicked; learn mode then shows the
		// face with its translation and unchecks review.
		click(R.id.rootView);
		click(R.id.learn1);
		assertTrue(shown(R.id.image));
		assertTrue(shown(R.id.textView1));
		assertFalse(((android.widget.CheckBox) cards.findViewById(R.id.review1)).isChecked());
	}

	@Test
	public void soundPlaysTheCurrentEntrysFile() throws Exception {
		// Assets lie in one package file, so a played descriptor is known by its offset.
		DataSource.setFileDescriptorTransform((fd, offset) -> String.valueOf(offset));
		// Every source reports a length of 5000 ms, so preparing and starting the player succeeds.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(5000, 0));
		open(R.id.conversions);
		// One step in the Phrase section reaches the card whose sound is merci.wav.
		click(R.id.next);
		click(R.id.sound);
		// The first player is kept to check that the second sound click ends it rather than
		// leaving two players running.
		android.media.MediaPlayer first = cards.mediaPlayer;
		click(R.id.sound);
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
		assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(cards.mediaPlayer).getState());
		long merci = cards.getAssets().openFd("Phrases/merci.wav").getStartOffset();
		assertEquals(DataSource.toDataSource(String.valueOf(merci)),
				shadowOf(cards.mediaPlayer).getDataSource());
	}

	@Test
	public void menuTogglesThePanelAndHomeReturnsToTheBoard() throws Exception {
		open(R.id.vocabulary);
		// The side panel starts open.
		assertTrue(cards.myslide.isOpened());
		click(R.id.menu);
		assertFalse(shown(R.id.parentlistview));
		click(R.id.menu);
		assertTrue(shown(R.id.parentlistview));

		click(R.id.home);
		Intent home = shadowOf(cards).getNextStartedActivity();
		assertEquals(SelectionBoardActivity.class.getName(), home.getComponent().getClassName());
		// Home starts the board and finishes the card screen, so that screen does not stay on the
		// back stack.
		assertTrue(cards.isFinishing());
	}

	@Test
	public void adsAreRequestedAndAnalyticsHearStartAndStop() throws Exception {
		open(R.id.vocabulary);
		// Both ad kinds are logged under the Ads tag while the screen starts.
		assertTrue(Launch.logged("Ads", "banner") && Launch.logged("Ads", "interstitial"));
		// Pausing and then stopping the screen is what produces the stop log line.
		controller.pause().stop();
		assertTrue(Launch.logged("GoogleAnalytics", "start VocaubularyActivity"));
		assertTrue(Launch.logged("GoogleAnalytics", "stop VocaubularyActivity"));
	}
}
