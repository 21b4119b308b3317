package com.sap.csi.authenticator.ui.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * Maintains a good JSON builder which serializes and deserializes the object this app needs
 * 
 */
public class GsonFactory {

	private static GsonBuilder gsonBuilder;

	/**
	 * The builder is created lazily and shared, so any setting a caller applies to it (as
	 * BaseObject.toString does) also affects every Gson built afterwards.
	 */
	public final static GsonBuilder getGsonBuilder() {
		if (gsonBuilder == null) {
			gsonBuilder = new GsonBuilder();
		}
		return gsonBuilder;
	}

	public final static Gson getGson() {
		return getGsonBuilder().create();
	}
}
