/*
 * Wraps one site URL string so that sites are compared, hashed and sorted by that string alone;
 * equals and hashCode treat two null urls as equal.
 */
package com.sap.csi.authenticator.ui.config.json.model;

public class TrustedSite implements Comparable<TrustedSite> {

  public String url;

  public TrustedSite(String aUrl) {
    this.url = aUrl;
  }

  @Override
  public int hashCode() {
    final int prime = 31;
    int result = 1;
    result = prime * result + ((url == null) ? 0 : url.hashCode());
    return result;
  }

  @Override
  public boolean equals(Object aObject) {
    if (this == aObject)
      return true;

    if (aObject == null)
      return false;
    if (getClass() != aObject.getClass())
      return false;

    TrustedSite other = (TrustedSite) aObject;
    if (url == null) {
      if (other.url != null) {
        return false;
      }
    } else if (!url.equals(other.url)) {
      return false;
    }

    return true;
  }

  /**
   * Orders by String.compareTo, which is case-sensitive, so both sites need a non-null url here.
   */
  @Override
  public int compareTo(TrustedSite aAnother) {
    return url.compareTo(aAnother.url);
  }
}
