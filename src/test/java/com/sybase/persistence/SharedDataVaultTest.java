/*
 * Tests a shared vault reached through DataVaultProvider, which is set up before each test and
 * shut down after it. The vault name contains a space and a slash. Data stored before a lock must
 * read back through a fresh handle from getVault once the right password unlocks it, and a deleted
 * vault must no longer exist.
 */
package com.sybase.persistence;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import com.sybase.dataprovider.DataVaultProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SharedDataVaultTest {

  private DataVaultProvider mProvider;
  private SharedDataVault mVault;

  @Before
  public void createVault() {
    mProvider = Robolectric.setupContentProvider(DataVaultProvider.class, DataVaultProvider.AUTHORITY);
    SharedDataVault.init(RuntimeEnvironment.getApplication());
    mVault = SharedDataVault.createVault("shared vault/1", "password1".toCharArray());
  }

  @After
  public void closeProvider() {
    mProvider.shutdown();
  }

  @Test
  public void storesAndReadsAcrossLockAndUnlock() {
    mVault.setString("user", "anna");
    mVault.setValue("key", new byte[] {4, 5});
    mVault.lock();
    SharedDataVault oReopened = SharedDataVault.getVault("shared vault/1");
    // A handle from getVault must see the lock made through the first handle, and it must reject
    // the wrong password with code 5 before the right one is tried.
    assertTrue(oReopened.isLocked());
    try {
      oReopened.unlock("password2".toCharArray());
      fail("wrong password accepted");
    } catch (DataVaultException e) {
      assertEquals(5, e.getErrorCode());
    }
    oReopened.unlock("password1".toCharArray());
    assertEquals("anna", oReopened.getString("user"));
    assertArrayEquals(new byte[] {4, 5}, oReopened.getValue("key"));
  }

  @Test
  public void deletedVaultIsGone() {
    SharedDataVault.deleteVault("shared vault/1");
    assertFalse(SharedDataVault.vaultExists("shared vault/1"));
  }
}
