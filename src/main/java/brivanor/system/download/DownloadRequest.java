/*
 * Immutable pairing of a theme id with an integer kind.
 */
package brivanor.system.download;

public class DownloadRequest {
    public final String themeId;
    public final int kind;

    public DownloadRequest(String themeId, int kind) {
        this.themeId = themeId;
        this.kind = kind;
    }
}
