/*
 * Checks the three TOTP variants against the RFC's eight-digit vectors. Each variant is seeded
 * with the ASCII seed whose length suits its hash: 20 bytes for SHA-1, 32 for SHA-256 and 64 for
 * SHA-512.
 */
package com.sap.csi.authenticator.otp;

import static org.junit.Assert.assertEquals;

import java.nio.charset.StandardCharsets;

import org.junit.Test;

/**
 * The test vectors of RFC 6238, appendix B.
 */
public class OTPGeneratorTest {

  private static final byte[] SEED20 = "12345678901234567890".getBytes(StandardCharsets.US_ASCII);
  private static final byte[] SEED32 = "12345678901234567890123456789012".getBytes(StandardCharsets.US_ASCII);
  private static final byte[] SEED64 =
      "1234567890123456789012345678901234567890123456789012345678901234".getBytes(StandardCharsets.US_ASCII);

  @Test
  public void rfc6238Vectors() throws Exception {
    // The time step is the number of seconds divided by 30 in whole numbers, so 59 / 30 = 1 and
    // 20000000000 / 30 = 666666666; the last case names HMAC-SHA512 explicitly.
    assertEquals(94287082, OTPGenerator.generateTOTP(SEED20, 59 / 30, "8"));
    assertEquals(46119246, OTPGenerator.generateTOTP256(SEED32, 59 / 30, "8"));
    assertEquals(90693936, OTPGenerator.generateTOTP512(SEED64, 59 / 30, "8"));
    assertEquals(47863826, OTPGenerator.generateTOTP(SEED64, 20000000000L / 30, "8",
        DigestAlgorithm.fromAlgorithm("SHA-512").getHmacAlgorithm()));
  }
}
