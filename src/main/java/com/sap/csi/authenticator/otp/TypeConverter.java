package com.sap.csi.authenticator.otp;

import android.util.Base64;

/**
 * Converts bytes to and from hex and Base64 text.
 */
public final class TypeConverter {

  private static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();

  private TypeConverter() {
  }

  /**
   * @return the bytes as upper-case hex, two digits a byte, e.g. "04A1FF"
   */
  public static String byteArrayToHEXString(byte[] aBytes) {
    char[] oChars = new char[aBytes.length * 2];
    for (int i = 0; i < aBytes.length; i++) {
      // The mask is needed because bytes are signed: 0xA1 is -95, and shifting it alone would give
      // a negative index.
      oChars[2 * i] = HEX_DIGITS[(aBytes[i] >> 4) & 0x0F];
      oChars[2 * i + 1] = HEX_DIGITS[aBytes[i] & 0x0F];
    }
    return new String(oChars);
  }

  /**
   * @return the bytes of a hex text of either case
   * @throws IllegalArgumentException
   *           if the text is not hex of an even length
   */
  public static byte[] parseHexBinary(String aHex) {
    // An odd length is refused before any parsing, and an empty text gives an empty array.
    if (aHex.length() % 2 != 0) {
      throw new IllegalArgumentException("Hex text of odd length: " + aHex);
    }
    byte[] oBytes = new byte[aHex.length() / 2];
    for (int i = 0; i < oBytes.length; i++) {
      // Both cases are accepted, and a non-hex character gives -1.
      int oHigh = Character.digit(aHex.charAt(2 * i), 16);
      int oLow = Character.digit(aHex.charAt(2 * i + 1), 16);
      if (oHigh < 0 || oLow < 0) {
        throw new IllegalArgumentException("Not a hex text: " + aHex);
      }
      oBytes[i] = (byte) ((oHigh << 4) | oLow);
    }
    return oBytes;
  }

  /**
   * @return the bytes as standard Base64 with padding and no line breaks
   */
  public static String printBase64Binary(byte[] aBytes) {
    // NO_WRAP keeps line breaks out, so the text can go into a URL or JSON as one piece.
    return Base64.encodeToString(aBytes, Base64.NO_WRAP);
  }
}
