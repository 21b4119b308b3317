/*
 * Serves as the process-wide application object, lazily creating and caching the secure store and
 * online configuration manager and rereading the shared preferences on request. It also locks the
 * secure store after the user leaves the app. startActivityTransitionTimer schedules a one-shot
 * task that fires after 2000 ms. Unless a scan is running, the task waits out the configured
 * secure-store timeout when the app is password protected, then locks the store. The task reads
 * mPrefs and synchronizes on mSecStore, so getConfiguraiton and getSecureStore must have been
 * called before it fires.
 */
package com.sap.csi.authenticator;

import android.app.Application;
import android.content.SharedPreferences;

import com.sap.csi.authenticator.secstore.SecureStore;
import com.sap.csi.authenticator.ui.config.OnlineConfigurationManager;
import com.sap.csi.authenticator.util.Common;

import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

public class SAPAuthenticatorApplication extends Application {

  /** The instance of the application */
  private static SAPAuthenticatorApplication INSTANCE;
  /**
   * Secure store.
   */
  protected SecureStore                      mSecStore;
  /** The application preferences. */
  protected SharedPreferences                mPrefs;
  /** Configuration manager */
  protected OnlineConfigurationManager       mOnlineCfgManager;
  /**
   * mActivityTransitionTimer schedules the locking of the secure store
   */
  private Timer                              mActivityTransitionTimer;
  private InterruptableTimerTask             mActivityTransitionTimerTask;
  private final long                         MAX_ACTIVITY_TRANSITION_TIME_MS = 2000L;
  /** mIsScanning means that during scanning the secure store cannot be locked */
  private boolean                            mIsScanning                     = false;
  /** stores the time when scanned started */
  private long                               mScanStartedTime;

  /**
   * The constructor of the application.
   */
  public SAPAuthenticatorApplication() {
    // Android creates one Application per process, so getInstance returns this object once it is
    // constructed, and null before then.
    INSTANCE = this;
  }

  public OnlineConfigurationManager getOnlineConfigurationManager() {
    if (mOnlineCfgManager == null) {
      mOnlineCfgManager = new OnlineConfigurationManager(this);
    }
    return mOnlineCfgManager;
  }

  public SecureStore getSecureStore() {
    if (mSecStore == null) {
      mSecStore = SecureStore.getInstance(this);
    }
    return mSecStore;
  }

  public static SAPAuthenticatorApplication getInstance() {
    return INSTANCE;
  }

  public SharedPreferences getConfiguraiton()
  {
    // Each call rereads the preferences and caches them in mPrefs, the copy the timer task reads.
    mPrefs = this.getSharedPreferences(SharedConst.SAP_AUTHENTICATOR_PREFS, 0);
    return mPrefs;
  }

  public SharedPreferences.Editor getEditableconfiguration()
  {
    return this.getConfiguraiton().edit();
  }

  public void configurationUpdated()
  {
    mPrefs = this.getSharedPreferences(SharedConst.SAP_AUTHENTICATOR_PREFS, 0);
  }

  public void startActivityTransitionTimer()
  {
    this.mActivityTransitionTimer = new Timer();
    this.mActivityTransitionTimerTask = new InterruptableTimerTask();
    // Each call makes a new Timer and task and replaces the references that
    // stopActivityTransitionTimer acts on.
    this.mActivityTransitionTimer.schedule(this.mActivityTransitionTimerTask, MAX_ACTIVITY_TRANSITION_TIME_MS);
  }

  public void stopActivityTransitionTimer()
  {
    if (this.mActivityTransitionTimerTask != null) {
      // cancel stops a task that has not started yet; interrupt wakes a task already sleeping in
      // run so that it returns without locking.
      this.mActivityTransitionTimerTask.cancel();
      this.mActivityTransitionTimerTask.interrupt();
    }

    if (this.mActivityTransitionTimer != null) {
      this.mActivityTransitionTimer.cancel();
      this.mActivityTransitionTimer.purge();
    }
  }

  private final class InterruptableTimerTask extends TimerTask
  {
    private static final int THREAD_SLEEP_TIME_IN_MILLISECONDS = 15000;
    private Thread mThread;
    private boolean mIsCancelled;
    @Override
    public void run() {
      // While a scan is running, the task returns at once and the store stays unlocked.
      if(!SAPAuthenticatorApplication.this.mIsScanning){
        mThread = Thread.currentThread();
        int oSecStoreTimeout = Common.getSecStoreTimeout(mPrefs);

        // The timeout is in seconds; with a value of 1 or less, the store is locked immediately.
        if (Common.isAppPasswordProtected(mPrefs) && oSecStoreTimeout > 1)
        {
          // wait until the secure store timeout has passed
          try {
            long oCurrentTime = System.currentTimeMillis();
            // For a timeout of 300, the end time is now plus 300000 ms; the loop sleeps in 15000
            // ms steps, so the lock comes up to 15 s after that end time.
            long oThreadEndSleepTime = oCurrentTime + (oSecStoreTimeout * 1000);

            while (oCurrentTime < oThreadEndSleepTime)
            {
              Thread.sleep(THREAD_SLEEP_TIME_IN_MILLISECONDS);
              oCurrentTime = System.currentTimeMillis();
            }
          } catch (InterruptedException e) {
            return;
          }
        }

        synchronized (mSecStore)
        {
          // Skips the lock if interrupt ran after the sleep loop had finished.
          if (!mIsCancelled) {
            mSecStore.lock();
          }
        }
      }
    }

    void interrupt()
    {
      // mThread is set only once run has started, so before that this does nothing and cancel
      // alone stops the task.
      if (mThread != null)
      {
        mThread.interrupt();
        mIsCancelled = true;
      }
    }

    private String formatDateTimeTrace(long aMilliseconds)
    {
      SimpleDateFormat oDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss,SSS", Locale.US);
      GregorianCalendar oCalendar = new GregorianCalendar(TimeZone.getTimeZone("Europe/Sofia"));
      oCalendar.setTimeInMillis(aMilliseconds);
      return oDateFormat.format(oCalendar.getTime());
    }
  }

  public void setIsScanning(boolean aIsScanning)
  {
    mIsScanning = aIsScanning;
    if(aIsScanning){
      // The start time is kept after scanning stops, so getLastScanTime reports the most recent
      // scan start.
      mScanStartedTime = System.currentTimeMillis();
    }
  }

  public boolean isScanning()
  {
    return mIsScanning;
  }


  public long getLastScanTime()
  {
    return mScanStartedTime;
  }
}
