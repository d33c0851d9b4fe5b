/*
 * Installs each package named in the installed property, then builds Splash and passes the intent
 * it started to MainActivity, as a real launch would. It prints the title and both catalogue
 * lists, then draws the laid-out decor view into a bitmap. NATIVE graphics mode makes that drawing
 * produce real pixels.
 */
package chat.social.messenger;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import chat.social.messenger.model.AppEntry;
import social.messenger.chatting.instant.R;

/**
 * The app's start, not a test (run it with -Dtest=StartApp): Robolectric starts the launcher
 * activity Splash as Android does, follows it to the main screen, prints what that screen shows
 * and saves it as target/main.png. -Dinstalled=pkg,pkg puts those packages on the device first,
 * each with a launcher activity.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Blank entries, from an unset property or a trailing comma, are skipped; "a, b" installs
        // a and b.
        for (String packageName : System.getProperty("installed", "").split(",")) {
            if (!packageName.trim().isEmpty()) {
                Device.installLauncherApp(packageName.trim());
            }
        }
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        System.out.println("Splash started " + next.getComponent().getShortClassName());
        System.out.println("Title: " + ((Toolbar) main.findViewById(R.id.toolbar)).getTitle());
        for (AppEntry app : main.installedApps) {
            System.out.println("Installed: " + app.getName() + " (" + app.getPackageName() + ")");
        }
        for (AppEntry app : main.notInstalledApps) {
            System.out.println("Not installed: " + app.getName() + " (" + app.getUrl() + ")");
        }

        View screen = main.getWindow().getDecorView();
        // The view's laid-out size sizes the bitmap; a zero width or height makes createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The target folder must exist; PNG is lossless, so quality 100 has no effect.
        try (FileOutputStream out = new FileOutputStream("target/main.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved to target/main.png");
    }
}
