/*
 * Builds an ArrayAdapter over the caller's items using the platform's dialog item layout, restyles
 * each row, and hands the adapter to an AlertDialog. A tap passes the row position to the
 * listener. AlertDialog dismisses itself after an adapter item click, so nothing here closes it.
 */
package com.zenderia.LearnFrenchLanguage.visit;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * A titled list dialog: each row shows its item's text and icon, and choosing a row reports its
 * position and closes the dialog.
 */
public class CustomDialog {

	public interface onSelectItem {
		void returnItemPos(int pos);
	}

	public void ListDialog(Activity activity, String title, ArrayList<ListItemModel> items,
			final onSelectItem listener) {
		ArrayAdapter<ListItemModel> adapter = new ArrayAdapter<ListItemModel>(activity,
				android.R.layout.select_dialog_item, items) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				// The super call inflates or reuses the row, which for select_dialog_item is a
				// TextView; only its text and icon are then replaced.
				TextView row = (TextView) super.getView(position, convertView, parent);
				ListItemModel item = getItem(position);
				row.setText(item.mItemName);
				// A null icon id becomes 0, which sets no left drawable; the other three sides
				// stay empty.
				row.setCompoundDrawablesWithIntrinsicBounds(
						item.mIconId == null ? 0 : item.mIconId, 0, 0, 0);
				row.setCompoundDrawablePadding(24);
				return row;
			}
		};
		new AlertDialog.Builder(activity).setTitle(title)
				.setAdapter(adapter, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// which is the adapter position, so it indexes the caller's items list
						// directly.
						listener.returnItemPos(which);
					}
				}).show();
	}
}
