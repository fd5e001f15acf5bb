/*
 * Runs a flashcard screen over rows of either the vocabulary or the Phrase table, chosen by the
 * isVocabulary intent extra. A side list of distinct titles is filled first, and picking a title
 * reloads innerItemList with that title's rows. globalCount indexes into that list and drives the
 * card text, the prev/next buttons and which sound asset plays. In learn mode the front shows both
 * English and translation; in review mode only English shows, and tapping the card flips it to the
 * back, where the translation is. Analytics reporting and banner plus interstitial ads are set up
 * in onCreate.
 */
package com.zenderia.LearnFrenchLanguage.vocabulary;

import air.LearnFrench.R;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenderia.LearnFrenchLanguage.database.DBHelper;
import com.zenderia.LearnFrenchLanguage.utils.AnalyticsApplication;
import com.zenderia.LearnFrenchLanguage.utils.SlideHolder;
import com.zenderia.LearnFrenchLanguage.welcome.SelectionBoardActivity;
import com.zenderia.LearnFrenchLanguage.welcome.VocabItems;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.util.ArrayList;

public class VocaubularyActivity extends Activity implements
		View.OnClickListener {

	ListView parentlistview, innerListView;
	String tag = getClass().getSimpleName();
	ArrayList<VocabItems> itemList, innerItemList;
	boolean isReviewSection = false, isFlip = false;
	/**
	 * Index of the current card in innerItemList. It is reset to 0 whenever a title is picked from
	 * the list and kept in range by the prev/next handlers.
	 */
	int globalCount = 0;
	Context mContext;
	TextView frontEnglish, frontTranslation, backTranslation, backEnglish;
	ImageButton previous, next, sound, backSound;
	MediaPlayer mediaPlayer;
	Button home;
	ImageView menu;
	SlideHolder slide;
	SlideHolder myslide;
	/**
	 * True while the card's front face is showing after the last flip. onCheckboxClicked uses it
	 * to flip back to the front when returning to learn mode.
	 */
	boolean isReversView = true;
	private CheckBox learnCheckBox, reviewCheckBox;
	boolean isLearnMode = true, isReviewMode = false;
	boolean isVocabulary;
	FlipAnimation flipAnimation;
	RelativeLayout image, imageBack;
	LinearLayout rootView;
	private InterstitialAd interstitial;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.vocabulary);
		Tracker t = ((AnalyticsApplication) getApplication())
				.getTracker(AnalyticsApplication.TrackerName.APP_TRACKER);

		googleAnalytics(t);

		mContext = this;
		// getExtras must be non-null. A missing isVocabulary entry reads as false, which selects
		// the Phrase table.
		isVocabulary = getIntent().getExtras().getBoolean("isVocabulary");
		// initViews must run first: the two loaders need the list views it finds, and sound and
		// backSound get listeners below only after it assigns them.
		initViews();
		getParentData();
		// Shows the first title's rows at start, so the chosen table needs at least one title or
		// get(0) throws.
		getChildData(itemList.get(0).getTitle(), 0);

		learnCheckBox = (CheckBox) findViewById(R.id.learn1);
		reviewCheckBox = (CheckBox) findViewById(R.id.review1);

		frontEnglish = (TextView) findViewById(R.id.textView);
		frontTranslation = (TextView) findViewById(R.id.textView1);
		backTranslation = (TextView) findViewById(R.id.backtextview);
		backEnglish = (TextView) findViewById(R.id.backtextview1);
		sound.setOnClickListener(this);
		backSound.setOnClickListener(this);
		home = (Button) findViewById(R.id.home);
		menu = (ImageView) findViewById(R.id.menu);
		setTextViewValue(globalCount);
		setUpAd();
		home.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(VocaubularyActivity.this,
						SelectionBoardActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
				finish();

			}
		});
		menu.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (myslide.isOpened()) {
					myslide.close();
				} else {
					myslide.open();
				}
			}
		});

	}

	public void googleAnalytics(Tracker tracker) {

		tracker.setScreenName(tag);
		tracker.setAppName(getString(R.string.app_name));
		// Build.VERSION.RELEASE is the device's Android release string, so that is what is
		// reported as the app version.
		tracker.setAppVersion(Build.VERSION.RELEASE);

	}

	void setUpAd() {
		interstitial = new InterstitialAd(this);

		String applicationId = "air.LearnFrench";
		if (applicationId.equalsIgnoreCase("air.LearnFrench")
				|| applicationId.equalsIgnoreCase("air.LearnFrenchLite.debug")) {
			interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
			AdView adView = (AdView) findViewById(R.id.adView);
			AdRequest adRequest = new AdRequest.Builder().addTestDevice(
					AdRequest.DEVICE_ID_EMULATOR).build();

			adView.loadAd(adRequest);
			interstitial.loadAd(adRequest);
		} else {
			Log.e("add", "pro no ad, " + applicationId);
		}

		// Prepare an Interstitial Ad Listener
		interstitial.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				// Call displayInterstitial() function
				displayInterstitial();
			}
		});
	}

	private void getParentData() {

		DBHelper db = new DBHelper(mContext);
		SQLiteDatabase sqDb = db.getWritableDatabase();
		String query;
		if (isVocabulary) {
			query = "SELECT DISTINCT _title FROM vocabulary";
		} else {
			query = "SELECT DISTINCT _title FROM Phrase";

		}

		// The loop is driven by getCount, with moveToNext after each row. An empty result leaves
		// itemList empty and never reads a column.
		Cursor cr = sqDb.rawQuery(query, null);
		cr.moveToFirst();
		itemList = new ArrayList<VocabItems>();
		for (int i = 0; i < cr.getCount(); i++) {
			VocabItems items = new VocabItems();
			items.setTitle(cr.getString(0));
			itemList.add(items);
			cr.moveToNext();

		}

		Log.i("=====>>", "item" + cr.getCount());
		cr.close();
		db.close();
		ListAdapter mAdapter = new ListAdapter(VocaubularyActivity.this,
				itemList, false);
		parentlistview.setAdapter(mAdapter);
	}

	private void getChildData(String filterString, int index) {

		DBHelper db = new DBHelper(mContext);
		SQLiteDatabase sqDb = db.getWritableDatabase();
		String query;
		if (isVocabulary) {
			query = "SELECT  _item_id ,_english,_translation,_sound FROM vocabulary WHERE _title = ?";
		} else {
			query = "SELECT  _item_id ,_english,_translation,_sound FROM Phrase WHERE _title = ?";

		}

		// The title is bound as a query parameter. String.valueOf turns a null title into the text
		// "null".
		Cursor cr = sqDb.rawQuery(query, new String[] { String.valueOf(filterString) });
		cr.moveToFirst();
		// Replaces the previous list. globalCount is not touched here, so callers reset it when
		// the new list may be shorter.
		innerItemList = new ArrayList<VocabItems>();
		for (int i = 0; i < cr.getCount(); i++) {
			VocabItems items = new VocabItems();
			items.setItem_id(cr.getString(0));
			items.setEnglish(cr.getString(1));
			items.setTranslation(cr.getString(2));
			items.setSound(cr.getString(3));
			innerItemList.add(items);
			cr.moveToNext();
		}

		Log.i("=====>>", "" + cr.getCount());
		cr.close();
		db.close();
		ListAdapter mAdapter = new ListAdapter(VocaubularyActivity.this,
				innerItemList, true);
		innerListView.setAdapter(mAdapter);

	}

	private void initViews() {
		slide = new SlideHolder(mContext);
		myslide = (SlideHolder) findViewById(R.id.slideHolder);
		// The title menu starts open so a title can be picked straight away; the menu button
		// toggles it.
		myslide.open();
		previous = (ImageButton) findViewById(R.id.prev);
		next = (ImageButton) findViewById(R.id.next);
		sound = (ImageButton) findViewById(R.id.sound);
		backSound = (ImageButton) findViewById(R.id.sound1);
		image = (RelativeLayout) findViewById(R.id.image);
		imageBack = (RelativeLayout) findViewById(R.id.imageback);
		rootView = (LinearLayout) findViewById(R.id.rootView);
		next.setOnClickListener(this);
		previous.setOnClickListener(this);

		parentlistview = (ListView) findViewById(R.id.parentlistview);
		innerListView = (ListView) findViewById(R.id.innerlistview);
		parentlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				getChildData(itemList.get(position).getTitle(), position);
				// Reset because the old index may not exist in the newly loaded, possibly shorter
				// list.
				globalCount = 0;
				setTextViewValue(globalCount);
			}

		});

		innerListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// List positions map one to one onto innerItemList, since that adapter was built
				// from it.
				globalCount = position;
				setTextViewValue(globalCount);

			}
		});

	}

	public void displayInterstitial() {
		if (interstitial.isLoaded()) {
			interstitial.show();
		}
	}

	public void onCardClick(View view) {
		// get the Containers.
		View rootLayout = findViewById(R.id.rootView);
		View cardFace = findViewById(R.id.image);
		View cardBack = findViewById(R.id.imageback);
		// Cards only flip in the review section; in learn mode a tap does nothing.
		if (isReviewSection) {
			flipAnimation = new FlipAnimation(cardFace, cardBack);
			if ((cardBack.getVisibility() != View.GONE)
					&& (cardBack.getVisibility() != View.INVISIBLE)) {
				// The back is showing, so flipping returns to the front, and prev/next come back
				// as setvisibleoption allows for the current index.
				flipCard();
				sound.setVisibility(View.INVISIBLE);
				next.setVisibility(View.VISIBLE);
				previous.setVisibility(View.VISIBLE);
				setvisibleoption(globalCount);
			} else {
				// Flipping to the back hides all navigation until the card is turned to the front
				// again.
				flipCard();
				sound.setVisibility(View.INVISIBLE);
				next.setVisibility(View.INVISIBLE);
				previous.setVisibility(View.INVISIBLE);
			}

			rootLayout.startAnimation(flipAnimation);

		}
	}

	private void flipCard() {
		// get the Containers.
		View rootLayout = findViewById(R.id.rootView);
		View cardFace = findViewById(R.id.image);
		View cardBack = findViewById(R.id.imageback);
		flipAnimation = new FlipAnimation(cardFace, cardBack);

		// A hidden front means the back is up. In that case the animation runs reversed to bring
		// the front back and the sound button returns; otherwise the card turns to the back.
		if ((cardFace.getVisibility() == View.GONE)
				|| (cardFace.getVisibility() == View.INVISIBLE)) {
			sound.setVisibility(View.VISIBLE);
			flipAnimation.reverse();
			isReversView = true;
		} else {
			isReversView = false;
		}
		rootLayout.startAnimation(flipAnimation);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.sound:
			playSound();
			break;

		case R.id.prev:
			if (globalCount > 0) {
				globalCount--;
				setTextViewValue(globalCount);
			}
			break;

		case R.id.next:
			// With 5 items, next stops globalCount at 4 and prev stops it at 0, so the index never
			// leaves the list.
			if (globalCount < innerItemList.size() - 1) {
				globalCount++;
				setTextViewValue(globalCount);
			}
			break;
		case R.id.sound1:
			playSound();
			break;

		default:
			break;

		}

	}

	public void onCheckboxClicked(View view) {
		boolean checked = ((CheckBox) view).isChecked();
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		switch (view.getId()) {
		case R.id.learn1:

			if (checked) {
				isLearnMode = true;
				isReviewMode = false;
				sound.setVisibility(View.VISIBLE);
				reviewCheckBox.setChecked(false);
				isReviewSection = false;
				setTextViewValue(globalCount);

			}
			break;

		case R.id.review1:

			if (checked) {
				isReviewMode = true;
				isLearnMode = false;
				learnCheckBox.setChecked(false);
				isReviewSection = true;
				setTextViewValue(globalCount);

			}
			break;

		}
		// Tapping the already checked box unchecks it but leaves both mode flags unchanged, so it
		// is checked again here and one box always stays checked. For example, in learn mode a tap
		// on learn1 gives checked false, the switch changes nothing, and isLearnMode re-checks the
		// box.
		if (isLearnMode) {
			((CheckBox) view).setChecked(true);

			// Returning to learn mode with the back face up flips the card to the front, where
			// learn mode shows its text.
			if (!isReversView) {
				isReversView = true;
				flipCard();
			}

		} else if (isReviewMode) {
			((CheckBox) view).setChecked(true);
		}

	}

	public void playSound() {
		try {
			// Stops and releases the earlier player before making a new one, so only one clip
			// plays at a time.
			if (mediaPlayer != null) {
				if (mediaPlayer.isPlaying()) {
					mediaPlayer.stop();
				}
				mediaPlayer.release();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		mediaPlayer = new MediaPlayer();

		try {

			AssetManager am = getAssets();
			// For both tables, clips are read from the Phrases asset folder, named by the current
			// row's sound column.
			AssetFileDescriptor descriptor = am.openFd("Phrases/"
					+ innerItemList.get(globalCount).getSound());

			mediaPlayer.setDataSource(descriptor.getFileDescriptor(),
					descriptor.getStartOffset(), descriptor.getLength());
			descriptor.close();
			// prepare runs synchronously, so start follows once the clip is ready. An exception
			// anywhere in this block skips the remaining steps, so the clip does not play.
			mediaPlayer.prepare();

			mediaPlayer.setVolume(1f, 1f);
			mediaPlayer.setLooping(false);

			mediaPlayer.start();

		} catch (Exception e) {
		}

	}

	public void setvisibleoption(int count) {

		// With one item, count 0 takes this branch, so next stays visible even though onClick's
		// bound makes it do nothing.
		if (count == 0) {
			previous.setVisibility(View.INVISIBLE);
			next.setVisibility(View.VISIBLE);
		} else if (count == innerItemList.size() - 1) {
			next.setVisibility(View.INVISIBLE);
			previous.setVisibility(View.VISIBLE);

		} else {
			next.setVisibility(View.VISIBLE);
			previous.setVisibility(View.VISIBLE);

		}

	}

	private void setTextViewValue(int count) {
		setvisibleoption(count);
		// An index past the end, as with an empty list, leaves the text untouched while the
		// buttons are still updated.
		if (count < innerItemList.size()) {
			// Review mode shows just English on the front and puts the translation on the back
			// only.
			if (isReviewSection) {
				backTranslation.setText(innerItemList.get(count).getTranslation());
				frontEnglish.setText(innerItemList.get(count).getEnglish());
				frontTranslation.setVisibility(View.GONE);
				sound.setVisibility(View.INVISIBLE);
			} else {
				frontEnglish.setText(innerItemList.get(count).getEnglish());
				frontTranslation.setText(innerItemList.get(count).getTranslation());
				frontTranslation.setVisibility(View.VISIBLE);
				sound.setVisibility(View.VISIBLE);
			}
		}

	}

	@Override
	public void onStart() {
		super.onStart();
		// Paired with reportActivityStop in onStop so analytics records when this screen is
		// visible.
		GoogleAnalytics.getInstance(this).reportActivityStart(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		GoogleAnalytics.getInstance(this).reportActivityStop(this);
	}

}
