/*
 * Maps numeric device status codes to message strings and turns failing statuses into
 * IOExceptions. A static block fills the shared mExceptions table once, at class load.
 * getErrorExceptionMessage and getErrorExceptionValue search it in either direction, and
 * throwErrorExceptions throws with the matching message. Every lookup is a linear scan that
 * returns the first match, so table order decides which entry wins when codes or messages repeat.
 */
package com.bralevo.lib;

import java.io.IOException;

/**
 * This class handles all the exceptions that can be thrown by any function of
 * the framework
 * 
 */
public class ExceptionHandler {
	public final static int SUCCESS=0;
	
	/**
	 * Session is invalid
	 */
	public final static int INVALID_SESSION=50;
	
	/**
	 * Invalid license key
	 */	
	public final static int INVALID_LICENSEKEY=51;

	/**
	 * Incompatible firmware version
	 */	
	public final static int INCOMPATIBLE_FIRMWARE=52;

	/**
	 * Blanket message for various functional failures
	 */
	public final static int FUNCTION_FAILED=60;
	
	/**
	 * Bralevo *ware is not able to process the current instruction.
	 */
	public final static int ILLEGAL_INSTRUCTION=61;	
	public final static int BAD_INSTRUCTION_PARAM=62;

	/**
	 * MicroSD fatal failures
	 */
	public final static int OPEN_DISK_FAILURE=100;
	public final static int CLOSE_DISK_FAILURE=101;
	public final static int WRITE_DISK_FAILURE=102;
	public final static int READ_DISK_FAILURE=103;

	/**
	 * IO error codes
	 */
	public final static int NO_DATA_TRANSMISSION = 104;
	public final static int NO_DATA_RECEPTION = 105;
	public final static int ERROR_OCCURED = 63;
	
	//read timeout during a smart card APDU
	public final static int SC_READ_TIMEOUT = 227;
	//ack error during a smart card APDU
	public final static int SC_ACK_ERROR = 228;
	//SW1 error during a smart card APDU
	public final static int SC_SW1_ERROR = 229;
	//EDC error during a smart card APDU
	public final static int SC_EDC_ERROR = 230;
	//no ATR found
	public final static int SC_NO_ATR = 224;
	public final static int SC_ATR_TS_ERROR = 225;
	public final static int SC_ATR_TCK_ERROR = 226;
	

	public final static int POLL_TIMEOUT = 64;

	/**
	 * 0xb0 is 176 in decimal; its table message is "Contactless Enabled".
	 */
	public final static int PAY_ENABLED = 0xb0;

	/**
	 * NO_IO_RESPONSE, like NO_DATA_STORED, has no table entry, so the message lookup returns ""
	 * and throwErrorExceptions returns without throwing.
	 */
	public final static int NO_IO_RESPONSE = 200;

	/**
	 * For generic exception, when no exceptions match then UNKNOWN exception
	 * code is used
	 */
	public final static int UNKNOWN_EXCEPTION=-1;
	
	//extended error codes
	
	/**
	 * AS3922 error
	 */
	public final static int AS3922_ERROR=404;

	public final static int DATA_PAYLOAD_LENGTH_ERROR=300;
	public final static int CUSTOMER_LENGTH_ERROR=301;
	public final static int NO_APPLICATION_DEVICE = 400;
	public final static int NOT_A_VALID_DF_MICROSD = 401;
	public final static int NO_DATA_STORED = 402;
	public final static int NO_SPACE_FOR_TEMP_SYS_FILE = 403;

	/**
	 * Every slot must be non-null, because the loops below read each entry's fields without null
	 * checks.
	 */
	private static ExceptionData mExceptions[] = null;

