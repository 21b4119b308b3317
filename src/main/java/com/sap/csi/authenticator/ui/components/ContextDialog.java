/*
 * Shows a single-choice list dialog over a list of strings, with an optional first row for "no
 * selection", per-row radio buttons and optional positive and negative buttons. Callers set the
 * title, listeners, buttons and empty-row text first, then call one of the show methods. Each show
 * builds a new dialog and new rows. mSelectedIndex is a row index, shifted by one when the empty
 * row exists, and mSelectedItem holds the matching string, or null for the empty row. A tap on a
 * row moves the check mark. When there is no positive button or the radio buttons are hidden, the
 * tap reports the choice at once and closes the dialog. Otherwise the positive button reports it.
 */
package com.sap.csi.authenticator.ui.components;

import android.content.Context;
import android.content.DialogInterface.OnCancelListener;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.sap.csi.authenticator.R;
import com.sap.csi.authenticator.util.Common;
import com.sap.maf.uicontrols.MAFColorPalette;
import com.sap.maf.uicontrols.view.MAFDialog;

import java.util.List;

public class ContextDialog {

	private Context mContext;
	private MAFDialog mDialog;
	private String mTitle;
	/**
	 * Row index in the displayed list, not in mItemList. With the empty row present, row 0 is the
	 * empty row and row n is list item n-1.
	 */
	private int mSelectedIndex = 0;
	private OnItemSelectedListener<String> mOnItemSelectedListener;
	private OnCancelListener mOnCancelListener;
	private String mPositiveButtonText;
	private String mNegativeButtonText;
	private LayoutInflater mInflater;
	private List<String> mItemList;
	private LinearLayout mItemContainerView;
	private String mEmptySelectionText;
	/**
	 * Null stands for the empty-selection row.
	 */
	private String mSelectedItem;
	private boolean mDisplayRadioButton;

