package com.sap.maf.uicontrols.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sap.maf.uicontrols.MAFColorPalette;
import com.sap.maf.uicontrols.utils.ResourceIdResolver;

/**
 * Basic Section Header View consisting of an optional Title and an optional
 * Action (see {@link #MAFSectionHeader(Context, String, TEXT_ALIGNMENT, String)}).
 * An action is added by {@link #addAction(MAFActionBarItem)}.
 */
public class MAFSectionHeader extends RelativeLayout {
	
	
	// Attribute names
	private static final String ALIGNMENT_TEXT = "text_alignment";
	/**
	 * Attribute names are read from the ux namespace of the layout.
	 */
	private static final String LAYOUT_TEXT = "text";
	/**
	 * Text Alignment possibilities. LEFT means that the title text will be
	 * oriented from the left side; CENTER means that the title text will be
	 * oriented around the horizontal center.
	 * 
	 */
	public enum TEXT_ALIGNMENT {
		CENTER, LEFT
	}

	/**
	 * The field for the Title
	 */
	private TextView tField;

	private String text;

	/**
	 * The context of the view
	 */
	private final Context context;

	/**
	 * The text alignment of the title text; LEFT or CENTER.
	 */
	private String t_alignment = TEXT_ALIGNMENT.CENTER.toString();

	/**
	 * The field in which the action is stored
	 */
	private MAFActionBarItemView aView;

	/**
	 * Flavor of the section header
	 */
	private String fv = "Default";

	/**
	 * the padding
	 */
	private int pd = 5;

	/**
	 * Creates a section header from layout attributes.
	 * 
	 * @param pContext
	 *            The context of the parent view.
	 * @param pAttrs
	 *            The attributes from the layout.
	 */
	public MAFSectionHeader(final Context pContext, final AttributeSet pAttrs) {
		super(pContext, pAttrs);

		// save the context
		context = pContext;

		final String _flavor = pAttrs.getAttributeValue(
				"http://schemas.sap.com/maf/2011/ux", "flavor");
		if (_flavor != null) {
			fv = _flavor;
		}

		final String _alignment = pAttrs.getAttributeValue(
				"http://schemas.sap.com/maf/2011/ux", ALIGNMENT_TEXT);
		// Only the exact strings "CENTER" or "LEFT" are accepted, case-sensitive. Anything else
		// keeps CENTER.
		if (_alignment != null && (_alignment.equals(TEXT_ALIGNMENT.CENTER.toString())
				|| _alignment.equals(TEXT_ALIGNMENT.LEFT.toString()))) {
			t_alignment = _alignment;
		}

		text = pAttrs.getAttributeValue(
				"http://schemas.sap.com/maf/2011/ux", LAYOUT_TEXT);
		// resolve a string resource reference such as "@string/name"
		if (text != null && text.startsWith("@")) {
			final int _slash = text.indexOf("/");
			if (_slash > 0 && text.length() > _slash + 1) {
				final String _resourceName = text.substring(_slash + 1);
				final int _id = ResourceIdResolver.getResourceId(pContext,
						ResourceIdResolver.ResourceGroupEnum.string, _resourceName);
				text = getResources().getString(_id);
			}
		}

		// This passes the raw attribute rather than fv. init resets fv, so a missing flavor ends
		// up as "Default".
		init(_flavor);

		setFocusable(false);
	}

	/**
	 * A MAFSectionHeader is a basic section header that shows a title and an
	 * optional action.
	 * 
	 * @param pContext
	 *            The context of the parent view.
	 * @param pText
	 *            The title of the section
	 * @param pTextAlignment
	 *            The text alignment of the title; LEFT or CENTER
	 * @param pFlavor
	 *            The flavor that is wanted.
	 */
	public MAFSectionHeader(final Context pContext, final String pText,
			final TEXT_ALIGNMENT pTextAlignment, final String pFlavor) {
		super(pContext);

		// save the context
		context = pContext;
		text = pText;

		// Set the text alignment
		t_alignment = pTextAlignment.toString();

		init(pFlavor);

		setFocusable(false);
	}

