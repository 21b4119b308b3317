package com.sap.csi.authenticator.ui.config.json.model.nfc;

/**
 * The key that opens the card's sector: its type ("A" or "B"), the name of the key storage entry
 * that holds it, and its value as hex, filled in on the device from that entry.
 */
public class NFCTagDataKey {

  public String id;

  public String name;

  public String value;

  @Override
  public int hashCode() {
    return (value == null) ? 0 : value.hashCode();
  }

  /**
   * Two keys are equal when their values are.
   */
  @Override
  public boolean equals(Object obj) {
    if (this == obj)
      return true;

    if (obj == null || getClass() != obj.getClass())
      return false;

    NFCTagDataKey other = (NFCTagDataKey) obj;
    return (value == null) ? other.value == null : value.equals(other.value);
  }
}
