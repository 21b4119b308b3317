/*
 * Lets the user add a one-time-password account or edit a stored one, either by typing a Base32
 * secret, by scanning a QR code that AccountUtil.parseSecret accepts, or by giving an http(s)
 * activation URL that starts online configuration. The online path generates a key pair, reads an
 * encrypted configuration in the background, decrypts and persists it, and may first force an app
 * password. It then asks for a confirmation code, derives a TOTP passcode from the secret that
 * code unlocks, and sends it to the confirmation URL. Results of the scanner, password and
 * confirmation screens all return through onActivityResult, keyed by request code.
 * mAccountConfiguration, mTimeDifference, mIsAddingAccount and mIsPendingAccount carry state
 * between these asynchronous steps.
 */
package com.sap.csi.authenticator.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.sap.csi.authenticator.R;
import com.sap.csi.authenticator.SharedConst;
import com.sap.csi.authenticator.crypto.CryptoUtil;
import com.sap.csi.authenticator.crypto.KeyGenerator;
import com.sap.csi.authenticator.otp.Base32;
import com.sap.csi.authenticator.otp.Base32EncodingException;
import com.sap.csi.authenticator.otp.DigestAlgorithm;
import com.sap.csi.authenticator.otp.OTPGenerator;
import com.sap.csi.authenticator.secstore.model.Account;
import com.sap.csi.authenticator.secstore.model.ISecureStoreItem;
import com.sap.csi.authenticator.secstore.model.KeyValuePair;
import com.sap.csi.authenticator.ui.base.SAPAuthenticatorBaseActivity;
import com.sap.csi.authenticator.ui.components.ActionBar;
import com.sap.csi.authenticator.ui.config.OnlineConfigurationManager;
import com.sap.csi.authenticator.ui.config.json.Configuration;
import com.sap.csi.authenticator.ui.config.json.model.Application;
import com.sap.csi.authenticator.ui.config.json.model.EncryptedKeyStorageEntry;
import com.sap.csi.authenticator.ui.config.json.model.Response;
import com.sap.csi.authenticator.ui.config.task.AsyncTaskResult;
import com.sap.csi.authenticator.ui.config.task.ConfigurationConfirmationAsyncTask;
import com.sap.csi.authenticator.ui.config.task.ConfigurationConfirmationParams;
import com.sap.csi.authenticator.ui.config.task.ConfigurationParams;
import com.sap.csi.authenticator.ui.config.task.OnPostLoadResult;
import com.sap.csi.authenticator.ui.config.task.ReadConfigurationAsyncTask;
import com.sap.csi.authenticator.ui.misc.SingleClickListener;
import com.sap.csi.authenticator.util.AccountUtil;
import com.sap.csi.authenticator.util.Common;
import com.sap.csi.authenticator.util.SetupUtil;
import com.sap.csi.authenticator.util.qr.QRCodeScanner;
import com.sap.maf.uicontrols.view.MAFButton;
import com.sap.maf.uicontrols.view.MAFEditText;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.net.URL;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyPair;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.net.ssl.SSLHandshakeException;

import org.json.JSONException;

/**
 * Activity that handles adding new accounts and editing existing ones.
 */
public class AddAccountActivity extends SAPAuthenticatorBaseActivity {
    private static final String LOCATION = AddAccountActivity.class.getSimpleName();

    /**
     * Used to indicate that user has moved the focus from the
     * scan qr code button and wants to focus on a different control.
     */
    private boolean mIsScanButtonFocusChanged;

    private static final int SCANNER_TIMEOUT_MILLIS = 1000 * 60 * 3; // 3min

    /**
     * The display name is free text, the account name is locked in edit mode, and the secret field
     * takes either a Base32 secret or an activation URL.
     */
    private MAFEditText mDisplayName;
    private MAFEditText mAccName;
    private MAFEditText mAccSecret;

    /**
     * These icons are greyed out together with their input fields whenever those fields are
     * locked.
     */
    private ImageView mAccNameImage;
    private ImageView mAccSecretImage;

    private MAFButton mScanQRCode;

    /**
     * Minimum accepted secret length (128 bit).
     */
    private static final int MIN_KEY_BYTES = 128/8;

    /**
     * Account objects. Used for updates.
     */
    private Account mAccount;

    /**
     * Filled only from a scanned QR code; it stays null after a manual entry and is replaced by an
     * empty string when a new account is created.
     */
    private String mIssuer;

    /**
     * Indicates if account is added manually or scanned from qr code.
     */
    private boolean mIsManualAdd = true;

    /**
     * Indicates if screen mode(edit/add).
     */
    private boolean mIsAddAcc = true;

    /**
     * Stays -1 until the edit branch of onResume reads the "accPos" extra and uses it to load the
     * account from the secure store.
     */
    private int mAccPosition = -1;

    /**
     * OTP algorithm.
     */
    private String mAlgorithm;

    /**
     * OTP digit count.
     */
    private String mDigits;

    /**
     * Persisted configuration outlives this activity, so onResume can pick up a pending account
     * from it when the screen is shown again.
     */
    private OnlineConfigurationManager mConfigurationManager;
    /**
     * Holds the parsed online configuration between reading it and confirming it; null means
     * nothing is pending or the answer could not be read.
     */
    private Configuration mAccountConfiguration;

