/*
 * Shapes the Robolectric device for tests. It registers packages with the shadow package manager
 * so that intent queries find them: launcher apps for launch intents, and a browser for http and
 * https views, optionally with a bindable custom tabs service. tap fakes a finger on a laid-out
 * RecyclerView row, so it must run after the list has placed that row.
 */
package chat.social.messenger;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.Looper;
import android.os.SystemClock;
import android.support.customtabs.CustomTabsService;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

/** Puts apps on the Robolectric device, and taps rows of a list as a finger would. */
final class Device {
    /**
     * Tests compare a started intent's package with this one to show it was aimed at this browser.
     */
    static final String BROWSER = "org.example.browser";

    private static ShadowPackageManager packageManager() {
        return shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
    }

    /** Installs packageName with one activity that answers filter. */
    static void install(String packageName, IntentFilter filter) {
        ComponentName activity = new ComponentName(packageName, packageName + ".Main");
        packageManager().addActivityIfNotPresent(activity);
        packageManager().addIntentFilterForActivity(activity, filter);
    }

    static void installLauncherApp(String packageName) {
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        install(packageName, filter);
    }

    /** A browser that views web addresses, and with customTabs also offers the custom tabs service. */
    static void installBrowser(boolean customTabs) {
        IntentFilter view = new IntentFilter(Intent.ACTION_VIEW);
        view.addCategory(Intent.CATEGORY_DEFAULT);
        view.addDataScheme("http");
        view.addDataScheme("https");
        install(BROWSER, view);
        if (customTabs) {
            // The connection-action filter lets CustomTabsClient find this browser, and the
            // registered Binder makes bindService to it connect.
            ComponentName service = new ComponentName(BROWSER, BROWSER + ".CustomTabs");
            packageManager().addServiceIfNotPresent(service);
            packageManager().addIntentFilterForService(service,
                    new IntentFilter(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION));
            shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(service, new Binder());
        }
    }

    /** Touches the row at position and lifts the finger. */
    static void tap(RecyclerView list, int position) {
        View row = list.getLayoutManager().findViewByPosition(position);
        // Aims at the row's centre in list coordinates, e.g. left 0 and width 200 give x = 100.
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        // Down and up at one point 50 ms apart read as a tap, not a long press or scroll.
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0));
        // The view posts its click to the main thread, so idling records the started activity or
        // toast before the caller checks.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
