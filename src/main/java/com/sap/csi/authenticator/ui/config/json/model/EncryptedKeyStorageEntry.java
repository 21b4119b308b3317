package com.sap.csi.authenticator.ui.config.json.model;

/**
 * Maps an encrypted key storage entry. A key storage entry contains key material stored in the secure store in encrypted
 * form. Encrypting the contained key material this way yields "deniable encryption": It is not possible to prove the existence
 * of sensitive data without entering the correct passcode.
 * <p>
 * In detail, a key is derived from the IValue.VERIFICATION_CODE. Using that key, the data contained in this entry is decrypted
 * using a symmetric cipher. The salt is contained in {@link #keySeed}.
 * </p>
 * <p>
 * Note that it is possible to disable the "derive from verification code" capability: if the IValue.VERIFICATION_CODE is left
 * empty -- or, to be precise, null -- as password for the device, this step is skipped.
 * </p>
 * <p>
 * Decrypting the contained key material using the key derived from the IValue.VERIFICATION_CODE will result in key material
 * which itself is encrypted. A 2nd key can be derived from this key material, using {@link #keySeed} again. Then, the
 * {@link #encryptedData} can be decrypted using the symmetric encryption algorithm, {@link #algorithm}, which itself uses an
 * initialization vector, {@link #iv}.
 * </p>
 * <p>
 * To sum up, to retrieve the original decrypted data, a total of two steps need to be executed, each step deriving a key and
 * a decryption step. In both steps, PBKDF2 is used for key derivation and, after that, a symmetric cipher is performed. In the
 * 2nd step, optionally, the password will be skipped, i.e. an empty password will be used for key derivation.
 * </p>
 */
public class EncryptedKeyStorageEntry extends BaseObject {

  /**
	 * Unique name of a storage entry
	 */
  public String name;

  /**
   * The size in bits of the generated, derived symmetric key; passed as parameter to PBKDF2. Note that the encrypted form
   * of {@link #encryptedData} returned holds a number of bits that is a multiple of 8; a key size of 132 Bits would require
   * 17 bytes, i.e. 136 bits.
   */
  public String keySizeBits;

  /**
   * The initialization vector used by {@link #algorithm} to define the 2nd decryption step. In decrypting the data
   * encrypted in the form of {@link #encryptedData}, a new IV is created using this value. <br/>
   * The IV itself is a Base64-encoded version of a sequence of bytes.
   */
  public String iv;

  /**
   * A Base64-encoded version of the salt used in the 2nd decryption step. The actual byte code of the salt is used as salt
   * parameter for PBKDF2.
   */
  public String keySeed;

  /**
   * The PBKDF2 algorithm to be used with key generation. Must be a PBKDF2 algorithm that can be resolved by a call to
   * SecretKeyFactory.getInstance.
   */
  public String keyGenerationAlgorithm;

  /**
   * The symmetric algorithm to be used. The first part of the name of this argument defines the algorithm, i.e. if you
   * have "AES/ECB/PKCS5Padding", this will trigger AES. The 2nd and 3rd part defines the usage pattern, e.g.
   * "ECB/PKCS5Padding".
   */
  public String algorithm;

  /**
   * The actual encrypted data, Base64-encoded. Decrypting it using the symmetric algorithm {@link #algorithm} and a key
   * derived from the passcode yields the original data, encoded as UTF-8 string.
   */
  public String encryptedData;

  /**
   * @see Object#hashCode()
   */
  @Override
  public int hashCode() {
    final int prime = 31;
    int result = super.hashCode();
    result = prime * result + (name == null ? 0 : name.hashCode());
    result = prime * result + (iv == null ? 0 : iv.hashCode());
    result = prime * result + (keySeed == null ? 0 : keySeed.hashCode());
    result = prime * result + (keyGenerationAlgorithm == null ? 0 : keyGenerationAlgorithm.hashCode());
    result = prime * result + (algorithm == null ? 0 : algorithm.hashCode());
    result = prime * result + (encryptedData == null ? 0 : encryptedData.hashCode());
    // keySizeBits is a String, so "128" and " 128" count as different values.
    result = prime * result + (keySizeBits != null ? keySizeBits.hashCode() : 0);
    return result;
  }

  /**
   * @return True if the 2 instances are identical, else False;
   * @see Object#equals(Object)
   */
  @Override
  public boolean equals(Object obj) {
    // super.equals guarantees that obj has the same class, so the cast is safe; it also compares
    // version.
    if (super.equals(obj)) {
      final EncryptedKeyStorageEntry other = (EncryptedKeyStorageEntry) obj;
      if ((this.name == null ? other.name == null : this.name.equals(other.name))
          && (this.iv == null ? other.iv == null : this.iv.equals(other.iv))
          && (this.keySeed == null ? other.keySeed == null : this.keySeed.equals(other.keySeed))
          && (this.keyGenerationAlgorithm == null ? other.keyGenerationAlgorithm == null : this.keyGenerationAlgorithm.equals(other.keyGenerationAlgorithm))
          && (this.algorithm == null ? other.algorithm == null : this.algorithm.equals(other.algorithm))
          && (this.encryptedData == null ? other.encryptedData == null : this.encryptedData.equals(other.encryptedData))
          && (this.keySizeBits == null ? other.keySizeBits == null : this.keySizeBits.equals(other.keySizeBits))
          ) {
        return true;
      }
    }
    return false;
  }
}
