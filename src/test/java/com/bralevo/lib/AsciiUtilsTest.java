/*
 * Checks AsciiUtils conversions between bytes, hex text and packed decimal digits, including round
 * trips where encodeBCD output is read back by BDCtoLong and BDCtoString.
 */
package com.bralevo.lib;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class AsciiUtilsTest {

	@Test
	public void getAsciiHexOfIntIsPaddedLowercaseWithTrailingSpace() {
		assertEquals("0a ", AsciiUtils.getAsciiHex(10));
		// -1 is expected as ff, the low byte only.
		assertEquals("ff ", AsciiUtils.getAsciiHex(-1));
	}

	@Test
	public void getAsciiHexOfArray() {
		byte[] b = { 0x01, (byte) 0xFF, 0x5A };

		assertEquals("01 FF 5A", AsciiUtils.getAsciiHex(b));
		assertEquals("01FF5A", AsciiUtils.getAsciiHex(b, false));
		// The int argument limits the output to the first two bytes.
		assertEquals("01 FF", AsciiUtils.getAsciiHex(b, true, 2));
		// Empty and null input both give null rather than an empty string.
		assertNull(AsciiUtils.getAsciiHex(new byte[0]));
		assertNull(AsciiUtils.getAsciiHex(null, false, 0));
	}

	@Test
	public void hexStringToByteArrayStripsSpaces() {
		// Spaces are dropped and lowercase digits are accepted.
		assertArrayEquals(new byte[] { 0x0A, 0x1B, (byte) 0xFF },
				AsciiUtils.hexStringToByteArray("0A 1bFF"));
	}

	@Test
	public void asciiToHexGivesCharacterCodes() {
		assertEquals("41617a", AsciiUtils.asciiToHex("Aaz"));
	}

	@Test
	public void encodeBCDPacksDigitsAndPadsOddLengthWithF() {
		assertArrayEquals(new byte[] { 0x12, 0x34 }, AsciiUtils.encodeBCD("1234"));
		// Five digits fill two and a half bytes, so the last low nibble is F.
		assertArrayEquals(new byte[] { 0x12, 0x34, 0x5F }, AsciiUtils.encodeBCD("12345"));
	}

	@Test
	public void BDCtoLongReadsDigitsFromStartWithoutPadding() {
		// Offset 2 and length 2 select bytes 0x90 and 0x12, giving 9012.
		assertEquals(9012L, AsciiUtils.BDCtoLong(new byte[] { 0x12, 0x34, (byte) 0x90, 0x12 }, 2, 2));
		assertEquals(12345L, AsciiUtils.BDCtoLong(AsciiUtils.encodeBCD("12345"), 0, 3));
	}

	@Test
	public void BDCtoStringReadsBackEncodedDigitsWithoutPadding() {
		byte[] bcd = AsciiUtils.encodeBCD("0012345");

		assertEquals("0012345", AsciiUtils.BDCtoString(bcd, 0, bcd.length));
		// "0012345" encodes to 00 12 34 5F, so bytes 2 and 3 are 34 5F and read as 345 with the F
		// dropped.
		assertEquals("345", AsciiUtils.BDCtoString(bcd, 2, 2));
	}
}
