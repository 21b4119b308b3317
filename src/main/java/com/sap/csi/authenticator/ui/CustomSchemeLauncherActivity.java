/*
 * Turns an incoming custom-scheme launch URI into a target URL and checks it against stored
 * trusted sites or accounts. It then launches the URL for one account, reading an NFC card first
 * when the URL asks for it. onCreate rewrites the intent data and builds a list with a header and
 * a footer. onResume checks the secure store lock and setup state, then ssoLogin either logs in
 * directly with a single account or fills a radio list to choose from. login(Account) either
 * launches right away or starts ReadNFCCardActivity, whose result comes back through
 * onActivityResult.
 */
package com.sap.csi.authenticator.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.sap.csi.authenticator.R;
import com.sap.csi.authenticator.SharedConst;
import com.sap.csi.authenticator.secstore.model.Account;
import com.sap.csi.authenticator.secstore.model.Application;
import com.sap.csi.authenticator.secstore.model.ISecureStoreItem;
import com.sap.csi.authenticator.secstore.model.TrustedSite;
import com.sap.csi.authenticator.ui.base.SAPAuthenticatorBaseActivity;
import com.sap.csi.authenticator.util.Common;
import com.sap.csi.authenticator.util.SetupUtil;
import com.sap.csi.authenticator.util.TrustedSiteUtil;
import com.sap.maf.uicontrols.view.MAFButton;
import com.sap.maf.uicontrols.view.MAFDialog;
import com.sap.maf.uicontrols.view.MAFRadioButton;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CustomSchemeLauncherActivity extends SAPAuthenticatorBaseActivity {

	private static final String LOCATION = CustomSchemeLauncherActivity.class.getSimpleName();

	private TrustedSite[] mSites;
	/**
	 * Rewritten URI from getLaunchUri; it is hashed for site matching, checked for signature and
	 * tag flags, and is the URL that gets launched.
	 */
	private Uri mIntentData;
	/**
	 * Candidate accounts; initAccountLayout adds them in order, so an index here equals the
	 * adapter position and the index into mRadioBtnState.
	 */
	private Account[] mSitesAccounts;

	/**
	 * Set by onActivityResult for NFC results, which arrive before onResume, so that onResume does
	 * not match and launch again; onPause clears it.
	 */
	private boolean mHasToSkipOnResume = false;
	private boolean mHasSelectedAccount = false;

	/**
	 * One checked flag per adapter position; getView reads it to restore each radio when rows are
	 * rebound or recycled.
	 */
	private ArrayList<Boolean> mRadioBtnState = new ArrayList<Boolean>();

	/**
	 * Maps adapter position to the radio most recently bound by getView for that row.
	 */
	private Map<Integer, MAFRadioButton> mRadios;
	/**
	 * -1 after a deselection; while still at its default of 0 it points at the first account,
	 * which the single-account path also uses.
	 */
	private int mSelectedAccPosition;
	private SignInAccountListAdapter mAccountAdapter;
	private ListView mAccountList;
	private MAFButton mLoginBut;

	// dialog dismissed when the activity is paused
	private MAFDialog mDialog;

	/**
	 * Lint is suppressed because mRadios is a HashMap keyed by Integer rather than a SparseArray.
	 */
	@SuppressLint("UseSparseArrays")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_customschemelauncher);

		Uri oIntentData = getIntent().getData();
		mIntentData = getLaunchUri(oIntentData);

		mAccountList = (ListView) findViewById(R.id.custom_accounts_listView);
		View oAccListHeader = getLayoutInflater().inflate(R.layout.customscheme_launcher_header, null, false);
		View oAccListFooter = getLayoutInflater().inflate(R.layout.customscheme_launcher_footer, null, false);
		mAccountList.addHeaderView(oAccListHeader);
		mAccountList.addFooterView(oAccListFooter);

		// The login button sits in the list footer, so it is looked up in the footer view rather
		// than the activity layout.
		mLoginBut = (MAFButton) oAccListFooter.findViewById(R.id.custom_login);
		mLoginBut.setTypeface(Typeface.DEFAULT);

		mRadios = new HashMap<Integer, MAFRadioButton>(2);

	}

	@Override
	protected void onPause() {
		super.onPause();
		if (mDialog != null && mDialog.isShowing()) {
			mDialog.dismiss();
		}
		mHasToSkipOnResume = false;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Checks run in order: a locked store sends the user to LoginActivity, and when they
		// return onResume runs again and re-checks from the top.
		if (Common.isAppPasswordProtected(mApp.getConfiguraiton()) && mApp.getSecureStore().isLocked()) {
			login();
		} else if (!isTrustedSitesOperational()) {
			// clear current layout
			setContentView(new View(this));
			showTrustedSitesNotOperationalDialog();
		} else if (!mHasToSkipOnResume) {
			if (mApp.getSecureStore().hasPersistableItem(ISecureStoreItem.Type.SITE)) {
				// get saved sites
				mSites = getTrustedSites();
				// The rewritten URI's hash is compared with each stored site's hash; only equal
				// hashes count as a trusted match.
				int oRequestedSiteHash = TrustedSiteUtil.getHash(mIntentData);
				Map<String, TrustedSite> oSitesByHash = getSitesByHash(mSites, oRequestedSiteHash);
				if (oSitesByHash.size() > 0) {
					ssoLogin(oSitesByHash.values());
				} else {
					Common.showMessageDialog(this, R.string.error_dlg_not_trusted_site_title,
							R.string.error_dlg_not_trusted_site_text, true);
				}
			} else {
				Common.showMessageDialog(this, R.string.error_dlg_not_trusted_site_title,
						R.string.error_dlg_not_trusted_site_text, true);
			}
		}
	}

	private void showTrustedSitesNotOperationalDialog() {
		Common.showMessageDialog(this, R.string.error_dlg_no_account_configured_title,
				R.string.error_dlg_sso_inactive_message, true);
	}

	private void showWrongConfigDialog() {
		Common.showMessageDialog(this, R.string.error_dlg_app_launch_problem_title,
				R.string.error_dlg_wrong_nfc_configuration, true);
	}

	/**
	 * Operational only when setup is complete and at least one account item exists; the account
	 * lookup is skipped when setup is incomplete.
	 */
	private boolean isTrustedSitesOperational() {
		boolean oIsSetupCompleted = SetupUtil.isSetupCompleted(mApp.getConfiguraiton());
		// setup may be completed while no account is set up
		boolean oHasAccount = false;
		if (oIsSetupCompleted)
			oHasAccount = hasSecureStoreItem(ISecureStoreItem.Type.ACCOUNT);
		return oIsSetupCompleted && oHasAccount;
	}

	@Override
	protected void initActionBar() {
		// no action bar for this activity
	}

	/**
	 * Sends the user to the home screen in a new task and finishes, so this launcher stays out of
	 * the back stack.
	 */
	public void onCancelClick(View aView) {
		Intent oBacktoHome = new Intent(Intent.ACTION_MAIN);
		oBacktoHome.addCategory(Intent.CATEGORY_HOME);
		oBacktoHome.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(oBacktoHome);
		finish();
	}

	public void onLoginClick(View aView) {
		// Relies on an earlier row click having set a valid index; -1 here would throw.
		Account oSelectedAcc = mSitesAccounts[mSelectedAccPosition];
		login(oSelectedAcc);
	}

	// multiple user login - list of accounts to choose from
	private void initAccountLayout() {
		mAccountAdapter = new SignInAccountListAdapter(this, R.layout.app_custom_signin_account_row);
		mAccountList.setAdapter(mAccountAdapter);
		mAccountList.setFastScrollEnabled(true);
		// Single choice mode on its own does not drive the radios; the click listener below keeps
		// them and mRadioBtnState in step.
		mAccountList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		// initialize adapter
		for (int i = 0; i < mSitesAccounts.length; i++) {
			mAccountAdapter.add(mSitesAccounts[i]);
			mRadioBtnState.add(false);
		}
		mAccountList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> l, final View oView, int position, long id) {
				// Header and footer rows have no radio, so clicks on them are ignored.
				MAFRadioButton oRadio = (MAFRadioButton) oView.findViewById(R.id.custom_signin_account_cb);
				if (oRadio == null) {
					return;
				}
				// The tag is the adapter position set in getView, which differs from the ListView
				// position because the header counts as row 0.
				Integer oSelectedPosition = (Integer) oRadio.getTag();
				// Clicking the already selected row changes nothing and only refreshes the list.
				if (!mRadioBtnState.get(oSelectedPosition)) {
					// reset all values according to new selected value
					int i;
					for (i = 0; i < mRadioBtnState.size(); i++) {
						mRadioBtnState.set(i, false);
					}
					// Only radios currently bound in mRadios are updated here; other rows pick up
					// their state from mRadioBtnState when notifyDataSetChanged rebinds them.
					for (MAFRadioButton oCurrentRadio : mRadios.values()) {
						if (!oSelectedPosition.equals(oCurrentRadio.getTag())) {
							oCurrentRadio.setChecked(false);
						} else {
							oCurrentRadio.setChecked(true);
						}
					}

					MAFRadioButton oSelectedRadio = mRadios.get(oSelectedPosition);
					if (oSelectedRadio.isChecked()) {
						mHasSelectedAccount = true;
						mSelectedAccPosition = oSelectedPosition;
					} else {
						mHasSelectedAccount = false;
						mSelectedAccPosition = -1;
					}
					if (mHasSelectedAccount) {
						mLoginBut.setEnabled(true);
					} else {
						mLoginBut.setEnabled(false);
					}

					// update current
					mRadioBtnState.set(oSelectedPosition, true);
				}
				mAccountAdapter.notifyDataSetChanged();
			}
		});
	}

	/**
	 * Keys by account id, so when several matching sites share an account, the last one wins and
	 * each account appears once.
	 */
	private Map<String, TrustedSite> getSitesByHash(TrustedSite[] aSites, int aHash) {
		HashMap<String, TrustedSite> oResult = new HashMap<String, TrustedSite>(2);
		for (int i = 0; i < aSites.length; i++) {
			TrustedSite oSite = aSites[i];
			if (aHash == oSite.getHash())
				oResult.put(oSite.getAccountId(), oSite);
		}

		return oResult;
	}

	private void login() {
		Intent oIntent = new Intent(this, LoginActivity.class);
		startActivityForResult(oIntent, SharedConst.UNLOCK_SECSTORE_CODE);
	}

	/**
	 * Without a required signature, the accounts come from the matched sites, and a single site
	 * launches directly. With a signature, the secure store picks the accounts for the URI, and an
	 * empty result shows the not-trusted dialog.
	 */
	private void ssoLogin(Collection<TrustedSite> aSites) {
		if (!Common.isSignatureRequired(mIntentData.toString())) {
			// if Application Signature is not required - further validation is
			// needed - trusted sites
			mSitesAccounts = getSitesAccounts(aSites);
			if (aSites.size() == 1) {
				Account oLaunchAccount = mSitesAccounts[0];
				login(oLaunchAccount);
			} else {
				initAccountLayout();
			}
		} else {
			mSitesAccounts = getSitesAccounts();
			if (mSitesAccounts.length == 0) {
				Common.showMessageDialog(this, R.string.error_dlg_not_trusted_site_title,
						R.string.error_dlg_not_trusted_site_text, true);
			} else if (mSitesAccounts.length == 1) {
				Account oLaunchAccount = mSitesAccounts[0];
				login(oLaunchAccount);
			} else {
				initAccountLayout();
			}
		}
	}

	/**
	 * Returns the id of the first application of the account whose URL hash equals the requested
	 * URL's hash. When tag data is required, applications without NFC tag data are skipped.
	 * Returns null when none match.
	 */
	private String getApplicationId(String aAccountId, String aTrustedSiteUrl, boolean aIsTagDataRequired) {
		String oApplicationId = null;
		int oRequestedSiteHash = TrustedSiteUtil.getHash(aTrustedSiteUrl);

		ISecureStoreItem[] aAccountApps = mApp.getSecureStore().getItemsByType(ISecureStoreItem.Type.APPLICATION,
				aAccountId);
		for (ISecureStoreItem oItem : aAccountApps) {
			Application oApplication = (Application) oItem;
			String oUrl = oApplication.getApplicationUrl();
			int oUrlHash = TrustedSiteUtil.getHash(oUrl);

			if (oRequestedSiteHash == oUrlHash) {
				if (!aIsTagDataRequired) {
					oApplicationId = oApplication.getId();
					break;
				} else {
					if (oApplication.getNFCTagData() != null) {
						oApplicationId = oApplication.getId();
						break;
					}
				}
			}
		}
		return oApplicationId;
	}

	/**
	 * Looks up each site's account in iteration order, then sorts them by Account's natural
	 * ordering; Arrays.asList wraps the array, so the sort reorders it in place.
	 */
	private Account[] getSitesAccounts(Collection<TrustedSite> aSites) {
		Account[] oResult = new Account[aSites.size()];

		int i = 0;
		for (Iterator<TrustedSite> oIterator = aSites.iterator(); oIterator.hasNext();) {
			TrustedSite oSite = oIterator.next();
			oResult[i] = mApp.getSecureStore().getAccount(oSite.getAccountId());
			i++;
		}

		List<Account> oAccountsList = Arrays.asList(oResult);
		Collections.sort(oAccountsList);
		return oAccountsList.toArray(new Account[oAccountsList.size()]);
	}

	private Account[] getSitesAccounts() {
		return mApp.getSecureStore().getAccounts(mIntentData);
	}

	private Uri getLaunchUri(Uri aUri) {
		String oStringUri = aUri.toString();
		String oQuery = aUri.getQuery();
		String oCustomScheme = aUri.getQueryParameter("x-callback-scheme");

		if (oCustomScheme != null) {
			String oCustomSchemeQuery = "x-callback-scheme=" + oCustomScheme;
			String oExtractedQuery = oQuery.replace(oCustomSchemeQuery, "");
			// the callback scheme was the only parameter - drop the whole query
			if (oExtractedQuery.equals("")) {
				// The whole "?query" is removed so that no bare "?" remains.
				oStringUri = oStringUri.replace("?" + oQuery, oExtractedQuery);
			} else {
				// remove the separator left behind by the callback scheme
				// parameter
				if (oExtractedQuery.startsWith("&")) {
					oExtractedQuery = oExtractedQuery.replaceFirst("&", "");
				} else if (oExtractedQuery.endsWith("&")) {
					oExtractedQuery = oExtractedQuery.substring(0, oExtractedQuery.length() - 1);
				} else {
					oExtractedQuery = oExtractedQuery.replace("&&", "&");
				}
				oStringUri = oStringUri.replace(oQuery, oExtractedQuery);
			}
		}
		if (oCustomScheme != null && !oCustomScheme.equals("")) {
			oStringUri = oStringUri.replace("sapauthenticator", oCustomScheme);
		} else {
			oStringUri = oStringUri.replace("sapauthenticator", "https");
		}

		return Uri.parse(oStringUri);
	}

	@Override
	protected void onActivityResult(int aRequestCode, int aResultCode, Intent aData) {
		super.onActivityResult(aRequestCode, aResultCode, aData);
		// Only the NFC read request is handled; other codes, such as the unlock request, rely on
		// onResume running again.
		switch (aRequestCode) {
		case SharedConst.READ_NFC_CARD_CODE:
			switch (aResultCode) {
			case Activity.RESULT_OK:
				mHasToSkipOnResume = true;
				Account oSelectedAcc;
				// -1 (deselected) falls back to the first account, as does the direct
				// single-account path that never sets the index.
				if (mSelectedAccPosition != -1) {
					oSelectedAcc = mSitesAccounts[mSelectedAccPosition];
				} else {
					oSelectedAcc = mSitesAccounts[0];
				}
				Uri oUri = mIntentData;

				String oTagId = null;
				String oTagData = null;

				// A reading error takes precedence and nothing is launched.
				String oError = aData.getStringExtra("nfcTagDataReadingError");
				if (oError != null) {
					Common.showProperErrorMessage(this, oError, true);
				} else {

					// These flags echo the extras that login(Account) put on the request, so only
					// the requested values are read back.
					if (aData.getBooleanExtra("nfcTagIdRequired", false)) {
						oTagId = aData.getStringExtra("nfcCardTagId");
					}

					if (aData.getBooleanExtra("nfcTagDataRequired", false)) {
						oTagData = aData.getStringExtra("nfcCardTagData");
					}
					Common.buildURLAndLaunchScheme(this, oSelectedAcc, oUri.toString(), oTagId, oTagData);

				}

				break;
			case Activity.RESULT_CANCELED:
				mHasToSkipOnResume = true;
				finish();
				break;
			// RESULT_EXCEPTION comes from the base activity; the result data goes to Common for
			// the error handling.
			case RESULT_EXCEPTION:
				mHasToSkipOnResume = true;
				Common.handleExceptionFromNFCardRead(this, aData, true);
				break;
			}
			break;
		}
	}

	private void login(Account aAccount) {
		String oUrl = mIntentData.toString();
		boolean oIsTagIdRequired = Common.isTagIdRequired(oUrl);
		boolean oIsTagDataRequired = Common.isTagDataRequired(oUrl);
		// With neither tag id nor tag data required, the URL is launched at once; otherwise an NFC
		// read must succeed first.
		if (!oIsTagIdRequired && !oIsTagDataRequired) {
			Common.buildURLAndLaunchScheme(this, aAccount, oUrl);
		} else {
			Intent oIntent = new Intent(this, ReadNFCCardActivity.class);
			if (oIsTagIdRequired) {
				oIntent.putExtra("nfcTagIdRequired", true);
			}
			if (oIsTagDataRequired) {
				oIntent.putExtra("nfcTagDataRequired", true);
			}
			// With no matching application for the account, the NFC read is not started and a
			// configuration error is shown instead.
			String oApplicationId = getApplicationId(aAccount.getId(), oUrl, oIsTagDataRequired);
			if (oApplicationId != null) {
				oIntent.putExtra("selectedAppId", oApplicationId);
				startActivityForResult(oIntent, SharedConst.READ_NFC_CARD_CODE);
			} else {
				showWrongConfigDialog();
			}
		}
	}

	/**
	 * Binds each account row and records its radio so the click listener can check and uncheck
	 * radios directly.
	 */
	private class SignInAccountListAdapter extends ArrayAdapter<Account> {

		public SignInAccountListAdapter(Context aContext, int aResource) {
			super(aContext, aResource);
		}

		@Override
		public View getView(int aPosition, View aConvertView, ViewGroup aParent) {

			Account oCurrentAcc = getItem(aPosition);
			View oView = aConvertView;
			if (oView == null) {
				oView = getLayoutInflater().inflate(R.layout.app_custom_signin_account_row, aParent, false);
			}
			TextView oUser = (TextView) oView.findViewById(R.id.custom_signin_account_name);
			oUser.setText(oCurrentAcc.getDisplayName());
			MAFRadioButton oRadio = (MAFRadioButton) oView.findViewById(R.id.custom_signin_account_cb);
			// The tag carries the adapter position that onItemClick uses to index mRadioBtnState
			// and mSitesAccounts.
			oRadio.setTag(aPosition);

			if (mRadioBtnState.get(aPosition)) {
				oRadio.setChecked(true);
			} else {
				oRadio.setChecked(false);
			}
			// A recycled view overwrites the entry for its new position, but the old position
			// keeps pointing at the same radio until it is rebound.
			mRadios.put(aPosition, oRadio);
			return oView;
		}
	}

}
