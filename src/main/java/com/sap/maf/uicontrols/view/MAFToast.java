package com.sap.maf.uicontrols.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import com.sap.maf.uicontrols.MAFColorPalette;

/**
 * Custom Toast.
 */
public class MAFToast extends Toast {

	/**
	 * FLAVOR, metrics and fontStyle are static, so they are shared by all toasts. The most
	 * recently constructed MAFToast or ToastView sets FLAVOR and metrics, which every later draw
	 * reads.
	 */
	private static String FLAVOR;

	private static DisplayMetrics metrics = null;
	
	private static String fontStyle = null;

	public MAFToast(Context context) {
		super(context);
		metrics = context.getResources().getDisplayMetrics();
	}
	
	public MAFToast(Context context, String flavor) {
		super(context);
		metrics = context.getResources().getDisplayMetrics();
		if (null != flavor) {
			FLAVOR = flavor;
		} else {
			FLAVOR = "Default";
		}
	}

	/**
	 * TextView which paints the Toast border.
	 */
	protected static class ToastView extends TextView {
		/**
		 * Constructor.
		 * 
		 * @param context
		 *            application context
		 */
		public ToastView(Context context) {
			super(context);
			metrics = context.getResources().getDisplayMetrics();
			// The one-argument ToastView always resets the shared flavor to "Default", even if a
			// flavor was set earlier.
			FLAVOR = "Default";
		}
		
		/**
		 * Constuctor.
		 * @param context application context.
		 * @param flavor the UX style for the application.
		 */
		public ToastView(Context context, String flavor) {
			super(context);
			metrics = context.getResources().getDisplayMetrics();
			if (null != flavor) {
				FLAVOR = flavor;
			} else {
				FLAVOR = "Default";
			}
		}

		@Override
		protected void onDraw(Canvas canvas) {
			MAFColorPalette palette = MAFColorPalette.getInstance();
			Rect rect = new Rect();
			Paint paint = new Paint();
			paint.setAntiAlias(true);
			paint.setStyle(Paint.Style.STROKE);
			paint.setColor(palette.getToast_BorderColor(FLAVOR));
			// Stroke widths are dp values rounded to pixels; e.g. at density 2, 4 dp gives
			// (int)(8.5) = 8 px and the 3 dp inset gives 6 px.
			int strokeWidth = (int) (4 * metrics.density + 0.5f);
			paint.setStrokeWidth(strokeWidth);
			getLocalVisibleRect(rect);
			float round = TypedValue.applyDimension(
					TypedValue.COMPLEX_UNIT_DIP, 10, metrics);
			// Drawing order matters: first a rounded outer border, then an inner rectangle border
			// inset by 3 dp, then a background fill inset one more pixel, and the text last so it
			// stays on top.
			canvas.drawRoundRect(new RectF(0, 0, rect.width(), rect.height()),
					round, round, paint);
			int inset = (int) (3 * metrics.density + 0.5f);
			rect.inset(inset, inset);

			strokeWidth = (int) (2 * metrics.density + 0.5f);
			paint.setStrokeWidth(strokeWidth);
			canvas.drawRect(rect, paint);

			rect.inset(1, 1);
			paint.setColor(palette.getToast_BackgroundColor(FLAVOR));
			paint.setStyle(Paint.Style.FILL);

			canvas.drawRect(rect, paint);

			super.onDraw(canvas);
		}
	}

	/**
	 * Customize the Toast.
	 * 
	 * @param toast
	 *            The Toast that should be customized.
	 * @param context
	 *            application context
	 * @param text
	 *            The text of the toast.
	 * @return The modified Toast.
	 */
	public static Toast customizeToast(Toast toast, Context context,
			CharSequence text) {
		MAFColorPalette palette = MAFColorPalette.getInstance();
		TextView v = new ToastView(context);
		// compute padding in pixels.
		int padding = (new Float(TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 8, context.getResources()
						.getDisplayMetrics()))).intValue();
		
		
		// The font style is stored statically, but it only takes effect through makeText, which
		// reads it for the same flavor before it styles the text.
		fontStyle = MAFColorPalette.getInstance().getToast_FontStyle(FLAVOR);
		v.setTextColor(palette.getToast_TextColor(FLAVOR));
		// Padding is 8 dp horizontally doubled, with 2 px moved from top to bottom; e.g. at
		// density 2 this gives 32, 14, 32, 18.
		v.setPadding(padding * 2, padding - 2, padding * 2, padding + 2);
		v.setText(text);
		v.setTypeface(palette.getToast_FontType(FLAVOR));
		v.setTextSize(TypedValue.COMPLEX_UNIT_DIP,palette.getToast_FontSize(FLAVOR));
		v.setGravity(Gravity.LEFT);

