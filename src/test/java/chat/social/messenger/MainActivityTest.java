/*
 * Robolectric tests of the launcher and the main screen. Each test prepares the device through
 * Device before start() builds MainActivity. It then reads results from Robolectric's shadows: the
 * next started activity, the latest toast or dialog, posted notifications and the log.
 */
package chat.social.messenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.customtabs.CustomTabsIntent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import chat.social.messenger.model.AppEntry;
import social.messenger.chatting.instant.R;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * setup() runs create, start and resume, and idling then runs work posted to the main looper,
     * such as the answer that ConsentInformation posts.
     */
    private static MainActivity start() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private static List<String> names(List<AppEntry> apps) {
        List<String> names = new ArrayList<>();
        for (AppEntry app : apps) {
            names.add(app.getName());
        }
        return names;
    }

    /**
     * Matches whole messages only, so a log of 'Requesting Consent: onConsentFormClosed' does not
     * make logged('Requesting Consent') true.
     */
    private static boolean logged(String message) {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.msg.equals(message)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void splashOpensTheMainScreenAndFinishes() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void catalogueSplitsByWhatIsInstalledInCatalogueOrder() {
        // Installed in reverse order, so WhatsApp before Telegram shows that the lists follow
        // catalogue order, not install order.
        Device.installLauncherApp("org.telegram.messenger");
        Device.installLauncherApp("com.whatsapp");
        MainActivity main = start();

        assertEquals(List.of("WhatsApp Messenger", "Telegram"), names(main.installedApps));
        // The other 11 stay in catalogue order; names are compared exactly, trailing space
        // included.
        assertEquals(11, main.notInstalledApps.size());
        assertEquals("Facebook ", main.notInstalledApps.get(0).getName());
        assertEquals("Google+", main.notInstalledApps.get(10).getName());
        assertEquals(2, ((RecyclerView) main.findViewById(R.id.Recycler_Installed)).getAdapter().getItemCount());
        assertEquals(11, ((RecyclerView) main.findViewById(R.id.Recycler_not)).getAdapter().getItemCount());
    }

    @Test
    public void tapOnInstalledAppStartsItsLaunchIntentOrShowsTheError() {
        Device.installLauncherApp("com.whatsapp");
        // Telegram's only activity answers a made-up action, so it has no launch intent. It still
        // counts as installed at row 1, so being installed does not depend on having a launch
        // intent.
        Device.install("org.telegram.messenger", new IntentFilter("none"));
        MainActivity main = start();
        RecyclerView installed = main.findViewById(R.id.Recycler_Installed);

        Device.tap(installed, 0);
        Intent launch = shadowOf(main).getNextStartedActivity();
        assertEquals("com.whatsapp", launch.getComponent().getPackageName());
        assertTrue(launch.hasCategory(Intent.CATEGORY_LAUNCHER));

        // With no launch intent, nothing starts and toast_error is shown.
        Device.tap(installed, 1);
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals(main.getString(R.string.toast_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tapOnAppNotInstalledOpensItsAddressInACustomTab() {
        // With nothing installed, the list holds the whole catalogue: WhatsApp at row 0 and
        // Facebook at row 1.
        Device.installBrowser(true);
        MainActivity main = start();

        Device.tap((RecyclerView) main.findViewById(R.id.Recycler_not), 1);
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("https://facebook.com"), view.getData());
        assertEquals(Device.BROWSER, view.getPackage());
        // CustomTabsIntent's builder always puts EXTRA_SESSION, so this extra tells a custom tab
        // from a plain view.
        assertTrue(view.hasExtra(CustomTabsIntent.EXTRA_SESSION));
    }

    @Test
    public void withoutCustomTabsTheAddressOpensAsPlainViewElseNotFound() {
        // With this on, startActivity throws when nothing resolves, so a tap with no browser ends
        // in the 'not found' toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        MainActivity main = start();
        Device.tap((RecyclerView) main.findViewById(R.id.Recycler_not), 0);
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals("not found", ShadowToast.getTextOfLatestToast());

        // Without the custom tabs service, no custom tabs package is found and the fallback's
        // plain view, which names no package, opens instead.
        Device.installBrowser(false);
        Device.tap((RecyclerView) main.findViewById(R.id.Recycler_not), 0);
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(Uri.parse("https://web.whatsapp.com"), view.getData());
        assertNull(view.getPackage());
    }

    @Test
    public void allLinkOpensTheAllAppsGrid() {
        MainActivity main = start();
        main.findViewById(R.id.all).performClick();
        assertEquals(AllApp.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void menuRatesOpensAboutAndShares() {
        MainActivity main = start();
        shadowOf(main).clickMenuItem(R.id.main_rate);
        Intent rate = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("play.google.com", rate.getData().getHost());

        shadowOf(main).clickMenuItem(R.id.main_about);
        assertEquals(About.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        shadowOf(main).clickMenuItem(R.id.main_share);
        Intent share = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(main.getString(R.string.share), share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void notificationSwitchIsSavedAndOnPostsNotificationThatOpensSplash() {
        MainActivity main = start();
        NotificationManager manager = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        MenuItem item = ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().findItem(R.id.main_notification);
        // With nothing saved the switch starts checked; cancelAll clears whatever start posted, so
        // only the toggles' notifications count.
        assertTrue(item.isChecked());
        manager.cancelAll();

        // The opposite defaults in the two getBoolean checks make each pass only if the toggle
        // actually wrote "ENABLE".
        main.onOptionsItemSelected(item);
        assertFalse(item.isChecked());
        assertFalse(PreferenceManager.getDefaultSharedPreferences(main).getBoolean("ENABLE", true));
        assertNull(shadowOf(manager).getNotification(1));

        main.onOptionsItemSelected(item);
        assertTrue(PreferenceManager.getDefaultSharedPreferences(main).getBoolean("ENABLE", false));
        Notification notification = shadowOf(manager).getNotification(1);
        assertNotNull(notification);
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(Splash.class.getName(), tap.getComponent().getClassName());
    }

    @Test
    public void backAsksToExitRateOrCancel() {
        MainActivity main = start();
        // Back shows an app-compat dialog: negative exits, neutral cancels and positive, labelled
        // sure, rates.
        main.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        android.support.v7.app.AlertDialog exit = (android.support.v7.app.AlertDialog) dialog;
        assertEquals(main.getString(R.string.exit), exit.getButton(AlertDialog.BUTTON_NEGATIVE).getText());
        assertEquals(main.getString(R.string.cancel), exit.getButton(AlertDialog.BUTTON_NEUTRAL).getText());
        Button rate = exit.getButton(AlertDialog.BUTTON_POSITIVE);
        assertEquals(main.getString(R.string.sure), rate.getText());
        // The dialog posts the button's click, so idling lets the rating intent start before it is
        // read.
        rate.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("play.google.com", shadowOf(main).getNextStartedActivity().getData().getHost());
    }

    @Test
    public void consentIsAskedOnceAndTheChoiceIsKept() {
        // With no saved choice, the first start logs the request and shows the form.
        start();
        assertTrue(logged("Requesting Consent"));
        AlertDialog form = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(form.isShowing());
        // Item 1 is the non-personalized option here, as the next start's log shows; ConsentForm
        // saves it.
        shadowOf(form).clickOnItem(1);
        assertTrue(logged("Requesting Consent: onConsentFormClosed"));

        ShadowLog.clear();
        // The status persists in the application's SharedPreferences, so a second activity reuses
        // it instead of asking.
        start();
        assertTrue(logged("Showing Non-Personalized ads"));
        assertFalse(logged("Requesting Consent"));
    }

    @Test
    public void loadedInterstitialIsShownOnResumeAndLoadedAgain() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // loadAd marks the interstitial loaded at once, so a second onResume must not take the
        // not-loaded branch.
        controller.pause().resume();
        assertFalse(logged("The interstitial wasn't loaded yet."));
    }

    @Test
    public void customTabsServiceIsBoundWhileTheActivityIsStarted() {
        Device.installBrowser(true);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // The helper binds the browser's service once the activity starts.
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections().size());
        assertEquals(0, shadowOf(RuntimeEnvironment.getApplication()).getUnboundServiceConnections().size());

        // Stopping must unbind that connection.
        main.pause().stop();
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getUnboundServiceConnections().size());
    }
}