    /**
     * Set when the server timestamp and the device clock differ by more than 30 seconds; it is
     * passed on as ERROR_CODE_TIME_DIFFERENCE to the next password or confirmation screen.
     */
    protected boolean mTimeDifference;

    /**
     * The Runnable given to the confirmation task sets this and onSetConfirmationResult clears it;
     * while it is true, onResume does not restart the pending-account flow.
     */
    private boolean mIsAddingAccount = false;

    /**
     * True when this screen resumes a pending account; its "pendingAccount" extra is removed then.
     */
    private boolean mIsPendingAccount = false;

    /**
     * Edit mode is chosen only when the "activityMode" extra equals "edit"; any other value, or no
     * extras at all, opens the screen in add mode.
     */
    @Override
    protected void onCreate(Bundle aSavedInstanceState) {
        super.onCreate(aSavedInstanceState);

        setContentView(R.layout.activity_addaccount);

        mConfigurationManager = mApp.getOnlineConfigurationManager();

        Bundle oBundle = getIntent().getExtras();

        if ((oBundle != null) && ("edit".equals(oBundle.getString("activityMode")))) {
            mIsAddAcc = false;
        }

        if (mIsAddAcc) {
            setTitle(getResources().getString(R.string.title_activity_addaccount));
        } else {
            setTitle(getResources().getString(R.string.title_activity_edit_account_details));
        }
        // initFields must run first, because initScanButton uses the mScanQRCode reference that
        // initFields looks up.
        initFields();
        initScanButton();
    }

    @Override
    protected void onResume() {
        super.onResume();
        boolean oIsAppPassProtected = Common.isAppPasswordProtected(mApp.getConfiguraiton());

        // A locked store in a password-protected app is unlocked through LoginActivity first; if
        // that login is cancelled, it lands in the RESULT_CANCELED branch of onActivityResult like
        // any other cancelled request.
        if (oIsAppPassProtected && mApp.getSecureStore().isLocked()) {
            //If password is enabled and secure store is locked - this is from recent apps
            login();
        } else { //restored from background
            //Check if we have a pending account and ask for password if not set by the user
            Bundle oExtras = getIntent().getExtras();
            // Removing the extra makes this branch run once per intent, and the mIsAddingAccount
            // test keeps it from starting again while a confirmation request is still running.
            if (!mIsAddingAccount && oExtras != null && oExtras.getBoolean("pendingAccount", false)) {
                //We have a pending account
                mAccountConfiguration = mConfigurationManager.getPersistedConfiguration();
                //Delete the intent extra, so we make sure won't perform this action again and again
                getIntent().removeExtra("pendingAccount");
                mIsPendingAccount = true;

                // When the configuration requires a password and the app has none, the password
                // screen comes first; its RESULT_OK then leads on to the confirmation screen in
                // onActivityResult.
                if (mAccountConfiguration.isPasswordMandatory() && !oIsAppPassProtected) {
                    //start password entry first
                    enforceAppPassword();
                } else {
                    startConfirmationActivity();
                }
            }
            else if (!mIsAddAcc && mIsManualAdd) {
                // onActivityResult runs before onResume, so after a scan mIsManualAdd is already
                // false and this reload does not overwrite the scanned values.
                mAccPosition = getIntent().getExtras().getInt("accPos");

                mAccount = (Account) mApp.getSecureStore().getItemAtPosition(ISecureStoreItem.Type.ACCOUNT, mAccPosition);

                mDisplayName.setText(mAccount.getDisplayName());
                mAccName.setText(mAccount.getAccountName());
                // The secret field stays empty and only shows a hint; saving with it empty keeps
                // the stored secret.
                mAccSecret.setHint(getResources().getString(R.string.unchanged_acc_secret));

                Common.disableInputField(getResources(), mAccName);
                Common.disableIcons(mAccNameImage);

                // For online-configured accounts the secret cannot be changed and the scan
                // controls are removed.
                if (mAccount.isOnlineConfigured()) {
                    Common.disableInputField(getResources(), mAccSecret);
                    findViewById(R.id.scan_button_layout).setVisibility(View.GONE);
                    findViewById(R.id.scan_text_layout).setVisibility(View.GONE);
                }
            }

            // The scan button takes focus again only when the user has not moved focus to another
            // control.
            if (!mIsScanButtonFocusChanged) {
                mScanQRCode.setFocusableInTouchMode(true);
                mScanQRCode.requestFocus();
            }
        }
    }

    @Override
    protected void onActivityResult(int aRequestCode, int aResultCode, Intent aIntent) {
        super.onActivityResult(aRequestCode, aResultCode, aIntent);
        // The scanning flag is reset for every returning request, not only for scanner results.
        mApp.setIsScanning(false);

        long oConfiguredTimeout = Common.getSecStoreTimeout(mApp.getConfiguraiton());

        if (oConfiguredTimeout > 60) {
            long oTimeoutMillis = oConfiguredTimeout * 1000;
        }
        
        // Only RESULT_OK and RESULT_CANCELED are handled; a cancelled scan, login, password or
        // confirmation screen discards any pending online configuration.
        switch (aResultCode) {
            case RESULT_OK:
                switch (aRequestCode) {
                    // The confirmation screen returns the code as a char array in the "code"
                    // extra.
                    case SharedConst.CONFIRMATION_CODE: {
                        //Confirmation code entered by the user
                        char[] oConfirmationCode = aIntent.getCharArrayExtra("code");
                        confirmConfiguration(oConfirmationCode);
                    }
                    break;
                    case SharedConst.ENFORCE_APP_PASS_CODE: {
                        //User entered password
                        startConfirmationActivity();
                    }
                    break;
                    case IntentIntegrator.REQUEST_CODE:  //QR code scanned
                        handleQRCodeResult(aResultCode, aIntent);
                        break;
                }
                break;
            case RESULT_CANCELED:
                deletePendingConfiguration();
                break;
        }
    }

