/*
 * Robolectric test of the All apps screen. It installs a browser with the custom tabs service and
 * checks that the grid holds 43 sites. Tapping the fifth must start a custom tab intent for its
 * address, aimed at that browser, and the Up item must finish the activity.
 */
package chat.social.messenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.customtabs.CustomTabsIntent;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import social.messenger.chatting.instant.R;

@RunWith(RobolectricTestRunner.class)
public class AllAppTest {

    @Test
    public void gridHoldsTheSitesOpensOneInACustomTabAndUpFinishes() {
        Device.installBrowser(true);
        AllApp all = Robolectric.buildActivity(AllApp.class).setup().get();
        // Runs work posted to the main thread so that the grid's rows exist before they are
        // counted and tapped.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = all.findViewById(R.id.allApps_recycler);
        assertEquals(43, grid.getAdapter().getItemCount());

        Device.tap(grid, 4);
        Intent view = shadowOf(all).getNextStartedActivity();
        assertEquals(Uri.parse("http://www.dailymotion.com/in"), view.getData());
        assertEquals(Device.BROWSER, view.getPackage());
        assertTrue(view.hasExtra(CustomTabsIntent.EXTRA_SESSION));

        all.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(all.isFinishing());
    }
}
