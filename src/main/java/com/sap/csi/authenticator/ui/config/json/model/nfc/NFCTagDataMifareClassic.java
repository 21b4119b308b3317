/*
 * Describes an NFC tag entry of type "MifareClassic" (a key plus a sector and a list of block
 * numbers) and builds it from JSON. fromJson parses with the shared Gson and then throws
 * JsonSyntaxException unless type, sector, block, key, key.id and key.name are all present. It
 * checks them in that order and stops at the first failure. equals and hashCode extend the
 * key-based ones from NFCTagData with sector, block contents and type.
 */
package com.sap.csi.authenticator.ui.config.json.model.nfc;

import com.google.gson.JsonSyntaxException;
import com.sap.csi.authenticator.ui.config.GsonFactory;

import java.util.Arrays;

public class NFCTagDataMifareClassic extends NFCTagData {
  public static final String NFC_TYPE = "MifareClassic";

  public String type;

  public String sector;

  public int[] block;

  public NFCTagDataMifareClassic(NFCTagDataKey aTagKey, String aSector, int[] aBlock) {
    super(aTagKey);
    this.sector = aSector;
    this.block = aBlock;
    // type is fixed here to NFC_TYPE, the value that fromJson insists on.
    this.type = NFC_TYPE;
  }

  @Override
  public int hashCode() {
    final int prime = 31;
    int result = super.hashCode();
    result = prime * result + ((sector == null) ? 0 : sector.hashCode());
    // Arrays.hashCode hashes the block values, matching the element-wise Arrays.equals in equals.
    result = prime * result + ((block == null) ? 0 : Arrays.hashCode(block));
    result = prime * result + ((type == null) ? 0 : type.hashCode());
    return result;
  }

  @Override
  public boolean equals(Object obj) {
    if (!super.equals(obj))
      return false;

    // The cast is safe because super.equals has already returned false for any other class.
    NFCTagDataMifareClassic other = (NFCTagDataMifareClassic) obj;
    if (sector == null) {
      if (other.sector != null) {
        return false;
      }
    } else if (!sector.equals(other.sector)) {
      return false;
    }

    if (type == null) {
      if (other.type != null) {
        return false;
      }
    } else if (!type.equals(other.type)) {
      return false;
    }

    if (!Arrays.equals(block, other.block)) {
      return false;
    }

    return true;
  }

  public static final NFCTagDataMifareClassic fromJson(String aJson) {
    // Gson returns null for empty input, which is reported as JsonSyntaxException before the
    // field checks below.
    NFCTagDataMifareClassic oNfcTagData = GsonFactory.getGson().fromJson(aJson, NFCTagDataMifareClassic.class);

    if (oNfcTagData == null) {
      throw new JsonSyntaxException("NFC tag data must not be empty");
    }

    if (!NFC_TYPE.equals(oNfcTagData.type)) {
      throw new JsonSyntaxException("The field \"type\" is mandatory for NFC tag data and should be \"" + NFC_TYPE + "\"");
    }

    // Whitespace counts as empty: a sector of " " fails here even though it is non-null.
    if (isEmpty(oNfcTagData.sector)) {
      throw new JsonSyntaxException("The field \"sector\" is mandatory for NFC tag data");
    }

    if (oNfcTagData.block == null || oNfcTagData.block.length == 0) {
      throw new JsonSyntaxException("The array field \"block\" for NFC tag data should contain at least one integer value");
    }

    if (oNfcTagData.key == null) {
      throw new JsonSyntaxException("The field \"key\" is mandatory for NFC tag data");
    }

    if (isEmpty(oNfcTagData.key.id)) {
      throw new JsonSyntaxException("The field \"key.id\" is mandatory for NFC tag data");
    }

    if (isEmpty(oNfcTagData.key.name)) {
      throw new JsonSyntaxException("The field \"key.name\" is mandatory for NFC tag data");
    }

    return oNfcTagData;
  }

  /**
   * True for null or for a string that is only whitespace after trim.
   */
  private static boolean isEmpty(String aString) {
    if (aString == null || aString.trim().length() == 0) {
      return true;
    }

    return false;
  }
}
