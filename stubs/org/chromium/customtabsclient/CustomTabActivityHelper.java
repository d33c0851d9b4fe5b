/*
 * Stand-in for the custom tabs helper that the app calls, which no registry here serves. It works
 * through the support library's CustomTabsClient: it opens a uri in the browser that supports
 * custom tabs, and binds that browser's service while an activity is started.
 */
package org.chromium.customtabsclient;

import android.app.Activity;
import android.content.ComponentName;
import android.net.Uri;
import android.support.customtabs.CustomTabsClient;
import android.support.customtabs.CustomTabsIntent;
import android.support.customtabs.CustomTabsServiceConnection;

public class CustomTabActivityHelper {
    private CustomTabsServiceConnection connection;

    /**
     * Opens uri with customTabsIntent in the browser that CustomTabsClient picks, or hands it to
     * fallback where no browser supports custom tabs. ActivityNotFoundException goes up.
     */
    public static void openCustomTab(Activity activity, CustomTabsIntent customTabsIntent, Uri uri,
                                     CustomTabFallback fallback) {
        String packageName = CustomTabsClient.getPackageName(activity, null);
        if (packageName == null) {
            fallback.openUri(activity, uri);
            return;
        }
        customTabsIntent.intent.setPackage(packageName);
        customTabsIntent.launchUrl(activity, uri);
    }

    /** Binds the custom tabs service of that browser and warms it up once connected. */
    public void bindCustomTabsService(Activity activity) {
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

    /** Unbinds what bindCustomTabsService bound. */
    public void unbindCustomTabsService(Activity activity) {
        if (connection != null) {
            activity.unbindService(connection);
            connection = null;
        }
    }

    /** What to do when no custom tab can open the uri. */
    public interface CustomTabFallback {
        void openUri(Activity activity, Uri uri);
    }
}
