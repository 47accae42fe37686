/*
 * Computes a 24-bit CRC of a character sequence: Get seeds a fresh register with the initial
 * value, feeds every char through update in order, and returns the register.
 */
package com.jalnodor.colormyname.Utils;

/**
 * Helper class to take a string and return a CRC24 checksum.
 */
public class CRC24 {

    private static final int CRC24_INIT = 0x00b704CE;
    private static final int CRC24_POLY = 0x01864CFB;

    private int crc = CRC24_INIT;

    private CRC24() {}

    public static int Get(CharSequence s) {
        CRC24 crc24 = new CRC24();
        for (int i = 0; i < s.length(); i++) {
            crc24.update(s.charAt(i));
        }
        return crc24.getValue();
    }

    /**
     * Each of the eight steps shifts left; a carry into bit 24 is cancelled by the polynomial's
     * own bit 24.
     */
    private void update(int b) {
        crc ^= b << 16;
        for (int i = 0; i < 8; i++) {
            crc <<= 1;
            if ((crc & 0x1000000) != 0) {
                crc ^= CRC24_POLY;
            }
        }
    }

    private void reset() {
        crc = CRC24_INIT;
    }

    private int getValue() {
        return crc;
    }
}