    /**
     * Clears both the in-memory and the persisted configuration and sets the setup step back to
     * default, so neither onResume nor a later confirmation finds a pending account.
     */
    private void deletePendingConfiguration() {
        mAccountConfiguration = null;
        mConfigurationManager.deletePersistedConfiguration();
        stepDefault();
    }

    /**
     * Method for saving account data.
     * Used in onClick event.
     *
     * @param aView
     *            view param necessary for button action
     */
    @SuppressWarnings("unused")
    public void onSaveAccountClick(View aView) {
        Common.hideSoftKeyboard(this);

        String oAddCodeValue = mAccSecret.getText().toString();
        String oAccNameValue = mAccName.getText().toString().trim();
        String oDisplayName = mDisplayName.getText().toString();

        // Any text starting with "http", case-insensitive, is taken as an activation URL; the
        // return skips every field check below. Lowercasing with the English locale keeps the
        // comparison independent of the device language.
        if (oAddCodeValue.toLowerCase(Locale.ENGLISH).startsWith("https") || oAddCodeValue.toLowerCase(Locale.ENGLISH).startsWith("http")) {
            readConfiguration(oAddCodeValue);
            return;
        }
        else if (oDisplayName.trim().equals("")) {
            Common.showMsgDialog(this, R.string.error_dlg_empty_display_name_title, R.string.error_dlg_empty_display_name_text);
            mDisplayName.requestFocus();
        }
        else if (oAccNameValue.trim().equals("")) {
            Common.showMsgDialog(this, R.string.error_dlg_empty_acc_name_title, R.string.error_dlg_empty_acc_name_text);
            mAccName.requestFocus();
        }
        else if (mIsAddAcc && oAddCodeValue.trim().equals("")) {
            Common.showMsgDialog(this, R.string.error_dlg_empty_key_title, R.string.error_dlg_empty_key_text);
            mAccSecret.requestFocus();
        }
        else if ((mIsAddAcc && oAddCodeValue.length() < MIN_KEY_BYTES) || (!mIsAddAcc && oAddCodeValue.length() > 0 && oAddCodeValue.length() < MIN_KEY_BYTES)) {
            Common.showMsgDialog(this, R.string.error_dlg_short_secret_title, R.string.error_dlg_short_secret_text);
            mAccSecret.requestFocus();
        } else if (!mIsAddAcc && !oAccNameValue.equals(mAccount.getAccountName())) {
            Common.showMsgDialog(this, R.string.error_dlg_diff_acc_name_title, R.string.error_dlg_diff_acc_name_text);
            mAccSecret.requestFocus();
        }
        else {
            try {
                // An empty secret gets this far only in edit mode, since add mode rejected it
                // above; only a changed display name is saved, with a null secret so the stored
                // one is kept, and the screen closes either way.
                if (oAddCodeValue.equals("")) {
                    if (!oDisplayName.equals(mAccount.getDisplayName())) {
                        mAccount.updateDisplayName(oDisplayName);
                        updateAccount(mAccount, null);
                        Common.showToast(this, String.format(getResources().getString(R.string.toast_msg_account_updated), oAccNameValue));
                    }
                    finish();
                } else {
                    // Throws Base32EncodingException on invalid input, which is caught at the end
                    // of this method and reported by its error type.
                    byte[] oSecret = Base32.decode(oAddCodeValue);

                    // A typed secret decides the algorithm and digit count from its decoded byte
                    // length, while a scanned one keeps the values read from the QR code.
                    if (mIsManualAdd) {
                        setDigestAndDigits(oSecret.length);
                    }

                    if (mIsAddAcc) {
                        // AccountUtil.createAccount gets an empty issuer rather than null when
                        // nothing was scanned.
                        Account oNewAccount = AccountUtil.createAccount(oAccNameValue, mIssuer != null ? mIssuer : "",
                                mDigits, mAlgorithm, oDisplayName);
                        insertAccount(oNewAccount, oSecret);
                        // Once the store has been given the secret, this local array is
                        // overwritten with 0xFF so the decoded key does not stay in it.
                        Arrays.fill(oSecret, (byte)0xFF);
                        Common.showToast(this, R.string.toast_msg_config_confirmed);
                        List<KeyValuePair> oExtrasIntent = new ArrayList<>();
                        oExtrasIntent.add(new KeyValuePair("accId", oNewAccount.getId()));
                        // Opens the new account by id and finishes this screen.
                        Common.forwardAndFinish(this, AccountActivity.class, oExtrasIntent);
                    } else {
                        if (!mAccount.getDisplayName().equals(oDisplayName)) {
                            mAccount.updateDisplayName(oDisplayName);
                        }
                        // With a new secret, the algorithm, digits and issuer are always
                        // rewritten; after a manual edit mIssuer is still null and is passed as it
                        // is.
                        mAccount.updateAlgorithm(mAlgorithm);
                        mAccount.updateDigits(mDigits);
                        mAccount.updateIssuer(mIssuer);

                        updateAccount(mAccount, oSecret);
                        Arrays.fill(oSecret, (byte)0xFF);
                        Common.showToast(this, String.format(getResources().getString(R.string.toast_msg_account_updated), oAccNameValue));
                        finish();
                    }
                }
            } catch (Base32EncodingException iae) {
                showWrongSecretDlg(iae);
                mAccSecret.requestFocus();
            }
        }
    }

