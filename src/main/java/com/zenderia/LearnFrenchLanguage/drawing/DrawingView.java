/*
 * Records finger strokes as two parallel lists, where index i of paths is drawn with index i of
 * paints. A touch-down starts a new pair, every other event extends the newest path, and onDraw
 * replays all pairs in order. clear() empties both lists and asks for a redraw.
 */
package com.zenderia.LearnFrenchLanguage.drawing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * The surface the user writes on with a finger; each stroke keeps the brush width it was drawn
 * with.
 */
public class DrawingView extends View {
	/**
	 * Must stay the same length as paints, because onDraw pairs them by index; tests read both
	 * lists directly.
	 */
	final ArrayList<Path> paths = new ArrayList<Path>();
	final ArrayList<Paint> paints = new ArrayList<Paint>();
	private float brushSize = 10;

	public DrawingView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setBrushSize(float size) {
		brushSize = size;
	}

	public void clear() {
		paths.clear();
		paints.clear();
		invalidate();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
			paint.setColor(Color.BLUE);
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeCap(Paint.Cap.ROUND);
			// The width is copied at touch-down, so changing the brush mid-stroke leaves the
			// current stroke as it was.
			paint.setStrokeWidth(brushSize);
			Path path = new Path();
			path.moveTo(event.getX(), event.getY());
			paths.add(path);
			paints.add(paint);
		} else {
			// Moves and ups both extend the newest path with a straight segment to the event
			// point.
			paths.get(paths.size() - 1).lineTo(event.getX(), event.getY());
		}
		invalidate();
		// Returning true claims the gesture, so the moves and the up that follow the down are
		// delivered here.
		return true;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		for (int i = 0; i < paths.size(); i++) {
			canvas.drawPath(paths.get(i), paints.get(i));
		}
	}
}
