/*
 * Wraps VocabItems in the platform's one-line list row and overrides only the text. The flag fixed
 * at construction picks each entry's English or its title, so one class serves both lists.
 */
package com.zenderia.LearnFrenchLanguage.vocabulary;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zenderia.LearnFrenchLanguage.welcome.VocabItems;

import java.util.ArrayList;

/**
 * Rows of the side panel: titles for the title list, each entry's English for the entry list.
 */
public class ListAdapter extends ArrayAdapter<VocabItems> {
	private final boolean isEntryList;

	public ListAdapter(Context context, ArrayList<VocabItems> items, boolean isEntryList) {
		super(context, android.R.layout.simple_list_item_1, items);
		this.isEntryList = isEntryList;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The base adapter inflates or reuses simple_list_item_1, a TextView, and fills it with
		// the item's toString(), which the next lines replace.
		TextView row = (TextView) super.getView(position, convertView, parent);
		VocabItems item = getItem(position);
		row.setText(isEntryList ? item.getEnglish() : item.getTitle());
		return row;
	}
}
