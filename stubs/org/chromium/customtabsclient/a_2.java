/*
 * Stand-in for the custom tabs helper that the app calls under these short names; no registry here
 * serves it. It works through the support library's CustomTabsClient: it opens a uri in the browser
 * that supports custom tabs, and binds that browser's service while an activity is started.
 */
package org.chromium.customtabsclient;

import android.app.Activity;
import android.content.ComponentName;
import android.net.Uri;
import android.support.customtabs.CustomTabsClient;
import android.support.customtabs.CustomTabsIntent;
import android.support.customtabs.CustomTabsServiceConnection;

public class a_2 {
    private CustomTabsServiceConnection connection;

    /**
     * Opens uri with customTabsIntent in the browser that CustomTabsClient picks, or hands it to
     * fallback where no browser supports custom tabs. ActivityNotFoundException goes up.
     */
    public static void a(Activity activity, CustomTabsIntent customTabsIntent, Uri uri, b fallback) {
        String packageName = CustomTabsClient.getPackageName(activity, null);
        if (packageName == null) {
            fallback.a(activity, uri);
            return;
        }
        customTabsIntent.intent.setPackage(packageName);
        customTabsIntent.launchUrl(activity, uri);
    }

    /** Binds the custom tabs service of that browser and warms it up once connected. */
    public void b(Activity activity) {
        String packageName = CustomTabsClient.getPackageName(activity, null);
        if (connection != null || packageName == null) {
            return;
        }
        connection = new CustomTabsServiceConnection() {
            @Override
            public void onCustomTabsServiceConnected(ComponentName name, CustomTabsClient client) {
                client.warmup(0L);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };
        if (!CustomTabsClient.bindCustomTabsService(activity, packageName, connection)) {
            connection = null;
        }
    }

    /** Unbinds what b(Activity) bound. */
    public void a(Activity activity) {
        if (connection != null) {
            activity.unbindService(connection);
            connection = null;
        }
    }

    /** What to do when no custom tab can open the uri. */
    public interface b {
        void a(Activity activity, Uri uri);
    }
}
