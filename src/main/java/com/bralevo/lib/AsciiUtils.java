/*
 * Converts between bytes and text: byte values to hex strings, hex strings back to bytes,
 * characters to their hex codes, and digit strings to and from packed BCD. All methods are static
 * and stateless. encodeBCD and BDCtoString reverse each other for decimal digits, and an odd final
 * digit is padded with an F low nibble.
 */
package com.bralevo.lib;

/**
 * Some utility functions for ASCII and HEX string
 * 
 */
public class AsciiUtils
{
	/**
	 * nibble / char array
	 */
	private final static String aHex = "0123456789ABCDEF";

	/**
	 * return ASCII of nibble in hex
	 * 
	 * @param _val the method accepts a byte as parameter 
	 * @return
	 */
	static public String getAsciiHex(int _val)
	{
		String str = "";

		int raw = _val;

		if (_val < 0)
		{
			// Maps a negative byte value to its unsigned form, so -1 becomes 255 and prints as "ff
			// ", lowercase with a trailing space, unlike the uppercase array versions.
			raw = 256 + _val;
		}

		if (raw < 16)
		{
			str += "0";
		}
		str += Integer.toHexString(raw) + " ";
		return str;
	}

	/**
	 * return ASCII of nibble in hex
	 * 
	 * @param b the method accepts a byte array as parameter 
	 * @return
	 */
	static public String getAsciiHex(byte[] b)
	{
		return AsciiUtils.getAsciiHex(b, true);
	}

	/**
	 * return ASCII of nibble in hex
	 * 
	 * @param b the method accepts a byte array as parameter 
	 * @param bInclP
	 * @return
	 */
	static public String getAsciiHex(byte[] b, boolean bInclP)
	{
		// Null or empty input returns null rather than an empty string.
		String s = null;

		if (b != null)
		{
			if (b.length != 0)
			{
				StringBuffer sb = new StringBuffer();

				for (int i = 0; i < b.length; i++)
				{
					// raw is sign-extended, but the masks keep only the byte's own nibbles: -1
					// gives 0xf0 >> 4 = 15 and 0x0f = 15, so "FF".
					int raw = b[i];

					// high nibble, then low nibble
					sb.append(aHex.charAt((raw & 0xf0) >> 4)).append(
							aHex.charAt(raw & 0x0f));

					if (bInclP)
					{
						sb.append(" ");
					}
				}

				if (bInclP)
				{
					// Drops the separator after the last byte, so {0x01,0x02} gives "01 02".
					sb.deleteCharAt(sb.length() - 1);
				}

				s = sb.toString();
			}
		}

		return s;
	}

	
	/**
	 * return ASCII of nibble in hex
	 * 
	 * @param b the method accepts a byte array as parameter 
	 * @param bInclP
	 * @param _length
	 * @return
	 */
	static public String getAsciiHex(byte[] b, boolean bInclP, int _length)
	{
		String s = null;

		if (b != null)
		{
			if (b.length != 0)
			{
				StringBuffer sb = new StringBuffer();

				// Only the first _length bytes are printed. A _length above b.length throws, and a
				// _length of 0 with bInclP true makes the deleteCharAt below throw.
				for (int i = 0; i < _length; i++)
				{
					int raw = b[i];

					// high nibble, then low nibble
					sb.append(aHex.charAt((raw & 0xf0) >> 4)).append(
							aHex.charAt(raw & 0x0f));

					if (bInclP)
					{
						sb.append(" ");
					}
				}

				if (bInclP)
				{
					sb.deleteCharAt(sb.length() - 1);
				}

				s = sb.toString();
			}
		}

		return s;
	}

	/**
	 * Converts hex string to byte array.
	 * 
	 * @param sString
	 * @return
	 */
	static public byte[] hexStringToByteArray(String sString)
	{
		// Spaces are stripped first, so "0A 1B" gives {0x0A,0x1B}. An odd digit count such as
		// "ABC" reads past the end on the last pair and throws.
		sString = sString.replace(" ", "");

		int l = sString.length();

		byte[] d = new byte[l / 2];

		for (int iI = 0; iI < l; iI += 2)
		{
			d[iI / 2] = (byte) ((Character.digit(sString.charAt(iI), 16) << 4) + Character
					.digit(sString.charAt(iI + 1), 16));
		}

		return d;
	}
	
