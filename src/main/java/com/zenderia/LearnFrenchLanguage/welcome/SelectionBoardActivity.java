/*
 * The start screen after the welcome screen. Its four section images send the user into either the
 * drawing dashboard or the vocabulary screen, with an extra flag that picks the mode. The contact
 * image opens a list dialog, and the chosen row selects an email address and subject. The
 * more-apps and remove-ads images first log an analytics click event and then open a web page,
 * remove-ads only after a confirm dialog. Back presses are intercepted so that the screen closes
 * only after the user confirms. onCreate gives the application's tracker this screen's name before
 * any clicks can be logged.
 */
package com.zenderia.LearnFrenchLanguage.welcome;

import air.LearnFrench.R;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenderia.LearnFrenchLanguage.drawing.DashBoardActivity;
import com.zenderia.LearnFrenchLanguage.utils.AnalyticsApplication;
import com.zenderia.LearnFrenchLanguage.visit.CustomDialog;
import com.zenderia.LearnFrenchLanguage.visit.EmailTasks;
import com.zenderia.LearnFrenchLanguage.visit.ListItemModel;
import com.zenderia.LearnFrenchLanguage.vocabulary.VocaubularyActivity;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.ArrayList;

/**
 * Start screen reached from WelcomeActivity. The four section images share this class's onClick.
 * The contact, more-apps and remove-ads images each get their own listener in initViews.
 */
public class SelectionBoardActivity extends Activity implements View.OnClickListener {
	/**
	 * Holds the runtime class's simple name, which googleAnalytics reports as the screen name, so
	 * a subclass would report under its own name.
	 */
	String tag = getClass().getSimpleName();
	ImageView vocabulary, conversation, alphabets, numbers;
	TextView textView;
	Context mContext;
	/**
	 * Static, so every instance of this activity shares them; the remove-ads listener replaces the
	 * builder and the shown dialog on each tap.
	 */
	static AlertDialog.Builder alert;
	static AlertDialog dialog;

	/**
	 * These three images get their own anonymous listeners in initViews and never reach this
	 * class's onClick.
	 */
	ImageView imgContactUs, imgMoreapp, imgStopadd;

	/**
	 * super is not called, so Back never closes the screen directly; only the YES button in
	 * backButtonHandler does.
	 */
	@Override
	public void onBackPressed() {
		backButtonHandler();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.selectiom);
		// The cast requires the manifest's application class to be AnalyticsApplication, otherwise
		// a ClassCastException is thrown here.
		Tracker t = ((AnalyticsApplication) this.getApplication())
				.getTracker(AnalyticsApplication.TrackerName.APP_TRACKER);
		googleAnalytics(t);
		String fontPath = "font/comicbd.ttf";

		// Loading Font Face
		textView = (TextView) findViewById(R.id.textview);
		Typeface tf = Typeface.createFromAsset(getAssets(), fontPath);

