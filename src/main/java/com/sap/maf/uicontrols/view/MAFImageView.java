package com.sap.maf.uicontrols.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.sap.maf.uicontrols.MAFColorPalette;
import com.sap.maf.utilities.logger.MAFLogger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.util.HashMap;

/**
 * An image view for an image of the palette's configuration: it loads the image from its url
 * (through the proxy when one is configured), scales it to the configured width and height,
 * keeps it in a directory under the name getHashCode(url) and shows it.
 */
public class MAFImageView extends ImageView {

	public static final String TAG = "MAFImageView";

	/**
	 * Shows an image already loaded.
	 *
	 * @param context
	 * @param bitmap
	 */
	public MAFImageView(Context context, Bitmap bitmap) {
		super(context);
		setImageBitmap(bitmap);
	}

	/**
	 * Loads the image of the palette's image id in the background and shows it when it is there.
	 *
	 * @param context
	 * @param dirToSave
	 *            The directory the loaded image is kept in.
	 * @param imageId
	 */
	public MAFImageView(Context context, File dirToSave, String imageId) {
		super(context);
		// Loading starts at construction. The bitmap is set in onPostExecute, on the UI thread.
		new LoadTask(dirToSave, MAFColorPalette.getInstance().getImageProperties(imageId)).execute();
	}

	/**
	 * @param url
	 * @return the file name an image of this url is kept under
	 */
	public static String getHashCode(String url) {
		// The name is String.hashCode in hexadecimal with no leading zeros, e.g. a hash of 255
		// gives "ff". Equal urls always give equal names.
		return Integer.toHexString(url.hashCode());
	}

	private class LoadTask extends AsyncTask<Void, Void, Bitmap> {
		private final File mDir;
		private final HashMap<String, String> mProps;

		LoadTask(File dir, HashMap<String, String> props) {
			mDir = dir;
			mProps = props;
		}

		@Override
		protected Bitmap doInBackground(Void... params) {
			String url = mProps.get(MAFColorPalette.PROPERTY_IMAGE_URL);
			String host = mProps.get(MAFColorPalette.PROPERTY_IMAGE_PROXYHOST);
			String port = mProps.get(MAFColorPalette.PROPERTY_IMAGE_PROXYPORT);
			String width = mProps.get(MAFColorPalette.PROPERTY_IMAGE_WIDTH);
			String height = mProps.get(MAFColorPalette.PROPERTY_IMAGE_HEIGHT);
			try {
				Proxy proxy = Proxy.NO_PROXY;
				// A proxy is used only with a non-empty host. Its port must then parse as an int;
				// a NumberFormatException is not an IOException and is not caught here.
				if (host != null && host.length() > 0) {
					proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(host, Integer.parseInt(port)));
				}
				Bitmap bitmap;
				InputStream in = new URL(url).openConnection(proxy).getInputStream();
				try {
					bitmap = BitmapFactory.decodeStream(in);
				} finally {
					in.close();
				}
				// decodeStream gives null for data it cannot decode. Then nothing is saved or
				// shown.
				if (bitmap == null) {
					return null;
				}
				// The image is scaled only when both width and height are configured. Otherwise it
				// keeps its own size.
				if (width != null && height != null) {
					bitmap = Bitmap.createScaledBitmap(bitmap, Integer.parseInt(width), Integer.parseInt(height), true);
				}
				// An existing file of this name is overwritten. Quality 100 has no effect on PNG,
				// which is lossless.
				OutputStream out = new FileOutputStream(new File(mDir, getHashCode(url)));
				try {
					bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
				} finally {
					out.close();
				}
				return bitmap;
			} catch (IOException e) {
				MAFLogger.e(TAG, "loading " + url + " failed: " + e.getMessage(), e);
				return null;
			}
		}

		@Override
		protected void onPostExecute(Bitmap bitmap) {
			// A failed load leaves the view without an image.
			if (bitmap != null) {
				setImageBitmap(bitmap);
			}
		}
	}
}