	public MAFSectionHeader(final Context pContext, final String pText) {
		this(pContext, pText, TEXT_ALIGNMENT.CENTER);
	}

	public MAFSectionHeader(final Context pContext, final String pText,
			final TEXT_ALIGNMENT pTextAlignment) {
		// The empty flavor makes init fall back to "Default".
		this(pContext, pText, pTextAlignment, "");
	}

	/**
	 * Inits the instance and styles it according to the parameters.
	 * 
	 * @param pFlavor
	 *            the flavor wanted
	 */
	private void init(final String pFlavor) {
		// The flavor is reset on every call. Null or empty input yields "Default".
		fv = "Default";
		if ((pFlavor != null) && (pFlavor.length() > 0)) {
			fv = pFlavor;
		}

		// Apply general parameters of the widget
		final LayoutParams _params = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);

		setLayoutParams(_params);

		final MAFColorPalette _cp = MAFColorPalette.getInstance();

		// Set the overall background color
		setBackgroundColor(_cp.getActionBar_BackgroundColor(fv));

		// Title
		final LayoutParams _titleViewLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

		_titleViewLayoutParams.addRule(CENTER_VERTICAL);

		if (t_alignment.equals(TEXT_ALIGNMENT.LEFT.toString())) {
			_titleViewLayoutParams.addRule(ALIGN_PARENT_LEFT);
		} else {
			_titleViewLayoutParams.addRule(CENTER_HORIZONTAL);
		}

		tField = new TextView(context);
		tField.setBackgroundColor(Color.TRANSPARENT);
		tField.setClickable(false);

		tField.setTypeface(_cp.getActionBar_FontType(fv));
		tField.setTextSize(_cp.getActionBar_FontSize(fv));
		tField.setTextColor(_cp.getActionBar_TextColor(fv));

		tField.setText(text);
		tField.setLayoutParams(_titleViewLayoutParams);
		// pd is in raw pixels, not scaled by density. This gives 5 horizontally and 10 vertically.
		tField.setPadding(pd, pd * 2, pd, pd * 2);
		tField.setFocusable(true);
		this.addView(tField);
	}

	@Override
	public void draw(final Canvas pCanvas) {
		// The shadow is painted after super.draw, so it lies over the children.
		super.draw(pCanvas);

		final MAFColorPalette _cp = MAFColorPalette.getInstance();
		final int h = getHeight();
		final int w = getWidth();

		final Paint _paint = new Paint();

		// draw a bar from left(0) to right(w) to define drop shadow to the
		// header.
		final int strokeWidth = 3;
		_paint.setColor(_cp.getActionBar_BackgroundShadowColor_Def(fv));
		_paint.setStyle(Paint.Style.STROKE);
		_paint.setAntiAlias(true);
		_paint.setStrokeWidth(strokeWidth);
		// The 3-pixel stroke is centred on h - 1, so part of it falls below the view and is
		// clipped. Only the bottom 2 pixels show.
		pCanvas.drawLine(0, h - 1, w, h - 1, _paint);
	}

	/**
	 * Get the title text
	 * 
	 * @return The text of the title
	 */
	public String getTitleText() {
		return tField.getText().toString();
	}

	/**
	 * Set the title text to a different value.
	 * 
	 * @param pText
	 *            The new text for the title.
	 */
	public void setTitleText(final String pText) {
		tField.setText(pText);
	}

	/**
	 * adds an action to the bar
	 * 
	 * @param pAction
	 *            the action to add
	 */
	public void addAction(final MAFActionBarItem pAction) {
		
		// The previous action view is only hidden, not removed. It stays a child, but only the
		// newest action is visible.
		if (aView != null) {
			aView.setVisibility(GONE);
		}

		aView = new MAFActionBarItemView(context, pAction, fv, true);
		final LayoutParams _alps = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		_alps.addRule(CENTER_VERTICAL);
		// The action is pinned to the right edge, vertically centred, independent of the title
		// alignment.
		_alps.addRule(ALIGN_PARENT_RIGHT);
		aView.setLayoutParams(_alps);

		addView(aView);
	}
}
