/*
 * Checks the two byte-array joining helpers, which keep the first array's bytes in order and put
 * the added bytes after them.
 */
package com.bralevo.lib;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

public class ArrayUtilsTest {

	@Test
	public void concatenateArraysPutsSecondAfterFirst() {
		assertArrayEquals(new byte[] { 1, 2, 3, 4, 5 },
				ArrayUtils.concatenateArrays(new byte[] { 1, 2, 3 }, new byte[] { 4, 5 }));
	}

	@Test
	public void concatenateElementAppendsOneByte() {
		assertArrayEquals(new byte[] { 1, 2, 9 },
				ArrayUtils.concatenateElement(new byte[] { 1, 2 }, (byte) 9));
	}
}
