/*
 * Builds ISO 7816 command APDUs as byte arrays: a five-byte header of CLA, INS, P1, P2 and P3 at
 * the OFFSET_ positions, followed by any command data. selectAID fixes the SELECT parameters and
 * hands off to buildCommand, which lays out the header and appends the data.
 */
package com.bralevo.lib;

public class APDUFactory {

    public static final byte OFFSET_CLA = 0x00;
    public static final byte OFFSET_INS = 0x01;
    public static final byte OFFSET_P1 = 0x02;
    public static final byte OFFSET_P2 = 0x03;
    public static final byte OFFSET_P3 = 0x04;

    public static final byte APDU_INS_SELECT = (byte) 0xA4;

    /**
     * utility function to build a APDU Command Given the CLA, INS, P1, P2 and
     * data.
     *
     * @param _cla
     * @param _command
     * @param _p1
     * @param _p2
     * @param _data
     * @return
     */
    private static byte[] buildCommand(int _cla, int _command, int _p1,
                                       int _p2, byte[] _data) {
        // A null data array leaves this at zero, so the result is a bare five-byte header with P3
        // set to 0.
        int dataLength = 0;

        if (_data != null) {
            dataLength = _data.length;
        }


        //prepare command
        byte[] command = new byte[5 + dataLength];

        // prepare command structure
        command[OFFSET_CLA] = (byte) _cla;
        command[OFFSET_INS] = (byte) _command;
        command[OFFSET_P1] = (byte) _p1;
        command[OFFSET_P2] = (byte) _p2;

        // with data
        if (_data != null) {
            // P3 keeps only the low byte of the length, so 256 data bytes are all copied but P3
            // reads 0.
            command[OFFSET_P3] = (byte) _data.length;
            System.arraycopy(_data, 0, command, 5, dataLength);
        }
        // data == null
        else {
            command[OFFSET_P3] = 0;
        }
        return command;
    }

    /**
     * The static factory method to build a function to select the AID
     * application
     *
     * @param _aid
     * @return
     */
    static public byte[] selectAID(byte[] _aid) {
        // With a 7-byte AID this returns 12 bytes: 00 A4 04 00 07 followed by the AID.
        return buildCommand(0, APDU_INS_SELECT, 4, 0, _aid);
    }

}
