/*
 * Stores accounts with known secrets and checks the passcode pipeline from start to finish.
 * getValidCode computes the code for a time step, formatCode pads it to the account's digits, and
 * formatCodeWithSpace splits it in half.
 */
package com.sap.csi.authenticator.util;

import static org.junit.Assert.assertEquals;

import com.sap.csi.authenticator.AppTestCase;
import com.sap.csi.authenticator.secstore.model.Account;

import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class CommonTest extends AppTestCase {

  /** An account of the store with the given secret, as the add screen stores it. */
  private Account account(String aSecret, String aDigits, String aAlgorithm) {
    Account oAccount = AccountUtil.createAccount("alice", "ACME", aDigits, aAlgorithm, null);
    // The secret is stored as the raw ASCII bytes of the string: 20 bytes for the SHA1 account and
    // 32 for the SHA-256 one.
    mApp.getSecureStore().addAccount(oAccount, aSecret.getBytes(StandardCharsets.US_ASCII));
    return oAccount;
  }

  @Test
  public void showsTheCodeOfTheStepIn6Or8Digits() throws Exception {
    setUpStore(null, 0);
    Account oSix = account("12345678901234567890", "6", "SHA1");
    Account oEight = account("12345678901234567890123456789012", "8", "SHA-256");

    // Step 1 is the second 30-second step. Six digits are split 3 + 3, and eight digits 4 + 4
    // below.
    assertEquals("287 082", Common.formatCodeWithSpace(
        Common.formatCode(Common.getValidCode(oSix, 1), oSix.getDigits()), oSix.getDigits()));
    assertEquals("4611 9246", Common.formatCodeWithSpace(
        Common.formatCode(Common.getValidCode(oEight, 1), oEight.getDigits()), oEight.getDigits()));
    // Codes keep their leading zeros: RFC 6238 gives 07081804 at 1111111109 s.
    assertEquals("081 804", Common.formatCodeWithSpace(
        Common.formatCode(Common.getValidCode(oSix, 1111111109L / 30), "6"), "6"));
  }
}