		// Applying font
		textView.setTypeface(tf);
		// Set before initViews so that the section intents built in onClick have a context.
		mContext = this;
		// This must come after setContentView, because every findViewById in initViews depends on
		// the inflated layout.
		initViews();
		// Hide the remove-ads button on the debug build
		if("air.LearnFrench".equalsIgnoreCase("air.LearnFrench.debug"))
			imgStopadd.setVisibility(View.GONE);
	}

	/**
	 * Must run after setContentView, since every lookup here needs the inflated layout; a missing
	 * id would make the following setOnClickListener throw a NullPointerException.
	 */
	private void initViews() {
		alphabets = (ImageView) findViewById(R.id.alphabets);
		numbers = (ImageView) findViewById(R.id.numbers);
		vocabulary = (ImageView) findViewById(R.id.vocabulary);
		conversation = (ImageView) findViewById(R.id.conversions);

		alphabets.setOnClickListener(this);
		numbers.setOnClickListener(this);
		vocabulary.setOnClickListener(this);
		conversation.setOnClickListener(this);

		imgContactUs = (ImageView) findViewById(R.id.img_Contactas);
		imgMoreapp = (ImageView) findViewById(R.id.img_Moreapp);
		imgStopadd = (ImageView) findViewById(R.id.img_img_Stopadd);

		imgContactUs.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The order of this list defines the positions passed to returnItemPos (0 help, 1
				// feedback, 2 suggestion, 3 share love), so reordering it requires updating the
				// switch below.
				ArrayList<ListItemModel> listModel = new ArrayList<ListItemModel>();
				listModel.add(new ListItemModel("Ask for Help",
						R.drawable.sdk_askhelp_btn));
				listModel.add(new ListItemModel("Feedback",
						R.drawable.sdk_feedback_btn));
				listModel.add(new ListItemModel("Suggestion",
						R.drawable.sdk_sugession_btn));
				listModel.add(new ListItemModel("Share your Love",
						R.drawable.sdk_sharelove_btn));

				CustomDialog mCustomDialog = new CustomDialog();
				mCustomDialog.ListDialog(SelectionBoardActivity.this,
						"Contact US", listModel,
						new CustomDialog.onSelectItem() {
							@Override
							public void returnItemPos(int pos) {
								// For example, tapping the third row, "Suggestion", gives pos 2,
								// which emails the suggestion mailbox with subject "Suggestion";
								// any position outside 0 to 3 does nothing.
								switch (pos) {
								case 0:
									EmailTasks
											.email(SelectionBoardActivity.this,
													"help@langapp.example",
													"Need Help");
									break;
								case 1:
									EmailTasks
											.email(SelectionBoardActivity.this,
													"feedback@langapp.example",
													"User Feedback");
									break;
								case 2:
									EmailTasks
											.email(SelectionBoardActivity.this,
													"suggestion@langapp.example",
													"Suggestion");
									break;
								case 3:
									EmailTasks
											.email(SelectionBoardActivity.this,
													"love@langapp.example",
													"Sharing my Love");
									break;
								default:
									break;
								}
							}
						});

			}
		});

		imgMoreapp.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Fetches the same application tracker that onCreate configured, so the MoreApp
				// event carries that screen name.
				Tracker t = ((AnalyticsApplication) SelectionBoardActivity.this
						.getApplication())
						.getTracker(AnalyticsApplication.TrackerName.APP_TRACKER);
				t.send(new HitBuilders.EventBuilder()
						.setAction("Click")
						.setCategory("Button")
						.setLabel("MoreApp")
						.build());
				// startActivity throws ActivityNotFoundException if no app can open the URL.
				Intent webIntent = new Intent(
						Intent.ACTION_VIEW,
						Uri.parse("http://langapp.example/m/allapps.html"));
				startActivity(webIntent);
			}
		});

		imgStopadd.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Tracker t = ((AnalyticsApplication) SelectionBoardActivity.this
						.getApplication())
						.getTracker(AnalyticsApplication.TrackerName.APP_TRACKER);
				t.send(new HitBuilders.EventBuilder()
						.setAction("Click")
						.setCategory("Button")
						.setLabel("StopAdButton")
						.build());
				// Rebuilt on each tap. OK opens the Pro page in a browser; Cancel's empty listener
				// relies on the dialog dismissing itself when a button is pressed.
				alert = new AlertDialog.Builder(SelectionBoardActivity.this);
				alert.setTitle("Remove Ads");
				alert.setIcon(R.drawable.icon);
				alert.setMessage("Upgrade to Premium!\n"
						+ "If you want to get rid of ads please consider "
						+ "purchasing premium version of Learn French Language Pro\n"
						+ "Will you like to purchase Pro version now");
				alert.setPositiveButton("OK",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int whichButton) {

								Intent browserIntent = new Intent(
										Intent.ACTION_VIEW,
										Uri.parse("http://langapp.example/m/LearnFrenchLanguagePro.html"));
								// Throws ActivityNotFoundException if no installed app can open
								// the URL, the same as the more-apps link.
								startActivity(browserIntent);

							}
						});

				alert.setNegativeButton("Cancel",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int whichButton) {
							}
						});
			// show() creates and displays the dialog in one call; the result is kept in the static
			// field.
			dialog = alert.show();
			}
		});
	}

	@Override
	public void onClick(View v) {
		// Only the four section ids are handled; a click from any other view falls through and
		// does nothing.
		switch (v.getId()) {
		case R.id.alphabets:
			Intent in = new Intent();
			in.setClass(mContext, DashBoardActivity.class);
			// The same DashBoardActivity serves alphabets (NUMBER false) and numbers (NUMBER
			// true).
			in.putExtra("NUMBER", false);
			startActivity(in);
			break;
		case R.id.numbers:
			Intent in1 = new Intent();
			in1.putExtra("NUMBER", true);
			in1.setClass(mContext, DashBoardActivity.class);
			startActivity(in1);
			break;
		case R.id.vocabulary:
			Intent in2 = new Intent();
			in2.setClass(mContext, VocaubularyActivity.class);
			// VocaubularyActivity serves both vocabulary (isVocabulary true) and conversation
			// (isVocabulary false).
			in2.putExtra("isVocabulary", true);
			startActivity(in2);
			break;
		case R.id.conversions:
			Intent in3 = new Intent();
			in3.setClass(mContext, VocaubularyActivity.class);
			in3.putExtra("isVocabulary", false);
			startActivity(in3);
			break;
		}
	}

	/**
	 * The value recorded as the app version is the device's Android release string from
	 * Build.VERSION.RELEASE.
	 */
	public void googleAnalytics(Tracker tracker) {
		tracker.setScreenName(tag);
		tracker.setAppName(getString(R.string.app_name));
		tracker.setAppVersion(Build.VERSION.RELEASE);
	}

	/**
	 * YES finishes this activity; NO only cancels the dialog and leaves the screen open.
	 */
	public void backButtonHandler() {
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
		// Setting Dialog Title
		alertDialog.setTitle("Exit");
		// Setting Dialog Message
		alertDialog.setMessage("Are you sure you want to exit the application?");
		alertDialog.setIcon(R.drawable.icon);
		alertDialog.setPositiveButton("YES",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						finish();
					}
				});

		// Setting Negative "NO" Button
		alertDialog.setNegativeButton("NO",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.cancel();
					}
				});
		// Showing Alert Message
		alertDialog.show();
	}

}
