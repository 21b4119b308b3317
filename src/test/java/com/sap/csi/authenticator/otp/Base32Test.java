/*
 * Decodes one known secret in upper case, in lower case and with trailing padding, and checks the
 * error type the exception reports for each kind of bad input.
 */
package com.sap.csi.authenticator.otp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class Base32Test {

  @Test
  public void decodesOtpauthSecretsInEitherCaseWithOrWithoutPadding() {
    byte[] oHello = "Hello!".getBytes(StandardCharsets.US_ASCII);
    assertArrayEquals(oHello, Base32.decode("JBSWY3DPEE"));
    assertArrayEquals(oHello, Base32.decode("jbswy3dpee"));
    assertArrayEquals(oHello, Base32.decode("JBSWY3DPEE======"));
  }

  @Test
  public void reportsWhatIsWrong() {
    // Nine characters, and ten characters plus four padding signs, are not multiples of eight;
    // padding may not appear mid-text; and 1 lies outside the A–Z, 2–7 alphabet.
    assertError("JBSWY3DPE", Base32EncodingException.Type.INCORRECT_PADDING);
    assertError("JBSWY3DPEE====", Base32EncodingException.Type.INCORRECT_PADDING);
    assertError("JBSW=Y3DPEE=====", Base32EncodingException.Type.INCORRECT_PADDING);
    assertError("JBSWY3D1", Base32EncodingException.Type.INVALID_CHARACTER);
  }

  private static void assertError(String aText, Base32EncodingException.Type aType) {
    try {
      Base32.decode(aText);
      fail(aText);
    } catch (Base32EncodingException e) {
      assertEquals(aText, aType, e.getErrorType());
    }
  }
}
