/*
 * Adds no members of its own to DownloadBase.
 */
package brivanor.system.download;

public class DownloadTask extends DownloadBase {
}
