/*
 * Checks that APDUFactory.selectAID builds a SELECT command: the fixed header 00 A4 04 00, then a
 * length byte, then the AID bytes.
 */
package com.bralevo.lib;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

public class APDUFactoryTest {

	@Test
	public void selectAIDPutsHeaderAndLengthBeforeTheAID() {
		byte[] aid = { (byte) 0xA0, 0x00, 0x00, 0x00, 0x03, 0x10, 0x10 };

		assertArrayEquals(new byte[] { 0x00, (byte) 0xA4, 0x04, 0x00, 0x07, (byte) 0xA0, 0x00,
				0x00, 0x00, 0x03, 0x10, 0x10 }, APDUFactory.selectAID(aid));
	}

	@Test
	public void selectAIDWithoutDataIsBareHeaderWithP3Zero() {
		// A null AID gives a length byte of zero with no data after it.
		assertArrayEquals(new byte[] { 0x00, (byte) 0xA4, 0x04, 0x00, 0x00 },
				APDUFactory.selectAID(null));
	}
}
