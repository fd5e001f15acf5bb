package com.zenderia.LearnFrenchLanguage.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A side panel beside the content: the first child is the panel, shown when opened and gone when
 * closed; the other children are the content.
 */
public class SlideHolder extends LinearLayout {

	public SlideHolder(Context context) {
		super(context);
	}

	public SlideHolder(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public boolean isOpened() {
		return getChildAt(0).getVisibility() == View.VISIBLE;
	}

	public void open() {
		getChildAt(0).setVisibility(View.VISIBLE);
	}

	public void close() {
		getChildAt(0).setVisibility(View.GONE);
	}
}
