/*
 * Joins byte arrays by copying the inputs into a newly allocated array; the inputs are left
 * unchanged.
 */
package com.bralevo.lib;

/**
 * a utility class to manage byte arrays
 * 
 */

public class ArrayUtils {
	/**
	 * a utility function to concatenate byte array
	 * 
	 * @param _arr1
	 * @param _arr2
	 * @return
	 */
	static public byte[] concatenateArrays(byte[] _arr1, byte[] _arr2) {
        // The result length is the sum of both lengths, so 3 and 2 bytes give 5, with _arr2
        // starting at index 3. A null argument throws NullPointerException.
        byte[] c = new byte[_arr1.length + _arr2.length];
        System.arraycopy(_arr1, 0, c, 0, _arr1.length);
        System.arraycopy(_arr2, 0, c, _arr1.length, _arr2.length);
        
        return c;	        
    }

    /**
     * a utility function to concatenate single byte element to an ongoing array
     * 
     * @param _arr1
     * @param _element2
     * @return
     */
    static public byte[] concatenateElement(byte[] _arr1, byte _element2) {
        // The element lands at the old length, so {1,2} plus 9 gives {1,2,9}.
        byte[] c = new byte[_arr1.length + 1];
        System.arraycopy(_arr1, 0, c, 0, _arr1.length);
        c[_arr1.length] = _element2;
        
        return c;	        
    }
}
