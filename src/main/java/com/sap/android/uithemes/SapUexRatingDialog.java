package com.sap.android.uithemes;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;
import com.sap.csi.authenticator.R;

/**
 * REMARKS:
 * - this is a modal dialog without a window title, with a custom title view, a custom rating bar,
 *   a rating text and custom buttons
 */
public class SapUexRatingDialog extends Dialog {
    private RatingBar mRatingBar;
    private TextView mRatingText;
    private Context mContext;

    private RatingBar.OnRatingBarChangeListener mBarChangeListener = null;
    private DialogInterface.OnClickListener mOkListener = null;
    private DialogInterface.OnClickListener mCancelListener = null;

    /**
     * The value the Cancel button restores. It stays 0 until setRating is called, which matches
     * the rating bar's initial value.
     */
    private float mInitialRating;

    public SapUexRatingDialog(Context context) {
        super(context, R.style.SapUexTheme_Dialog_Alert);
        // The window feature must be requested before setContentView, or requestWindowFeature
        // fails.
        requestWindowFeature(Window.FEATURE_NO_TITLE);       
        setContentView(R.layout.sap_uex_rating_dialog);
        mContext = context;

        // Wires rating bar and forwards its changes to the listener set by the user, if any
        mRatingText = (TextView) findViewById(R.id.sap_uex_rating_dialog_rating_summary);
        mRatingBar = (RatingBar) findViewById(R.id.sap_uex_rating_dialog_rating_bar);
        mRatingBar.setRating(0);
        mRatingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                if (mBarChangeListener != null) {
                    mBarChangeListener.onRatingChanged(ratingBar, rating, fromUser);
                }
            }
        });

        // Wires ok button
        Button okButton = (Button) findViewById(R.id.sap_uex_rating_dialog_btn_ok);
        okButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (mOkListener != null) {
                    // The button id passed is the literal 0, and Cancel passes 1; these are not
                    // DialogInterface.BUTTON_* constants.
                    mOkListener.onClick(SapUexRatingDialog.this, 0);
                } else {
                    // Only the built-in behaviour dismisses the dialog; a custom OK listener has
                    // to dismiss it itself.
                    dismiss();
                }
            }
        });

        // Wires cancel button
        Button cancelButton = (Button) findViewById(R.id.sap_uex_rating_dialog_btn_cancel);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // we reset the rating because we're canceling so it should be the same as
                // when we opened the dialog
                mRatingBar.setRating(mInitialRating);
                // The rating is reset before the cancel listener runs, so the listener already
                // sees the initial value through getRating(). The reset may also notify the rating
                // bar listener with fromUser false.
                if (mCancelListener != null) {
                    mCancelListener.onClick(SapUexRatingDialog.this, 1);
                } else {
                    dismiss();
                }
            }
        });
    } 

    /**
     * The dialog has no window title, so the title goes into the title view in the custom layout
     * instead of Dialog's own title.
     */
    public void setTitle(CharSequence title) {
        TextView titleView = (TextView) findViewById(R.id.sap_uex_rating_dialog_title);
        titleView.setText(title);
    }

    public void setTitle(int resId) {
        TextView titleView = (TextView) findViewById(R.id.sap_uex_rating_dialog_title);
        titleView.setText(mContext.getResources().getString(resId));
    }

    public void setText(String rating) {
        mRatingText.setText(rating);
    }

    public void setText(int resId) {
        mRatingText.setText(resId);
    }

    public String getText() {
        return mRatingText.getText().toString();
    }

    public void setTextVisible(boolean isVisible) {
        if (isVisible) {
            mRatingText.setVisibility(View.VISIBLE);
        } else {
            mRatingText.setVisibility(View.GONE);
        }
    }

    /**
     * This sets both the value shown and the value that Cancel goes back to.
     */
    public void setRating(float rating) {
        mInitialRating = rating;
        mRatingBar.setRating(mInitialRating);
    }

    public float getRating() {
        return mRatingBar.getRating();
    }

    public void setStepSize(float stepSize) {
        mRatingBar.setStepSize(stepSize);
    }

    public void setOkButtonText(String okText) {
        Button okButton = (Button) findViewById(R.id.sap_uex_rating_dialog_btn_ok);
        okButton.setText(okText);
    }

    public void setCancelButtonText(String cancelText) {
        Button cancelButton = (Button) findViewById(R.id.sap_uex_rating_dialog_btn_cancel);
        cancelButton.setText(cancelText);
    }

    /**
     * The default listeners for the buttons dismiss the dialog automatically. If you provide your own
     * click listeners using setOnCancelClickListener and setOnOkClickListener the dialog will need
     * to be dismissed by your code.
     */
    public void setOnOkClickListener(DialogInterface.OnClickListener okListener) {
        mOkListener = okListener;
    }

    public void setOnCancelClickListener(DialogInterface.OnClickListener cancelListener) {
        mCancelListener = cancelListener;
    }

    /**
     * Sets a listener which is notified whenever the rating changes.
     */
    public void setOnRatingBarChangeListener(RatingBar.OnRatingBarChangeListener ratingChangedListener) {
        mBarChangeListener = ratingChangedListener;
    }
}
