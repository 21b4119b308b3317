package com.sap.maf.uicontrols.view;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sap.maf.uicontrols.MAFColorPalette;

/**
 * A dialog skinned from MAFColorPalette: a title with a separator line under it, a body with the
 * message or the caller's content view, and a bar with a negative and a positive button. The
 * layout and the buttons exist from the constructor on, so they can be styled before show().
 * A button click calls the caller's listener, if any, and closes the dialog.
 */
public class MAFDialog extends Dialog {

	protected final String mFlavor;

	private final TextView mTitle;
	private final View mSeparator;
	/** Holds the message, or the view given to setContentView. */
	protected final LinearLayout mBody;
	private final TextView mMessage;
	private final LinearLayout mButtonBar;
	private final Button mNegativeButton;
	private final View mButtonSeparator;
	private final Button mPositiveButton;

	/**
	 * Creates a dialog with the default skin.
	 *
	 * @param context
	 */
	public MAFDialog(Context context) {
		this(context, null);
	}

	/**
	 * Creates a dialog with the given skin.
	 *
	 * @param context
	 * @param flavor
	 *            The skin; null or empty selects "Default".
	 */
	public MAFDialog(Context context, String flavor) {
		super(context);
		mFlavor = (flavor != null && flavor.length() > 0) ? flavor : "Default";
		// There is no platform title bar. The title is this dialog's own mTitle view.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		MAFColorPalette cp = MAFColorPalette.getInstance();
		float density = context.getResources().getDisplayMetrics().density;
		// This is 16 dp in pixels, rounded to the nearest: at density 1.5 it is (int) (24 + 0.5) =
		// 24.
		int pad = (int) (16 * density + 0.5f);

		LinearLayout root = new LinearLayout(context);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setBackgroundColor(cp.getDialog_BackgroundColor(mFlavor));

		mTitle = new TextView(context);
		mTitle.setTextColor(cp.getDialog_TitleTextColor(mFlavor));
		mTitle.setTypeface(cp.getDialog_TitleTextType(mFlavor));
		mTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, cp.getDialog_TitleTextSize(mFlavor));
		mTitle.setPadding(pad, pad, pad, pad);
		// The title and its separator stay hidden until setTitle is called.
		mTitle.setVisibility(View.GONE);
		root.addView(mTitle);

		mSeparator = new View(context);
		mSeparator.setBackgroundColor(cp.getDialog_SeparatorLineColor(mFlavor));
		mSeparator.setVisibility(View.GONE);
		// The line is 2 dp high, e.g. 3 px at density 1.5: (int) (3 + 0.5).
		root.addView(mSeparator, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (2 * density + 0.5f)));

		mBody = new LinearLayout(context);
		mBody.setGravity(Gravity.CENTER_VERTICAL);
		mBody.setPadding(pad, pad, pad, pad);
		mMessage = new TextView(context);
		mMessage.setTextColor(cp.getDialog_ContentTextColor(mFlavor));
		mBody.addView(mMessage);
		root.addView(mBody);

		mButtonBar = new LinearLayout(context);
		// The bar stays hidden until setButton shows a button. Both buttons start hidden in
		// createButton.
		mButtonBar.setVisibility(View.GONE);
		mNegativeButton = createButton(context);
		mButtonSeparator = new View(context);
		mButtonSeparator.setBackgroundColor(cp.getDialog_ButtonSeparatorLineColor(mFlavor));
		mButtonSeparator.setVisibility(View.GONE);
		mPositiveButton = createButton(context);
		mButtonBar.addView(mNegativeButton);
		// This is a 1 dp line between the buttons, shown only when both are visible.
		mButtonBar.addView(mButtonSeparator, new LinearLayout.LayoutParams((int) (1 * density + 0.5f), ViewGroup.LayoutParams.MATCH_PARENT));
		mButtonBar.addView(mPositiveButton);
		root.addView(mButtonBar);

		// This calls super because this class's setContentView puts the view into mBody instead of
		// replacing the whole layout.
		super.setContentView(root);
	}

	private Button createButton(Context context) {
		Button button = new MAFButton(context, 1, mFlavor);
		// Width 0 with weight 1 makes visible buttons share the bar equally. A GONE button takes
		// no room, so a single button fills the bar.
		button.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		button.setVisibility(View.GONE);
		return button;
	}

	@Override
	public void setTitle(CharSequence title) {
		mTitle.setText(title);
		mTitle.setVisibility(View.VISIBLE);
		mSeparator.setVisibility(View.VISIBLE);
	}

	@Override
	public void setTitle(int titleId) {
		setTitle(getContext().getText(titleId));
	}

	/**
	 * Sets the text shown in the body.
	 *
	 * @param message
	 */
	public void setMessage(CharSequence message) {
		mMessage.setText(message);
	}

	/**
	 * Shows the view in the body in place of the message; title and buttons stay.
	 */
	@Override
	public void setContentView(View view) {
		// This also removes mMessage, so text set by setMessage afterwards is not shown.
		mBody.removeAllViews();
		mBody.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	}

	/**
	 * Shows the positive button.
	 *
	 * @param text
	 * @param listener
	 *            Called on a click before the dialog closes; may be null.
	 */
	public void setPositiveButton(CharSequence text, View.OnClickListener listener) {
		setButton(mPositiveButton, text, listener);
	}

	/**
	 * Shows the positive button with the text of a string resource.
	 */
	public void setPositiveButton(int textId, View.OnClickListener listener) {
		setPositiveButton(getContext().getText(textId), listener);
	}

	/**
	 * Shows the negative button.
	 *
	 * @param text
	 * @param listener
	 *            Called on a click before the dialog closes; may be null.
	 */
	public void setNegativeButton(CharSequence text, View.OnClickListener listener) {
		setButton(mNegativeButton, text, listener);
	}

	private void setButton(Button button, CharSequence text, final View.OnClickListener listener) {
		button.setText(text);
		button.setVisibility(View.VISIBLE);
		// Each call replaces the earlier click handler of that button.
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onClick(v);
				}
				// The dialog closes after the listener runs, and also when there is no listener.
				dismiss();
			}
		});
		mButtonBar.setVisibility(View.VISIBLE);
		// This is checked after this button became visible, so the separator appears once the
		// second button is set.
		boolean both = mPositiveButton.getVisibility() == View.VISIBLE && mNegativeButton.getVisibility() == View.VISIBLE;
		mButtonSeparator.setVisibility(both ? View.VISIBLE : View.GONE);
	}
}
