package com.sybase.persistence;

/**
 * The error of a data vault operation. Its code tells the kind: 0 internal
 * error, 1 vault already exists, 3 vault does not exist, 4 invalid argument,
 * 5 invalid password, 6 read error, 7 write error, 8 vault locked, 12 data type
 * mismatch, 50 to 56 password policy violated, 57 password expired, 100 content
 * provider not installed. It is unchecked, as the callers of the vaults
 * neither catch nor declare it everywhere.
 */
public class DataVaultException extends RuntimeException {
	private static final long serialVersionUID = 1L;

	/** The error code */
	private final int errorCode;

	/**
	 * Create the exception.
	 * @param message the message
	 * @param errorCode the error code
	 */
	public DataVaultException(final String message, final int errorCode) {
		super(message);
		// The code is fixed when the exception is made; getErrorCode returns it unchanged.
		this.errorCode = errorCode;
	}

	/**
	 * Create the exception with its cause.
	 * @param message the message
	 * @param errorCode the error code
	 * @param cause the cause
	 */
	public DataVaultException(final String message, final int errorCode, final Throwable cause) {
		// RuntimeException keeps the cause for getCause; only the code is held here.
		super(message, cause);
		this.errorCode = errorCode;
	}

	/**
	 * Get the error code
	 * @return the error code
	 */
	public int getErrorCode() {
		// One of the codes listed on the class, though the constructors accept any int and check
		// none.
		return errorCode;
	}
}
