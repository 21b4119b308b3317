/*
 * Stand-in for a MIFARE Classic 1K card, the card ReadNFCCardAsyncTask reads, which can't be had
 * without NFC hardware: its id and its 16 sectors of 4 blocks of 16 bytes, the last block of each
 * sector (the trailer) holding key A and key B as on a real card. toTag() gives the
 * android.nfc.Tag the reader delivers for it; ShadowMifareClassic answers the reader's commands.
 */
package com.sap.csi.authenticator.ui.nfc;

import android.nfc.Tag;
import android.nfc.tech.MifareClassic;
import android.nfc.tech.TagTechnology;
import android.os.Bundle;

/**
 * A blank card has zero data and every sector opened by the transport key
 * (MifareClassic.KEY_DEFAULT) as key A and key B.
 */
public class MifareClassicCard {

  /** Name of the MifareClassic tech extra of the tag that carries the card's memory. */
  static final String EXTRA_MEMORY = "memory";

  /** Access bits of a trailer as a card is shipped (keys A and B both open the data blocks). */
  private static final byte[] ACCESS_BITS = { (byte) 0xFF, 0x07, (byte) 0x80, 0x69 };

  private final byte[] mId;

  private final byte[] mMemory = new byte[MifareClassic.SIZE_1K];

  /**
   * Makes a blank card.
   *
   * @param aId the card's id (UID)
   */
  public MifareClassicCard(byte[] aId) {
    // Block 0 stays all zero here, while a real card holds its UID and manufacturer data there.
    mId = aId;
    for (int oSector = 0; oSector < 16; oSector++) {
      setKeys(oSector, MifareClassic.KEY_DEFAULT, MifareClassic.KEY_DEFAULT);
    }
  }

  /**
   * Writes the keys of a sector into its trailer (block 3), with the shipped access bits.
   *
   * @param aSector sector 0-15
   * @param aKeyA key A, 6 bytes
   * @param aKeyB key B, 6 bytes
   * @return this card
   */
  public MifareClassicCard setKeys(int aSector, byte[] aKeyA, byte[] aKeyB) {
    int oTrailer = (aSector * 4 + 3) * MifareClassic.BLOCK_SIZE;
    System.arraycopy(aKeyA, 0, mMemory, oTrailer, 6);
    System.arraycopy(ACCESS_BITS, 0, mMemory, oTrailer + 6, 4);
    System.arraycopy(aKeyB, 0, mMemory, oTrailer + 10, 6);
    return this;
  }

  /**
   * Writes a data block of a sector.
   *
   * @param aSector sector 0-15
   * @param aBlock block 0-2 inside the sector
   * @param aData 16 bytes
   * @return this card
   */
  public MifareClassicCard setBlock(int aSector, int aBlock, byte[] aData) {
    System.arraycopy(aData, 0, mMemory, (aSector * 4 + aBlock) * MifareClassic.BLOCK_SIZE, MifareClassic.BLOCK_SIZE);
    return this;
  }

  /**
   * Makes the tag a reader discovers for this card: its id, techs NfcA (SAK 0x08, ATQA 0x0004, a
   * MIFARE Classic 1K) and MifareClassic, whose extras carry the card's memory.
   *
   * @return the tag
   */
  public Tag toTag() {
    Bundle oNfcA = new Bundle();
    oNfcA.putShort("sak", (short) 0x08);
    oNfcA.putByteArray("atqa", new byte[] { 0x04, 0x00 });
    Bundle oMifareClassic = new Bundle();
    oMifareClassic.putByteArray(EXTRA_MEMORY, mMemory);
    return Tag.createMockTag(mId, new int[] { TagTechnology.NFC_A, TagTechnology.MIFARE_CLASSIC },
        new Bundle[] { oNfcA, oMifareClassic }, 0);
  }
}
