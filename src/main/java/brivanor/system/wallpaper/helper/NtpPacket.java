package brivanor.system.wallpaper.helper;

/**
 * A 48-byte SNTP message (RFC 4330). Only the transmit timestamp is read from a reply.
 */
public class NtpPacket {
    private static final double SECONDS_1900_TO_1970 = 2208988800.0;

    /**
     * Seconds since 1 January 1900.
     */
    public double transmitTimestamp;

    /**
     * A client request stamped with the local time.
     */
    public NtpPacket() {
        transmitTimestamp = System.currentTimeMillis() / 1000.0 + SECONDS_1900_TO_1970;
    }

    public NtpPacket(byte[] data) {
        transmitTimestamp = readTimestamp(data, 40);
    }

    public byte[] toByteArray() {
        byte[] data = new byte[48];
        // Leap indicator 0, version 3, mode 3 (client).
        data[0] = (byte) ((3 << 3) | 3);
        writeTimestamp(data, 40, transmitTimestamp);
        return data;
    }

    private static double readTimestamp(byte[] data, int offset) {
        double seconds = 0;
        for (int i = 0; i < 4; i++) {
            seconds = seconds * 256 + (data[offset + i] & 0xff);
        }
        double fraction = 0;
        for (int i = 4; i < 8; i++) {
            fraction = fraction * 256 + (data[offset + i] & 0xff);
        }
        return seconds + fraction / 4294967296.0;
    }

    private static void writeTimestamp(byte[] data, int offset, double timestamp) {
        long seconds = (long) timestamp;
        long fraction = (long) ((timestamp - seconds) * 4294967296.0);
        for (int i = 3; i >= 0; i--) {
            data[offset + i] = (byte) (seconds & 0xff);
            data[offset + 4 + i] = (byte) (fraction & 0xff);
            seconds >>= 8;
            fraction >>= 8;
        }
    }
}
