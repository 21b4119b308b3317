package com.sap.csi.authenticator.ui.config.json.model.nfc;

import java.util.Objects;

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
    // All three fields, value included, take part in hash and equality. A key must not be changed
    // while it sits in a hash set, e.g. when value is filled in.
    return Objects.hash(id, name, value);
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj)
      return true;

    if (obj == null || getClass() != obj.getClass())
      return false;

    NFCTagDataKey other = (NFCTagDataKey) obj;
    return Objects.equals(id, other.id) && Objects.equals(name, other.name) && Objects.equals(value, other.value);
  }
}
