/*
 * Looks up Android resource ids by reflection on a generated R class, taken from the package set
 * through setPackageName or, when none is set, from the context's own package. Both lookups pick
 * the nested group class by name suffix, then read a public static field named by the caller.
 * Reflection failures are logged and swallowed, so callers get -1 or null rather than an
 * exception. The package name is static, so it is shared by every caller.
 */
package com.sap.maf.uicontrols.utils;

import android.content.Context;

import com.sap.maf.utilities.logger.MAFLogger;

import java.lang.reflect.Array;
import java.lang.reflect.Field;

public class ResourceIdResolver {
	
	private static final String LOG_TAG = "ResourceIdResolver";
	
	public enum ResourceGroupEnum { id, layout, string, drawable, raw, menu, styleable, anim, attr }
	
	/**
	 * Package override for the R class lookup; null means the context's package is used.
	 */
	private static String pName=null;

	@SuppressWarnings("rawtypes")
	public static int getResourceId(final Context context, ResourceGroupEnum resourceGroup, String resourceName) {
		// Stays -1 when no group class matches or any caught exception occurs.
		int result = -1;
		try {

			Class resourceClass = null;
			if (pName != null) {
				resourceClass = Class.forName(pName + ".R");
			} else
				resourceClass = Class.forName(context.getPackageName() + ".R");
			final Class[] innerClasses = resourceClass.getDeclaredClasses();

			Class groupClass = null;
			for (int i = 0; i < innerClasses.length; i++) {
				// The first inner class whose canonical name ends with the enum constant's name is
				// used; for id that is a name such as pkg.R.id.
				if (innerClasses[i].getCanonicalName().endsWith(resourceGroup.toString())) {
					groupClass = innerClasses[i];
					break;
				}
			}

			if (groupClass != null) {
				final Field idField = groupClass.getField(resourceName);
				// Resource ids are static fields, so no instance is passed.
				result = idField.getInt(null);
			}
		} catch (SecurityException e) {
			MAFLogger.e(LOG_TAG, "exception got in getResourceId() = " + e.getMessage(), e);
		} catch (IllegalArgumentException e) {
			MAFLogger.e(LOG_TAG, "exception got in getResourceId() = " + e.getMessage(), e);
		} catch (ClassNotFoundException e) {
			MAFLogger.e(LOG_TAG, "exception got in getResourceId() = " + e.getMessage(), e);
		} catch (IllegalAccessException e) {
			MAFLogger.e(LOG_TAG, "exception got in getResourceId() = " + e.getMessage(), e);
		} catch (NoSuchFieldException e) {
			MAFLogger.e(LOG_TAG, "exception got in getResourceId() = " + e.getMessage(), e);
		}
		return result;
	}

	
	@SuppressWarnings("rawtypes")
	public static int[] getStyleableIds(final Context context, String resourceName) {
		// Stays null when the styleable group or field is missing or a lookup fails.
		int[] ret = null;
		try {

			Class resourceClass = null;
			if (pName != null) {
				resourceClass = Class.forName(pName + ".R");
			} else{
				resourceClass = Class.forName(context.getPackageName() + ".R");
			}
			final Class[] innerClasses = resourceClass.getDeclaredClasses();

			Class groupClass = null;

			for (int i = 0; i < innerClasses.length; i++) {
				if (innerClasses[i].getCanonicalName().endsWith(ResourceGroupEnum.styleable.toString())) {
					groupClass = innerClasses[i];
					break;
				}
			}

			if (groupClass != null) {
				final Field idField = groupClass.getField(resourceName);
				
				final Object array = idField.get(null);

				final int n = Array.getLength(array);
				ret = new int[n];
				
				for (int i = 0; i < n; ++i) {
					     // Array.get boxes each element, which is unboxed into the copy; a field
					     // holding two ids gives a two-element result.
					     ret[i] = (Integer) Array.get(array, i);
			    }
			}
		
		} catch (ArrayIndexOutOfBoundsException e) {
			MAFLogger.e(LOG_TAG, "exception got in getStyleableIds() = " + e.getMessage(), e);
		} catch (SecurityException e) {
			MAFLogger.e(LOG_TAG, "exception got in getStyleableIds() = " + e.getMessage(), e);
		} catch (IllegalArgumentException e) {
			MAFLogger.e(LOG_TAG, "exception got in getStyleableIds() = " + e.getMessage(), e);
		} catch (ClassNotFoundException e) {
			MAFLogger.e(LOG_TAG, "exception got in getStyleableIds() = " + e.getMessage(), e);
		} catch (IllegalAccessException e) {
			MAFLogger.e(LOG_TAG, "exception got in getStyleableIds() = " + e.getMessage(), e);
		} catch (NoSuchFieldException e) {
			MAFLogger.e(LOG_TAG, "exception got in getStyleableIds() = " + e.getMessage(), e);
		}
		return ret;
	}

	/**
	 * Affects every later lookup from any caller; passing null restores the context's package.
	 */
	public static void setPackageName(String pName) {
		ResourceIdResolver.pName = pName;
	}
}
