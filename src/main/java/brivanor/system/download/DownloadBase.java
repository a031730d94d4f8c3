/*
 * Empty base type with no members; DownloadTask extends it.
 */
package brivanor.system.download;

public class DownloadBase {
}