    /**
     * Handles results from started activities. Can be data from
     * QR code scanner.
     *
     * @param aResultCode indicates activities result code
     * @param aIntent contains the data from started activity
     */
    private void handleQRCodeResult(int aResultCode, Intent aIntent) {
        // ZXing's IntentIntegrator turns the activity result into the scanned text and barcode
        // format.
        IntentResult oScanResult = IntentIntegrator.parseActivityResult(IntentIntegrator.REQUEST_CODE, aResultCode,
                aIntent);
        if (oScanResult != null) {
            String oContents = oScanResult.getContents();
            String oFormat = oScanResult.getFormatName(); // format of barcode
            // The && chain only reaches oFormat.equals when the contents are non-empty; anything
            // other than a QR_CODE with content gets the wrong-code dialog.
            if (oContents != null && !oContents.equals("") && oFormat.equals("QR_CODE")) {

                Uri oUri = Uri.parse(oContents);
                AccountUtil.ParseResult oParseResult = AccountUtil.parseSecret(oUri);

                if (oParseResult != null) {
                    // Turning manual mode off makes the save keep the scanned algorithm and digits
                    // and stops onResume from reloading edit data over the scanned fields.
                    mIsManualAdd = false;

                    mIssuer = oParseResult.mAccIssuer;

                    // The display name is pre-filled only when adding, so a name the user chose
                    // for an existing account is kept.
                    if (mIsAddAcc) {
                        mDisplayName.setText(AccountUtil.getAccountDisplayText(oParseResult.mAccName, mIssuer));
                    }
                    mAccName.setText(oParseResult.mAccName);
                    mAccSecret.setText(oParseResult.mAccSecret);
                    mAlgorithm = oParseResult.mAlgorithm;
                    mDigits = oParseResult.mDigits;
                    // Scanned account name and secret are locked so they cannot be changed before
                    // saving.
                    Common.disableInputField(getResources(), mAccName, mAccSecret);
                    Common.disableIcons(mAccNameImage, mAccSecretImage);
                } else {
                    String oScheme = oUri.getScheme();
                    if (oScheme != null && !oScheme.equals("") &&
                            (oScheme.toLowerCase(Locale.ENGLISH).equals("http") || oScheme.toLowerCase(Locale.ENGLISH).equals("https")))
                    {
                        readConfiguration(oContents);
                    }
                    else {
                        showWrongQRCodeDlg();
                    }
                }
            } else {  //Wrong QR or no QR
                showWrongQRCodeDlg();
            }
        } else {  //Wrong QR - unsupported format or wrong QR
            showWrongQRCodeDlg();
        }
    }

    /**
     * Method for activating the QR Code scanner.
     * Used as event handler to onClick event
     *
     * @param aView
     *            view param necessary for button action
     */
    @SuppressWarnings("unused")
    public void onScanQRCodeClick(View aView) {
        // Clearing the flag lets onResume give the scan button focus again when the scanner
        // returns.
        mIsScanButtonFocusChanged = false;
        QRCodeScanner.scanQRCode(this, mApp);
    }

    /**
     * Method that handles the back button click.
     * Forwards back to home screen if in setup wizard.
     * Finishes activity if setup wizard is complete.
     */
    @Override
    public void onBackPressed() {
        // During the setup wizard, back leads to the home screen instead of just closing this
        // screen.
        if (!SetupUtil.isSetupCompleted(mApp.getConfiguraiton())) {
            Common.forwardToHomeScreen(this);
        } else {
            finish();
        }
    }

    /**
     * Insert an account in the secure store.
     *
     * @param aAccount - inserted account
     * @param aSecret - account secret
     */
    private void insertAccount(Account aAccount, byte[] aSecret) {
        mApp.getSecureStore().addAccount(aAccount, aSecret);
    }

    /**
     * Update an Account.
     *
     * @param aAccount - updated account
     * @param aSecret - new account secret or null to keep the current one
     */
    private void updateAccount(Account aAccount, byte[] aSecret) {
        mApp.getSecureStore().updateAccount(aAccount, aSecret);
    }

    /**
     * Starts the login screen to unlock the secure store.
     */
    private void login(){
        Intent oIntent = new Intent(this, LoginActivity.class);
        // A cancelled login comes back as RESULT_CANCELED and discards any pending configuration
        // in onActivityResult.
        startActivityForResult(oIntent, SharedConst.UNLOCK_SECSTORE_CODE);
    }

