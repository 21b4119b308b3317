package com.sap.csi.authenticator.ui.config.json.model;

import com.sap.csi.authenticator.ui.config.GsonFactory;

/**
 * This is the base object of all representations of objects extracted from the JSON representation of the online
 * configuration. It only stores the version of the message payload.
 */
public class BaseObject {
	/**
	 * Defaults to 1. It is the only field this base class compares or hashes, so subclasses must
	 * include their own fields.
	 */
	protected int version = 1;

	@Override
	public String toString() {
		// This call changes the shared builder in GsonFactory, so pretty printing and disabled
		// HTML escaping then apply to every Gson created later.
		return GsonFactory.getGsonBuilder().setPrettyPrinting().disableHtmlEscaping().create().toJson(this);
	}

  /*
   * (non-Javadoc)
   * 
   * @see java.lang.Object#hashCode()
   */
  @Override
  public int hashCode() {
    final int prime = 31;
    int result = 1;
    result = prime * result + version;
    return result;
  }

  /*
   * (non-Javadoc)
   * 
   * @see java.lang.Object#equals(java.lang.Object)
   */
  @Override
  public boolean equals(final Object oObject) {
    if (this == oObject) {
      return true;
    }
    if (oObject == null) {
      return false;
    }
    // Exact class match, so a subclass instance never equals a base instance. Subclasses rely on
    // this before they cast.
    if (getClass() != oObject.getClass()) {
      return false;
    }
    final BaseObject oOther = (BaseObject) oObject;
    if (version != oOther.version) {
      return false;
    }
    return true;
  }
}
