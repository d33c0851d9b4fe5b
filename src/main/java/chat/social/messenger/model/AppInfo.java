/*
 * Holds one site of the All apps grid, set once by the constructor and only read back; a tap on
 * the site opens its url.
 */
package chat.social.messenger.model;

/**
 * A site of the All apps grid: its name, its web address and its icon.
 */
public class AppInfo {
    private String name;
    private String url;
    private int iconResId;

    public AppInfo(String name, String url, int iconResId) {
        this.name = name;
        this.url = url;
        this.iconResId = iconResId;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public int getIconResId() {
        return iconResId;
    }
}