    /**
     * Displays a dialog that the scanned QR code is not for
     * SAP accounts.
     */
    private void showWrongQRCodeDlg(){
        Common.showMsgDialog(this, R.string.wrong_qr_dlg_title_text, R.string.wring_qr_dlg_msg_text);
    }

    /**
     * Shows a warning for mistyped secrets.
     */
    private void showWrongSecretDlg(Base32EncodingException aIae) {
        // Only INCORRECT_PADDING gets its own message; every other Base32 error type shows the
        // generic wrong-secret dialog.
        if(Base32EncodingException.Type.INCORRECT_PADDING.equals(aIae.getErrorType())){
            Common.showMsgDialog(this, getResources().getString(R.string.wrong_secret_padding_dlg_title_text),
                    getResources().getString(R.string.wrong_secret_padding_dlg_msg_text));
        }
        else{
            Common.showMsgDialog(this, getResources().getString(R.string.wrong_secret_dlg_title_text),
                    getResources().getString(R.string.wrong_secret_dlg_msg_text));
        }
    }

    /**
     * Determines the otp digest algorithm and digit count
     * based on the secret length.
     *
     * @param aLength - secret length
     */
    private void setDigestAndDigits(int aLength) {
        // Ranges by decoded length: 16 bytes -> SHA1 with 6 digits; 21 to 32 bytes -> SHA256 with
        // 8 digits; 33 bytes or more, such as 64 -> SHA512 with 8 digits.
        if (aLength <= 20) {
            mAlgorithm = "SHA1";
            mDigits = "6";
        } else if (aLength <= 32) {
            mAlgorithm = "SHA256";
            mDigits = "8";
        } else {
            mAlgorithm = "SHA512";
            mDigits = "8";
        }
    }

    /**
     * Initializes the UI.
     */
    private void initFields(){
        mDisplayName = (MAFEditText) findViewById(R.id.addAccDisplayName);
        mAccName = (MAFEditText) findViewById(R.id.addAccName);
        mAccSecret = (MAFEditText) findViewById(R.id.addCode);
        mScanQRCode = (MAFButton) findViewById(R.id.scanQRCode);
        mAccNameImage = (ImageView) findViewById(R.id.acc_img);
        mAccSecretImage = (ImageView) findViewById(R.id.key_img);

        // Text size is applied to the three input fields and the scan button together.
        Common.setTextSize(getResources(), mDisplayName, mAccName, mAccSecret, mScanQRCode);
    }