	/**
	 * Converts each character of the string to its hex code.
	 * 
	 * @param asciiStr => input string.
	 * @return => the hex string representation of the ascii string.
	 */
	public static String asciiToHex(String asciiStr) {
	    	char[] chars = asciiStr.toCharArray();
	    	StringBuilder hex = new StringBuilder();
	    	
	    	for (int i = 0; i < chars.length; i++){
	    		// Hex codes are lowercase and unpadded, so "A" gives "41" but a tab gives just
	    		// "9".
	    		hex.append(Integer.toHexString(chars[i]));
	    	}
	    
	    	return hex.toString();
	    }
			
	/**
	 * Convert ASCII to encoded BCD
	 * 
	 * @param _asciiStr
	 * @return BCD as byte array
	 */
	public static byte[] encodeBCD(String _asciiStr) {
		int idx = 0;
	
		// Rounds up to whole bytes, so 5 digits need (5+1)/2 = 3 bytes.
		byte outBytes[] = new byte[(_asciiStr
				.length()
				+ _asciiStr.length() % 2) / 2];
		int nibble = 0;
	
		// Packs digit pairs without checking that they are digits. For "12345" it writes 0x12 and
		// 0x34 and stops with nibble at 4; the odd-length branch then writes 0x5F.
		for (nibble = 0; nibble < _asciiStr.length() - _asciiStr.length() % 2; nibble += 2) {
			
			// Ascii to BCD encoding here.
			int upByte = (_asciiStr.charAt(nibble) - 0x0030) << 4;
	
			int lowByte = _asciiStr.charAt(nibble + 1) - 0x0030;
	
			outBytes[idx++] = (byte) (upByte | lowByte);
		}
	
		// Pad with 'F' if the length is odd
		if (_asciiStr.length() % 2 == 1) 
			outBytes[idx] = (byte) ((_asciiStr.charAt(nibble) - 0x0030) << 4 | 0x0f);
	
		return outBytes;
	}
	
	/**
	 * Convert BCD to Long value
	 * 
	 * @param _data
	 *            the 4nc BCD byte array to be converted
	 * @return numeric long value from the hex string representation
	 */
	static public long BDCtoLong(byte _data[], int _start, int _length) {
		int idx = 0;
		long value = 0;
	
		for (; idx<_length; idx++) {
			// Each byte contributes two decimal digits, high nibble first, so {0x12,0x34} gives
			// 1234. As in BDCtoString, a low nibble of 0xF is padding and is skipped, so the 0x5F
			// written by encodeBCD reads as 5.
			long t1 = (_data[_start+idx] >> 4) & 0X0F;
			long t2 = (_data[_start+idx] & 0X0F);
	
			value = (value * 10) + t1;
			if (t2 != 15) {
				value = (value * 10) + t2; 
			}
		}
		return value;
	}

	/**
	 * Convert BCD to numeric string (without sign prefix) 
	 * 
	 * @param _data
	 *            the 4nc BCD byte array to be converted
	 * @return numeric string from the BCD representation
	 */
	static public String BDCtoString(byte _data[], int _start, int _length) {
		int idx = 0;
		StringBuffer buff = new StringBuffer();
		//t1 is top 4 bits, t2 is bottom 4 bits; a bottom nibble of 0xF is padding
		for (; idx< _length; idx++) {	
			int t1 = (_data[_start+idx] >> 4) & 0X0F;
			int t2 = _data[_start+idx] & 0X0F;

			buff.append((char)(t1 + 48));
			// Only a low nibble of 0xF is dropped, so the 0x5F written by encodeBCD turns back
			// into "5".
			if (t2 != 15) {
				buff.append((char)(t2 + 48));
			} 
		}
		return buff.toString();
	}
	
}
