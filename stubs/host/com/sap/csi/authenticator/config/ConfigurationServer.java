/*
 * Stand-in for the online configuration server the app activates and updates its online accounts
 * from, which can't be had. Written from the client's calls (ReadConfigurationAsyncTask,
 * ConfigurationConfirmationAsyncTask, UpdateAccountAsyncTask, OnlineConfigurationManager and the
 * ui/config/json model); tests and the README command start it on this machine's loopback address.
 */
package com.sap.csi.authenticator.config;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sap.csi.authenticator.crypto.AlgorithmConfiguration;
import com.sap.csi.authenticator.otp.DigestAlgorithm;
import com.sap.csi.authenticator.otp.OTPGenerator;
import com.sap.csi.authenticator.otp.TypeConverter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Serves one online account over plain HTTP:
 * <ul>
 * <li>POST /activate/TOKEN with the device's public key (PublicKeyData JSON) answers the
 * configuration: encrypted with a fresh AES key, signed by HMAC with a fresh key, both keys wrapped
 * for the device's RSA key, the account seed in it protected by the confirmation code.</li>
 * <li>POST /confirm/TOKEN with confirmPasscode=N answers 200 if N is the seed's passcode of the
 * last, current or next time step, else 403.</li>
 * <li>POST /update/TOKEN?user=NAME&amp;passcode=PP with a new public key answers the current
 * configuration if PP is two consecutive passcodes of the seed around now, else 401.</li>
 * </ul>
 * Any other path answers 401; errors are JSON with code and message. The account's data are public
 * fields a test may change between requests.
 */
public class ConfigurationServer {

  /** The account name, also the user name of the update URL. */
  public String accountName = "alice";

  /** The issuer of the account. */
  public String issuer = "ACME";

  /** The account seed the passcodes are computed from. */
  public byte[] seed;

  /** The confirmation code the user types; the device lower-cases it before deriving its key. */
  public String confirmationCode;

  /** The digest algorithm of the passcodes, e.g. "SHA1". */
  public String digestAlgorithm = "SHA1";

  /** The number of digits of a passcode. */
  public int passcodeLength = 6;

  /** Whether the app must be protected by a password to hold the account. */
  public boolean passwordMandatory = false;

  /** The account's applications, served in this order. */
  public final List<App> applications = new ArrayList<App>();

  /** The URLs of the account's trusted sites. */
  public final List<String> trustedSites = new ArrayList<String>();

  /** The key storage entries, name to the text they hold (e.g. a MIFARE key as hex). */
  public final Map<String, String> keyStorageEntries = new LinkedHashMap<String, String>();

  private static final String CIPHER = "AES/CBC/PKCS5Padding";
  private static final String KEY_WRAPPING = "RSA/ECB/PKCS1Padding";
  private static final String SIGNATURE = "HmacSHA256";
  private static final String KEY_DERIVATION = "PBKDF2WithHmacSHA1";
  private static final int CODE_ITERATIONS = 1000;
  private static final int KEY_BITS = 256;

  private final SecureRandom mRandom = new SecureRandom();
  private final String mToken;
  private HttpServer mServer;
  private int mNextErrorCode;
  private String mNextErrorMessage;

  /**
   * An application of the account; with {@link #nfc} it also reads a MIFARE Classic card whose key
   * is a key storage entry.
   */
  public static class App {
    public final String name;
    public final String url;
    private JsonObject mNfcTagData;

    public App(String aName, String aUrl) {
      name = aName;
      url = aUrl;
    }

    /**
     * Adds NFC tag data: the blocks (offsets in the sector) to read, opened by the key of type
     * "A" or "B" held by the key storage entry of the given name.
     *
     * @return this application
     */
    public App nfc(String aSector, int[] aBlocks, String aKeyType, String aKeyName) {
      JsonObject oKey = new JsonObject();
      oKey.addProperty("id", aKeyType);
      oKey.addProperty("name", aKeyName);
      JsonArray oBlocks = new JsonArray();
      for (int oBlock : aBlocks) {
        oBlocks.add(oBlock);
      }
      mNfcTagData = new JsonObject();
      mNfcTagData.addProperty("type", "MifareClassic");
      mNfcTagData.addProperty("sector", aSector);
      mNfcTagData.add("block", oBlocks);
      mNfcTagData.add("key", oKey);
      return this;
    }
  }

  /**
   * Makes a server for an account with a random seed of 20 bytes and a random confirmation code.
   */
  public ConfigurationServer() {
    seed = randomBytes(20);
    mToken = Long.toHexString(mRandom.nextLong() >>> 1);
    StringBuilder oCode = new StringBuilder();
    for (int i = 0; i < 8; i++) {
      oCode.append("ABCDEFGHJKLMNPQRSTUVWXYZ23456789".charAt(mRandom.nextInt(32)));
    }
    confirmationCode = oCode.toString();
  }

