package com.sap.maf.uicontrols;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Handler;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TabWidget;
import android.widget.TextView;

import com.sap.maf.uicontrols.adapter.MAFArrayAdapter;
import com.sap.maf.uicontrols.adapter.MAFSpinnerArrayAdapter;
import com.sap.maf.uicontrols.view.MAFButton;
import com.sap.maf.uicontrols.view.MAFCheckBox;
import com.sap.maf.uicontrols.view.MAFDialog;
import com.sap.maf.uicontrols.view.MAFDialogBuilder;
import com.sap.maf.uicontrols.view.MAFDialogWithProgressBar;
import com.sap.maf.uicontrols.view.MAFEditText;
import com.sap.maf.uicontrols.view.MAFGroupButton;
import com.sap.maf.uicontrols.view.MAFImageView;
import com.sap.maf.uicontrols.view.MAFListBackgroundDrawable;
import com.sap.maf.uicontrols.view.MAFMandatoryEditText;
import com.sap.maf.uicontrols.view.MAFOptionMenu;
import com.sap.maf.uicontrols.view.MAFProgressBar;
import com.sap.maf.uicontrols.view.MAFProgressDialog;
import com.sap.maf.uicontrols.view.MAFRadioButton;
import com.sap.maf.uicontrols.view.MAFSearchBox;
import com.sap.maf.uicontrols.view.MAFSpinner;
import com.sap.maf.uicontrols.view.MAFTabWidget;
import com.sap.maf.uicontrols.view.MAFTextView;
import com.sap.maf.uicontrols.view.MAFToggleButton;
import com.sap.maf.utilities.logger.MAFLogger;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * This class is the factory class to construct all skin widgets which can be
 * skinned by customize colors.xml file.
 * <br>
 * Note: This class instance is replaced when {@link #reset()} is called.
 */
public class MAFUIFactory {

	public static final String TAG = "MAFUIFactory";

	private static MAFUIFactory _instance = null;

	private String _flavor = "Default";

	/**
	 * Reserve default constructor
	 */
	private MAFUIFactory() {

	}

	/*
	 * Will reset the singleton instance of the factory AND the singleton
	 * instance of the MAFColorPalette
	 */
	public static void reset() {
		// A fresh factory and a reloaded color palette are created together, so widgets created
		// after reset use the current configuration. Callers that kept a reference from
		// getInstance() still hold the old factory.
		_instance = new MAFUIFactory();
		// We HAVE to make sure that color palette is also loaded correctly
		MAFColorPalette.reset();
	}

	/**
	 * @return the singleton instance of MAFUIFactory
	 */
	public static MAFUIFactory getInstance() {
		// The factory is created on first use. Later calls return the same instance until reset()
		// replaces it.
		if (_instance == null) {
			_instance = new MAFUIFactory();
		}

		return _instance;
	}

	/**
	 * Get the new button instance.
	 *
	 * @param context
	 *            The instance of the application context.
	 * @param buttonType
	 *            The button style.
	 * @return The {@link MAFButton} instance.
	 */
	public MAFButton getButton(Context context, int buttonType) {
		if (context != null) {
			return new MAFButton(context, buttonType);
		} else {
			IllegalArgumentException ex = new IllegalArgumentException(
					"Context parameter cannot be null");
			MAFLogger.e(TAG, ex.getMessage(), ex);
			throw ex;
		}
	}

	/**
	 * Get the new button instance.
	 *
	 * @param context
	 *            The instance of the application context.
	 * @param buttonType
	 *            The button style.
	 * @param skinID
	 *            The custom skin ID where the unique settings exist.
	 * @return The {@link MAFButton} instance.
	 */
	public MAFButton getButton(Context context, int buttonType, String skinID) {
		if (context != null) {
			return new MAFButton(context, buttonType, skinID);
		} else {
			IllegalArgumentException ex = new IllegalArgumentException(
					"Context parameter cannot be null");
			MAFLogger.e(TAG, ex.getMessage(), ex);
			throw ex;
		}
	}

	/**
	 * Get the new Toggle (switch) button instance.
	 *
	 * @param context
	 *            The instance of the application context.
	 * @return The {@link MAFToggleButton} instance.
	 */
	public MAFToggleButton getToggleButton(Context context) {
		return getToggleButton(context, null);
	}

	/**
	 * Get the new Toggle (switch) button instance.
	 *
	 * @param context
	 *            The instance of the application context.
	 * @param skinID
	 *            A skin ID to apply custom settings
	 * @return The {@link MAFToggleButton} instance.
	 */
	public MAFToggleButton getToggleButton(Context context, String skinID) {
		if (context != null) {
			return new MAFToggleButton(context, skinID);
		} else {
			IllegalArgumentException ex = new IllegalArgumentException(
					"Context parameter cannot be null");
			MAFLogger.e(TAG, ex.getMessage(), ex);
			throw ex;
		}
	}

	/**
	 * Get a new EditText instance.
	 *
	 * @param context
	 *            The instance of the application context.
	 * @param skinID
	 *            The custom skin ID where the unique settings exist.
	 * @return The MAFEditText instance.
	 */
	public MAFEditText getEditText(Context context, String skinID) {
		if (context != null) {
			return new MAFEditText(context, skinID);
		} else {
			IllegalArgumentException ex = new IllegalArgumentException(
					"Context parameter cannot be null");
			MAFLogger.e(TAG, ex.getMessage(), ex);
			throw ex;
		}
	}

	/**
	 * Get a text edit.
	 *
	 * @param context
	 *            The instance of the application context.
	 * @return The {@link MAFEditText} instance.
	 */
	public MAFEditText getEditText(Context context) {
		return getEditText(context, null);
	}

	/**
	 * Get the text edit with the Search text box
	 *
	 * @param context
	 *            The instance of the application context.
	 * @return The {@link MAFSearchBox} instance.
	 */
	public MAFSearchBox getSearchBox(Context context) {
		if (context != null) {
			return new MAFSearchBox(context);
		} else {
			IllegalArgumentException ex = new IllegalArgumentException(
					"Context parameter cannot be null");
			MAFLogger.e(TAG, ex.getMessage(), ex);
			throw ex;
		}
	}

	/**
	 * Get a drop down type spinner.
	 *
	 * @param context
	 *            The instance of the application context.
	 * @return The {@link MAFSpinner} instance.
	 */
	public MAFSpinner getSpinner(Context context) {
		return getSpinner(context, null);
	}

	/**
	 * Get a drop down type spinner.
	 *
	 * @param context
	 *            The instance of the application context.
	 * @param skinID
	 *            The custom skin ID where the unique settings exist.
	 * @return The {@link MAFSpinner} instance.
	 */
	public MAFSpinner getSpinner(Context context, String skinID) {
		if (context != null) {
			return new MAFSpinner(context, skinID);
		} else {
			IllegalArgumentException ex = new IllegalArgumentException(
					"Context parameter cannot be null");
			MAFLogger.e(TAG, ex.getMessage(), ex);
			throw ex;
		}
	}

	/**
	 * Customize a title bar to a default value. <br>
	 * <b>Same as:</b> <blockquote>
	 * {@link #customizeTitleBar(Resources, Context, Window, String) MAFUIFactory.customizeTitleBar(resources, context, window, null))}
	 * </blockquote>
	 *
	 * @param resources
	 *            The resource instance of a screen.
	 * @param context
	 *            The context of a screen.
	 * @param window
	 *            The window of a screen.
	 * @see MAFUIFactory#customizeTitleBar(Resources, Context, Window, String)
	 */
	public void customizeTitleBar(Resources resources, Context context,
			Window window) {
		customizeTitleBar(resources, context, window, null);
	}

	/**
	 * Customize a title bar with the known skin ID.
	 *
	 * @param resources
	 *            The resource instance of the screen.
	 * @param context
	 *            The context of the screen.
	 * @param window
	 *            The window of a screen.
	 * @param skinID
	 *            The custom skin ID where the unique settings exist.
	 */
	public void customizeTitleBar(Resources resources, Context context,
			Window window, String skinID) {
		if (context != null) {
			if (resources != null) {
				if (window != null) {
					// The styling is applied only when the window title is a TextView directly
					// inside a FrameLayout. Any other title layout is left untouched without an
					// error, while the three parameters are still required to be non-null.
					View titleBar = window.findViewById(android.R.id.title);
					if (titleBar != null && titleBar instanceof TextView) {
						TextView tv = (TextView) titleBar;
						if (tv.getParent() instanceof FrameLayout) {
							FrameLayout fl = (FrameLayout) tv.getParent();
							MAFColorPalette cp = MAFColorPalette.getInstance();
							// Padding is cleared and the default shadow is removed, so the palette
							// background color fills the title area edge to edge.
							fl.setPadding(0, 0, 0, 0);
							tv.setSingleLine(true);
							tv.setTypeface(cp.getTitleBar_FontType(skinID),
									Typeface.BOLD);
							tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
									cp.getTitleBar_FontSize(skinID));
							tv.setShadowLayer(0.0f, 0.0f, 0.0f, 0);
							tv.setTextColor(cp.getTitleBar_FontColor(skinID));
							tv.setBackgroundDrawable(new ColorDrawable(cp
									.getTitleBar_backgroundColor(skinID)));
						}
					}
				} else {
					IllegalArgumentException ex = new IllegalArgumentException(
							"Window parameter cannot be null");
					MAFLogger.e(TAG, ex.getMessage(), ex);
					throw ex;
				}
			} else {
				IllegalArgumentException ex = new IllegalArgumentException(
						"Resource parameter cannot be null");
				MAFLogger.e(TAG, ex.getMessage(), ex);
				throw ex;
			}
		} else {
			IllegalArgumentException ex = new IllegalArgumentException(
					"Context parameter cannot be null");
			MAFLogger.e(TAG, ex.getMessage(), ex);
			throw ex;
		}
	}

	/**
	 * Customize background color to a default value. <br>
	 * <b>Same as:</b> <blockquote>
	 * {@link #customizeBackgroundColor(Window, String)
	 * MAFUIFactory.customizeBackgroundColor(window, null)})</blockquote>
	 *
	 * @param window
	 *            The window of the screen.
	 * @see MAFUIFactory#customizeBackgroundColor(Window, String)
	 */
	public void customizeBackgroundColor(Window window) {
		customizeBackgroundColor(window, null);
	}

	/**
	 * Customize background color.
	 *
	 * @param window
	 *            The window of the screen.
	 * @param skinID
	 *            The custom skin ID where the unique settings exist.
	 */
	public void customizeBackgroundColor(Window window, String skinID) {
		if (window != null) {
			window.setBackgroundDrawable(new ColorDrawable(MAFColorPalette
					.getInstance().getBackground_Color(skinID)));
		} else {
			IllegalArgumentException ex = new IllegalArgumentException(
					"Window parameter cannot be null");
			MAFLogger.e(TAG, ex.getMessage(), ex);
			throw ex;
		}
	}

	/**
	 * Style option menu.
	 *
	 * @param context
	 *            The context of the screen.
	 * @param resources
	 *            The resource of the screen.
	 */
	public void customizeOptionMenu(Context context, Resources resources) {
		if (context != null) {
			if (resources != null) {
				LayoutInflater inflater = (LayoutInflater) context
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				// A LayoutInflater accepts a factory only once and throws if one is already set.
				// So an existing factory is left in place, and this whole method then has no
				// effect.
				if (inflater.getFactory() == null) {
					inflater.setFactory(new LayoutInflater.Factory() {
						@Override
						public View onCreateView(String name, Context context,
								AttributeSet attrs) {
							// Returning null tells the inflater to create the view itself. So
							// every tag other than the icon menu item, and any failed creation,
							// falls back to normal inflation.
							View result = null;
							if (name
									.equalsIgnoreCase("com.android.internal.view.menu.IconMenuItemView")) {
								try {
									final View[] views = new View[1];
									try {
										views[0] = inflater.createView(name,
												null, attrs);
									} catch (InflateException e) {
										// If direct creation throws, creation is retried from
										// inside an inflate() pass. The result lands in views[0]
										// either way, or views[0] stays null if both attempts
										// fail.
										hackAndroid23(name, attrs, inflater,
												views);
									}

									// Apply the background and text color
									// once the created view has been set up

									new Handler().post(new Runnable() {
										public void run() {
											if (views[0] == null) {
												return;
											}
											views[0].setBackgroundDrawable(new MAFOptionMenu());
											TextView menuItemTV = (TextView) views[0];
											MAFColorPalette cp = MAFColorPalette
													.getInstance();
											menuItemTV
													.setTextColor(cp
															.getOptionMenu_TextColor(cp
																	.getOptionMenu_flavor()));
										}
									});

									result = views[0];

								} catch (InflateException e) {
									MAFLogger
											.e(TAG,
													e.getMessage(),
													e);
								} catch (ClassNotFoundException e) {
									MAFLogger
											.e(TAG,
													e.getMessage(),
													e);
								}
							} else {
								MAFLogger
										.w(TAG,
												"tagname did not equals with com.android.internal.view.menu.IconMenuItemView");
								MAFLogger.w(TAG, "Received tag name = \""
										+ name + "\"");
							}
							return result;
						}
					});
				}
			} else {
				IllegalArgumentException ex = new IllegalArgumentException(
						"Resource parameter cannot be null");
				MAFLogger.e(TAG, ex.getMessage(), ex);
				throw ex;
			}
		} else {
			IllegalArgumentException ex = new IllegalArgumentException(
					"Context parameter cannot be null");
			MAFLogger.e(TAG, ex.getMessage(), ex);
			throw ex;
		}
	}

	/**
	 * Fallback for when creating the view directly throws. A dummy
	 * XmlPullParser is passed to the inflater; its next() creates the view and
	 * then aborts the inflation.
	 *
	 * @param name
	 * @param attrs
	 * @param inflater
	 * @param view
	 */
	private void hackAndroid23(final String name, final AttributeSet attrs,
			final LayoutInflater inflater, final View[] view) {
		XmlPullParser parser = new XmlPullParser() {

			public int next() throws XmlPullParserException, IOException {
				try {
					view[0] = (TextView) inflater.createView(name, null, attrs);
				} catch (InflateException e) {
					MAFLogger.e(TAG, e.getMessage(), e);
				} catch (ClassNotFoundException e) {
					MAFLogger.e(TAG, e.getMessage(), e);

				}
				// Throwing here ends inflation right after the view has been created.
				// LayoutInflater wraps this XmlPullParserException in an InflateException, which
				// the catch below expects.
				throw new XmlPullParserException("exit");
			}

			public void defineEntityReplacementText(String arg0, String arg1)
					throws XmlPullParserException {

			}

			public int getAttributeCount() {
				return 0;
			}

			public String getAttributeName(int index) {
				return null;
			}

			public String getAttributeNamespace(int index) {
				return null;
			}

			public String getAttributePrefix(int index) {
				return null;
			}

			public String getAttributeType(int index) {
				return null;
			}

			public String getAttributeValue(int index) {
				return null;
			}

			public String getAttributeValue(String namespace, String name) {
				return null;
			}

			public int getColumnNumber() {
				return 0;
			}

			public int getDepth() {
				return 0;
			}

			public int getEventType() throws XmlPullParserException {
				return 0;
			}

			public boolean getFeature(String name) {
				return false;
			}

			public String getInputEncoding() {
				return null;
			}

			public int getLineNumber() {
				return 0;
			}

			public String getName() {
				return null;
			}

			public String getNamespace() {
				return null;
			}

			public String getNamespace(String prefix) {
				return null;
			}

			public int getNamespaceCount(int depth)
					throws XmlPullParserException {
				return 0;
			}

			public String getNamespacePrefix(int pos)
					throws XmlPullParserException {
				return null;
			}

			public String getNamespaceUri(int pos)
					throws XmlPullParserException {
				return null;
			}

			public String getPositionDescription() {
				return null;
			}

			public String getPrefix() {
				return null;
			}

			public Object getProperty(String name) {
				return null;
			}

			public String getText() {
				return null;
			}

			public char[] getTextCharacters(int[] holderForStartAndLength) {
				return null;
			}

			public boolean isAttributeDefault(int index) {
				return false;
			}

			public boolean isEmptyElementTag() throws XmlPullParserException {
				return false;
			}

			public boolean isWhitespace() throws XmlPullParserException {
				return false;
			}

			public int nextTag() throws XmlPullParserException, IOException {
				return 0;
			}

			public String nextText() throws XmlPullParserException, IOException {
				return null;
			}

			public int nextToken() throws XmlPullParserException, IOException {
				return 0;
			}

			public void require(int type, String namespace, String name)
					throws XmlPullParserException, IOException {

			}

			public void setFeature(String name, boolean state)
					throws XmlPullParserException {

			}

			public void setInput(Reader in) throws XmlPullParserException {

			}

			public void setInput(InputStream inputStream, String inputEncoding)
					throws XmlPullParserException {

			}

			public void setProperty(String name, Object value)
					throws XmlPullParserException {

			}

		};

		try {
			// This call is only a vehicle for next() above. The InflateException it ends with is
			// the normal outcome and is logged at debug level only. If next() failed to create the
			// view, view[0] stays null.
			inflater.inflate(parser, null, false);
		} catch (InflateException e1) {
			MAFLogger.d(TAG,
					"Ignoring this exception due to this is the desired behavior.",
					e1);
		}
	}

	/**
	 * Customize an edittext.<br>
	 * <b>Same as:</b> <blockquote>
	 * {@link #customizeEditText(EditText, String)
	 * MAFUIFactory.customizeEditText(editText, "Default")}.</blockquote>
	 *
	 * @param editText
	 *            An instance of the editText to customize.
	 *
	 * @return The edit text.
	 *
	 * @see MAFUIFactory#customizeEditText(EditText, String)
	 */
	public EditText customizeEditText(EditText editText) {
		return customizeEditText(editText, null);
	}

	/**
	 * Customize an edittext. This method will change settings of any existing
	 * EditText instances.
	 *
	 * @param editText
	 *            An instance of the editText to be customized.
	 * @param skinID
	 *            The custom skin ID where the unique settings exist. If 'null'
	 *            or empty, "Default" is used.
	 * @return The edittext
	 */

	public EditText customizeEditText(EditText editText, String skinID) {
		if (editText != null) {
			String instanceID = "Default";

			if (skinID != null && skinID.length() > 0) {
				instanceID = skinID;
			}

			// A skinned MAFEditText is created only as a template. Its colors, background and
			// padding are copied onto the given EditText, and the template is then discarded.
			MAFEditText met = getInstance().getEditText(editText.getContext(),
					instanceID);
			editText.setTextColor(met.getTextColors());
			editText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, MAFColorPalette
					.getInstance().getEditText_FontSize(instanceID));
			editText.setBackgroundDrawable(met.getBackground());
			editText.setTypeface(MAFColorPalette.getInstance().getEditText_FontType(instanceID));
			editText.setPadding(met.getPaddingLeft(), met.getPaddingTop(),
					met.getPaddingRight(), met.getPaddingBottom());
		} else {
			IllegalArgumentException ex = new IllegalArgumentException(
					"Edittext parameter cannot be null");
			MAFLogger.e(TAG, ex.getMessage(), ex);
			throw ex;
		}
		return editText;
	}

	/**
	 * Customize a Button with the default skin.
	 *
	 * @param button
	 *            An instance of the {@link Button} to be customized.
	 * @return The {@link Button} with the new skin applied.
	 */
	public Button customizeButton(Button button) {
		return customizeButton(button, null);
	}

	/**
	 * Customize a Button with the known skin ID.
	 *
	 * @param button
	 *            An instance of the {@link Button} to be customized.
	 * @param skinID
	 *            The custom skin ID where the unique settings exist
	 * @return The {@link Button} with the new skin applied.
	 */
	public Button customizeButton(Button button, String skinID) {
		String instanceID = "Default";

		if (skinID != null && skinID.length() > 0) {
			instanceID = skinID;
		}

		if (button != null) {
			// Only an exact Button is accepted. Subclasses such as ToggleButton would get a plain
			// button skin over their own visuals, so they are rejected with an exception instead.
			if (button.getClass() == Button.class) {
				// Button type 1 is the style used as the source of background, height, padding and
				// text colors. The same horizontal and vertical padding is applied to both sides.
				MAFButton sb = getInstance().getButton(button.getContext(),
						1, instanceID);
				button.setBackgroundDrawable(sb.getBackground());
				button.setHeight(sb.getButtonHeight());
				button.setPadding(sb.getPaddingX(), sb.getPaddingY(),
						sb.getPaddingX(), sb.getPaddingY());
				button.setTextColor(sb.getTextColors());
				button.setTextSize(TypedValue.COMPLEX_UNIT_DIP, MAFColorPalette
						.getInstance().getButton_FontSize(instanceID));
				button.setTypeface(MAFColorPalette.getInstance().getButton_FontType(instanceID));
			} else {
				IllegalArgumentException ex = new IllegalArgumentException(
						"Only Button can be customized, not the Button descendants");
				MAFLogger.e(TAG, ex.getMessage(), ex);
				throw ex;
			}
		} else {
			IllegalArgumentException ex = new IllegalArgumentException(
					"Button parameter cannot be null");
			MAFLogger.e(TAG, ex.getMessage(), ex);
			throw ex;
		}

		return button;
	}

	/**
	 * Get skinnable radio button instance.
	 *
	 * @param context
	 *            The instance of the {@link Context}.
	 * @return The {@link MAFRadioButton} instance.
	 */
	public MAFRadioButton getRadioButton(Context context) {
		return getRadioButton(context, null);
	}

	/**
	 * Get the new radio button instance.
	 *
	 * @param context
	 *            the instance of the {@link Context}.
	 * @param skinID
	 *            The custom skin ID where the unique settings exist.
	 * @return The {@link MAFRadioButton} instance.
	 */
	public MAFRadioButton getRadioButton(Context context, String skinID) {
		if (context != null) {
			return new MAFRadioButton(context, skinID);
		} else {
			IllegalArgumentException ex = new IllegalArgumentException(
					"Context parameter cannot be null");
			MAFLogger.e(TAG, ex.getMessage(), ex);
			throw ex;
		}
	}

	/**
	 * Customize radio button.
	 *
	 * @param radioButton
	 *            An instance of {@link RadioButton} to be customized.
	 * @return The {@link RadioButton} instance with applied customization.
	 */
	public RadioButton customizeRadioButton(RadioButton radioButton) {
		return customizeRadioButton(radioButton, null);
	}

	/**
	 * Customize radio button. Only setters are used to apply the new skin.
	 *
	 * @param radioButton
	 *            Instance of {@link RadioButton} to be customized.
	 * @param skinID
	 *            The custom skin ID where the unique settings exist.
	 * @return The {@link RadioButton} instance with applied customization.
	 */

	public RadioButton customizeRadioButton(RadioButton radioButton,
			String skinID) {
		if (radioButton != null) {
			String instanceID = "Default";

			if (skinID != null && skinID.length() > 0) {
				instanceID = skinID;
			}

			// The template radio button is created without a skin ID, so its background and
			// padding follow the default skin. Only the button drawable and font color honor
			// instanceID.
			MAFRadioButton srb = getInstance().getRadioButton(
					radioButton.getContext());
			radioButton.setBackgroundDrawable(srb.getBackground());
			radioButton.setButtonDrawable(srb.getButtonDrawable(instanceID));
			radioButton.setTextColor(MAFColorPalette.getInstance()
					.getRadioButton_FontColor(instanceID));
			radioButton.setPadding(srb.getPaddingLeft(), srb.getPaddingTop(),
					srb.getPaddingRight(), srb.getPaddingBottom());
		} else {
			IllegalArgumentException ex = new IllegalArgumentException(
					"RadioButton parameter cannot be null");
			MAFLogger.e(TAG, ex.getMessage(), ex);
			throw ex;
		}

		return radioButton;
	}

	/**
	 * Customize checked text view.<br>
	 * <br>
	 * <b>Same as:</b><br>
	 * {@link #customizeCheckedTextView(CheckedTextView, String) MAFUIFactory
	 * .customizeCheckedTextView(checkedTextView, null)}.
	 *
	 * @param checkedTextView
	 *            CheckedTextView to be customized.
	 *
	 * @return The {@link CheckedTextView} instance with applied
	 *         customization.
	 * @see #customizeCheckedTextView(CheckedTextView, String)
	 */
	public CheckedTextView customizeCheckedTextView(
			CheckedTextView checkedTextView) {
		return customizeCheckedTextView(checkedTextView, null);
	}

	/**
	 * Customize checked text view.
	 *
	 * @param checkedTextView
	 *            CheckedTextView to be customized.
	 * @param skinID
	 *            The custom skin ID or null to get default color values.
	 *
	 * @return The {@link CheckedTextView} instance with applied
	 *         customization.
	 */
	public CheckedTextView customizeCheckedTextView(
			CheckedTextView checkedTextView, String skinID) {

		if (checkedTextView != null) {
			String instanceID = "Default";

			// Unlike the other customize methods, only null falls back to "Default". An empty
			// string is passed on as a skin ID.
			if (skinID != null) {
				instanceID = skinID;
			}

			MAFRadioButton srb = getInstance().getRadioButton(
					checkedTextView.getContext());
			checkedTextView
					.setCheckMarkDrawable(srb.getButtonDrawable(instanceID));
			checkedTextView
					.setBackgroundDrawable(new MAFListBackgroundDrawable());
			// The padding is given in dip and converted to pixels for the current density, then
			// truncated by intValue(). For example, at density 2.0, 16dp becomes 32px on the left
			// and 45dp becomes 90px on the right. The wider right padding leaves room for the
			// check mark.
			Float paddingLeft = new Float(TypedValue.applyDimension(
					TypedValue.COMPLEX_UNIT_DIP, 16, checkedTextView
							.getResources().getDisplayMetrics()));
			Float paddingRight = new Float(TypedValue.applyDimension(
					TypedValue.COMPLEX_UNIT_DIP, 45, checkedTextView
							.getResources().getDisplayMetrics()));

			checkedTextView.setPadding(paddingLeft.intValue(), 0,
					paddingRight.intValue(), 0);
			checkedTextView.setTextColor(MAFColorPalette.getInstance()
					.getSpinnerTextColor_pressed(instanceID));
		} else {
			IllegalArgumentException ex = new IllegalArgumentException(
					"CheckedTextView parameter cannot be null");
			MAFLogger.e(TAG, ex.getMessage(), ex);
			throw ex;
		}

		return checkedTextView;
	}

	/**
	 * Customize a check box in list.
	 *
	 * @param checkedTextView
	 *            The checkedTextView to be customized.
	 * @param skinID
	 *            The custom skin ID where the unique settings exist.
	 * @return The {@link CheckedTextView} with applied skin ID.
	 */
	public CheckedTextView customizeCheckedTextViewMultiChoice(
			CheckedTextView checkedTextView, String skinID) {

		if (checkedTextView != null) {

			// skinID is passed through unchanged, with no "Default" substitution, to both the
			// template check box and the palette lookups.
			MAFCheckBox scb = getInstance().getCheckBox(
					checkedTextView.getContext(), skinID);
			checkedTextView
					.setCheckMarkDrawable(scb.getCheckBoxDrawable(skinID));
			checkedTextView
					.setBackgroundDrawable(new MAFListBackgroundDrawable());
			Float paddingLeft = new Float(TypedValue.applyDimension(
					TypedValue.COMPLEX_UNIT_DIP, 16, checkedTextView
							.getResources().getDisplayMetrics()));
			Float paddingRight = new Float(TypedValue.applyDimension(
					TypedValue.COMPLEX_UNIT_DIP, 45, checkedTextView
							.getResources().getDisplayMetrics()));

			checkedTextView.setPadding(paddingLeft.intValue(), 0,
					paddingRight.intValue(), 0);
			checkedTextView.setTextColor(MAFColorPalette.getInstance()
					.getSpinnerTextColor_pressed(skinID));
		} else {
			IllegalArgumentException ex = new IllegalArgumentException(
					"CheckedTextView parameter cannot be null");
			MAFLogger.e(TAG, ex.getMessage(), ex);
			throw ex;
		}

		return checkedTextView;
	}

	/**
	 * Get skinnable check box instance.
	 *
	 * @param context
	 *            The instance of the application context.
	 * @return The {@link MAFCheckBox} instance.
	 */
	public MAFCheckBox getCheckBox(Context context) {
		return getCheckBox(context, null);
	}

	/**
	 * Get skinnable check box instance.
	 *
	 * @param context
	 *            The instance of the application context.
	 * @param skinID
	 *            The custom skin ID where the unique settings exist.
	 * @return The {@link MAFCheckBox} instance.
	 */
	public MAFCheckBox getCheckBox(Context context, String skinID) {
		if (context != null) {
			return new MAFCheckBox(context, skinID);
		} else {
			IllegalArgumentException ex = new IllegalArgumentException(
					"Context parameter cannot be null");
			MAFLogger.e(TAG, ex.getMessage(), ex);
			throw ex;
		}
	}

	/**
	 * Customize check box. Only setters are used to apply the new skin.
	 *
	 * @param checkBox
	 *            CheckBox instance to be customized.
	 * @param skinID
	 *            The custom skin ID where the unique settings exist.
	 * @return The {@link CheckBox} instance with applied customization.
	 */

	public CheckBox customizeCheckBox(CheckBox checkBox, String skinID) {
		if (checkBox != null) {
			// The template check box is created without a skin ID, so padding comes from the
			// default skin. The drawable, colors and font use skinID as given, and null is not
			// replaced here.
			MAFCheckBox cb = getInstance().getCheckBox(checkBox.getContext());
			checkBox.setButtonDrawable(cb.getCheckBoxDrawable(skinID));
			checkBox.setTextColor(cb.getTextColorStateList(skinID));
			checkBox.setTypeface(MAFColorPalette.getInstance().getCheckBox_FontType(skinID));
			checkBox.setTextSize(TypedValue.COMPLEX_UNIT_DIP, MAFColorPalette
					.getInstance().getCheckBox_FontSize(skinID));
			checkBox.setPadding(cb.getPaddingLeft(), cb.getPaddingTop(),
					cb.getPaddingRight(), cb.getPaddingBottom());
		} else {
			IllegalArgumentException ex = new IllegalArgumentException(
					"CheckBox parameter cannot be null");
			MAFLogger.e(TAG, ex.getMessage(), ex);
			throw ex;
		}

		return checkBox;
	}

	/**
	 * Customize check box.<br>
	 * <br>
	 * <b>Same as:</b><br>
	 * {@link #customizeCheckBox(CheckBox, String) MAFUIFactory
	 * .customizeCheckBox(checkBox, "Default")}.
	 *
	 * @param checkBox
	 *            CheckBox instance to be customized.
	 * @return The {@link CheckBox} instance with applied customization.
	 * @see #customizeCheckBox(CheckBox, String)
	 */
	public CheckBox customizeCheckBox(CheckBox checkBox) {
		// The one-argument form passes "Default" explicitly, where most other overloads pass null.
		return customizeCheckBox(checkBox, "Default");
	}

	/**
	 * Gets MAF dialog builder instance.
	 *
	 * @deprecated
	 * @param context
	 *            Application context in which context dialog builder will be
	 *            created.
	 * @return The {@link MAFDialogBuilder} object.
	 */
	@Deprecated
	public MAFDialogBuilder getDialogBuilder(Context context) {
		if (context != null) {
			return new MAFDialogBuilder(context);
		} else {
			IllegalArgumentException ex = new IllegalArgumentException(
					"Context parameter cannot be null");
			MAFLogger.e(TAG, ex.getMessage(), ex);
			throw ex;
		}

	}

	/**
	 * Gets MAF dialog instance to be built in screen.
	 *
	 * @param context
	 *            Application context in which context dialog builder will be
	 *            created.
	 * @return The {@link MAFDialog} object.
	 */
	public MAFDialog getDialog(Context context) {
		if (context != null) {
			return new MAFDialog(context);
		} else {
			IllegalArgumentException ex = new IllegalArgumentException(
					"Context parameter cannot be null");
			MAFLogger.e(TAG, ex.getMessage(), ex);
			throw ex;
		}
	}

	/**
	 * Gets MAF dialog instance to be built in screen.
	 *
	 * @param context
	 *            The application context.
	 * @param skinID
	 *            The custom skin ID where the unique settings exist.
	 * @return MAFDialog with applied skin.
	 */
	public MAFDialog getDialog(Context context, String skinID) {
		if (context != null) {
			return new MAFDialog(context, skinID);
		} else {
			IllegalArgumentException ex = new IllegalArgumentException(
					"Context parameter cannot be null");
			MAFLogger.e(TAG, ex.getMessage(), ex);
			throw ex;
		}
	}

	/**
	 * Get textview instance to display a text.
	 *
	 * @param context
	 *            The application context.
	 * @return The {@link MAFTextView} instance.
	 */
	public MAFTextView getTextView(Context context) {
		return getTextView(context, null);
	}

	/**
	 * Get textview instance to display a text.
	 *
	 * @param context
	 *            The application context.
	 * @param skinID
	 *            The custom skin ID where the unique settings exist.
	 * @return The {@link MAFTextView} instance.
	 */
	public MAFTextView getTextView(Context context, String skinID) {
		if (context != null) {
			return new MAFTextView(context, skinID);
		} else {
			IllegalArgumentException ex = new IllegalArgumentException(
					"Context parameter cannot be null");
			MAFLogger.e(TAG, ex.getMessage(), ex);
			throw ex;
		}
	}

	/**
	 * The method returns a MAFEditText which is ready to display passwords,
	 * with an option to be mandatory. The text is masked with a
	 * {@link PasswordTransformationMethod}.
	 *
	 * @param context
	 *            The application context.
	 * @param singleLine
	 *            True to configure textview to appear in one line.
	 * @param mandatory
	 *            True to make the field mandatory.
	 * @return The {@link MAFEditText} instance with applied customization.
	 */
	public MAFEditText getPasswordEditText(Context context,
			boolean singleLine, boolean mandatory) {
		// MAFMandatoryEditText is usable as a MAFEditText, so both branches share the same masking
		// and single-line setup.
		MAFEditText editText;
		if (context != null) {
			if (mandatory) {
				editText = getInstance().getMandatoryEditText(context);
			} else {
				editText = getInstance().getEditText(context);
			}
			editText.setSingleLine(singleLine);
			// The text is masked with a new PasswordTransformationMethod on each call.
			editText.setTransformationMethod(new PasswordTransformationMethod());

		} else {
			IllegalArgumentException ex = new IllegalArgumentException(
					"Context parameter cannot be null");
			MAFLogger.e(TAG, ex.getMessage(), ex);
			throw ex;
		}

		return editText;
	}

	/**
	 * Get an instance of MAFMandatoryEditText.
	 *
	 * @param context
	 *            The application context.
	 * @return The {@link MAFMandatoryEditText} instance with applied
	 *         customization.
	 */
	public MAFMandatoryEditText getMandatoryEditText(Context context) {
		if (context != null) {
			return new MAFMandatoryEditText(context);
		} else {
			IllegalArgumentException ex = new IllegalArgumentException(
					"Context parameter cannot be null");
			MAFLogger.e(TAG, ex.getMessage(), ex);
			throw ex;
		}
	}

	/**
	 * Get an instance of MAFProgressBar.
	 *
	 * @param context
	 *            The application context.
	 * @param style
	 *            The progress bar style.
	 * @return The {@link MAFProgressBar} instance.
	 */
	public MAFProgressBar getProgressBar(Context context, int style) {
		if (context != null) {
			return new MAFProgressBar(context, style);
		} else {
			IllegalArgumentException ex = new IllegalArgumentException(
					"Context parameter cannot be null");
			MAFLogger.e(TAG, ex.getMessage(), ex);
			throw ex;
		}
	}

	/**
	 * Apply custom skin settings to the progress bar instance passed as a
	 * parameter. An indeterminate progress bar gets the skin's color filter,
	 * a determinate one gets the skin's progress drawable.
	 *
	 * @param progressBar
	 *            The instance of {@link ProgressBar} to customize.
	 * @return The customized progress bar.
	 */
	public ProgressBar customizeProgressBar(ProgressBar progressBar) {
		if (progressBar != null) {
			// An indeterminate bar keeps its own drawable and only gets the skin's color filter. A
			// determinate bar has its progress drawable replaced by that of a horizontal template.
			if (progressBar.isIndeterminate()) {
				MAFProgressBar spb = getInstance().getProgressBar(
						progressBar.getContext(),
						android.R.attr.progressBarStyle);
				progressBar.getIndeterminateDrawable().setColorFilter(
						spb.getColorFilter());
			} else {
				MAFProgressBar spb = getInstance()
						.getProgressBar(progressBar.getContext(),
								android.R.attr.progressBarStyleHorizontal);
				progressBar.setProgressDrawable(spb.getProgressDrawable());
			}
		} else {
			IllegalArgumentException ex = new IllegalArgumentException(
					"ProgressBar parameter cannot be null");
			MAFLogger.e(TAG, ex.getMessage(), ex);
			throw ex;
		}

		return progressBar;
	}

	/**
	 * Customize TabWidget with the default skin. <br>
	 * <b>Same as:</b> <blockquote>
	 * {@link #customizeTabWidget(TabWidget, String) MAFUIFactory
	 * .customizeTabWidget(tabWidget, null)}</blockquote>
	 *
	 * @param tabWidget
	 *            The instance of {@link TabWidget} to customize.
	 * @return The customized {@link TabWidget}.
	 * @see #customizeTabWidget(TabWidget, String)
	 */
	public TabWidget customizeTabWidget(TabWidget tabWidget) {
		return customizeTabWidget(tabWidget, null);
	}

	/**
	 * Customize TabWidget in a screen.
	 *
	 * @param tabWidget
	 *            The instance of {@link TabWidget} to customize.
	 * @param skinID
	 *            The custom skin ID or null to get default color values.
	 * @return TabWidget with applied skin ID.
	 */
	public TabWidget customizeTabWidget(TabWidget tabWidget, String skinID) {
		if (tabWidget != null) {
			// Remove color changes for tab
			tabWidget.setStripEnabled(false);

			MAFTabWidget mtw = new MAFTabWidget(tabWidget.getContext(), skinID);
			mtw.customize(tabWidget);
		} else {
			IllegalArgumentException ex = new IllegalArgumentException(
					"TabWidget parameter cannot be null");
			MAFLogger.e(TAG, ex.getMessage(), ex);
			throw ex;
		}

		return tabWidget;
	}

	/**
	 * Get array adapter with customized default text view.
	 *
	 * @deprecated
	 * @param context
	 *            The application context.
	 * @param textViewResourceId
	 *            The text view resource ID.
	 * @param list
	 *            The collection of objects to display in UI.
	 * @return The {@link MAFArrayAdapter} with customized default text view.
	 */
	@Deprecated
	public MAFArrayAdapter getSkinnableAdapter(Context context,
			int textViewResourceId, List<?> list) {
		// Unlike most factory methods, the arguments are not checked here and are passed straight
		// to the adapter.
		return new MAFArrayAdapter(context, textViewResourceId, list);
	}

	/**
	 *
	 * @param context
	 *            The application context.
	 * @param textViewResourceId
	 *            The text view resource ID.
	 * @param list
	 *            The collection of objects to display in UI.
	 * @return The customized adapter.
	 */
	public MAFArrayAdapter getMAFArrayAdapter(Context context,
			int textViewResourceId, List<?> list) {
		return new MAFArrayAdapter(context, textViewResourceId, list);
	}

	/**
	 * Get an instance of progress dialog.
	 *
	 * @deprecated Use {@link #getDialogWithProgressBar(Context)} instead.
	 * @param context
	 *            The application context.
	 * @return MAFProgressDialog
	 */
	@Deprecated
	public MAFProgressDialog getProgressDialog(Context context) {
		if (context != null) {
			return new MAFProgressDialog(context);
		} else {
			IllegalArgumentException ex = new IllegalArgumentException(
					"Context parameter cannot be null");
			MAFLogger.e(TAG, ex.getMessage(), ex);
			throw ex;
		}
	}

	/**
	 * Get an instance of progress dialog.
	 *
	 * @param context
	 *            The application context.
	 * @return The {@link MAFDialogWithProgressBar} instance.
	 */
	public MAFDialogWithProgressBar getDialogWithProgressBar(Context context) {
		if (context != null) {
			return new MAFDialogWithProgressBar(context);
		} else {
			IllegalArgumentException ex = new IllegalArgumentException(
					"Context parameter cannot be null");
			MAFLogger.e(TAG, ex.getMessage(), ex);
			throw ex;
		}
	}

	/**
	 * Get an instance of progress dialog.
	 *
	 * @param context
	 *            The application context.
	 * @param skinID
	 *            The custom skin ID where the unique settings exist.
	 * @return The {@link MAFDialogWithProgressBar} instance.
	 */
	public MAFDialogWithProgressBar getDialogWithProgressBar(Context context,
			String skinID) {
		if (context != null) {
			return new MAFDialogWithProgressBar(context, skinID);
		} else {
			IllegalArgumentException ex = new IllegalArgumentException(
					"Context parameter cannot be null");
			MAFLogger.e(TAG, ex.getMessage(), ex);
			throw ex;
		}
	}

	/**
	 * This method will return an image view for the given ImageId, using the
	 * image properties found in the color palette for this ID. <br>
	 * <br>
	 * If the imageId does not exist, an IllegalArgumentException will be
	 * thrown. If an image file for this ID is already in the given directory,
	 * it is used; otherwise the image view is created to load the image.
	 *
	 * @param context
	 *            A context from the parent activity.
	 * @param imageId
	 *            The ID of the imageView that will load from MAF
	 *            configuration. Cannot be null.
	 * @param dirToSave
	 *            The directory to save the image.
	 *
	 * @return The new instance of the {@link MAFImageView} for further
	 *         manipulation in the parent activity.
	 *
	 */
	public ImageView getImageView(Context context, String imageId,
			File dirToSave) {
		if (context == null) {
			IllegalArgumentException ex = new IllegalArgumentException(
					"Context parameter cannot be null");
			MAFLogger.e(TAG, ex.getMessage(), ex);
			throw ex;
		}

		if (imageId == null) {
			IllegalArgumentException ex = new IllegalArgumentException(
					"Image id parameter cannot be null");
			MAFLogger.e(TAG, ex.getMessage(), ex);
			throw ex;
		}

		if (dirToSave == null) {
			IllegalArgumentException ex = new IllegalArgumentException(
					"Directory parameter cannot be null");
			MAFLogger.e(TAG, ex.getMessage(), ex);
			throw ex;
		}

		// The directory must already exist and be both readable and writable. It is never created
		// here.
		if (!dirToSave.exists()) {
			IllegalArgumentException ex = new IllegalArgumentException(
					"Directory provided in DirToSave parameter must exist");
			MAFLogger.e(TAG, ex.getMessage(), ex);
			throw ex;
		}

		if (!dirToSave.canRead() || !dirToSave.canWrite()) {
			IllegalArgumentException ex = new IllegalArgumentException(
					"Directory provided in DirToSave parameter must be readable and writeable");
			MAFLogger.e(TAG, ex.getMessage(), ex);
			throw ex;
		}

		MAFColorPalette cp = MAFColorPalette.getInstance();
		// A null result means imageId has no entry in the palette configuration.
		HashMap<String, String> imageProps = cp.getImageProperties(imageId);

		if (imageProps == null) {
			IllegalArgumentException ex = new IllegalArgumentException(
					"ImageId parameter does not exist in the specified xml");
			MAFLogger.e(TAG, ex.getMessage(), ex);
			throw ex;
		}
		MAFImageView retValue = null;

		if (imageProps != null) {
			// check whether the image is already stored in the directory
			File imageFile = checkFile(dirToSave, MAFImageView
					.getHashCode(imageProps
							.get("url")));
			if (imageFile != null) {
				// already stored, use the stored bitmap
				retValue = new MAFImageView(context,
						BitmapFactory.decodeFile(imageFile.getAbsolutePath()));
			} else {
				// no stored image, the image view has to load it
				retValue = new MAFImageView(context, dirToSave, imageId);
			}

		}

		return retValue;
	}

	/**
	 * Check whether file is within directory.
	 *
	 * @param cacheDir
	 *            The cache directory to check.
	 * @param filename
	 *            The file name to find within cache directory.
	 * @return The file if exactly one match is found, otherwise null.
	 */
	private File checkFile(File cacheDir, final String filename) {
		File retValue = null;
		if (cacheDir.isDirectory()) {
			File[] filesInFolder = cacheDir.listFiles(new FilenameFilter() {

				public boolean accept(File file, String name) {

					return name.equals(filename);
				}
			});
			// A cached file is used only when exactly one file name matches. Otherwise null is
			// returned, and the image view loads the image itself.
			if (filesInFolder.length == 1) {
				retValue = filesInFolder[0];
			}
		}
		return retValue;
	}

	/**
	 * Create skinnable group button.
	 *
	 * @param context
	 *            The instance of application context.
	 * @return The new instance of skinnable group button.
	 */
	public MAFGroupButton getGroupButton(Context context) {
		return getGroupButton(context, null);
	}

	/**
	 * Create skinnable group button.
	 *
	 * @param context
	 *            The instance of application context.
	 * @param skinID
	 *            The custom skin ID where the unique settings exist.
	 * @return The new instance of skinnable group button.
	 */
	public MAFGroupButton getGroupButton(Context context, String skinID) {
		if (context != null) {
			return new MAFGroupButton(context, skinID);
		} else {
			IllegalArgumentException ex = new IllegalArgumentException(
					"Context parameter cannot be null");
			MAFLogger.e(TAG, ex.getMessage(), ex);
			throw ex;
		}
	}

	/**
	 * Get the spinner with updated skinning.
	 *
	 * @param context
	 *            The application context.
	 * @param spinner
	 *            The instance of the spinner.
	 *
	 * @return The {@link Spinner} with applied skin.
	 * @see MAFSpinner
	 */
	public Spinner customizeSpinner(Context context, Spinner spinner) {
		return customizeSpinner(context, spinner, null);
	}

	/**
	 * Get the spinner with updated skinning. The spinner's items are moved
	 * into a new skinned adapter.
	 *
	 * @param context
	 *            The application context.
	 * @param spinner
	 *            The instance of the spinner.
	 * @param skinID
	 *            The custom skin ID where the unique settings exist.
	 *
	 * @return The {@link Spinner} with applied skin id.
	 * @see MAFSpinner
	 */
	public Spinner customizeSpinner(Context context, Spinner spinner,
			String skinID) {

		String instanceID = "Default";
		if (context == null) {
			IllegalArgumentException ex = new IllegalArgumentException(
					"Context parameter cannot be null");
			MAFLogger.e(TAG, ex.getMessage(), ex);
			throw ex;
		}

		if (spinner == null) {
			IllegalArgumentException ex = new IllegalArgumentException(
					"Spinner parameter cannot be null");
			MAFLogger.e(TAG, ex.getMessage(), ex);
			throw ex;
		}

		if (skinID != null && skinID.length() > 0) {
			instanceID = skinID;
		}

		// A throwaway MAFSpinner is built only to borrow its skinned background drawable.
		MAFSpinner ss = getInstance().getSpinner(context, instanceID);
		/*
		 * Get and pull out the current adapter so when we construct the new
		 * adapter we can create out of that
		 */
		SpinnerAdapter originalAdapter = spinner.getAdapter();

		ArrayList<Object> adapterItems = new ArrayList<Object>();

		int itemCount = originalAdapter == null ? 0 : originalAdapter.getCount();
		for (int i = 0; i < itemCount; i++) {
			adapterItems.add(originalAdapter.getItem(i));
		}

		MAFSpinnerArrayAdapter<Object> newAdapter = new MAFSpinnerArrayAdapter<Object>(
				context, adapterItems);

		newAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		spinner.setAdapter(newAdapter);

		spinner.setBackgroundDrawable(ss.getBackground());

		return spinner;
	}

	/**
	 * Adds item separator and background colours to a listview.
	 *
	 * @param context
	 *            Calling context.
	 * @param listView
	 *            The listview to be coloured.
	 * @param skinID
	 *            The custom skin ID where the unique settings exist.
	 * @return the list view with added effects.
	 */
	public ListView customizeListView(Context context, ListView listView,
			String skinID) {
		if (context == null) {
			IllegalArgumentException ex = new IllegalArgumentException(
					"Context parameter cannot be null");
			MAFLogger.e(TAG, ex.getMessage(), ex);
			throw ex;
		}

		if (listView == null) {
			IllegalArgumentException ex = new IllegalArgumentException(
					"ListView parameter cannot be null");
			MAFLogger.e(TAG, ex.getMessage(), ex);
			throw ex;
		}

		String instanceID = "Default";
		if (skinID != null && skinID.length() > 0) {
			instanceID = skinID;
		}

		// Empty or null skin IDs resolve to "Default" for all four palette lookups.
		listView.setBackgroundColor(MAFColorPalette.getInstance()
				.getListView_Color_Default(instanceID));
		// The cache color hint is set to the background color, so scrolling does not flash a
		// different color behind the items.
		listView.setCacheColorHint(MAFColorPalette.getInstance()
				.getListView_Color_Default(instanceID));

		listView.setDivider(new ColorDrawable(MAFColorPalette.getInstance()
				.getListView_DividerColor(instanceID)));
		listView.setDividerHeight(MAFColorPalette.getInstance()
				.getListView_DividerHeight(instanceID));

		return listView;
	}

	/**
	 * Reapply the skin to a whole screen.
	 *
	 * @param screen
	 *            The screen to be reskinned.
	 */
	public void reskinUI(Activity screen) {
		// Apply skin to all types of views then we are good
		customizeTitleBar(screen.getResources(), screen, screen.getWindow());
		customizeBackgroundColor(screen.getWindow());

		// Use the top most layout
		ViewGroup topLevelLayout = (ViewGroup) screen.getWindow()
				.getDecorView();
		reskinUI(topLevelLayout);

	}

	/**
	 * Reapply only the skin to a view. This is used typically when a List or
	 * subview needs to be reapplied.
	 *
	 * @param layout
	 */
	public void reskinUI(ViewGroup layout) {
		View actualView;

		for (int i = 0; i < layout.getChildCount(); i++) {
			actualView = layout.getChildAt(i);

			// Match by exact class so that subclasses (e.g. ToggleButton
			// extending Button) are not customized as their parents.
			if (actualView.getClass() == ProgressBar.class) {
				ProgressBar actualProgressBar = (ProgressBar) actualView;
				customizeProgressBar(actualProgressBar);
			} else if (actualView.getClass() == EditText.class) {
				EditText actualEditText = (EditText) actualView;
				customizeEditText(actualEditText);
			} else if (actualView.getClass() == CheckBox.class) {
				CheckBox checkBox = (CheckBox) actualView;
				customizeCheckBox(checkBox);
			} else if (actualView.getClass() == Button.class) {
				Button actualButton = (Button) actualView;
				customizeButton(actualButton);
			} else if (actualView.getClass() == RadioButton.class) {
				RadioButton actualButton = (RadioButton) actualView;
				customizeRadioButton(actualButton);
			} else if (actualView.getClass() == Spinner.class) {
				Spinner actualSpinner = (Spinner) actualView;
				customizeSpinner(actualSpinner.getContext(), actualSpinner);

			}

			else if (actualView instanceof ViewGroup) {
				ViewGroup group = (ViewGroup) actualView;
				reskinUI(group);
			}
		}
	}

	public void reskinListItem(ViewGroup actualListItem) {
		View actualView;

		// The list item background always uses the factory's _flavor, which is "Default", and
		// never a per-call skin ID.
		actualListItem.setBackgroundDrawable(getListBackgroundDrawables(_flavor));

		for (int i = 0; i < actualListItem.getChildCount(); i++) {

			actualView = actualListItem.getChildAt(i);

			// Match by exact class so that subclasses (e.g. ToggleButton
			// extending Button) are not customized as their parents.
			if (actualView.getClass() == ProgressBar.class) {
				ProgressBar actualProgressBar = (ProgressBar) actualView;
				customizeProgressBar(actualProgressBar);
			} else if (actualView.getClass() == EditText.class) {
				EditText actualEditText = (EditText) actualView;
				customizeEditText(actualEditText);
			} else if (actualView.getClass() == CheckBox.class) {
				CheckBox checkBox = (CheckBox) actualView;
				customizeCheckBox(checkBox);
			} else if (actualView.getClass() == Button.class) {
				Button actualButton = (Button) actualView;
				customizeButton(actualButton);
			} else if (actualView.getClass() == RadioButton.class) {
				RadioButton actualButton = (RadioButton) actualView;
				customizeRadioButton(actualButton);
			} else if (actualView.getClass() == Spinner.class) {
				Spinner actualSpinner = (Spinner) actualView;
				customizeSpinner(actualSpinner.getContext(), actualSpinner);
			}

			else if (actualView instanceof ViewGroup) {
				ViewGroup group = (ViewGroup) actualView;
				reskinUI(group);
			}
		}
	}

	/**
	 * A StateListDrawable uses the first state set that matches the current state. So pressed wins
	 * over selected, and selected wins over focused.
	 */
	private StateListDrawable getListBackgroundDrawables(String skinID) {
		MAFColorPalette cp = MAFColorPalette.getInstance();
		StateListDrawable sld = new StateListDrawable();

		sld.addState(new int[] { android.R.attr.state_pressed },
				new ColorDrawable(cp.getListView_Color_Pressed(skinID)));
		sld.addState(new int[] { android.R.attr.state_selected },
				new ColorDrawable(cp.getListView_Color_Selected(skinID)));
		sld.addState(new int[] { android.R.attr.state_focused },
				new ColorDrawable(cp.getListView_Color_Focused(skinID)));
		// the empty state set is the drawable's fallback state
		sld.addState(new int[] {},
				new ColorDrawable(cp.getListView_Color_Default(skinID)));
		return sld;
	}

}
