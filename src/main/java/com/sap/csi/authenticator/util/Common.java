/*
 * Static helpers used across the app's screens: navigation, persisted settings, one-time passcode
 * generation and formatting, placeholder substitution in launch URLs, dialogs, toasts and view
 * styling. Each setter writes to the application singleton's editable configuration, commits, and
 * then calls configurationUpdated. Getters read either a passed SharedPreferences or the
 * singleton's configuration. A launch goes through buildURLAndLaunchScheme: getTimeInterval picks
 * the step, generateConsecutive builds a two-code token via getValidCode and formatCode,
 * getLaunchUrl fills placeholders found by getUrlPlaceholder, and launchScheme optionally signs
 * the query and hands the URL to a chooser. Checked failures on that path end in
 * showMessageDialog.
 */
package com.sap.csi.authenticator.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Base64;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.sap.csi.authenticator.R;
import com.sap.csi.authenticator.SAPAuthenticatorApplication;
import com.sap.csi.authenticator.crypto.CryptoUtil;
import com.sap.csi.authenticator.otp.DigestAlgorithm;
import com.sap.csi.authenticator.otp.OTPGenerator;
import com.sap.csi.authenticator.secstore.model.Account;
import com.sap.csi.authenticator.secstore.model.KeyValuePair;
import com.sap.csi.authenticator.ui.LauncherActivity;
import com.sap.maf.uicontrols.view.MAFButton;
import com.sap.maf.uicontrols.view.MAFDialog;
import com.sap.maf.uicontrols.view.MAFEditText;
import com.sap.maf.uicontrols.view.MAFToast;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class Common {

	/**
	 * Keys used to pass error and response codes.
	 */
	public static final String ERROR_CODE_KEY = "errorCode";
	public static final String RESPONSE_CODE_KEY = "responseCode";
	/**
	 * ERROR CODES
	 */
	public static final int ERROR_CODE_TIME_DIFFERENCE = 4001;
	public static final int ERROR_CODE_JSON_EXCEPTION = 4002;
	public static final int ERROR_CODE_SSLHANDSHAKE_EXCEPTION = 4003;
	public static final int ERROR_CODE_IO_EXCEPTION = 4004;
	public static final int ERROR_CODE_JSON_SYNTAX_EXCEPTION = 4005;
	public static final int ERROR_CODE_COMMON_EXCEPTION = 4006;

	/**
	 * RESPONSE CODES
	 */
	public static final int RESPONSE_CODE_SUCCESS = 200;
	public static final int RESPONSE_CODE_FAILUERE = 500;
	public static final int RESPONSE_CODE_WRONG_PASSCODE = 403;
	public static final int RESPONSE_CODE_WRONG_URL = 401;
	public static final int RESPONSE_CODE_MAX_ATTEMPTS = 400;

	/**
	 * Key for deleting/storing next passcode data.
	 */
	private static final String NEXT_PASSCODE_SUFFIX = "_B";
	private static final String PASSCODE_INTERVAL_SUFFIX = "_L";

	private static final String LOCATION = Common.class.getSimpleName();

	/**
	 * URL placeholder
	 */
	private static final String URL_USERNAME_NAME = "username";
	private static final String URL_PASSCODE_NAME = "passcode";
	private static final String URL_TAGID_NAME = "tagid";
	private static final String URL_NFC_TAGID_NAME = "nfc.tag.id";
	private static final String URL_NFC_TAG_DATA_NAME = "nfc.tag.data";

	/**
	 * Starts the target with an explicit intent and leaves the caller on the back stack.
	 */
	public static void forward(Activity aActivity, Class<?> aToActivity) {
		Intent oIntent = new Intent(aActivity, aToActivity);
		aActivity.startActivity(oIntent);
	}

	/**
	 * Attaches one extra taken from the pair before starting; aExtra must not be null.
	 */
	public static void forward(Activity aActivity, Class<?> aToActivity,
			KeyValuePair aExtra) {
		Intent oIntent = new Intent(aActivity, aToActivity);
		oIntent.putExtra(aExtra.getKey(), aExtra.getValue());
		aActivity.startActivity(oIntent);
	}

	/**
	 * The result comes back to the caller's onActivityResult tagged with requestCode.
	 */
	public static void forwardForResult(Activity activity,
			Class<?> aToActivity, int requestCode) {
		Intent oIntent = new Intent(activity, aToActivity);
		activity.startActivityForResult(oIntent, requestCode);
	}

	/**
	 * Finishes the caller after starting the target, so back navigation does not return to it.
	 */
	public static void forwardAndFinish(Activity aActivity,
			Class<?> aToActivity) {
		Intent oIntent = new Intent(aActivity, aToActivity);
		aActivity.startActivity(oIntent);
		aActivity.finish();
	}

	/**
	 * Copies every pair into the intent before starting. An empty list behaves like the overload
	 * without extras, and a null list throws.
	 */
	public static void forwardAndFinish(Activity aActivity,
			Class<?> aToActivity, List<KeyValuePair> aExtras) {
		Intent oIntent = new Intent(aActivity, aToActivity);

		for (KeyValuePair oExtra : aExtras) {
			oIntent.putExtra(oExtra.getKey(), oExtra.getValue());
		}

		aActivity.startActivity(oIntent);
		aActivity.finish();
	}

	/**
	 * The MAIN action with the HOME category resolves to the device home screen; the caller is not
	 * finished, it only goes to the background.
	 */
	public static void forwardToHomeScreen(Activity aActivity) {
		Intent oIntent = new Intent(Intent.ACTION_MAIN);
		oIntent.addCategory(Intent.CATEGORY_HOME);
		oIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		aActivity.startActivity(oIntent);
	}

	/**
	 * commit writes synchronously, so configurationUpdated runs after the value is stored; every
	 * setter below uses the same write, commit, notify order.
	 */
	public static void setAppPasswordProtected(boolean aIsAppPasswordProtected) {
		Editor oEditor = SAPAuthenticatorApplication.getInstance()
				.getEditableconfiguration();
		oEditor.putBoolean("passwordProtected", aIsAppPasswordProtected);
		oEditor.commit();
		SAPAuthenticatorApplication.getInstance().configurationUpdated();
	}
	
	public static void setSalt(byte[] salt) {
        Editor oEditor = SAPAuthenticatorApplication.getInstance()
                .getEditableconfiguration();
        // NO_WRAP keeps the Base64 text on one line and has to match the flag getSalt decodes
        // with.
        oEditor.putString("saltKey", Base64.encodeToString(salt, Base64.NO_WRAP));
        oEditor.commit();
        SAPAuthenticatorApplication.getInstance().configurationUpdated();
    }

	/**
	 * Throws IllegalStateException rather than returning null when setSalt was never called, so
	 * callers get either real bytes or an exception.
	 */
	public static byte[] getSalt(SharedPreferences preferences) {
        String base64EncodedSalt = preferences.getString("saltKey", null);
        if (base64EncodedSalt == null) {
            throw new IllegalStateException("No salt stored in the preferences");
        }
        return Base64.decode(base64EncodedSalt, Base64.NO_WRAP);
    }
	
	/**
	 * Defaults to true, so an install that never stored the flag is treated as password protected.
	 */
	public static boolean isAppPasswordProtected(SharedPreferences aPrefs) {
		return aPrefs.getBoolean("passwordProtected", true);
	}

	public static void nextPasscodeEnabled(String aAccountId,
			boolean aNextPasscode) {
		Editor oEditor = SAPAuthenticatorApplication.getInstance()
				.getEditableconfiguration();
		oEditor.putBoolean(aAccountId + NEXT_PASSCODE_SUFFIX, aNextPasscode);
		oEditor.commit();
		SAPAuthenticatorApplication.getInstance().configurationUpdated();
	}

	public static boolean isNextPasscodeEnabled(String aAccountId,
			SharedPreferences aPrefs) {
		// Defaults to false when nextPasscodeEnabled was never called for this account.
		return aPrefs.getBoolean(aAccountId + NEXT_PASSCODE_SUFFIX, false);
	}

	/**
	 * The interval is a 30-second step number like those from getCurrentTimeInterval;
	 * getTimeInterval compares the two.
	 */
	public static void setPasscodeInterval(String aAccountId, long aInterval) {
		Editor oEditor = SAPAuthenticatorApplication.getInstance()
				.getEditableconfiguration();
		oEditor.putLong(aAccountId + PASSCODE_INTERVAL_SUFFIX, aInterval);
		oEditor.commit();
		SAPAuthenticatorApplication.getInstance().configurationUpdated();
	}

	public static long getPasscodeInterval(String aAccountId,
			SharedPreferences aPrefs) {
		// Returns 0 when nothing is stored, which is never greater than a current step, so
		// getTimeInterval then falls back to the current interval.
		return aPrefs.getLong(aAccountId + PASSCODE_INTERVAL_SUFFIX, 0);
	}

	public static void deleteNextPasscodeData(Set<String> aAccountIds) {

		Editor oEditor = SAPAuthenticatorApplication.getInstance()
				.getEditableconfiguration();
		// Both per-account keys are removed for each id in one editor and committed once; an empty
		// set still commits and notifies.
		for (String oAccountId : aAccountIds) {
			oEditor.remove(oAccountId + NEXT_PASSCODE_SUFFIX);
			oEditor.remove(oAccountId + PASSCODE_INTERVAL_SUFFIX);
		}
		oEditor.commit();
		SAPAuthenticatorApplication.getInstance().configurationUpdated();
	}

	public static void deleteNextPasscodeData(String aAccountId) {
		Editor oEditor = SAPAuthenticatorApplication.getInstance()
				.getEditableconfiguration();
		oEditor.remove(aAccountId + NEXT_PASSCODE_SUFFIX);
		oEditor.remove(aAccountId + PASSCODE_INTERVAL_SUFFIX);
		oEditor.commit();
		SAPAuthenticatorApplication.getInstance().configurationUpdated();
	}

	public static void setSecStoreTimeout(int aTimeout) {
		Editor oEditor = SAPAuthenticatorApplication.getInstance()
				.getEditableconfiguration();
		oEditor.putInt("secTimeout", aTimeout);
		oEditor.commit();
		SAPAuthenticatorApplication.getInstance().configurationUpdated();
	}

	public static int getSecStoreTimeout(SharedPreferences aPrefs) {
		// Returns 0 when no timeout has been stored.
		return aPrefs.getInt("secTimeout", 0);
	}

	public static void showMsgDialog(Context aCtx, int aTitleResId,
			int aMsgResId) {
		// Resolves both string resources and delegates to the String overload.
		showMsgDialog(aCtx, aCtx.getResources().getString(aTitleResId), aCtx
				.getResources().getString(aMsgResId));
	}

	public static void showMsgDialog(Context aCtx, String aTitle, String aMsg) {
		MAFDialog oDialog = new MAFDialog(aCtx);
		// The dialog is made non-cancelable and gets a single OK button with no listener.
		oDialog.setCancelable(false);
		oDialog.setTitle(aTitle);
		oDialog.setMessage(aMsg);
		oDialog.setPositiveButton(aCtx.getResources().getString(
				R.string.ok_dialog_btn_text), null);
		// Apply the default typeface to the dialog buttons
		updateButtonsStyle(oDialog.getWindow().getDecorView());
		oDialog.show();
	}

	/**
	 * Sets the default typeface on every button found under the given root
	 * widget.
	 *
	 * @param aRoot
	 *            Root widget.
	 */
	public static void updateButtonsStyle(View aRoot) {
		// Walks the view tree depth first: containers are recursed into, only Button leaves get
		// the default typeface, and every other view is left unchanged.
		if (aRoot instanceof ViewGroup) {
			ViewGroup oGroup = (ViewGroup) aRoot;

			int childCount = oGroup.getChildCount();
			for (int i = 0; i < childCount; i++) {
				updateButtonsStyle(oGroup.getChildAt(i));
			}
		} else if (aRoot instanceof Button) {
			((Button) aRoot).setTypeface(Typeface.DEFAULT);
		}
	}

	public static void showToast(Context aCtx, int aMsgResId) {
		// Both toast overloads use the long duration.
		MAFToast.makeText(aCtx,
				aCtx.getResources().getString(aMsgResId),
				Toast.LENGTH_LONG).show();
	}

	public static void showToast(Context aCtx, String aMsg) {
		MAFToast.makeText(aCtx, aMsg, Toast.LENGTH_LONG).show();
	}

	/**
	 * Generates the TOTP codes for the previous and the given time interval
	 * for the given account.
	 *
	 * @param aAccount
	 *            the account holding secret, digits and algorithm
	 * @param aTimeInterval
	 *            time interval of generation
	 * @return consecutive OTP codes for the given account and time interval.
	 * @throws InvalidKeyException
	 * @throws NoSuchAlgorithmException
	 */
	public static String generateConsecutive(Account aAccount,
			long aTimeInterval) throws InvalidKeyException,
			NoSuchAlgorithmException {
		int oValidCode;
		StringBuilder oToken = new StringBuilder();

		byte[] oSecret = aAccount.getSecret();
		String oDigits = aAccount.getDigits();

		// Token layout is the previous interval's code followed by the given interval's code, each
		// zero-padded by formatCode. With 6 digits and codes 123 then 456789 the result is
		// "000123456789"; with 8 digits the token is 16 characters.
		oValidCode = getValidCode(aAccount, aTimeInterval - 1);
		oToken.append(formatCode(oValidCode, oDigits));

		oValidCode = getValidCode(aAccount, aTimeInterval);
		oToken.append(formatCode(oValidCode, oDigits));

		// Overwrites the array returned by getSecret with -1 bytes once both codes are computed.
		reset(oSecret);

		return new String(oToken);
	}

	/**
	 * Checks if given url contains a scheme which is used to call other
	 * application.
	 *
	 * @param aURL
	 * @return true if the URL contain valid scheme
	 */
	public static boolean isValidScheme(String aURL) {
		boolean oResult = false;
		if (aURL == null) {
			return oResult;
		}

		Uri oUri = Uri.parse(aURL);
		String oScheme = oUri.getScheme();
		oResult = (oScheme != null);

		return oResult;
	}

	/**
	 * Makes sure scheme is lower case. Certain scheme (e.g mAuthenticator://)
	 * is invalid when scheme is written in upper case. For such exception this
	 * method can be used to make sure scheme is handled in proper way. However
	 * this method works only for scheme parts. URL like https://
	 * www.Example.example/SomeApp will stay with www.Example.example part
	 * capitalized.
	 *
	 * @param aURL
	 * @return Scheme lower case for the provided URL.
	 */
	public static String toLowerCaseScheme(String aURL) {
		String oResult = "";

		if (aURL == null || "".equals(aURL)) {
			return oResult;
		}

		Uri oUri = Uri.parse(aURL);
		String oScheme = oUri.getScheme();

		if (oScheme != null) {
			oResult = oScheme.toLowerCase(Locale.ENGLISH)
					+ aURL.substring(oScheme.length(), aURL.length());
		} else {
			// No scheme was found, so the input is returned unchanged.
			oResult = aURL;
		}

		return oResult;
	}

	public static void persistResetApp(boolean aReset) {
		final Editor editor = SAPAuthenticatorApplication.getInstance()
				.getEditableconfiguration();
		editor.putBoolean("reset", aReset);
		editor.commit();
		SAPAuthenticatorApplication.getInstance().configurationUpdated();
	}

	/**
	 * Generates passcode value for the given account and interval
	 *
	 * @param aAccount
	 *            Account holding the secret, the digits and the algorithm
	 *            used to compute the passcode. Supported algorithms are the
	 *            following: SHA1, SHA256, SHA512
	 * @param aTimeInterval
	 *            Time interval for which passcode will be computed
	 * @return Calculated passcode
	 * @throws InvalidKeyException
	 * @throws NoSuchAlgorithmException
	 */
	public static int getValidCode(Account aAccount, long aTimeInterval)
			throws InvalidKeyException, NoSuchAlgorithmException {
		// The algorithm may be the short name ("SHA1", "SHA256", "SHA512") or the matching
		// DigestAlgorithm value. Each one maps to its own OTPGenerator call, which receives the
		// account's digit string.
		int oRetCode;
		String oAlgorithm = aAccount.getAlgorithm();
		String oDigits = aAccount.getDigits();
		byte[] oSecret = aAccount.getSecret();

		if ("SHA1".equals(oAlgorithm)
				|| DigestAlgorithm.SHA1.getAlgorithm().equals(oAlgorithm)) {
			oRetCode = OTPGenerator.generateTOTP(oSecret, aTimeInterval,
					oDigits);
		} else if ("SHA256".equals(oAlgorithm)
				|| DigestAlgorithm.SHA256.getAlgorithm().equals(oAlgorithm)) {
			oRetCode = OTPGenerator.generateTOTP256(oSecret, aTimeInterval,
					oDigits);
		} else if ("SHA512".equals(oAlgorithm)
				|| DigestAlgorithm.SHA512.getAlgorithm().equals(oAlgorithm)) {
			oRetCode = OTPGenerator.generateTOTP512(oSecret, aTimeInterval,
					oDigits);
		} else {
			// The secret is also overwritten before this throw, so both the success path and the
			// unsupported-algorithm path leave it filled with -1 bytes.
			reset(oSecret);
			throw new IllegalArgumentException("Unsupported digest algorithm.");
		}

		reset(oSecret);

		return oRetCode;
	}

	public static String formatCode(int aValidCode, String aDigits) {
		String oCode;

		// Only the exact string "6" selects six digits; any other value, including null or "7",
		// pads to eight. For example, 4521 with "6" gives "004521", and 12345 with "8" gives
		// "00012345". A code wider than the width is printed in full.
		if ("6".equals(aDigits)) {
			oCode = String.format(Locale.ENGLISH, "%06d", aValidCode);
		} else {
			oCode = String.format(Locale.ENGLISH, "%08d", aValidCode);
		}

		return oCode;
	}

	/**
	 * Formats the given code by adding space character every 3 or 4 digits in
	 * the code depending on the code size.
	 *
	 * @param aCode
	 *            The code to format.
	 * @param aDigits
	 *            The number of digits in the code.
	 * @return The formatted code.
	 */
	public static String formatCodeWithSpace(String aCode, String aDigits) {
		String oCode;

		if ("6".equals(aDigits)) {
			// Each full run of three characters gets a trailing space, and trim drops the last
			// one, so "123456" becomes "123 456". With groups of four, "12345678" becomes "1234
			// 5678", and a shorter tail stays as its own group: "1234567" gives "1234 567".
			oCode = aCode.replaceAll(".{3}", "$0 ").trim();
		} else {
			oCode = aCode.replaceAll(".{4}", "$0 ").trim();
		}

		return oCode;
	}

	public static String formatCodeRemoveSpaces(String aCode) {
		// Removes every whitespace character, which undoes formatCodeWithSpace.
		return aCode.replaceAll("\\s", "");
	}

	/**
	 * For example, 90,000 ms since the epoch gives step 3, and every instant in the same 30-second
	 * window yields the same step.
	 */
	public static long getCurrentTimeInterval() {
		// 30 second time steps
		return System.currentTimeMillis() / 30000L;
	}

	public static boolean isTagIdRequired(String aUrl) {
		// Accepts either the short "tagid" or the "nfc.tag.id" placeholder, in any bracket form
		// getUrlPlaceholder recognises; aUrl must not be null.
		return (getUrlPlaceholder(aUrl, URL_TAGID_NAME) != null)
				|| (getUrlPlaceholder(aUrl, URL_NFC_TAGID_NAME) != null);
	}

	public static boolean isTagDataRequired(String aUrl) {
		return (getUrlPlaceholder(aUrl, URL_NFC_TAG_DATA_NAME) != null);
	}

	/**
	 * A "signature" placeholder makes launchScheme sign the query before launching.
	 */
	public static boolean isSignatureRequired(String aUrl) {
		return
				(getUrlPlaceholder(aUrl, "signature") != null);
	}

	public static String getLaunchUrl(String aUrl, String aToken,
			String aUsername) {
		// Passes null tag id and tag data, so only username and passcode are substituted.
		return getLaunchUrl(aUrl, aToken, aUsername, null, null);
	}

	public static String getLaunchUrl(String aUrl, String aToken,
			String aUsername, String aTagId, String aTagData) {
		String oUrl = aUrl;

		// Each replacement works on the previous result, so a substituted value that itself
		// contains a later placeholder would be replaced too. A null username or token makes
		// String.replace throw NullPointerException when its placeholder is present; when the
		// placeholder is absent, the null is ignored.
		oUrl = replaceURLParameter(oUrl, URL_USERNAME_NAME, aUsername);
		oUrl = replaceURLParameter(oUrl, URL_PASSCODE_NAME, aToken);

		// Both tag-id placeholder names receive the same value. A null id skips them and leaves
		// any such placeholder in the URL.
		if (aTagId != null) {
			oUrl = replaceURLParameter(oUrl, URL_NFC_TAGID_NAME, aTagId);
			oUrl = replaceURLParameter(oUrl, URL_TAGID_NAME, aTagId);
		}

		if (aTagData != null) {
			oUrl = replaceURLParameter(oUrl, URL_NFC_TAG_DATA_NAME, aTagData);
		}

		return oUrl;
	}

	public static String getSignedLaunchUrl(String oUrl,
			String aSignedQueryParams) {
		// Puts the signature value where the "signature" placeholder was; a URL without that
		// placeholder is returned unchanged.
		return
				replaceURLParameter(oUrl,
						"signature", aSignedQueryParams);
	}

	public static String getAlgorithmEquivalent(String oAlgorithm)
			throws NoSuchAlgorithmException {
		String oMacAlgorithm;
		// Accepts the same names as getValidCode and maps them to Mac algorithm names. Unlike
		// getValidCode, an unknown name raises NoSuchAlgorithmException with the name in its
		// message.
		if ("SHA1".equals(oAlgorithm)
				|| DigestAlgorithm.SHA1.getAlgorithm().equals(oAlgorithm)) {
			oMacAlgorithm = "HmacSHA1";
		} else if ("SHA256".equals(oAlgorithm)
				|| DigestAlgorithm.SHA256.getAlgorithm().equals(oAlgorithm)) {
			oMacAlgorithm = "HmacSHA256";
		} else if ("SHA512".equals(oAlgorithm)
				|| DigestAlgorithm.SHA512.getAlgorithm().equals(oAlgorithm)) {
			oMacAlgorithm = "HmacSHA512";
		} else {
			throw new NoSuchAlgorithmException("Invalid algorithm: "
					+ oAlgorithm);
		}
		return oMacAlgorithm;
	}

	public static char[] getChars(Editable aEditable) {
		// Copies the text into a fresh char array without building a String, so the caller can
		// wipe the copy with reset(char[]). An empty Editable yields a zero-length array.
		int oLength = aEditable.length();
		char[] oResult = new char[oLength];
		aEditable.getChars(0, oLength, oResult, 0);
		return oResult;
	}

	public static void reset(char[] aChars) {
		// Null is ignored; otherwise each char becomes '\0'.
		if (aChars != null) {
			Arrays.fill(aChars, '\0');
		}
	}

	public static void reset(byte[] aBytes) {
		// Null is ignored; otherwise each byte becomes -1 (0xFF), not zero.
		if (aBytes != null) {
			Arrays.fill(aBytes, (byte) -1);
		}
	}

	public static void hideSoftKeyboard(Activity aActivity) {
		InputMethodManager oInputMethodManager = (InputMethodManager) aActivity
				.getSystemService(Activity.INPUT_METHOD_SERVICE);

		// The window token comes from the focused view, so with nothing focused the keyboard is
		// left as it is.
		if (aActivity.getCurrentFocus() != null) {
			oInputMethodManager
					.hideSoftInputFromWindow(aActivity.getCurrentFocus()
							.getWindowToken(), 0);
		}
	}

	public static void disableInputField(Resources aResources,
			MAFEditText... aEditText) {
		// Each field loses focus, cursor and long press and is greyed, but stays clickable so taps
		// are still delivered; zero arguments do nothing.
		for (int i = 0; i < aEditText.length; i++) {
			aEditText[i].setFocusable(false);
			aEditText[i].setClickable(true);
			aEditText[i].setLongClickable(false);
			aEditText[i].setCursorVisible(false);
			aEditText[i].setTextColor(aResources
					.getColor(R.color.otp_gray_subitem));
			aEditText[i].setHintTextColor(aResources
					.getColor(R.color.otp_gray_subitem));
		}
	}

	public static void disableIcons(ImageView... aImageView) {
		for (int i = 0; i < aImageView.length; i++) {
			aImageView[i].setEnabled(false);
		}
	}

	public static void setTextSize(Resources aResources, View... aView) {

		// getDimensionPixelSize already returns pixels, which is why the size is applied with
		// COMPLEX_UNIT_PX; a scaled unit would convert it a second time. Views that are neither
		// the edit text nor the button type are skipped.
		int oTextSize = R.dimen.sapUexTextSizeCustom;

		for (int i = 0; i < aView.length; i++) {
			if (aView[i] instanceof MAFEditText) {
				((MAFEditText) aView[i]).setTextSize(TypedValue.COMPLEX_UNIT_PX,
						aResources.getDimensionPixelSize(oTextSize));

			} else if (aView[i] instanceof MAFButton) {
				((MAFButton) aView[i]).setTextSize(TypedValue.COMPLEX_UNIT_PX,
						aResources.getDimensionPixelSize(oTextSize));
			}
		}
	}

	public static void deleteRequireAppPassword(String aAccountId) {
		// Read, modify, write: the whole comma-separated list is loaded, changed and stored back,
		// and it is rewritten only when the id was present.
		List<String> oAccounts = getRequireAppPassword();
		if (oAccounts.contains(aAccountId)) {
			oAccounts.remove(aAccountId);
			setRequireAppPassword(oAccounts);
		}
	}

	public static void setRequireAppPassword(String aAccountId) {
		List<String> oAccounts = getRequireAppPassword();
		// The id is appended only when absent, which keeps the stored list free of duplicates.
		if (!oAccounts.contains(aAccountId)) {
			oAccounts.add(aAccountId);
			setRequireAppPassword(oAccounts);
		}
	}

	public static List<String> getRequireAppPassword() {
		String oAccounts = SAPAuthenticatorApplication
				.getInstance()
				.getConfiguraiton()
				.getString("requireAppPassList",
						null);
		List<String> oItems = new ArrayList<String>();
		// A missing or empty setting gives an empty list. Otherwise the string is split on commas
		// with surrounding whitespace dropped, so "a, b ,c" yields a, b, c. The list is a new
		// mutable ArrayList, which the modifying callers rely on.
		if (oAccounts != null && !oAccounts.equals("")) {
			oItems.addAll(Arrays.asList(oAccounts.split("\\s*,\\s*")));
		}
		return oItems;
	}

	public static void setRequireAppPassword(List<String> aAccounts) {
		// Ids are joined with plain commas. An empty list is stored as "", which
		// getRequireAppPassword reads back as empty.
		String oCSVAccounts = TextUtils.join(",", aAccounts);
		Editor oEditor = SAPAuthenticatorApplication.getInstance()
				.getEditableconfiguration();
		oEditor.putString("requireAppPassList",
				oCSVAccounts);
		oEditor.commit();
		SAPAuthenticatorApplication.getInstance().configurationUpdated();
	}

	public static boolean hasRequireAppPassword() {
		return !getRequireAppPassword().isEmpty();
	}

	public static void resetRequireAppPassword() {
		List<String> oAccounts = getRequireAppPassword();
		// Stores an empty list instead of removing the key; both read back as no accounts.
		oAccounts.clear();
		setRequireAppPassword(oAccounts);
	}

	public static void setLastUsedAccount(String aAccountId) {

		Editor oEditor = SAPAuthenticatorApplication.getInstance()
				.getEditableconfiguration();
		oEditor.putString("lastUsedAcc", aAccountId);
		oEditor.commit();
		SAPAuthenticatorApplication.getInstance().configurationUpdated();
	}

	public static String getLastUsedAccount() {
		// Returns null when no account was stored or after deleteLastUsedAccount.
		return SAPAuthenticatorApplication.getInstance()
				.getConfiguraiton().getString("lastUsedAcc", null);
	}

	public static void deleteLastUsedAccount() {
		Editor oEditor = SAPAuthenticatorApplication.getInstance()
				.getEditableconfiguration();
		oEditor.remove("lastUsedAcc");
		oEditor.commit();
		SAPAuthenticatorApplication.getInstance().configurationUpdated();
	}

	private static String replaceURLParameter(String aUrl,
			String aParameterName, String aParametervalue) {
		String oUrl = aUrl;

		// Replaces every occurrence of the one placeholder form getUrlPlaceholder picked; any
		// other spelling of the same name stays in the URL.
		String oPlaceholder = getUrlPlaceholder(oUrl, aParameterName);
		if (oPlaceholder != null) {
			oUrl = oUrl.replace(oPlaceholder, aParametervalue);
		}

		return oUrl;
	}

	public static String getUrlPlaceholder(String aUrl, String aParameterName) {
		String oPlaceholder = null;

		String oParameter = "[" + aParameterName + "]";
		String oParameterEscCapital = "%5B" + aParameterName + "%5D";
		String oParameterEsc = "%5b" + aParameterName + "%5d";

		if (aUrl.contains(oParameter)) {
			oPlaceholder = oParameter;
		} else if (aUrl.contains(oParameterEsc)) {
			oPlaceholder = oParameterEsc;
		} else if (aUrl.contains(oParameterEscCapital)) {
			oPlaceholder = oParameterEscCapital;
		}

		return oPlaceholder;
	}

	public static void handleExceptionFromNFCardRead(
			FragmentActivity aContext, Intent aData, boolean startLauncherActivity) {
		// Reads the "nfcException" extra. Only the two known values show a dialog; any other value
		// or a missing extra does nothing.
		if ("nfcNoSupport".equals(aData
				.getStringExtra("nfcException"))) {
			showMessageDialog(aContext,
					R.string.error_dlg_app_launch_problem_title,
					R.string.error_dlg_app_launch_problem_no_nfc_text, startLauncherActivity);
		} else if ("nfcIsDisabled".equals(aData
				.getStringExtra("nfcException"))) {
			showMessageDialog(
					aContext,
					R.string.error_dlg_app_launch_problem_title,
					R.string.error_dlg_app_launch_problem_nfc_turned_off_text, startLauncherActivity);
		}
	}

	public static void showMessageDialog(Context aContext, int aTitle,
			int aMessage, boolean startLauncherActivity) {
		// aContext must be an Activity, or this cast throws ClassCastException.
		final Activity oCurrentActivity = (Activity) aContext;

		final MAFDialog mDialog = new MAFDialog(aContext);
		mDialog.setCancelable(false);
		mDialog.setTitle(aTitle);
		mDialog.setMessage(aContext.getText(aMessage));

		mDialog.setPositiveButton(R.string.ok_dialog_btn_text,
				new View.OnClickListener() {

					@Override
					public void onClick(View aView) {
						if (startLauncherActivity) {
							/**
							 * Finish the current activity and move to the
							 * Launcher activity.
							 */
							oCurrentActivity.finish();
							final Intent oIntent = new Intent();
							oIntent.setClass(aContext, LauncherActivity.class);
							oIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							oCurrentActivity.startActivity(oIntent);
						}
						/**
						 * Otherwise leave user on the same screen and we do
						 * nothing.
						 */
					}
				});
		// The buttons are restyled from the decor view before show, as in showMsgDialog.
		updateButtonsStyle(mDialog.getWindow().getDecorView());
		mDialog.show();
	}
	
	private static String buildSSOUrl(Account aAccount, String aUri,
									  String aTagid, String aTagData) throws InvalidKeyException,
			NoSuchAlgorithmException {
		// The token is the previous and chosen-interval codes concatenated. When next passcode is
		// enabled, the interval may be a stored future step.
		String oToken = generateConsecutive(aAccount, getTimeInterval(aAccount.getId()));
		return getLaunchUrl(aUri, oToken, aAccount.getAccountName(), aTagid, aTagData);
	}

	private static void launchScheme(Context aContext, String aUrl, Account aAccount)
			throws InvalidKeyException, UnsupportedEncodingException, NoSuchAlgorithmException, InvalidKeySpecException, MalformedURLException {
		Activity oCurrentActivity = (Activity) aContext;
		SAPAuthenticatorApplication application = (SAPAuthenticatorApplication) oCurrentActivity.getApplication();
		Uri oUri =  Uri.parse(aUrl);
		// The signature covers the query exactly as URL.getQuery returns it, so it still contains
		// the signature placeholder at that point. java.net.URL rejects protocols it does not know
		// with MalformedURLException, which the caller reports as a general launch problem.
		if (isSignatureRequired(aUrl)) {
			URL url = new URL(aUrl);
			String queryParams = url.getQuery();
			String signedQueryParams = CryptoUtil.generateSignature(aAccount, queryParams);
			oUri = Uri.parse(getSignedLaunchUrl(aUrl, signedQueryParams));
		}
		Intent oSchemeLauncher = getSchemeLauncher();
		oSchemeLauncher.setData(oUri);
		// Set an application id that's consistent across launches of the
		// same URL, derived from the hash of its scheme, authority and path.
		int oUrlHash = (oUri.getScheme() + oUri.getAuthority() + oUri
				.getEncodedPath()).hashCode();
		oSchemeLauncher.putExtra("com.android.browser.application_id",
				aContext.getPackageName() + oUrlHash);
		// The chooser gets an empty title, and the current activity is finished right after the
		// intent is handed off.
		Intent chooser = Intent.createChooser(oSchemeLauncher, "");
		oCurrentActivity.startActivity(chooser);
		oCurrentActivity.finish();
	}

	public static void showProperErrorMessage(Context aContext, String aReason,
											  boolean startLauncherActivity) {
		int oTitle = 0;
		int oMessage = 0;
		// Four reason strings are recognised, and two of them share the wrong-configuration
		// message. Any other reason leaves both ids at 0, and no dialog appears.
		if ("nfcTagDataConfigurationError".equals(aReason)) {
			oTitle = R.string.error_dlg_app_launch_problem_title;
			oMessage = R.string.error_dlg_wrong_nfc_configuration;
		} else if ("nfcTagDataKeyConfigError".equals(aReason)) {
			oTitle = R.string.error_dlg_card_cannot_be_read_title;
			oMessage = R.string.error_dlg_wrong_nfc_configuration;
		} else if ("nfcTagDataUnsupportedCardType"
				.equals(aReason)) {
			oTitle = R.string.error_dlg_card_cannot_be_read_title;
			oMessage = R.string.error_dlg_unsupported_card;
		} else if ("nfcTagDataReadingError".equals(aReason)) {
			oTitle = R.string.error_dlg_card_cannot_be_read_title;
			oMessage = R.string.error_dlg_error_text;
		}
		if (oTitle != 0 && oMessage != 0) {
			Common.showMessageDialog(aContext, oTitle, oMessage, startLauncherActivity);
		}
	}

	public static void buildURLAndLaunchScheme(Context aContext,
											   Account aAccount, String aUrl) {
		buildURLAndLaunchScheme(aContext, aAccount, aUrl, null, null);
	}

	public static void buildURLAndLaunchScheme(Context aContext,
											   Account aAccount, String aUrl, String aTagId, String aTagData) {

		// Every caught checked exception leads to the same general-problem dialog, which returns
		// to the launcher when confirmed. IllegalArgumentException from an unsupported algorithm
		// in getValidCode is not caught here and propagates, as does any other unchecked
		// exception.
		try {
			// Build token
			String oUrl = Common.buildSSOUrl(aAccount, aUrl, aTagId, aTagData);

			// Launch
			launchScheme(aContext, oUrl, aAccount);
		} catch (InvalidKeyException e) {
			Common.showMessageDialog(aContext,
					R.string.error_dlg_app_launch_problem_title,
					R.string.error_dlg_app_launch_general_problem_text, true);
		} catch (UnsupportedEncodingException e) {
			Common.showMessageDialog(aContext,
					R.string.error_dlg_app_launch_problem_title,
					R.string.error_dlg_app_launch_general_problem_text, true);
		} catch (NoSuchAlgorithmException e) {
			Common.showMessageDialog(aContext,
					R.string.error_dlg_app_launch_problem_title,
					R.string.error_dlg_app_launch_general_problem_text, true);
		} catch (InvalidKeySpecException e) {
			Common.showMessageDialog(aContext,
					R.string.error_dlg_app_launch_problem_title,
					R.string.error_dlg_app_launch_general_problem_text, true);
		} catch (MalformedURLException e) {
			Common.showMessageDialog(aContext,
					R.string.error_dlg_app_launch_problem_title,
					R.string.error_dlg_app_launch_general_problem_text, true);
		}
	}
	
	/**
	 * Creates the view intent used to launch a scheme URL.
	 *
	 * @return the launcher intent without data
	 */
	private static Intent getSchemeLauncher() {
		Intent oLauncher = new Intent(Intent.ACTION_VIEW);
		// NEW_TASK with CLEAR_TOP starts the handler in its own task. If the handling activity
		// already runs there, the activities above it are cleared.
		oLauncher.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		return oLauncher;
	}

	/**
	 * Returns the time interval to be used for code generation. If next
	 * passcode is not enabled for given aAccountId the current time interval is
	 * returned otherwise, if there next interval is in front of current, the
	 * interval of next passcode is returned.
	 *
	 * @param aAccountId
	 *            The account to check next passcode(interval) for.
	 * @return The next time interval available.
	 */
	public static long getTimeInterval(String aAccountId) {
		// For example, with the flag enabled, a stored step of 1001 and a current step of 1000,
		// the result is 1001. A stored 1000, or a disabled flag, gives 1000, because the
		// comparison is strict.
		SharedPreferences oPrefs = SAPAuthenticatorApplication.getInstance()
				.getConfiguraiton();
		boolean oIsNextPasscode = isNextPasscodeEnabled(aAccountId, oPrefs);
		long oPasscodeInterval = getPasscodeInterval(aAccountId, oPrefs);
		long oCurrentInterval = getCurrentTimeInterval();

		// If we already have the current passcode by using the next passcode, we
		// return the next passcode.
		return (oIsNextPasscode && oPasscodeInterval > oCurrentInterval) ? oPasscodeInterval
				: oCurrentInterval;
	}

}
