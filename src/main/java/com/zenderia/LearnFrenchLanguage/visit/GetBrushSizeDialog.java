/*
 * Shows a modal picker of ten brush-size buttons and reports the chosen size to a caller-supplied
 * listener. show stores the listener and the built dialog in static fields, so only one picker is
 * tracked at a time, and a second call replaces both for any earlier one. Each button's tag holds
 * its size as text. The shared click handler parses that tag, passes the number on and dismisses
 * the dialog.
 */
package com.zenderia.LearnFrenchLanguage.visit;

import air.LearnFrench.R;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;

public class GetBrushSizeDialog
{
	static AlertDialog.Builder alert;
	static AlertDialog dialog;
	static String tag = "getBrushSizeDialog";
	private static OnSizeChangedListener mListener;

	public interface OnSizeChangedListener
	{
		public void onSizeChanged(int size);
	}

	public static void show(final Activity activity, final OnSizeChangedListener onSizeListener)
	{
		mListener = onSizeListener;

		// Each size button carries its brush size in its tag
		View.OnClickListener sizeBtnListener = new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// A tag of "20" yields 20. A tag that is not a decimal integer throws
				// NumberFormatException, and a missing tag throws NullPointerException, both
				// before the listener runs.
				final int mySize = Integer.parseInt(v.getTag().toString());
				mListener.onSizeChanged(mySize);
				// dialog is assigned at the end of show, before any button can be pressed, so it
				// is non-null here.
				dialog.dismiss();
			}
		};

		ImageButton sizeBtn1 = null, sizeBtn2 = null, sizeBtn3 = null;
		ImageButton sizeBtn5 = null, sizeBtn10 = null, sizeBtn20 = null;
		ImageButton sizeBtn30 = null, sizeBtn50 = null, sizeBtn80 = null, sizeBtn100 = null;

		View mView;
		try
		{
			LayoutInflater inflater = activity.getLayoutInflater();
			mView = inflater.inflate(R.layout.sdk_get_brush_size_dialog, null);

			sizeBtn1 = (ImageButton) mView.findViewById(R.id.sdk_brush_size_btn1);
			sizeBtn2 = (ImageButton) mView.findViewById(R.id.sdk_brush_size_btn2);
			sizeBtn3 = (ImageButton) mView.findViewById(R.id.sdk_brush_size_btn3);
			sizeBtn5 = (ImageButton) mView.findViewById(R.id.sdk_brush_size_btn5);
			sizeBtn10 = (ImageButton) mView.findViewById(R.id.sdk_brush_size_btn10);
			sizeBtn20 = (ImageButton) mView.findViewById(R.id.sdk_brush_size_btn20);
			sizeBtn30 = (ImageButton) mView.findViewById(R.id.sdk_brush_size_btn30);
			sizeBtn50 = (ImageButton) mView.findViewById(R.id.sdk_brush_size_btn50);
			sizeBtn80 = (ImageButton) mView.findViewById(R.id.sdk_brush_size_btn80);
			sizeBtn100 = (ImageButton) mView.findViewById(R.id.sdk_brush_size_btn100);

		}
		catch (InflateException e)
		{
			// If the layout fails to inflate, a blank view is shown and all ten variables point to
			// one detached button. The listener calls below still succeed, but there is nothing to
			// click.
			mView = new View(activity);
			sizeBtn1 = sizeBtn2 = sizeBtn3 = sizeBtn5 = sizeBtn10 = sizeBtn20 = sizeBtn30 = sizeBtn50 = sizeBtn80 = sizeBtn100 = new ImageButton(activity);
		}

		sizeBtn1.setOnClickListener(sizeBtnListener);
		sizeBtn2.setOnClickListener(sizeBtnListener);
		sizeBtn3.setOnClickListener(sizeBtnListener);
		sizeBtn5.setOnClickListener(sizeBtnListener);
		sizeBtn10.setOnClickListener(sizeBtnListener);
		sizeBtn20.setOnClickListener(sizeBtnListener);
		sizeBtn30.setOnClickListener(sizeBtnListener);
		sizeBtn50.setOnClickListener(sizeBtnListener);
		sizeBtn80.setOnClickListener(sizeBtnListener);
		sizeBtn100.setOnClickListener(sizeBtnListener);

		alert = new AlertDialog.Builder(activity);
		alert.setView(mView);
		dialog = alert.show();
	}
}
