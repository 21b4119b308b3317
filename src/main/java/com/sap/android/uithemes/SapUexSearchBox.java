package com.sap.android.uithemes;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import com.sap.csi.authenticator.R;

/**
 * A view which allows you to search for things. It has a text input and shows a magnifying glass image
 * as long as no text is entered and a little cross once text is entered. Clicking the cross clears the text.
 * Example usage:
 * 
 * setContentView(R.layout.activity_main);
 *
 * SapUexSearchBox searchBox = (SapUexSearchBox) findViewById(R.id.searchBox1);
 * searchBox.setTextChangedListener(new TextWatcher() {
 *     public void afterTextChanged(Editable editable) {}
 *     public void beforeTextChanged(CharSequence text, int start, int count, int after) {}
 *     public void onTextChanged(CharSequence text, int start, int before, int count) {
 *         // do something with text
 *     }
 * });
 * 
 * searchBox.setText("<some text>");
 */
public class SapUexSearchBox extends FrameLayout {
    private EditText mTextInput;
    private ImageView mImg;
    /**
     * Only one user watcher is kept; setting a new one replaces the previous one.
     */
    private TextWatcher mWatcher;

    public SapUexSearchBox(Context context) {
        super(context);
        init();
    }

    public SapUexSearchBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SapUexSearchBox(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public CharSequence getText() {
        return mTextInput.getText();
    }

    public void setText(CharSequence text) {
        mTextInput.setText(text);
    }

    public void setText(int resid) {
        mTextInput.setText(resid);
    }

    public void setText(char[] text, int start, int len) {
        mTextInput.setText(text, start, len);
    }

    public void setTextChangedListener(TextWatcher textWatcher) {
        mWatcher = textWatcher;
    }

    private void init() {
        // Inflating with this view as the root attaches the layout's children, so findViewById
        // works right after.
        View.inflate(getContext(), R.layout.sap_uex_search_box, this);
        mImg = (ImageView) findViewById(R.id.sap_uex_search_box_img);
        mTextInput = (EditText) findViewById(R.id.sap_uex_search_box_text);

        // Manages the icon's appearance and forwards all events to the user's TextWatcher, if any
        TextWatcher watcher = new TextWatcher() {
            public void afterTextChanged(Editable editable) {
                String searchText = editable.toString();
                // The icon shows the clear cross and acts as a button only while there is text;
                // when the field is empty it is a plain magnifying glass with no click action.
                if (searchText.length() != 0) {
                    mImg.setImageResource(R.drawable.sap_uex_icon_inline_xo_grey);
                    mImg.setOnClickListener(mSearchClearListener);
                } else {
                    mImg.setImageResource(R.drawable.sap_uex_icon_inline_magglass_grey);
                    mImg.setOnClickListener(null);
                }

                // The user's watcher is called after the icon has been updated.
                if (mWatcher != null) {
                    mWatcher.afterTextChanged(editable);
                }
            }

            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
                if (mWatcher != null) {
                    mWatcher.beforeTextChanged(text, start, count, after);
                }
            }

            public void onTextChanged(CharSequence text, int start, int before, int count) {
                if (mWatcher != null) {
                    mWatcher.onTextChanged(text, start, before, count);
                }
            }
        };

        // Only the internal watcher is ever registered on the EditText; the user's watcher is
        // called through it.
        mTextInput.addTextChangedListener(watcher);
    }

    private View.OnClickListener mSearchClearListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Clearing the text also triggers afterTextChanged, which resets the icon to the
            // magnifying glass.
            mTextInput.setText("");
            mImg.setOnClickListener(null);
        }
    };
}
