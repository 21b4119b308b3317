package com.sap.csi.authenticator.otp;

import java.io.ByteArrayOutputStream;
import java.util.Locale;

/**
 * Base32 (RFC 4648) decoding of secrets, as users type them or otpauth URIs carry them: upper or
 * lower case, with or without '=' padding.
 */
public final class Base32 {

  private static final String ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567";

  private Base32() {
  }

  /**
   * Decodes the text.
   *
   * @param aText
   *          the Base32 text
   * @return the decoded bytes
   * @throws Base32EncodingException
   *           with INVALID_CHARACTER or INCORRECT_PADDING
   */
  public static byte[] decode(String aText) throws Base32EncodingException {
    // The English locale makes 'i' become 'I' on every device, including those with a Turkish
    // locale.
    String oText = aText.toUpperCase(Locale.ENGLISH);
    // Only the characters before the first '=' are decoded.
    int oLength = oText.indexOf('=') < 0 ? oText.length() : oText.indexOf('=');
    // A last group of 1, 3 or 6 characters holds no whole byte; '=' only fills the last group of
    // 8 up, and nothing else follows it.
    int oRest = oLength % 8;
    int oPadding = oText.length() - oLength;
    // For example, "MZXW6===" has 5 data characters, so the rest is 5 and the padding has to be 3.
    // With a rest of 0, any '=' is refused.
    if (oRest == 1 || oRest == 3 || oRest == 6 || (oPadding > 0 && oPadding != (8 - oRest) % 8)
        || !oText.substring(oLength).matches("=*")) {
      throw new Base32EncodingException("Incorrect padding", Base32EncodingException.Type.INCORRECT_PADDING);
    }

    ByteArrayOutputStream oOut = new ByteArrayOutputStream();
    int oBuffer = 0;
    int oBits = 0;
    for (int i = 0; i < oLength; i++) {
      int oValue = ALPHABET.indexOf(oText.charAt(i));
      if (oValue < 0) {
        throw new Base32EncodingException("Invalid character: " + oText.charAt(i),
            Base32EncodingException.Type.INVALID_CHARACTER);
      }
      oBuffer = (oBuffer << 5) | oValue;
      oBits += 5;
      // Each character adds 5 bits, and once 8 are held the top byte is written. Bits left over at
      // the end are dropped, so 8 characters give exactly 5 bytes.
      if (oBits >= 8) {
        oBits -= 8;
        oOut.write(oBuffer >> oBits);
        oBuffer &= (1 << oBits) - 1;
      }
    }
    return oOut.toByteArray();
  }
}
