/*
 * Picks a guide string once from the NUMBER extra and moves through it with the previous and next
 * buttons. Each accepted move clears the drawing surface, so every character starts on a blank
 * page. The brush button opens a size dialog, and the size chosen there goes to the surface, where
 * it sets the width of strokes begun afterwards.
 */
package com.zenderia.LearnFrenchLanguage.drawing;

import air.LearnFrench.R;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zenderia.LearnFrenchLanguage.visit.GetBrushSizeDialog;

/**
 * Writing practice: one character at a time as a guide under the drawing surface, A to Z, or 0
 * to 9 when the NUMBER extra is true.
 */
public class DashBoardActivity extends Activity implements View.OnClickListener {
	/**
	 * Set in onCreate before showCharacter(0), which reads its length.
	 */
	String characters;
	int position = 0;
	TextView guide;
	DrawingView drawingView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dashboard);
		characters = getIntent().getBooleanExtra("NUMBER", false) ? "0123456789"
				: "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
		guide = (TextView) findViewById(R.id.guide);
		drawingView = (DrawingView) findViewById(R.id.drawingView);
		findViewById(R.id.previous).setOnClickListener(this);
		findViewById(R.id.nextCharacter).setOnClickListener(this);
		findViewById(R.id.brush).setOnClickListener(this);
		showCharacter(0);
	}

	/**
	 * Positions outside the string are ignored, so previous on the first character and next on the
	 * last do nothing and the drawing stays. For example, with ten digits, position 9 plus one
	 * gives 10, which fails the bound.
	 */
	private void showCharacter(int newPosition) {
		if (newPosition >= 0 && newPosition < characters.length()) {
			position = newPosition;
			// Takes exactly one character at the current position as the guide text.
			guide.setText(characters.substring(position, position + 1));
			drawingView.clear();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.previous:
			showCharacter(position - 1);
			break;
		case R.id.nextCharacter:
			showCharacter(position + 1);
			break;
		case R.id.brush:
			GetBrushSizeDialog.show(this, new GetBrushSizeDialog.OnSizeChangedListener() {
				@Override
				public void onSizeChanged(int size) {
					drawingView.setBrushSize(size);
				}
			});
			break;
		}
	}
}
