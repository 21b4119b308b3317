package com.sap.maf.uicontrols.view;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/**
 * Base class for Action Bar item.
 */
public abstract class MAFActionBarItem {
	
	private int id;
	private int iconId;
	private int textId;
	private int contDescId;
	private Drawable icon;
	private String text;
	
	/**
	 * Constructor method which creates action item with text and icon from resources.
	 * 
	 * @param id
	 *            - resource identifier (R.id.resId)
	 * @param iconId
	 *            - icon resource identifier (R.drawable.resId)
	 * @param textId
	 *            - text resource identifier (R.string.resId)
	 */
	public MAFActionBarItem(final int id, final int iconId, final int textId) {
		// -1 means no content description.
		this(id, iconId, textId, -1);
	}
	
	/**
	 * Constructor method which creates action item with text and icon from resources.
	 * 
	 * @param id
	 *            - resource identifier (R.id.resId)
	 * @param iconId
	 *            - icon resource identifier (R.drawable.resId)
	 * @param textId
	 *            - text resource identifier (R.string.resId)
	 * @param contDescId
	 * 			  - content description id (R.string.resId)
	 */
	public MAFActionBarItem(final int id, final int iconId, final int textId, int contDescId) {
		this.id = id;
		this.iconId = iconId;
		this.textId = textId;
		this.contDescId = contDescId;
	}

	/**
	 * Constructor method which creates action item with text and icon set programmatically.
	 * 
	 * @param id
	 *            - resource identifier (R.id.resId)
	 * @param icon
	 *            - Drawable
	 * @param text
	 *            - String containing the text label
	 */
	public MAFActionBarItem(final int id, final Drawable icon, final String text) {
		this.id = id;
		this.icon = icon;
		this.text = text;
		// -1 marks the resource ids as unused, so the getters fall back to the given text and
		// icon.
		this.contDescId = -1;
		this.textId = -1;
		this.iconId = -1;
	}
	
	/**
	 * Action item method list.
	 * 
	 * @return identifier
	 */
	public int getId() {
		return id;
	}
	
	/**
	 * Sets id.
	 * 
	 * @param id
	 *            - resource identifer
	 */
	public void setId(int id) {
		this.id = id;
	}
	
	/**
	 * Gets icon.
	 * 
	 * @return icon resource identifier
	 */
	public int getIconResourceId() {
		return iconId;
	}
	
	/**
	 * Gets text.
	 * 
	 * @return text resource identifier
	 */
	public int getTextResourceId() {
		return textId;
	}
	
	/**
	 * Get the content description.
	 * 
	 * @return the resource id of the content description.
	 */
	public int getContDescId() {
		return contDescId;
	}
	
	/**
	 * Set the content description from the resource id.
	 * 
	 * @param contDescId
	 *            - the resource id to set the c.d for
	 */
	public void setContDescId(int contDescId) {
		this.contDescId = contDescId;
	}

	/**
	 * Get the text.
	 * 
	 * @param context
	 *            - the application context
	 * @return text saved in this action item
	 */
	public String getText(Context context) {
		// Resource ids must be positive to be used; otherwise the text set directly is returned,
		// which may be null.
		return textId > 0 ? (String) context.getText(textId) : text;
	}
	
	/**
	 * Checks for text.
	 * 
	 * @return <code>true</code> if text has been set, <code>false</code> otherwise
	 */
	public boolean hasText() {
		return textId > 0 || text != null;
	}
	
	/**
	 * Gets the icon.
	 * 
	 * @param context
	 *            - the application context
	 * @return the icon drawable saved in the {@link MAFActionBarItem}
	 */
	public Drawable getIcon(Context context) {
		// A new drawable is decoded from resources on every call when an icon id is set.
		return iconId > 0 ? new BitmapDrawable(BitmapFactory.decodeResource(context.getResources(), iconId)) : icon;
	}
	
	/**
	 * Checks for icon.
	 * 
	 * @return <code>true</code> if icon has been set, <code>false</code> otherwise
	 */
	public boolean hasIcon() {
		return iconId > 0 || icon != null;
	}

	/**
	 * Action performed when touch event is being handled by the ActionBar item. This method represents the item click
	 * event.
	 */
	public abstract void performAction();

}
