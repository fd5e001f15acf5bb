package com.zenderia.LearnFrenchLanguage.visit;

/**
 * Pairs a row's text with an Integer icon value; either may be null.
 */
public class ListItemModel  {

	String mItemName;
	Integer mIconName;
	public ListItemModel(String itemName,Integer iconName ) 
		{
	
		
		this.mItemName = itemName; 
		this.mIconName =iconName;
		
		
		
		}	
	
}
