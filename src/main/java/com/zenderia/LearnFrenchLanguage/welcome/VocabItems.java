/*
 * Holds the five text columns of a table row other than _id, one field per column. There is no
 * checking, so any field reads null until its setter is called.
 */
package com.zenderia.LearnFrenchLanguage.welcome;

/**
 * One row of the vocabulary or Phrase table.
 */
public class VocabItems {
	/**
	 * One field for each of the columns _title, _item_id, _english, _translation and _sound.
	 */
	private String title, item_id, english, translation, sound;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getItem_id() {
		return item_id;
	}

	public void setItem_id(String item_id) {
		this.item_id = item_id;
	}

	public String getEnglish() {
		return english;
	}

	public void setEnglish(String english) {
		this.english = english;
	}

	public String getTranslation() {
		return translation;
	}

	public void setTranslation(String translation) {
		this.translation = translation;
	}

	public String getSound() {
		return sound;
	}

	public void setSound(String sound) {
		this.sound = sound;
	}
}