	public ContextDialog(Context context, List<String> itemList) {
		mContext = context;
		mItemList = itemList;
		mInflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public void setTitle(String title) {
		mTitle = title;
	}

	public void setOnItemSelectedListener(OnItemSelectedListener<String> listener) {
		setOnItemSelectedListener(listener, true);
	}

	/**
	 * When displayRadioButton is false, the radio buttons are hidden and a row tap commits
	 * immediately, even if a positive button exists.
	 */
	public void setOnItemSelectedListener(OnItemSelectedListener<String> listener, boolean displayRadioButton) {
		mOnItemSelectedListener = listener;
		mDisplayRadioButton=displayRadioButton;
	}

	public void setOnCancelListener(OnCancelListener onCancelListener) {
		mOnCancelListener = onCancelListener;
	}

	public void setButtons(String positiveButtonText, String negativeButtonText) {
		mPositiveButtonText = positiveButtonText;
		mNegativeButtonText = negativeButtonText;
	}

	/**
	 * Set this value if an empty selection is allowed
	 * 
	 * @param emptySelectionText
	 *            The message to be displayed for the empty selection row.
	 */
	public void setEmptySelectionText(String emptySelectionText) {

		this.mEmptySelectionText = emptySelectionText;

	}

	/**
	 * Displays the dialog
	 * 
	 * @param defaultSelectedItem
	 *            the item selected initially
	 */

	public void show(String defaultSelectedItem) {
		// indexOf returns -1 for an item not in the list. With an empty row, that -1 selects row 0
		// and a null item. A found index is shifted by one, so with list [a, b], "b" becomes row
		// 2.
		mSelectedIndex = mItemList.indexOf(defaultSelectedItem);
		mSelectedItem = defaultSelectedItem;
		// the empty selection occupies the first row
		if (this.mEmptySelectionText != null) {
			if (mSelectedIndex == -1) {
				mSelectedIndex = 0;
				mSelectedItem = null;
			} else {
				mSelectedIndex++;
			}
		}
		show();
	}

	/**
	 * With an empty row, the argument is read as a row index: for [a, b], 2 selects b (row 2),
	 * while 0 or any out-of-range value selects the empty row. Without one, an out-of-range value
	 * falls back to row 0. An empty list leaves the previous selection as it was.
	 */
	public void show(int defaultSelectedIndex) {
		if (this.mEmptySelectionText != null) {
			int tmp = defaultSelectedIndex - 1;
			if (mItemList.size() > tmp && tmp >= 0) {
				mSelectedItem = mItemList.get(tmp);
				mSelectedIndex = tmp + 1;
			} else {
				mSelectedIndex = 0;
				mSelectedItem = null;
			}
		} else {
			if (mItemList.size() > defaultSelectedIndex
					&& defaultSelectedIndex >= 0) {
				mSelectedItem = mItemList.get(defaultSelectedIndex);
				mSelectedIndex = defaultSelectedIndex;
			} else if (mItemList.size() > 0) {
				mSelectedIndex = 0;
				mSelectedItem = mItemList.get(0);
			}
		}
		show();
	}

	public void show() {
		// createDialog must run first, because setListeners needs mDialog and setDialogContent
		// fills mItemContainerView. The button styling runs after the buttons have been added.
		createDialog();
		setListeners();
		setDialogContent();
		Common.updateButtonsStyle(mDialog.getWindow().getDecorView());
		mDialog.show();
	}

	private void createDialog() {
		mDialog = new MAFDialog(mContext);
		View dialogLayout = mInflater.inflate(R.layout.context_dialog, null);
		mDialog.setContentView(dialogLayout);
		mItemContainerView = (LinearLayout) dialogLayout
				.findViewById(R.id.contextDialog_ll_container);
		if (mTitle != null) {
			mDialog.setTitle(mTitle);
		}
	}

	private void setListeners() {
		// A missing item listener is a usage error and stops show with an exception before
		// anything is displayed.
		if (mOnItemSelectedListener == null) {
			throw new RuntimeException(
					"No listener initialized for ContextDialog");
		}

		if (mPositiveButtonText != null) {
			mDialog.setPositiveButton(mPositiveButtonText,
					new OnClickListener() {

						@Override
						public void onClick(View arg0) {
							if (mOnItemSelectedListener != null) {
								if (mEmptySelectionText != null) {
									// Reports the chosen string and its position in mItemList. The
									// empty row's null item is reported as -1, unless the list
									// itself holds a null.
									mOnItemSelectedListener.onItemSelected(
											mSelectedItem, mItemList
													.indexOf(mSelectedItem));
								} else {
									mOnItemSelectedListener.onItemSelected(
											mSelectedItem, mItemList
													.indexOf(mSelectedItem));
								}
							}
						}
					});
		}

		if (mNegativeButtonText != null) {
			mDialog.setNegativeButton(mNegativeButtonText, new OnClickListener() {

				@Override
				public void onClick(View v) {
					// Removing this listener first means repeated taps on the negative button do
					// not call the cancel listener again.
					v.setOnClickListener(null);
					if (mOnCancelListener != null) {
						mOnCancelListener.onCancel(mDialog);
					}
				}
			});
		}

		if (mOnCancelListener != null) {
			mDialog.setOnCancelListener(mOnCancelListener);
		}
	}

	private void setDialogContent() {
		if (mOnItemSelectedListener != null) {
			// Brings mSelectedItem into line with mSelectedIndex before the rows are drawn.
			updateSingleSelection();
		}
		String[] items=getItemsText();
		for (int currentIndex = 0; currentIndex < items.length; currentIndex++) {
			final View listItem = mInflater.inflate(R.layout.context_dialog_item,
					null);
			listItem.setBackgroundDrawable(getListItemBackgroundSelector());
			// The row is added before its radio state is set, because setRadioButtonState finds
			// rows by child index.
			mItemContainerView.addView(listItem);
			if (mOnItemSelectedListener != null) {
				setOnClickListener(listItem, currentIndex);
			}

			TextView mListItemTextView = (TextView) listItem
					.findViewById(R.id.contextDialogListItem_tv);
			mListItemTextView.setTextColor(getListItemTextColorSelector());
			mListItemTextView.setText(items[currentIndex]);

			if (mOnItemSelectedListener != null) {
				final RadioButton radioButton=(RadioButton) listItem.findViewById(R.id.contextDialogListItem_rb);
				radioButton.setVisibility((mDisplayRadioButton)?View.VISIBLE:View.GONE);
				setRadioButtonState(currentIndex, mSelectedIndex == currentIndex);
				// Touches on the radio button are handed to the row, so tapping the button runs
				// the row's click handler. Returning true keeps the button from toggling itself.
				radioButton.setOnTouchListener(new View.OnTouchListener() {
					
					@Override
					public boolean onTouch(View v, MotionEvent event) {
						listItem.onTouchEvent(event);
						return true;
					}
				});
			}
		}
	}

	private void setOnClickListener(View rowItem, final int which) {
		rowItem.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View rowView) {
				if (mOnItemSelectedListener != null) {
					// Unchecks the old row before checking the new one, so at most one radio
					// button is checked. setRadioButtonState(which, true) then sets mSelectedIndex
					// to the tapped row.
					setRadioButtonState(mSelectedIndex, false);
					if (mEmptySelectionText != null) {
						if (which == 0) {
							mSelectedItem = null;
						} else {
							mSelectedItem = mItemList.get(which - 1);
						}
						mSelectedIndex = which - 1;
					} else {
						mSelectedItem = mItemList.get(which);
						mSelectedIndex = which;
					}
					setRadioButtonState(which, true);
					if (mPositiveButtonText == null || !mDisplayRadioButton) {
						mOnItemSelectedListener.onItemSelected(mSelectedItem,
								mSelectedIndex);
						close();
					}
				}
			}
		});
	}

	/**
	 * getChildAt returns null for an index outside the rows, such as -1, and that case is ignored.
	 */
	private void setRadioButtonState(int index, boolean checked) {
		View row = mItemContainerView.getChildAt(index);
		if (row != null) {
			RadioButton radioButton = (RadioButton) row
					.findViewById(R.id.contextDialogListItem_rb);
			radioButton.setChecked(checked);
			if (checked) {
				mSelectedIndex = index;
			}
		}
	}

	/**
	 * @return the items text displayed for each line of the dialog
	 */
	private String[] getItemsText() {
		String[] menuItemsText;
		int i = 0;
		// The empty-selection row is added only when an item listener exists and empty text is
		// set. A null list entry is shown as an empty string.
		if (mOnItemSelectedListener != null && mEmptySelectionText != null) {
			menuItemsText = new String[mItemList.size() + 1];
			menuItemsText[i++] = mEmptySelectionText;
		} else {
			menuItemsText = new String[mItemList.size()];
		}
		for (String item : mItemList) {
			if (item != null) {
				menuItemsText[i] = item.toString();
			} else {
				menuItemsText[i] = "";
			}
			i++;
		}
		return menuItemsText;
	}

	private void updateSingleSelection() {
		if (mEmptySelectionText != null) {
			if (mSelectedIndex == 0) {
				mSelectedItem = null;
			} else {
				mSelectedItem = mItemList.get(mSelectedIndex - 1);
			}
		} else {
			// Without an empty row, -1 is mapped to row 0 when the list has entries. The list must
			// not be empty here, or get throws IndexOutOfBoundsException.
			if (mSelectedIndex == -1 && mItemList.size() > 0) {
				mSelectedIndex = 0;
			}
			mSelectedItem = mItemList.get(mSelectedIndex);
		}
	}

	public StateListDrawable getListItemBackgroundSelector() {
		// The first matching state wins: pressed, then focused, both in the blue color. The empty
		// state set matches everything else and uses the palette's default list color.
		StateListDrawable states = new StateListDrawable();
		states.addState(
				new int[] { android.R.attr.state_pressed },
				new ColorDrawable(Color.parseColor(mContext.getResources()
						.getString(R.color.otp_blue_pressed))));
		states.addState(
				new int[] { android.R.attr.state_focused },
				new ColorDrawable(Color.parseColor(mContext.getResources()
						.getString(R.color.otp_blue_pressed))));
		states.addState(
				new int[] {},
				new ColorDrawable(MAFColorPalette.getInstance()
						.getListView_Color_Default("")));
		return states;
	}

	public ColorStateList getListItemTextColorSelector() {
		// The first matching state wins: pressed or focused rows get white text, and any other row
		// that is not checked gets dark gray.
		int[][] states = new int[][] {
				new int[] { android.R.attr.state_pressed }, // pressed
				new int[] { android.R.attr.state_focused }, // focused
				new int[] { android.R.attr.state_focused,
						android.R.attr.state_pressed }, // focused and pressed
				new int[] { -android.R.attr.state_checked }, };

		int[] colors = new int[] {
				Color.WHITE,
				Color.WHITE,
				Color.WHITE,
				Color.parseColor(mContext.getResources().getString(
								R.color.sap_uex_dark_gray)) };
		return new ColorStateList(states, colors);
	}

	public void close() {
		// mDialog is created only by show, so calling close before that is a usage error.
		if (mDialog == null) {
			throw new RuntimeException("Dismiss must be called after show!");
		}
		// dismiss does not fire the cancel listener registered in setListeners.
		mDialog.dismiss();
	}

	/**
	 * Receives the chosen string, or null for the empty row, and a position whose meaning depends
	 * on the caller: the row tap passes mSelectedIndex, and the positive button passes the index
	 * in mItemList.
	 */
	public interface OnItemSelectedListener<B> {
		void onItemSelected(B value, int position);
	}

	public interface OnMultipleItemSelectedListener<T> {
		void onMultipleItemSelected(boolean checkedItems[]);
	}
}