	static {
		// The size must equal the number of entries. An index past 29 throws during class
		// initialisation, and an unfilled slot makes the lookups throw NullPointerException.
		mExceptions = new ExceptionData[30];
		mExceptions[0] = new ExceptionData(SUCCESS,"Success");
		mExceptions[1] = new ExceptionData(INVALID_SESSION, "Invalid session");
		mExceptions[2] = new ExceptionData(INVALID_LICENSEKEY, "Invalid licenseKey");
		mExceptions[3] = new ExceptionData(INCOMPATIBLE_FIRMWARE, "Incompatible Firmware");
		mExceptions[4] = new ExceptionData(FUNCTION_FAILED, "Function Failed");
		mExceptions[5] = new ExceptionData(ILLEGAL_INSTRUCTION, "Illegal Instruction");
		mExceptions[6] = new ExceptionData(BAD_INSTRUCTION_PARAM, "Bad Instruction Param");
		mExceptions[7] = new ExceptionData(ERROR_OCCURED, "Error occcurred during processing");
		mExceptions[8] = new ExceptionData(POLL_TIMEOUT, "Polling Timeout");
		mExceptions[9] = new ExceptionData(OPEN_DISK_FAILURE, "Open disk failure");
		mExceptions[10] = new ExceptionData(CLOSE_DISK_FAILURE, "Close disk failure");
		mExceptions[11] = new ExceptionData(WRITE_DISK_FAILURE, "Write disk failure");
		mExceptions[12] = new ExceptionData(READ_DISK_FAILURE, "Read disk failure");
		mExceptions[13] = new ExceptionData(NO_DATA_TRANSMISSION, "No data transmission");
		mExceptions[14] = new ExceptionData(NO_DATA_RECEPTION, "No data reception");
		// Repeats entry 14, so every scan stops at index 14 and this entry is never the one
		// returned.
		mExceptions[15] = new ExceptionData(NO_DATA_RECEPTION, "No data reception");
		mExceptions[16] = new ExceptionData(PAY_ENABLED, "Contactless Enabled");
		mExceptions[17] = new ExceptionData(SC_NO_ATR, "(SC) NO_ATR");
		mExceptions[18] = new ExceptionData(SC_ATR_TS_ERROR, "(SC) TS of ATR Error");
		mExceptions[19] = new ExceptionData(SC_ATR_TCK_ERROR, "(SC) TCK of ATR Error");
		mExceptions[20] = new ExceptionData(SC_READ_TIMEOUT, "(SC) Read SC Timeout");
		mExceptions[21] = new ExceptionData(SC_ACK_ERROR, "(SC) ACK Error");
		mExceptions[22] = new ExceptionData(SC_SW1_ERROR, "(SC) SW1 Error");
		mExceptions[23] = new ExceptionData(SC_EDC_ERROR, "(SC) EDC Error");
		mExceptions[24] = new ExceptionData(AS3922_ERROR, "AS3922 Error");
		mExceptions[25] = new ExceptionData(DATA_PAYLOAD_LENGTH_ERROR, "Data payload length error");
		mExceptions[26] = new ExceptionData(CUSTOMER_LENGTH_ERROR, "Customer length error");
		mExceptions[27] = new ExceptionData(NO_APPLICATION_DEVICE, "No appilcation device");		
		mExceptions[28] = new ExceptionData(NOT_A_VALID_DF_MICROSD, "Not a valid microSD");
		mExceptions[29] = new ExceptionData(NO_SPACE_FOR_TEMP_SYS_FILE, "Not enought space on microSD for TEMP_SYS.DFI file");
	}

	public static String getErrorExceptionMessage(
			int iErrorExceptionValue) {
		// Starts at index 1, so SUCCESS (0) is skipped and returns "" instead of "Success";
		// unknown codes also return "".
		for (int iIndex = 1; iIndex < mExceptions.length; iIndex++) {
			if (mExceptions[iIndex].mExceptionId == iErrorExceptionValue) {
				return mExceptions[iIndex].mExceptionString;
			}
		}
		return "";
	}

	public static int getErrorExceptionValue(
			String sErrorExceptionString) {
		// Also skips index 0, so "Success" yields UNKNOWN_EXCEPTION (-1). The match is exact and
		// case-sensitive, and a null argument yields UNKNOWN_EXCEPTION because equals(null) is
		// false.
		for (int iIndex = 1; iIndex < mExceptions.length; iIndex++) {
			if ( mExceptions[iIndex].mExceptionString.equals(sErrorExceptionString)) {
				return mExceptions[iIndex].mExceptionId;
			}
		}
		return UNKNOWN_EXCEPTION;
	}

	/**
	 * Throws an IOException with the message of the matching error code;
	 * codes not found in mExceptions are ignored.
	 * 
	 * Loops through mExceptions for match of exception code, i.e returned status
	 * @param iErrorExceptionStatus bralevo *ware status (exception code) 
	 * @throws IOException
	 */
	public static void throwErrorExceptions(int iErrorExceptionStatus)
			throws IOException {
		// Like the lookups, this scan starts at index 1, so a status of SUCCESS returns without
		// throwing. For example, 229 throws "(SC) SW1 Error".
		for (int iI = 1; iI < mExceptions.length; iI++) {
			if (iErrorExceptionStatus == mExceptions[iI].mExceptionId) {
				throw new IOException(mExceptions[iI].mExceptionString);
			}
		}
	}
}