		// The toast view has a fixed width of 280 dp converted to pixels.
		int width = (new Float(TypedValue
				.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
						280, context.getResources().getDisplayMetrics())))
				.intValue();
		v.setWidth(width);
		toast.setView(v);
		return toast;
	}

	/**
	 * Customize the Toast.
	 * 
	 * @param toast
	 *            The Toast that should be customized.
	 * @param context
	 *            application context
	 * @param text
	 *            The text of the toast.
	 * @return The modified Toast.
	 */
	public static Toast customizeToast(Toast toast, Context context,
			CharSequence text, String flavor) {
		MAFColorPalette palette = MAFColorPalette.getInstance();
		TextView v = new ToastView(context, flavor);
		// compute padding in pixels.
		int padding = (new Float(TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 8, context.getResources()
						.getDisplayMetrics()))).intValue();

		// The flavor passed here is read as given, while ToastView stored "Default" for a null
		// flavor. The text styling and the border colors can therefore look up different flavors.
		fontStyle = MAFColorPalette.getInstance().getToast_FontStyle(flavor);
		v.setTextColor(palette.getToast_TextColor(flavor));
		v.setPadding(padding * 2, padding - 2, padding * 2, padding + 2);
		v.setText(text);
		v.setTypeface(palette.getToast_FontType(flavor));
		v.setTextSize(TypedValue.COMPLEX_UNIT_DIP,palette.getToast_FontSize(flavor));
		v.setGravity(Gravity.LEFT);

		int width = (new Float(TypedValue
				.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
						280, context.getResources().getDisplayMetrics())))
				.intValue();
		v.setWidth(width);
		toast.setView(v);
		return toast;
	}

	/**
	 * Make a standard Toast that just contains a text view.
	 * 
	 * 
	 * @param context
	 *            application context
	 * @param text
	 *            The text to show.
	 * @param duration
	 * 
	 * @return The modified Toast.
	 */
	public static Toast makeText(Context context, CharSequence text, int duration) {

		
		// A null text throws here. The styled copy is passed on as plain spans, styled with the
		// same "Default" font style that customizeToast stores.
		SpannableString myText = new SpannableString(text.toString());
		fontStyle = MAFColorPalette.getInstance().getToast_FontStyle("Default");
		if (fontStyle != null && fontStyle.equalsIgnoreCase("italic")) {
			myText.setSpan(new StyleSpan(android.graphics.Typeface.ITALIC), 0,
					    myText.length(), 0);
		}
		else if (fontStyle != null && fontStyle.equalsIgnoreCase("bold")) {
			myText.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0,
					myText.length(), 0);
		}
		else if (fontStyle != null && fontStyle.equalsIgnoreCase("underlined")) {
			myText.setSpan(new UnderlineSpan(), 0,
					myText.length(), 0);
		}
		Toast toast = Toast.makeText(context, myText, duration);
		return customizeToast(toast, context,myText);
	}
	
	/**
	 * Make a standard Toast that just contains a text view.
	 * 
	 * 
	 * @param context
	 *            application context
	 * @param text
	 *            The text to show.
	 * @param duration 
	 * @param flavor style to apply
	 * 
	 * @return The modified Toast.
	 */
	public static Toast makeText(Context context, CharSequence text, int duration, String flavor) {
		
		SpannableString myText = new SpannableString(text.toString());
		fontStyle = MAFColorPalette.getInstance().getToast_FontStyle(flavor);
		if (fontStyle != null && fontStyle.equalsIgnoreCase("italic")) {
			myText.setSpan(new StyleSpan(android.graphics.Typeface.ITALIC), 0,
					    myText.length(), 0);
		}
		else if (fontStyle != null && fontStyle.equalsIgnoreCase("bold")) {
			myText.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0,
					myText.length(), 0);
		}
		else if (fontStyle != null && fontStyle.equalsIgnoreCase("underlined")) {
			myText.setSpan(new UnderlineSpan(), 0,
					myText.length(), 0);
		}
		Toast toast = Toast.makeText(context, myText, duration);
		return customizeToast(toast, context, myText, flavor);
	}

	/**
	 * Make a standard Toast that just contains a text view.
	 * 
	 * @param context
	 *            application context
	 * @param resId
	 *            The resource id of the string resource to use.
	 * @param duration
	 * @return The modified Toast.
	 * @throws Resources.NotFoundException
	 */
	public static Toast makeText(Context context, int resId, int duration)
			throws Resources.NotFoundException {

		
		
		// Resource text is flattened to a string, so its own styling is lost.
		CharSequence t = context.getResources().getText(resId);
		SpannableString myText = new SpannableString(t.toString());
		if (fontStyle != null && fontStyle.equalsIgnoreCase("italic")) {
			myText.setSpan(new StyleSpan(android.graphics.Typeface.ITALIC), 0,
					    myText.length(), 0);
		}
		else if (fontStyle != null && fontStyle.equalsIgnoreCase("bold")) {
			myText.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0,
					myText.length(), 0);
		}
		else if (fontStyle != null && fontStyle.equalsIgnoreCase("underlined")) {
			myText.setSpan(new UnderlineSpan(), 0,
					myText.length(), 0);
		}
		// Delegates to the text overload, which flattens the text again and styles it itself.
		return makeText(context, myText, duration);
	}
	
	/**
	 * Make a standard Toast that just contains a text view.
	 * 
	 * @param context
	 *            application context
	 * @param resId
	 *            The resource id of the string resource to use.
	 * @param duration
	 * @return The modified Toast.
	 * @throws Resources.NotFoundException
	 */
	public static Toast makeText(Context context, int resId, int duration, String flavor)
			throws Resources.NotFoundException {
		
		CharSequence t = context.getResources().getText(resId);
		SpannableString myText = new SpannableString(t.toString());
		if (fontStyle != null && fontStyle.equalsIgnoreCase("italic")) {
			myText.setSpan(new StyleSpan(android.graphics.Typeface.ITALIC), 0,
					    myText.length(), 0);
		}
		else if (fontStyle != null && fontStyle.equalsIgnoreCase("bold")) {
			myText.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0,
					myText.length(), 0);
		}
		else if (fontStyle != null && fontStyle.equalsIgnoreCase("underlined")) {
			myText.setSpan(new UnderlineSpan(), 0,
					myText.length(), 0);
		}
		return makeText(context, myText, duration, flavor);
	}

}
