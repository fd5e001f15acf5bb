/*
 * The splash screen: it starts crash reporting, has DBHelper create the bundled database, and then
 * runs a background task. If the vocabulary table is still empty, the task parses two XML assets
 * and inserts one row for each item element. A progress loader covers the background work. Once it
 * ends, the task opens SelectionBoardActivity and finishes this activity. copyDB must run before
 * the task because doInBackground reads mDbHelper.
 */
package com.zenderia.LearnFrenchLanguage.welcome;

import air.LearnFrench.R;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.ndk.CrashlyticsNdk;
import com.zenderia.LearnFrenchLanguage.database.DBHelper;
import com.zenderia.LearnFrenchLanguage.database.ProgressLoader;

import io.fabric.sdk.android.Fabric;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class WelcomeActivity extends Activity {
	private Context mContext;
	private DBHelper mDbHelper;
	boolean isParseXml = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Fabric.with(this, new Crashlytics(), new CrashlyticsNdk());
		setContentView(R.layout.activity_main);
		mContext = this;
		// Runs on the main thread before the task starts. If createDataBase throws IOException,
		// the error is only printed, and mDbHelper stays assigned, so the task still runs.
		copyDB();
		new parseAsyncTask().execute();
	}

	private void copyDB() {
		try {
			mDbHelper = new DBHelper(mContext);
			mDbHelper.createDataBase();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}


	/**
	 * The String parameter and result types carry nothing: execute() passes no arguments and
	 * doInBackground always returns null.
	 */
	public class parseAsyncTask extends AsyncTask<String, Void, String> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Shown here on the UI thread and hidden in onPostExecute; both calls pass mContext.
			ProgressLoader.progressLoader(mContext, true);
		}

		@Override
		protected String doInBackground(String... params) {
			// Fill the tables from the bundled XML only on first run
			if (!mDbHelper.ifTableContainsRow("vocabulary")) {
				parseAsset("VocabXml.xml");
				parseAsset("PhraseXml.xml");
			}
			return null;
		}

		@SuppressLint({ "NewApi", "ShowToast" })
		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			ProgressLoader.progressLoader(mContext, false);

			startActivity(new Intent().setClass(mContext,
					SelectionBoardActivity.class));
			// Finishing removes the splash screen from the back stack, so Back on the selection
			// board does not return here.
			WelcomeActivity.this.finish();
		}

	}

	private void parseAsset(String xmlName) {
		// try-with-resources closes the asset stream. Parse and IO errors are logged and
		// swallowed, so rows inserted before an error stay and the task carries on.
		try (InputStream in_s = getApplicationContext().getAssets().open(xmlName)) {
			XmlPullParserFactory pullParserFactory;
			pullParserFactory = XmlPullParserFactory.newInstance();
			XmlPullParser parser = pullParserFactory.newPullParser();
			// With namespace processing off, tag names are matched as written, including any
			// prefix.
			parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
			parser.setInput(in_s, null);
			parseXML(parser, xmlName);
		} catch (XmlPullParserException e) {
			e.printStackTrace();
			Log.i("Exception", "Upper");
		} catch (IOException e) {
			e.printStackTrace();
			Log.i("Exception", "Lower");
		}

	}

	/**
	 * The parser streams events. A "title" start tag creates a new item, later field tags fill it,
	 * and the closing "item" tag writes it. For example,
	 * <item><title>A</title><English>B</English></item> gives one row with _title A and _english
	 * B. Tag names are matched case-insensitively.
	 */
	private void parseXML(XmlPullParser parser, String xmlName)
			throws XmlPullParserException, IOException {
		ArrayList<VocabItems> vocabItemList = null;
		int eventType = parser.getEventType();
		VocabItems currentItem = null;
		while (eventType != XmlPullParser.END_DOCUMENT) {
			String name;
			switch (eventType) {
			case XmlPullParser.START_DOCUMENT:
				vocabItemList = new ArrayList<VocabItems>();
				break;
			case XmlPullParser.START_TAG:
				name = parser.getName();
				if (name.equalsIgnoreCase("title")) {
					currentItem = new VocabItems();
					// nextText reads the element's text and leaves the parser on its end tag, so
					// parser.next() at the bottom of the loop moves past it.
					currentItem.setTitle(parser.nextText());
				} else if (currentItem != null) {
					if (name.equalsIgnoreCase("item_id")) {
						currentItem.setItem_id(parser.nextText());
					} else if (name.equalsIgnoreCase("translation")) {
						currentItem.setTranslation(parser.nextText());
					} else if (name.equalsIgnoreCase("sound")) {
						currentItem.setSound(parser.nextText());
					} else if (name.equalsIgnoreCase("English")) {
						currentItem.setEnglish(parser.nextText());
					}
				}
				break;
			case XmlPullParser.END_TAG:
				name = parser.getName();
				if (name.equalsIgnoreCase("item")) {
					vocabItemList.add(currentItem);
					DBHelper database = new DBHelper(mContext);
					ContentValues values = new ContentValues();
					values.put("_title", currentItem.getTitle());
					values.put("_item_id",
							currentItem.getItem_id());
					values.put("_english",
							currentItem.getEnglish());
					values.put("_translation",
							currentItem.getTranslation());
					values.put("_sound", currentItem.getSound());
					SQLiteDatabase db = database.getWritableDatabase();
					// The file name picks the table: VocabXml.xml fills "vocabulary" and any other
					// name fills "Phrase".
					if (xmlName.equalsIgnoreCase("VocabXml.xml")) {
						db.insert("vocabulary", null,
								values);
					} else {
						db.insert("Phrase", null,
								values);
					}
					// Each item opens its own writable connection and closes it here, so no
					// connection stays open between rows.
					db.close();
				}
				break;
			}
			eventType = parser.next();
		}

	}
}
