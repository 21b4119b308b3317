package com.sap.csi.authenticator.secstore.model;

import static org.junit.Assert.assertEquals;

import com.sap.csi.authenticator.util.AccountUtil;

import org.junit.Test;

public class AccountTest {

  @Test
  public void attributesSurviveTheStoredBytes() {
    Account oAccount = AccountUtil.createAccount("alice", "ACME Ünïcode", "8", "SHA256", "alice : ACME", "true",
        "http://127.0.0.1:8080/update?user=[username]&passcode=[passcode]");
    Account oRead = new Account(oAccount.getBytes());

    assertEquals(oAccount.getId(), oRead.getId());
    assertEquals("alice", oRead.getAccountName());
    assertEquals("ACME Ünïcode", oRead.getIssuer());
    assertEquals("8", oRead.getDigits());
    assertEquals("SHA256", oRead.getAlgorithm());
    assertEquals("alice : ACME", oRead.getDisplayName());
    assertEquals(true, oRead.isOnlineConfigured());
    assertEquals(oAccount.getUpdateUrl(), oRead.getUpdateUrl());
  }
}
