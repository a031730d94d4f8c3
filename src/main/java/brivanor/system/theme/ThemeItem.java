/*
 * Mutable holder for one theme's metadata: id, category, subtype, local resource ids, remote
 * resource and snapshot addresses, orientation and size. isImage, isVideo and isGDX read subtype
 * codes 1, 2 and 3. equals and hashCode are not overridden, so list operations compare items by
 * identity.
 */
package brivanor.system.theme;

import java.util.Arrays;
import java.util.List;

public class ThemeItem {
    /**
     * Arrays.asList gives fixed-size lists: elements can be replaced, but add or remove throws
     * UnsupportedOperationException.
     */
    public static final List<String> VIDEO_TYPES = Arrays.asList(new String[]{"raltara", "video"});
    public static final List<String> CATEGORY_NAMES = Arrays.asList(new String[]{"3d", "video", "artist", "superhero", "nature",
            "car", "winter", "cartoon"});
    public String category;
    /**
     * Stays true from every constructor except the full one, which takes it from its argument.
     */
    public boolean isRemote = true;

    public String remoteResAddress;
    public String snapShotRemoteAddress;
    public int snapshotResId,localResId;
    /**
     * 0 when the source gives no subtype, which matches none of isImage, isVideo or isGDX.
     */
    public int subtype;

    public int rawFileSize;
    public String themeId;
    public boolean portrait;
    public boolean isTopic;

    public String getCategory() {
        return category;
    }

    public boolean getIsRemote() {
        return isRemote;
    }

    public boolean getIsTopic() {
        return isTopic;
    }

    public int getLocalResId() {
        return localResId;
    }

    public boolean getPortrait() {
        return portrait;
    }

    public int getRawFileSize() {
        return rawFileSize;
    }

    public String getRemoteResAddress() {
        return remoteResAddress;
    }

    public String getSnapShotRemoteAddress() {
        return snapShotRemoteAddress;
    }

    public int getSnapshotResId() {
        return snapshotResId;
    }

    public int getSubtype() {
        return subtype;
    }

    public String getThemeId() {
        return themeId;
    }

    public boolean isGDX() {
        return 3 == subtype;
    }

    public boolean isImage() {
        return 1 == subtype;
    }

    public boolean isVideo() {
        return 2 == subtype;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setIsRemote(boolean isRemote) {
        this.isRemote = isRemote;
    }

    public void setIsTopic(boolean isTopic) {
        this.isTopic = isTopic;
    }

    public void setLocalResId(int localResId) {
        this.localResId = localResId;
    }

    public void setPortrait(boolean portrait) {
        this.portrait = portrait;
    }

    public void setRawFileSize(int rawFileSize) {
        this.rawFileSize = rawFileSize;
    }

    public void setRemoteResAddress(String remoteResAddress) {
        this.remoteResAddress = remoteResAddress;
    }

    public void setSnapShotRemoteAddress(String snapShotRemoteAddress) {
        this.snapShotRemoteAddress = snapShotRemoteAddress;
    }

    public void setSnapshotResId(int snapshotResId) {
        this.snapshotResId = snapshotResId;
    }

    public void setSubtype(int subtype) {
        this.subtype = subtype;
    }

    public void setThemeId(String themeId) {
        this.themeId = themeId;
    }

    /**
     * Leaves every field except themeId at its default; parseCategoryThemes fills in the rest.
     */
    public ThemeItem(String themeId) {
        this.themeId = themeId;
    }

    public ThemeItem(String themeId, String category, int subtype, boolean isRemote, int snapshotResId, String snapShotRemoteAddress, int localResId, String remoteResAddress, boolean portrait, int rawFileSize, boolean isTopic){
        this.themeId = themeId;
        this.category = category;
        this.subtype = subtype;
        this.isRemote = isRemote;
        this.snapshotResId = snapshotResId;
        this.snapShotRemoteAddress = snapShotRemoteAddress;
        this.localResId = localResId;
        this.remoteResAddress = remoteResAddress;
        this.portrait = portrait;
        this.rawFileSize = rawFileSize;
        this.isTopic = isTopic;
    }

    /**
     * themeId stays null until setThemeId is called.
     */
    public ThemeItem() {

    }
}
