package com.sap.csi.authenticator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.sap.csi.authenticator.config.ConfigurationServer;
import com.sap.csi.authenticator.secstore.SecureStore;
import com.sap.csi.authenticator.ui.AddAccountActivity;
import com.sap.csi.authenticator.ui.ConfigurationConfirmationActivity;
import com.sap.csi.authenticator.ui.LauncherActivity;
import com.sap.csi.authenticator.ui.SAPAuthenticatorActivity;
import com.sap.csi.authenticator.util.Common;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * Base of the app's tests: a fresh store per test, AsyncTasks run in place, and the steps a user
 * takes through the screens the app itself starts.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

  protected SAPAuthenticatorApplication mApp;

  @Before
  public void setUpApp() {
    // The store is a process-wide singleton; each test starts with its own.
    ReflectionHelpers.setStaticField(SecureStore.class, "mSecureStore", null);
    ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    mApp = (SAPAuthenticatorApplication) RuntimeEnvironment.getApplication();
  }

  /** The screens a test showed through show or next. */
  private final List<ActivityController<?>> mShown = new ArrayList<ActivityController<?>>();

  /** Leaves the screens still in front, which stops their timers, and the lock timer. */
  @After
  public void leaveApp() {
    for (ActivityController<?> oShown : mShown) {
      if (oShown.get().isResumed()) {
        // Each pause starts a lock timer in place of the last one, which is stopped first.
        mApp.stopActivityTransitionTimer();
        oShown.pause();
      }
    }
    mApp.stopActivityTransitionTimer();
  }

  /** Completes the setup as ApplicationPasswordActivity does; a null password leaves it open. */
  protected void setUpStore(String aPassword, int aTimeout) {
    mApp.getSecureStore().createStorage(aPassword == null ? null : aPassword.toCharArray(), SharedConst.MODEL_VERSION_1);
    Common.setAppPasswordProtected(aPassword != null);
    Common.setSecStoreTimeout(aTimeout);
    mApp.getEditableconfiguration().putInt("setupStep", SharedConst.STEP_ADD_PASSWORD).putBoolean("setupCompleted", true).commit();
  }

  /** Runs what the main thread has queued, e.g. the end of an AsyncTask. */
  protected static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** The activity the app started last, which must be of the given class, created and shown. */
  protected <T extends Activity> T next(Class<T> aClass) {
    return show(aClass, nextIntent(aClass));
  }

  /** Creates and shows the activity for the intent. */
  protected <T extends Activity> T show(Class<T> aClass, Intent aIntent) {
    ActivityController<T> oShown = Robolectric.buildActivity(aClass, aIntent).setup();
    mShown.add(oShown);
    return oShown.get();
  }

  /** The intent of the activity the app started last, which must be of the given class. */
  protected Intent nextIntent(Class<? extends Activity> aClass) {
    Intent oIntent = shadowOf(mApp).getNextStartedActivity();
    assertEquals(aClass.getName(), oIntent == null ? null : oIntent.getComponent().getClassName());
    return oIntent;
  }

  /** Starts the app from the home screen and follows the launcher to the given screen. */
  protected <T extends Activity> T launch(Class<T> aClass) {
    Intent oIntent = mApp.getPackageManager().getLaunchIntentForPackage(mApp.getPackageName());
    Robolectric.buildActivity(LauncherActivity.class, oIntent).setup();
    return next(aClass);
  }

  /** From the accounts screen's add button: the server's activation URL typed into the secret field, saved. */
  protected AddAccountActivity readConfiguration(ConfigurationServer aServer) {
    AddAccountActivity oAdd = saveActivationUrl(aServer);
    idle();
    return oAdd;
  }

  /** As readConfiguration, but the answer is still queued on the main thread. */
  protected AddAccountActivity saveActivationUrl(ConfigurationServer aServer) {
    SAPAuthenticatorActivity oAccounts = launch(SAPAuthenticatorActivity.class);
    idle();
    oAccounts.findViewById(R.id.add_acc_btn).performClick();
    AddAccountActivity oAdd = next(AddAccountActivity.class);
    ((EditText) oAdd.findViewById(R.id.addCode)).setText(aServer.getActivationUrl());
    oAdd.findViewById(R.id.ab_icon_1).performClick();
    return oAdd;
  }

  /** The controller of a screen shown through show or next, the lock timer stopped before its next step starts one. */
  private ActivityController<?> controller(Activity aActivity) {
    mApp.stopActivityTransitionTimer();
    for (ActivityController<?> oShown : mShown) {
      if (oShown.get() == aActivity) {
        return oShown;
      }
    }
    return null;
  }

  /** Leaves a screen shown through show or next as the home button does: paused, then stopped. */
  protected void leave(Activity aActivity) {
    controller(aActivity).pause().stop();
  }

  /** Recreates a screen shown through show or next, as a turn of the device does; gives the new one. */
  @SuppressWarnings("unchecked")
  protected <T extends Activity> T recreate(T aActivity) {
    return (T) controller(aActivity).recreate().get();
  }

  /** Destroys a screen shown through show or next, as the system does with one left behind; gives its saved state. */
  protected Bundle destroy(Activity aActivity) {
    Bundle oState = new Bundle();
    controller(aActivity).pause().stop().saveInstanceState(oState).destroy();
    return oState;
  }

  /** Types the code into the confirmation screen the app started last and hands its answer back. */
  protected void confirm(AddAccountActivity aAdd, String aCode) {
    Intent oIntent = nextIntent(ConfigurationConfirmationActivity.class);
    ConfigurationConfirmationActivity oConfirmation =
        show(ConfigurationConfirmationActivity.class, oIntent);
    ((EditText) oConfirmation.findViewById(R.id.enterConfigurationConfirmation)).setText(aCode);
    oConfirmation.findViewById(R.id.enterConfigurationConfirmationButton).performClick();
    answer(aAdd, oIntent, oConfirmation);
  }

  /** Hands the result of the finished screen back to the screen that started it. */
  protected static void answer(Activity aStarter, Intent aIntent, Activity aFinished) {
    ShadowActivity oFinished = shadowOf(aFinished);
    assertTrue(aFinished.isFinishing());
    shadowOf(aStarter).receiveResult(aIntent, oFinished.getResultCode(), oFinished.getResultIntent());
    idle();
  }

  /** Types the new password and its confirmation into a password screen and taps its done icon. */
  protected static void enterPassword(Activity aActivity, String aPassword, String aConfirmation) {
    savePassword(aActivity, aPassword, aConfirmation);
    idle();
  }

  /** As enterPassword, but the task it starts has still to answer on the main thread. */
  protected static void savePassword(Activity aActivity, String aPassword, String aConfirmation) {
    ((EditText) aActivity.findViewById(R.id.pass_change_new)).setText(aPassword);
    ((EditText) aActivity.findViewById(R.id.pass_change_confirm)).setText(aConfirmation);
    aActivity.findViewById(R.id.ab_icon_1).performClick();
  }

  /** Taps an item of the screen's action menu. */
  protected void menu(Activity aActivity, int aItemId) {
    aActivity.findViewById(R.id.ab_icon_1).performClick();
    shadowOf(mApp).getLatestPopupWindow().getContentView().findViewById(aItemId).performClick();
  }

  /** The texts of the dialog shown last, joined by newlines. */
  protected static String dialogText() {
    Dialog oDialog = ShadowDialog.getLatestDialog();
    return oDialog == null || !oDialog.isShowing() ? null : texts(oDialog.getWindow().getDecorView());
  }

  /** The text of the toast shown last. */
  protected static String toastText() {
    return ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
  }

  /** The text view of the given text in the tree, shown or not. */
  public static TextView find(View aView, String aText) {
    if (aView instanceof TextView && aText.equals(((TextView) aView).getText().toString())) {
      return (TextView) aView;
    }
    for (int i = 0; aView instanceof ViewGroup && i < ((ViewGroup) aView).getChildCount(); i++) {
      TextView oFound = find(((ViewGroup) aView).getChildAt(i), aText);
      if (oFound != null) {
        return oFound;
      }
    }
    return null;
  }

  /** The texts of the shown text views in the tree, joined by newlines. */
  protected static String texts(View aView) {
    StringBuilder oText = new StringBuilder();
    if (aView.getVisibility() == View.VISIBLE) {
      if (aView instanceof TextView && ((TextView) aView).getText().length() > 0) {
        oText.append(((TextView) aView).getText()).append('\n');
      }
      if (aView instanceof ViewGroup) {
        for (int i = 0; i < ((ViewGroup) aView).getChildCount(); i++) {
          oText.append(texts(((ViewGroup) aView).getChildAt(i)));
        }
      }
    }
    return oText.toString();
  }
}
