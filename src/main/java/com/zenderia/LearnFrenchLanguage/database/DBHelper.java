package com.zenderia.LearnFrenchLanguage.database;

import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.IOException;

/**
 * The app's database: the tables vocabulary and Phrase share one set of columns.
 */
public class DBHelper extends SQLiteOpenHelper {
	private static final String DB_NAME = "LearnFrench.db";
	private static final String COLUMNS = " (_id INTEGER PRIMARY KEY AUTOINCREMENT, _title TEXT,"
			+ " _item_id TEXT, _english TEXT, _translation TEXT, _sound TEXT)";

	public DBHelper(Context context) {
		super(context, DB_NAME, null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE vocabulary" + COLUMNS);
		db.execSQL("CREATE TABLE Phrase" + COLUMNS);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/** Opens the database once, which creates both tables on first use. */
	public void createDataBase() throws IOException {
		getWritableDatabase().close();
	}

	public boolean ifTableContainsRow(String table) {
		SQLiteDatabase db = getReadableDatabase();
		boolean hasRow = DatabaseUtils.queryNumEntries(db, table) > 0;
		db.close();
		return hasRow;
	}
}
