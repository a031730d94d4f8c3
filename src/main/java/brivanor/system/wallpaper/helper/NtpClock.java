/*
 * Supplies the current time in milliseconds from an NTP server. It caches one server reading
 * together with the elapsedRealtime at which it was taken, both held in statics and persisted in
 * PrefsStore. For up to an hour after that reading, currentTimeMillis extrapolates from the pair
 * without network access. After that it calls syncNTPTime, which blocks the calling thread. On a
 * failed sync, or when the ntp_time_status remote flag is off or debug is on, it returns the
 * device clock; ntpSynced is set false only by a failed sync.
 */
package brivanor.system.wallpaper.helper;

import android.os.SystemClock;
import android.text.format.DateUtils;

import brivanor.system.wallpaper.commercial.RemoteConfig;
import brivanor.system.wallpaper.data.PrefsStore;
import brivanor.system.wallpaper.debug.DebugConfig;

import java.io.InterruptedIOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

/**
 * NTP获取时间
 */

public class NtpClock {



    /**
     * Read once at class load; elapsedRealtime restarts at boot, so a persisted lockNtp from
     * before a reboot makes the elapsed difference below negative and forces a fresh sync.
     */
    static long remoteNtp = PrefsStore.getLong("REMOTE_NTP", 0);
    static long lockNtp = PrefsStore.getLong("LOCK_NTP", 0);
    public static boolean ntpSynced = false;




    public static long currentTimeMillis() {
        if (!RemoteConfig.getServerConfig("ntp_time_status", true)  || DebugConfig.debug) {
            ntpSynced = true;
            return System.currentTimeMillis();
        }

        // Example: remoteNtp 1,000,000,000,000 and lockNtp 5,000 with elapsedRealtime 65,000 give
        // current 60,000, inside the one-hour window, so the result is 1,000,000,060,000.
        long current = SystemClock.elapsedRealtime() - lockNtp;
        if (current >= 0 && current < DateUtils.HOUR_IN_MILLIS && remoteNtp > 0) {
            return current + remoteNtp;
        }


        long ntpTime = syncNTPTime();

        if (ntpTime == -1) {
            ntpSynced = false;
            // The cache is left unchanged, so the next call tries the network again.
            return System.currentTimeMillis();
        } else {
            remoteNtp = ntpTime;
            lockNtp = SystemClock.elapsedRealtime();
            PrefsStore.setLong("REMOTE_NTP", remoteNtp);
            PrefsStore.setLong("LOCK_NTP", lockNtp);
            ntpSynced = true;
            return remoteNtp;
        }


    }


    /**
     * Blocking network call. It can take up to about 9 s, three attempts with a 3 s timeout each,
     * so it must run off the main thread. On any failure it returns -1.
     */
    public static long syncNTPTime() {

        DatagramSocket socket = null;

        try {
            double newTime = 0;
            boolean received = false;
            InetAddress inetAddress = InetAddress.getByName(RemoteConfig.getServerConfig("ntp_server","ntp1.aliyun.com"));
            socket = new DatagramSocket();
            socket.setSoTimeout(3000);
            for (int i = 0; i <= 2; i++) {
                // Only receive timeouts (InterruptedIOException) lead to another attempt; any
                // other failure falls to the outer catch and returns -1.
                try {

                    byte[] buf = new NtpPacket().toByteArray();
                    DatagramPacket packet = new DatagramPacket(buf, buf.length, inetAddress, 123);
                    socket.send(packet);
                    packet = new DatagramPacket(buf, buf.length);
                    socket.receive(packet);
                    NtpPacket msg = new NtpPacket(packet.getData());
                    // Seconds since 1900, as the conversion below treats it: 3,900,000,000 becomes
                    // (3,900,000,000 − 2,208,988,800) × 1000 = 1,691,011,200,000 ms.
                    newTime = msg.transmitTimestamp;
                    received = true;
                    break;
                } catch (InterruptedIOException e) {
                }
            }

            // every attempt timed out: report failure
            if (!received) {
                return -1;
            }

            // NTP counts seconds from 1900, Java milliseconds from 1970
            return (long) ((newTime - 2.2089888E9) * 1000);


        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (socket != null) {

                socket.close();
            }
        }

        return -1;
    }


}