  /**
   * Starts serving on the loopback address.
   *
   * @param aPort
   *          the port, 0 for any free one
   * @return this server
   */
  public ConfigurationServer start(int aPort) throws IOException {
    mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), aPort), 0);
    mServer.createContext("/", this::handle);
    mServer.start();
    return this;
  }

  /**
   * Stops serving.
   */
  public void stop() {
    mServer.stop(0);
  }

  /**
   * @return the URL the user types or scans to activate the account
   */
  public String getActivationUrl() {
    return getBaseUrl() + "/activate/" + mToken;
  }

  /**
   * Makes the next answer, whatever the request, an error.
   *
   * @param aCode
   *          its HTTP status and JSON code, e.g. 500
   * @param aMessage
   *          its message, or null for an answer with no body
   */
  public synchronized void failNext(int aCode, String aMessage) {
    mNextErrorCode = aCode;
    mNextErrorMessage = aMessage;
  }

  private String getBaseUrl() {
    InetSocketAddress oAddress = mServer.getAddress();
    return "http://" + oAddress.getAddress().getHostAddress() + ":" + oAddress.getPort();
  }

  private synchronized void handle(HttpExchange aExchange) throws IOException {
    try {
      byte[] oBody = aExchange.getRequestBody().readAllBytes();
      String oPath = aExchange.getRequestURI().getPath();
      if (mNextErrorCode != 0) {
        int oCode = mNextErrorCode;
        mNextErrorCode = 0;
        sendError(aExchange, oCode, mNextErrorMessage);
      } else if (oPath.equals("/activate/" + mToken)) {
        sendConfiguration(aExchange, oBody);
      } else if (oPath.equals("/confirm/" + mToken)) {
        String oPasscode = parseForm(new String(oBody, StandardCharsets.UTF_8)).get("confirmPasscode");
        if (oPasscode != null && oPasscode.matches("\\d{1,9}") && isPasscode(Integer.parseInt(oPasscode))) {
          send(aExchange, 200, answer(200, "OK"));
        } else {
          sendError(aExchange, 403, "Wrong passcode");
        }
      } else if (oPath.equals("/update/" + mToken)) {
        Map<String, String> oQuery = parseForm(aExchange.getRequestURI().getRawQuery());
        if (accountName.equals(oQuery.get("user")) && isConsecutivePasscode(oQuery.get("passcode"))) {
          sendConfiguration(aExchange, oBody);
        } else {
          sendError(aExchange, 401, "Authentication failed");
        }
      } else {
        sendError(aExchange, 401, "Unknown URL");
      }
    } catch (GeneralSecurityException | RuntimeException e) {
      sendError(aExchange, 500, e.toString());
    } finally {
      aExchange.close();
    }
  }

  /**
   * Answers the configuration encrypted for the public key of the request.
   */
  private void sendConfiguration(HttpExchange aExchange, byte[] aRequest) throws IOException, GeneralSecurityException {
    JsonObject oKeyData = JsonParser.parseString(new String(aRequest, StandardCharsets.UTF_8)).getAsJsonObject();
    byte[] oKeyBytes = Base64.getDecoder().decode(
        URLDecoder.decode(oKeyData.get("urlEncodedPublicKey").getAsString(), "UTF-8"));
    PublicKey oPublicKey = KeyFactory.getInstance(oKeyData.get("algorithm").getAsString())
        .generatePublic(new X509EncodedKeySpec(oKeyBytes));

    byte[] oEncryptionKey = randomBytes(32);
    byte[] oSignatureKey = randomBytes(32);
    JsonObject oConfig = encrypt(oEncryptionKey,
        buildConfiguration().toString().getBytes(StandardCharsets.UTF_8));
    byte[] oCiphertext = Base64.getDecoder().decode(oConfig.get("encryptedData").getAsString());

    Cipher oWrapper = Cipher.getInstance(KEY_WRAPPING);
    oWrapper.init(Cipher.ENCRYPT_MODE, oPublicKey);
    JsonObject oSharedKey = new JsonObject();
    oSharedKey.addProperty("algorithm", KEY_WRAPPING);
    oSharedKey.addProperty("encryptedEncryptionKey", base64(oWrapper.doFinal(oEncryptionKey)));
    oSharedKey.addProperty("encryptedSignatureKey", base64(oWrapper.doFinal(oSignatureKey)));

    Mac oMac = Mac.getInstance(SIGNATURE);
    oMac.init(new SecretKeySpec(oSignatureKey, SIGNATURE));
    JsonObject oSignature = new JsonObject();
    oSignature.addProperty("algorithm", SIGNATURE);
    oSignature.addProperty("signature", base64(oMac.doFinal(oCiphertext)));

    JsonObject oResponse = answer(200, "OK");
    oResponse.addProperty("userId", accountName);
    oResponse.addProperty("timestamp", System.currentTimeMillis());
    oResponse.add("encryptedConfig", oConfig);
    oResponse.add("sharedKey", oSharedKey);
    oResponse.add("signature", oSignature);
    send(aExchange, 200, oResponse);
  }

  /**
   * @return the account's configuration in the clear, its seed and key storage entries encrypted
   */
  private JsonObject buildConfiguration() throws GeneralSecurityException {
    JsonObject oConfig = new JsonObject();
    oConfig.addProperty("version", 1);
    oConfig.addProperty("accountName", accountName);
    oConfig.addProperty("issuer", issuer);
    oConfig.addProperty("digestAlgorithm", digestAlgorithm);
    oConfig.addProperty("passcodeLength", passcodeLength);
    oConfig.addProperty("confirmationUrl", getBaseUrl() + "/confirm/" + mToken);
    oConfig.addProperty("updateUrl", getBaseUrl() + "/update/" + mToken + "?user=[username]&passcode=[passcode]");
    oConfig.addProperty("isPasswordMandatory", passwordMandatory);
    oConfig.addProperty("isCertificateProvisioningEnabled", false);

    // The seed under a key derived from the lower-cased confirmation code.
    byte[] oSalt = randomBytes(16);
    JsonObject oSeed = encrypt(deriveKey(KEY_DERIVATION, confirmationCode.toLowerCase(Locale.ENGLISH).toCharArray(),
        oSalt, CODE_ITERATIONS, KEY_BITS), seed);
    JsonObject oPasswordKey = new JsonObject();
    oPasswordKey.addProperty("algorithm", KEY_DERIVATION);
    oPasswordKey.addProperty("keySizeBits", KEY_BITS);
    oPasswordKey.addProperty("iterations", CODE_ITERATIONS);
    oPasswordKey.addProperty("salt", base64(oSalt));
    oSeed.add("key", oPasswordKey);
    oConfig.add("accountSecretKey", oSeed);

    JsonArray oApps = new JsonArray();
    for (App oApp : applications) {
      JsonObject oJsonApp = new JsonObject();
      oJsonApp.addProperty("appName", oApp.name);
      oJsonApp.addProperty("appUrl", oApp.url);
      if (oApp.mNfcTagData != null) {
        oJsonApp.add("nfcTagData", oApp.mNfcTagData);
      }
      oApps.add(oJsonApp);
    }
    oConfig.add("applications", oApps);

    JsonArray oSites = new JsonArray();
    for (String oUrl : trustedSites) {
      JsonObject oSite = new JsonObject();
      oSite.addProperty("url", oUrl);
      oSites.add(oSite);
    }
    oConfig.add("trustedSites", oSites);

    // Each entry under a key derived from the seed as upper-case hex, as CryptoUtil does.
    char[] oHexSeed = TypeConverter.byteArrayToHEXString(seed).toCharArray();
    JsonArray oEntries = new JsonArray();
    for (Map.Entry<String, String> oEntry : keyStorageEntries.entrySet()) {
      byte[] oKeySeed = randomBytes(16);
      JsonObject oData = encrypt(deriveKey(KEY_DERIVATION, oHexSeed, oKeySeed,
          AlgorithmConfiguration.KEY_STORAGE_ITERATIONS, KEY_BITS), oEntry.getValue().getBytes(StandardCharsets.UTF_8));
      JsonObject oJsonEntry = new JsonObject();
      oJsonEntry.addProperty("version", 1);
      oJsonEntry.addProperty("name", oEntry.getKey());
      oJsonEntry.addProperty("keySizeBits", String.valueOf(KEY_BITS));
      oJsonEntry.addProperty("iv", oData.get("IV").getAsString());
      oJsonEntry.addProperty("keySeed", base64(oKeySeed));
      oJsonEntry.addProperty("keyGenerationAlgorithm", KEY_DERIVATION);
      oJsonEntry.addProperty("algorithm", CIPHER);
      oJsonEntry.addProperty("encryptedData", oData.get("encryptedData").getAsString());
      oEntries.add(oJsonEntry);
    }
    oConfig.add("keyStorageEntries", oEntries);
    return oConfig;
  }

  /**
   * @return the data encrypted with the key and a fresh IV, as EncryptedData JSON
   */
  private JsonObject encrypt(byte[] aKey, byte[] aData) throws GeneralSecurityException {
    byte[] oIv = randomBytes(16);
    Cipher oCipher = Cipher.getInstance(CIPHER);
    oCipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(aKey, "AES"), new IvParameterSpec(oIv));
    JsonObject oData = new JsonObject();
    oData.addProperty("version", 1);
    oData.addProperty("algorithm", CIPHER);
    oData.addProperty("IV", base64(oIv));
    oData.addProperty("encryptedData", base64(oCipher.doFinal(aData)));
    return oData;
  }

  private static byte[] deriveKey(String aAlgorithm, char[] aPassword, byte[] aSalt, int aIterations, int aBits)
      throws GeneralSecurityException {
    return SecretKeyFactory.getInstance(aAlgorithm)
        .generateSecret(new PBEKeySpec(aPassword, aSalt, aIterations, aBits)).getEncoded();
  }

  /**
   * @return whether the passcode is the seed's of the last, current or next time step; compared as
   *         numbers, since the device sends it as an int
   */
  private boolean isPasscode(int aPasscode) throws GeneralSecurityException {
    long oStep = System.currentTimeMillis() / 30000L;
    for (long t = oStep - 1; t <= oStep + 1; t++) {
      if (passcode(t) == aPasscode) {
        return true;
      }
    }
    return false;
  }

  /**
   * @return whether the text is the seed's passcodes of two consecutive time steps, the later one
   *         the last, current or next step, each padded with zeros to its length
   */
  private boolean isConsecutivePasscode(String aPasscodes) throws GeneralSecurityException {
    String oFormat = "%0" + passcodeLength + "d";
    long oStep = System.currentTimeMillis() / 30000L;
    for (long t = oStep - 1; t <= oStep + 1; t++) {
      String oExpected = String.format(Locale.ENGLISH, oFormat, passcode(t - 1))
          + String.format(Locale.ENGLISH, oFormat, passcode(t));
      if (oExpected.equals(aPasscodes)) {
        return true;
      }
    }
    return false;
  }

  private int passcode(long aTimeStep) throws GeneralSecurityException {
    return OTPGenerator.generateTOTP(seed, aTimeStep, String.valueOf(passcodeLength),
        DigestAlgorithm.fromAlgorithm(digestAlgorithm).getHmacAlgorithm());
  }

  private static Map<String, String> parseForm(String aForm) throws IOException {
    Map<String, String> oValues = new HashMap<String, String>();
    if (aForm != null) {
      for (String oPair : aForm.split("&")) {
        int oEquals = oPair.indexOf('=');
        if (oEquals > 0) {
          oValues.put(URLDecoder.decode(oPair.substring(0, oEquals), "UTF-8"),
              URLDecoder.decode(oPair.substring(oEquals + 1), "UTF-8"));
        }
      }
    }
    return oValues;
  }

  private static JsonObject answer(int aCode, String aMessage) {
    JsonObject oResponse = new JsonObject();
    oResponse.addProperty("version", 1);
    oResponse.addProperty("code", aCode);
    oResponse.addProperty("message", aMessage);
    return oResponse;
  }

  private static void sendError(HttpExchange aExchange, int aCode, String aMessage) throws IOException {
    if (aMessage == null) {
      aExchange.sendResponseHeaders(aCode, -1);
      return;
    }
    send(aExchange, aCode, answer(aCode, aMessage));
  }

  private static void send(HttpExchange aExchange, int aStatus, JsonObject aJson) throws IOException {
    byte[] oBytes = aJson.toString().getBytes(StandardCharsets.UTF_8);
    aExchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
    aExchange.sendResponseHeaders(aStatus, oBytes.length);
    try (OutputStream oOut = aExchange.getResponseBody()) {
      oOut.write(oBytes);
    }
  }

  private static String base64(byte[] aBytes) {
    return Base64.getEncoder().encodeToString(aBytes);
  }

  private byte[] randomBytes(int aLength) {
    byte[] oBytes = new byte[aLength];
    mRandom.nextBytes(oBytes);
    return oBytes;
  }

  /**
   * Starts a server on the loopback address at the port given as argument (default 8080) for an
   * account with one application and one trusted site, and prints what the user needs.
   */
  public static void main(String[] aArgs) throws IOException {
    ConfigurationServer oServer = new ConfigurationServer();
    oServer.applications.add(new App("Portal", "https://portal.example.com/login?user=[username]&passcode=[passcode]"));
    oServer.trustedSites.add("https://portal.example.com");
    oServer.start(aArgs.length > 0 ? Integer.parseInt(aArgs[0]) : 8080);
    System.out.println("Activation URL:    " + oServer.getActivationUrl());
    System.out.println("Confirmation code: " + oServer.confirmationCode);
    System.out.println("Stop with Ctrl-C.");
  }
}
