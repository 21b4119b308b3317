/*
 * Stand-in for the reader's MIFARE Classic commands (android.nfc.tech.MifareClassic), which need
 * NFC hardware: a Robolectric shadow, enabled per test with
 * @Config(shadows = ShadowMifareClassic.class), answering them from the memory of the
 * MifareClassicCard the tag was made for. connect and close are Robolectric's
 * (ShadowBasicTagTechnology); the sector and block arithmetic is the framework's own.
 */
package com.sap.csi.authenticator.ui.nfc;

import android.nfc.tech.MifareClassic;
import android.nfc.tech.TagTechnology;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowBasicTagTechnology;

import java.io.IOException;
import java.util.Arrays;

/**
 * Authentication compares the key with the sector's trailer and opens that sector alone; reading a
 * block outside the open sector fails with IOException, as the card refuses it.
 */
@Implements(MifareClassic.class)
public class ShadowMifareClassic extends ShadowBasicTagTechnology {

  @RealObject
  private MifareClassic mRealMifareClassic;

  /** The sector the last authentication opened, -1 if none. */
  private int mAuthenticatedSector = -1;

  @Implementation
  protected boolean authenticateSectorWithKeyA(int aSector, byte[] aKey) throws IOException {
    return authenticate(aSector, aKey, 0);
  }

  @Implementation
  protected boolean authenticateSectorWithKeyB(int aSector, byte[] aKey) throws IOException {
    return authenticate(aSector, aKey, 10);
  }

  @Implementation
  protected byte[] readBlock(int aBlockIndex) throws IOException {
    checkConnected();
    if (mRealMifareClassic.blockToSector(aBlockIndex) != mAuthenticatedSector) {
      throw new IOException("Transceive failed");
    }
    // A trailer block comes back with key A as stored, while a real card always reads key A as
    // zeros.
    int oStart = aBlockIndex * MifareClassic.BLOCK_SIZE;
    return Arrays.copyOfRange(memory(), oStart, oStart + MifareClassic.BLOCK_SIZE);
  }

  /**
   * Compares the key with the one at aOffset of the sector's trailer; a sector the card lacks or
   * another key leaves no sector open.
   */
  private boolean authenticate(int aSector, byte[] aKey, int aOffset) {
    checkConnected();
    byte[] oMemory = memory();
    int oTrailer = (mRealMifareClassic.sectorToBlock(aSector) + mRealMifareClassic.getBlockCountInSector(aSector) - 1)
        * MifareClassic.BLOCK_SIZE;
    boolean oMatch = (oTrailer < oMemory.length)
        && Arrays.equals(aKey, Arrays.copyOfRange(oMemory, oTrailer + aOffset, oTrailer + aOffset + 6));
    mAuthenticatedSector = oMatch ? aSector : -1;
    return oMatch;
  }

  private void checkConnected() {
    if (!isConnected()) {
      throw new IllegalStateException("Call connect() first!");
    }
  }

  private byte[] memory() {
    return mRealMifareClassic.getTag().getTechExtras(TagTechnology.MIFARE_CLASSIC).getByteArray(MifareClassicCard.EXTRA_MEMORY);
  }
}
