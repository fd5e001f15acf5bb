package com.zenderia.LearnFrenchLanguage.visit;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class EmailTasks {

	/** Opens the user's mail app on a new mail to the address with the subject. */
	public static void email(Activity activity, String address, String subject) {
		Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + address));
		intent.putExtra(Intent.EXTRA_SUBJECT, subject);
		activity.startActivity(intent);
	}
}
