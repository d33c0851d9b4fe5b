/*
 * Holds four values that the constructor sets once and the getters only read back. Tests split the
 * main screen's catalogue by whether packageName is installed, and open url for entries that are
 * not.
 */
package chat.social.messenger.model;

/**
 * An app of the main screen's catalogue: its name, its icon, the package probed for installation
 * and the web address opened when the package is absent.
 */
public class AppEntry {
    private String name;
    private int iconResId;
    private String packageName;
    private String url;

    public AppEntry(String name, int iconResId, String packageName, String url) {
        this.name = name;
        this.iconResId = iconResId;
        this.packageName = packageName;
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public int getIconResId() {
        return iconResId;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getUrl() {
        return url;
    }
}
