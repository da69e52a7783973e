/*
 * Pairs a status code with its message as one entry of the ExceptionHandler table.
 */
package com.bralevo.lib;

public class ExceptionData {
	public int mExceptionId;
	public String mExceptionString;
	ExceptionData(int id, String str) {
		mExceptionId = id;
		mExceptionString = str;
	}
}
