/*
 * Over 500 ms with ease-in-out timing, each frame turns the elapsed time into an angle, swaps the
 * two views' visibility from the midpoint on, and applies the angle through a Camera. The rotation
 * pivots on the centre that initialize() records from the animated view's size. reverse() swaps
 * the leaving and arriving views and drops the sign flip, so it has to be called before the
 * animation starts.
 */
package com.zenderia.LearnFrenchLanguage.vocabulary;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Turns a card about its vertical axis. Half way through, the side it leaves is hidden and the
 * other shown; reverse() turns it from the back to the face.
 */
public class FlipAnimation extends Animation {
	private final Camera camera = new Camera();
	private View fromView, toView;
	private float centerX, centerY;
	private boolean forward = true;

	public FlipAnimation(View face, View back) {
		fromView = face;
		toView = back;
		setDuration(500);
		setInterpolator(new AccelerateDecelerateInterpolator());
	}

	public void reverse() {
		forward = false;
		View leaving = toView;
		toView = fromView;
		fromView = leaving;
	}

	@Override
	public void initialize(int width, int height, int parentWidth, int parentHeight) {
		super.initialize(width, height, parentWidth, parentHeight);
		centerX = width / 2f;
		centerY = height / 2f;
	}

	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t) {
		// For example, at time 0.25 the angle is 45; at 0.75 it is 135 minus 180, which is -45.
		// The second half therefore comes in from the far edge rather than showing the turned-over
		// view at 135 degrees.
		float degrees = 180f * interpolatedTime;
		// Runs on every frame from the midpoint on; the repeated calls set the same values.
		if (interpolatedTime >= 0.5f) {
			degrees -= 180f;
			fromView.setVisibility(View.GONE);
			toView.setVisibility(View.VISIBLE);
		}
		// Forward turns the opposite way from reverse; for example, forward at time 0.25 gives -45
		// degrees.
		if (forward) {
			degrees = -degrees;
		}
		Matrix matrix = t.getMatrix();
		camera.save();
		camera.rotateY(degrees);
		camera.getMatrix(matrix);
		camera.restore();
		// The pre and post translations move the pivot from the top-left corner to the centre
		// stored by initialize.
		matrix.preTranslate(-centerX, -centerY);
		matrix.postTranslate(centerX, centerY);
	}
}
