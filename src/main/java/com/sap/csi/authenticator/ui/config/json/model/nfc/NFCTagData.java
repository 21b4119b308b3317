/*
 * Base for NFC tag descriptions that are identified by their key: equality and hashing use only
 * key, and toString renders the object as pretty JSON through GsonFactory.
 */
package com.sap.csi.authenticator.ui.config.json.model.nfc;

import com.sap.csi.authenticator.ui.config.GsonFactory;

public abstract class NFCTagData {

  public NFCTagDataKey key;

  public NFCTagData(NFCTagDataKey aTagKey) {
    this.key = aTagKey;
  }

  @Override
  public int hashCode() {
    final int prime = 31;
    int result = 1;
    result = prime * result + ((key == null) ? 0 : key.hashCode());
    return result;
  }

  /**
   * Requires the exact same runtime class, so subclasses can call this first and then cast the
   * other object without a check.
   */
  @Override
  public boolean equals(Object obj) {
    if (this == obj)
      return true;

    if (obj == null)
      return false;
    if (getClass() != obj.getClass())
      return false;

    NFCTagData other = (NFCTagData) obj;

    if (key == null) {
      if (other.key != null) {
        return false;
      }
    } else if (!key.equals(other.key)) {
      return false;
    }

    return true;
  }

  public String toString() {
    // Pretty printing is set on GsonFactory's shared builder, so it stays set for later Gsons.
    return GsonFactory.getGsonBuilder().setPrettyPrinting().disableHtmlEscaping().create().toJson(this);
  }

}
