package com.zenderia.LearnFrenchLanguage.visit;

/**
 * Pairs a row's text with an Integer icon resource id; either may be null.
 */
public class ListItemModel  {

	String mItemName;
	Integer mIconId;
	public ListItemModel(String itemName,Integer iconId ) 
		{
	
		
		this.mItemName = itemName; 
		this.mIconId =iconId;
		
		
		
		}	
	
}
