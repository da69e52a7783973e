/*
 * Example use of the library, run after the build from the project root:
 *   java -cp target/classes examples/Example.java A0000000031010 12345 229
 * Arguments: an AID in hex, a digit string and a device status code.
 */
import java.io.IOException;

import com.bralevo.lib.APDUFactory;
import com.bralevo.lib.AsciiUtils;
import com.bralevo.lib.ExceptionHandler;

public class Example
{
	public static void main(String[] _args)
	{
		byte[] aid = AsciiUtils.hexStringToByteArray(_args[0]);
		System.out.println("SELECT APDU: " + AsciiUtils.getAsciiHex(APDUFactory.selectAID(aid)));

		byte[] bcd = AsciiUtils.encodeBCD(_args[1]);
		System.out.println("BCD:         " + AsciiUtils.getAsciiHex(bcd));
		System.out.println("read back:   " + AsciiUtils.BDCtoString(bcd, 0, bcd.length));

		int status = Integer.parseInt(_args[2]);
		System.out.println("message:     " + ExceptionHandler.getErrorExceptionMessage(status));
		try
		{
			ExceptionHandler.throwErrorExceptions(status);
			System.out.println("no exception");
		}
		catch (IOException e)
		{
			System.out.println("IOException: " + e.getMessage());
		}
	}
}