    /**
     * Sets the scan QR code button's options.
     */
    private void initScanButton() {
        // The scan button starts with focus so the soft keyboard is not opened for a text field at
        // first.
        mScanQRCode.setTypeface(Typeface.DEFAULT);

        //The scan button gets the initial focus and stops being
        //focusable in touch mode once the focus moves elsewhere,
        //so the edit text fields can be focused afterwards
        mScanQRCode.setFocusableInTouchMode(true);
        mScanQRCode.requestFocus();
        // The listener is attached after requestFocus, so its first call comes when focus leaves
        // the button. From then on the button is not focusable in touch mode until onResume sets
        // it so again.
        mScanQRCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                mScanQRCode.setFocusableInTouchMode(false);
                mIsScanButtonFocusChanged = true;
            }
        });
    }

    @Override
    protected void initActionBar() {
        mActionBar = new ActionBar(this);

        // The left group is only active after setup has completed; during setup it gets no
        // listener and action bar item 0 is hidden.
        boolean oIsSetupComplete = SetupUtil.isSetupCompleted(mApp.getConfiguraiton());
        if(oIsSetupComplete) {
            mActionBar.setGroupLeftListener(oIsSetupComplete, new View.OnClickListener() {
                @Override
                public void onClick(View aView) {
                    Common.hideSoftKeyboard(AddAccountActivity.this);
                    finish();
                }
            });
        } else {
            mActionBar.setGroupLeftListener(oIsSetupComplete, null);
            mActionBar.setVisibility(0, 
                    false);
        }

        mActionBar.setGroupCenter(getTitle().toString(), null);
        // Item 1 is the save icon; it calls onSaveAccountClick only when isClickable() allows the
        // click.
        mActionBar.setIcon(1,
                R.drawable.sap_uex_icon_actionbar_v_up,
                getString(R.string.accessib_save_acc),
                new SingleClickListener() {
            @Override
            public void onClick(View aView) {
                if (isClickable())
                {
                    onSaveAccountClick(aView);
                }
            }
        });
    }

    /**
     * A fresh key pair is generated for each activation URL. The same KeyPair is captured by the
     * callback so the encrypted answer can be decrypted with it.
     */
    private void readConfiguration(final String aActivationUrl) {
        try {
            KeyGenerator oKeyGen = new KeyGenerator();
            final KeyPair oKeys = oKeyGen.generateKeys();
            ConfigurationParams oParams = new ConfigurationParams(oKeys, aActivationUrl);

            ReadConfigurationAsyncTask oConfig = new ReadConfigurationAsyncTask(
                    new OnPostLoadResult() {
                        @Override
                        public void setResult(final AsyncTaskResult aRawConfiguration) {
                            // setResult fills mAccountConfiguration, and onPostLoad then reads it
                            // to choose the next screen.
                            onSetConfigurationResult(aRawConfiguration, oKeys);
                        }

                        @Override
                        public void onPostLoad() {
                            // An answer that could not be read left mAccountConfiguration null
                            // and has shown its dialog.
                            if (mAccountConfiguration == null) {
                                return;
                            }
                            // A configuration that requires a password in an app without one goes
                            // through the password screen first; otherwise the confirmation screen
                            // opens directly.
                            if (mAccountConfiguration.isPasswordMandatory() && !Common.isAppPasswordProtected(mApp.getConfiguraiton())) {
                                //start password entry first
                                enforceAppPassword();
                            } else {
                                startConfirmationActivity();
                            }
                        }
                    }, this);
            // The configuration is read in the background, and the callbacks above run when the
            // answer arrives.
            oConfig.execute(oParams);
        }
        catch (MalformedURLException | URISyntaxException e) {
            Common.showMsgDialog(this, R.string.error_dlg_read_config_error_title, R.string.error_dlg_read_config_error_text);
        }
    }

    private void onSetConfigurationResult(final AsyncTaskResult aRawConfiguration, KeyPair aKeys) {
        if (!aRawConfiguration.hasException())
        {
            final Response oEncriptedConfiguration = aRawConfiguration.getConfiguration();
            try {
                // The JSON is persisted and the setup step is recorded before parsing, so onResume
                // can resume this pending account if the app is left during confirmation.
                String oJsonConfig = mConfigurationManager.decryptJsonConfiguration(aKeys, oEncriptedConfiguration);
                mConfigurationManager.persistConfiguration(oJsonConfig);
                stepConfigurationPersisted();
                mAccountConfiguration = mConfigurationManager.parseConfiguration(oJsonConfig);

                long oServerTime = oEncriptedConfiguration.getTimeStamp();
                long oCurrentTime = System.currentTimeMillis();

                // Example: server time 1,000,000 ms and device time 1,045,000 ms differ by 45,000
                // ms, which is above 30,000, so the flag is set.
                if (Math.abs(oServerTime - oCurrentTime) > 30000) {
                    //If time server/local time is more than 30 seconds
                    mTimeDifference = true;
                }
            }
            catch (Exception e) {
                // Any failure while decrypting, persisting or parsing ends here with the generic
                // read-configuration dialog.
                Common.showMsgDialog(this, R.string.error_dlg_read_config_error_title, R.string.error_dlg_read_config_error_text);
            }
        } else {
            handleReadConfigurationResultError(aRawConfiguration);
        }
    }
    
    private void confirmConfiguration(char[] aConfirmationCode) {
        // The InvalidKeyException and NoSuchAlgorithmException thrown by sendConfirmationPasscode
        // are both GeneralSecurityExceptions and are caught here.
        try {
            sendConfirmationPasscode(aConfirmationCode);
        } catch (GeneralSecurityException | MalformedURLException e) {
            Common.showMsgDialog(this, R.string.error_dlg_read_config_error_title, R.string.error_dlg_read_config_error_text);
        }
    }

    @SuppressLint("TrulyRandom")
    private void sendConfirmationPasscode(char[] aConfirmationCode) throws InvalidKeyException, NoSuchAlgorithmException,
    MalformedURLException {
        // The code is lowercased with the English locale before it is used to decrypt the secret,
        // so upper- and lower-case input give the same result.
        String oConfirmationCode = new String(aConfirmationCode).toLowerCase(Locale.ENGLISH);

        DigestAlgorithm oDigestAlg = DigestAlgorithm.fromAlgorithm(mAccountConfiguration.getDigestAlgorithm());
        byte[] oSecret;
        try {
            // The confirmation code serves as the password that decrypts the account secret held
            // in the configuration.
            oSecret = mAccountConfiguration.accountSecretKey.decryptKey(oConfirmationCode);
        } catch (GeneralSecurityException e) {
            //Wrong password entered by user
            //Generate a secure pseudo-random key, matching the algorithm size
            oSecret = new byte[oDigestAlg.getLengthInBytes()];
            SecureRandom.getInstance("SHA1PRNG").nextBytes(oSecret);
        }

        final byte[] oDecryptedSecret = oSecret;

        int oPasscodeLen = mAccountConfiguration.getPasscodeLength();
        // TOTP time step of 30 seconds: 90,000 ms divided by 30,000 gives interval 3.
        long oCurrentTimeInterval = System.currentTimeMillis()/30000L;
        // The passcode length from the configuration is passed as a string, and the HMAC algorithm
        // comes from the configured digest.
        int oPasscode = OTPGenerator.generateTOTP(oDecryptedSecret, oCurrentTimeInterval, String.valueOf(oPasscodeLen), oDigestAlg.getHmacAlgorithm());
        URL oConfirmationUrl = new URL(mAccountConfiguration.getConfirmationUrl());

        ConfigurationConfirmationParams oConfirmationParams = new ConfigurationConfirmationParams(oPasscode, oConfirmationUrl);
        // The Runnable passed first marks an account addition in progress, which keeps onResume
        // from restarting the pending flow while the request runs.
        ConfigurationConfirmationAsyncTask oConfirmationTask = new ConfigurationConfirmationAsyncTask(new Runnable() {
                @Override
                public void run() {
                    mIsAddingAccount = true;
                }
            }, new OnPostLoadResult() {
                @Override
                public void setResult(final AsyncTaskResult aResult) {
                    try {
                        // The decrypted secret captured above is the one that will be stored, and
                        // it also decrypts the key storage entries.
                        onSetConfirmationResult(aResult, oDecryptedSecret);
                    } catch (GeneralSecurityException | UnsupportedEncodingException e) {
                        //Wrong password was entered by user
                    }
                }

                @Override
                public void onPostLoad()
                {
                }
            }, this);
        oConfirmationTask.execute(oConfirmationParams);
    }

    private void onSetConfirmationResult(final AsyncTaskResult aResult, byte[] aSecret) throws InvalidKeyException,
    NoSuchAlgorithmException, UnsupportedEncodingException, IllegalBlockSizeException, BadPaddingException, InvalidAlgorithmParameterException, NoSuchPaddingException {
        // Cleared as soon as any result arrives, so onResume can react to a pending account again.
        mIsAddingAccount = false;
        if (!aResult.hasException())
        {
            String oAccountName = mAccountConfiguration.getAccountName();
            String oIssuer = mAccountConfiguration.getIssuer();

            Set<Application> oApplications = mAccountConfiguration.getApplications();
            Set<EncryptedKeyStorageEntry> oEncryptedKeyStorageEntries = mAccountConfiguration.getKeyStorageEntries();
            // The key storage entries are decrypted with the account secret into a map, which then
            // updates the configured applications.
            Map<String, String> oDecryptedKeys = CryptoUtil.decryptKeyStorageEntries(oEncryptedKeyStorageEntries, aSecret);

            AccountUtil.updateApplications(oDecryptedKeys, oApplications);

            //store configuration in the secure store
            String oAccountId = mConfigurationManager.applyAccountConfiguration(mAccountConfiguration, aSecret,
                    AccountUtil.getAccountDisplayText(oAccountName, oIssuer));

            //Store account password setting
            if (mAccountConfiguration.isPasswordMandatory())  {
                // Per-account password requirement is recorded against the new account id.
                Common.setRequireAppPassword(oAccountId);
            }

            // Persisted configuration and setup step are cleared only here, after success;
            // failures handled below keep them unless the server answered 401, 400 or 500.
            mConfigurationManager.deletePersistedConfiguration();
            stepDefault();

            //If we came from "pending account - enforce app password", forward the user
            //to account list
            if (mIsPendingAccount) {
                //Forward user to accounts page
                Intent oForward = new Intent(this, SAPAuthenticatorActivity.class);
                startActivity(oForward);
            }
            Common.showToast(this, R.string.toast_msg_config_confirmed);

            List<KeyValuePair> oExtrasIntent = new ArrayList<>();
            oExtrasIntent.add(new KeyValuePair("accId", oAccountId));
            // Opens the new account by id and finishes this screen.
            Common.forwardAndFinish(this, AccountActivity.class, oExtrasIntent);
        }
        else {
            handleConfirmConfigurationResultErrors(aResult);
        }
    }

    /**
     * A failure is either an HTTP response with a code (getConfiguration non-null) or a throwable;
     * only 403, 401, 400 and 500 have dialogs, and a response with any other code shows none.
     */
    private void handleReadConfigurationResultError(final AsyncTaskResult aResult) {
        Throwable oException = aResult.getThrowable();
        if (aResult.getConfiguration() != null)
        {
            if (aResult.getConfiguration().getCode() == HttpURLConnection.HTTP_FORBIDDEN)
            {
                Common.showMsgDialog(this, R.string.error_dlg_wrong_confirm_code_title, R.string.error_dlg_wrong_confirm_code_text);
            }
            else if(aResult.getConfiguration().getCode() == HttpURLConnection.HTTP_UNAUTHORIZED)
            {
                Common.showMsgDialog(this, R.string.error_dlg_wrong_confirm_url_title, R.string.error_dlg_wrong_confirm_url_text);
            }
            else if(aResult.getConfiguration().getCode() == HttpURLConnection.HTTP_BAD_REQUEST)
            {
                Common.showMsgDialog(this, R.string.error_dlg_max_attempts_title, R.string.error_dlg_max_attempts_text);
            }
            else if(aResult.getConfiguration().getCode() == HttpURLConnection.HTTP_INTERNAL_ERROR)
            {
                Common.showMsgDialog(this, R.string.error_dlg_internal_error_title, R.string.error_dlg_internal_error_text);
            }
        }
        else  if (oException instanceof JSONException)
        {
            Common.showMsgDialog(this, R.string.error_dlg_parsing_error_title, R.string.error_dlg_parsing_error_text);
        }
        else if (oException instanceof SSLHandshakeException) {
            Common.showMsgDialog(this, R.string.error_dlg_ca_error_title, R.string.error_dlg_ca_error_text);
        }
        else if (oException instanceof IOException) {
            Common.showMsgDialog(this, R.string.error_dlg_no_connection_title, R.string.error_dlg_no_connection_text);
        }
        else if (oException instanceof JsonSyntaxException || oException instanceof JsonIOException) {
            Common.showMsgDialog(this, R.string.error_dlg_internal_error_title, R.string.error_dlg_internal_error_text);
        }
        else
        {
            Common.showMsgDialog(this, R.string.error_dlg_other_config_error_title, R.string.error_dlg_other_config_error_text);
        }
    }

    /**
     * 403 reopens the confirmation screen with that response code and keeps the configuration, so
     * the user can try another code; 401, 400 and 500 show a dialog and discard the pending
     * configuration. Exceptions reopen the confirmation screen with a matching error code, and
     * other response codes do nothing.
     */
    private void handleConfirmConfigurationResultErrors(final AsyncTaskResult aResult) {
        Throwable oException = aResult.getThrowable();
        if (aResult.getConfiguration() != null)
        {
            if (aResult.getConfiguration().getCode() == HttpURLConnection.HTTP_FORBIDDEN)
            {
                startConfirmationActivity(HttpURLConnection.HTTP_FORBIDDEN, 0);
            }
            else if(aResult.getConfiguration().getCode() == HttpURLConnection.HTTP_UNAUTHORIZED)
            {
                Common.showMsgDialog(this, R.string.error_dlg_wrong_confirm_url_title, R.string.error_dlg_wrong_confirm_url_text);
                deletePendingConfiguration();
            }
            else if(aResult.getConfiguration().getCode() == HttpURLConnection.HTTP_BAD_REQUEST)
            {
                Common.showMsgDialog(this, R.string.error_dlg_max_attempts_title, R.string.error_dlg_max_attempts_text);
                deletePendingConfiguration();
            }
            else if(aResult.getConfiguration().getCode() == HttpURLConnection.HTTP_INTERNAL_ERROR)
            {
                Common.showMsgDialog(this, R.string.error_dlg_internal_error_title, R.string.error_dlg_internal_error_text);
                deletePendingConfiguration();
            }
        }
        else  if (oException instanceof JSONException)
        {
            startConfirmationActivity(0, Common.ERROR_CODE_JSON_EXCEPTION);
        }
        else if (oException instanceof SSLHandshakeException) {
            startConfirmationActivity(0, Common.ERROR_CODE_SSLHANDSHAKE_EXCEPTION);
        }
        else if (oException instanceof IOException) {
            startConfirmationActivity(0, Common.ERROR_CODE_IO_EXCEPTION);
        }
        else if (oException instanceof JsonSyntaxException || oException instanceof JsonIOException) {
            startConfirmationActivity(0, Common.ERROR_CODE_JSON_SYNTAX_EXCEPTION);
        }
        else
        {
            startConfirmationActivity(0, Common.ERROR_CODE_COMMON_EXCEPTION);
        }
    }

    /**
     * The "enforcePass" extra opens the password settings screen in enforced mode; its result
     * returns under ENFORCE_APP_PASS_CODE.
     */
    private void enforceAppPassword() {
        Intent oForward = new Intent(this, SettingsPasswordActivity.class);
        oForward.putExtra("enforcePass", true);

        // The time-difference warning goes with the first screen shown and is cleared, so the
        // confirmation screen that follows does not repeat it.
        if (mTimeDifference) {
            oForward.putExtra("errorCode", Common.ERROR_CODE_TIME_DIFFERENCE);
            mTimeDifference = false;
        }

        startActivityForResult(oForward, SharedConst.ENFORCE_APP_PASS_CODE);
    }

    private void startConfirmationActivity() {
        if (mTimeDifference) {
            startConfirmationActivity(0, Common.ERROR_CODE_TIME_DIFFERENCE);
        }
        else {
            startConfirmationActivity(0, 0);
        }
    }

    /**
     * Needs a non-null mAccountConfiguration for the account name; a response or error code of 0
     * means that extra is left out.
     */
    private void startConfirmationActivity(int aResponseCode, int aErrorCode) {
        Intent oConfirmationIntent = new Intent(this, ConfigurationConfirmationActivity.class);

        String oPendingAccountName = AccountUtil.getAccountDisplayText(mAccountConfiguration.getAccountName(), mAccountConfiguration.getIssuer());
        oConfirmationIntent.putExtra("accName", oPendingAccountName);

        if (aResponseCode != 0) {
            oConfirmationIntent.putExtra("responseCode", aResponseCode);
        }

        if (aErrorCode != 0) {
            oConfirmationIntent.putExtra("errorCode", aErrorCode);
        }

        // The confirmation screen answers under CONFIRMATION_CODE with the entered code, or is
        // cancelled, which discards the pending configuration.
        startActivityForResult(oConfirmationIntent, SharedConst.CONFIRMATION_CODE);
    }

    private void stepConfigurationPersisted() {
        // commit writes the setup step synchronously, so the step is stored before the application
        // is told the configuration changed.
        SharedPreferences.Editor oEditor = mApp.getEditableconfiguration();
        oEditor.putInt("setupStep", SharedConst.STEP_ADD_ONLINE_ACCOUNT);
        oEditor.commit();
        mApp.configurationUpdated();
    }

    private void stepDefault() {
        // Setup step goes back to STEP_DEFAULT after the pending configuration is confirmed or
        // discarded, with the same commit-then-notify order.
        SharedPreferences.Editor oEditor = mApp.getEditableconfiguration();
        oEditor.putInt("setupStep", SharedConst.STEP_DEFAULT);
        oEditor.commit();
        mApp.configurationUpdated();
    }
}
