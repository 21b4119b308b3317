package com.sap.csi.authenticator;

/**
 * Holds the SAP Authenticator version.
 */
public interface IVersion {

  /**
   * The application version.
   */
  public static final String VERSION = "1.3.5";
}
