/*
 * Entity for one NCLEAN_APP row. It holds only a package name, which NCleanAppDao uses as the
 * table's primary key.
 */
package julia.color.phone.shine.wallpaper.model;

public class CleanApp {
    public String packageName = "";

    public CleanApp(String packageName) {
        this.packageName = packageName;
    }

    public CleanApp() {
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}
