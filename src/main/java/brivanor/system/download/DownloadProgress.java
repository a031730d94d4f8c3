/*
 * Mutable byte counts and finished flag for one download, with a derived whole percent.
 */
package brivanor.system.download;

public class DownloadProgress {
    public long total;
    public long downloaded;
    public boolean finished;

    public int getPercent() {
        // For 250 of 1000 bytes this gives 25; a total of 0 throws ArithmeticException.
        return (int) (downloaded * 100 / total);
    }
}
