/*
 * Runs the same story on a private vault and on a shared vault and prints each step instead of
 * asserting it. Each vault is created with a password and given a string and bytes. It is then
 * locked, tried with a wrong password, unlocked and read back. Finally each vault is deleted and
 * the output shows whether it still exists. The content provider is set up before either vault
 * class is initialised and is shut down after both are deleted.
 */
package com.sybase.persistence;

import android.app.Application;
import android.content.Context;

import com.sap.csi.authenticator.ScreenPrinter;
import com.sybase.dataprovider.DataVaultProvider;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Example of the data vault library: stores and reads values through a private vault (local
 * database) and a shared vault (the provider stand-in), with lock, unlock and delete.
 * Run: mvn -q test-compile exec:java -Dexec.mainClass=com.sybase.persistence.DataVaultExample
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DataVaultExample {

  public static void main(String[] aArgs) {
    // Passes the class and its test method name to ScreenPrinter.run so the steps can run from
    // main as well.
    ScreenPrinter.run(DataVaultExample.class, "run");
  }

  @Test
  public void run() {
    Context oContext = RuntimeEnvironment.getApplication();
    // Registers DataVaultProvider under its AUTHORITY before SharedDataVault.init and keeps the
    // provider so it can be shut down at the end.
    DataVaultProvider oProvider =
        Robolectric.setupContentProvider(DataVaultProvider.class, DataVaultProvider.AUTHORITY);
    PrivateDataVault.init(oContext);
    SharedDataVault.init(oContext);
    use("PrivateDataVault", PrivateDataVault.createVault("TFA", "password1".toCharArray()));
    PrivateDataVault.deleteVault("TFA");
    System.out.println("PrivateDataVault: deleteVault, vaultExists = "
        + PrivateDataVault.vaultExists("TFA"));
    use("SharedDataVault", SharedDataVault.createVault("shared", "password1".toCharArray()));
    SharedDataVault.deleteVault("shared");
    System.out.println("SharedDataVault: deleteVault, vaultExists = "
        + SharedDataVault.vaultExists("shared"));
    oProvider.shutdown();
  }

  /** Stores a string and bytes, locks, tries a wrong password, unlocks and reads them back. */
  private static void use(String aName, DataVault aVault) {
    System.out.println(aName + ": created with password \"password1\"");
    aVault.setString("Version", "3");
    aVault.setValue("secret_key_1", new byte[] {1, 2, 3});
    System.out.println(aName + ": setString(Version, \"3\"), setValue(secret_key_1, [1, 2, 3])");
    aVault.lock();
    System.out.println(aName + ": lock, isLocked = " + aVault.isLocked());
    try {
      // A wrong password is expected to throw DataVaultException, whose message and code are
      // printed; if nothing is thrown, nothing is printed and the run goes on.
      aVault.unlock("password2".toCharArray());
    } catch (DataVaultException e) {
      System.out.println(aName + ": unlock(\"password2\") refused: " + e.getMessage()
          + " (code " + e.getErrorCode() + ")");
    }
    aVault.unlock("password1".toCharArray());
    System.out.println(aName + ": unlock(\"password1\"), isLocked = " + aVault.isLocked());
    // After unlocking with "password1", the reads should return "3" and [1, 2, 3] as stored before
    // the lock.
    System.out.println(aName + ": getString(Version) = \"" + aVault.getString("Version")
        + "\", getValue(secret_key_1) = " + Arrays.toString(aVault.getValue("secret_key_1")));
  }
}
