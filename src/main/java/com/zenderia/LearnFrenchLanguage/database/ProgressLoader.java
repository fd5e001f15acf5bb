package com.zenderia.LearnFrenchLanguage.database;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * One spinning progress dialog at a time: true shows it, false dismisses the one shown.
 */
public class ProgressLoader {
	private static ProgressDialog progressDialog;

	public static void progressLoader(Context context, boolean show) {
		if (show) {
			progressDialog = ProgressDialog.show(context, null, "Loading...", true);
		} else if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}
}
