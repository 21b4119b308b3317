package com.sap.csi.authenticator.otp;

/**
 * Thrown when a text is no valid Base32 (RFC 4648).
 */
public class Base32EncodingException extends IllegalArgumentException {

  private static final long serialVersionUID = 1L;

  /**
   * What is wrong with the text.
   */
  public enum Type {
    /** A character outside the Base32 alphabet. */
    INVALID_CHARACTER,
    /** A length no Base32 text can have, or '=' padding of the wrong count or in the wrong place. */
    INCORRECT_PADDING
  }

  /**
   * Lets callers tell a bad character from bad padding without parsing the message.
   */
  private final Type mErrorType;

  /**
   * Unchecked, as an IllegalArgumentException, so callers of decode need not declare it.
   */
  public Base32EncodingException(String aMessage, Type aErrorType) {
    super(aMessage);
    mErrorType = aErrorType;
  }

  public Type getErrorType() {
    return mErrorType;
  }
}
