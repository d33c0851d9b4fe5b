/*
 * Forwards straight to MainActivity; because finish follows startActivity, Back on the main screen
 * does not return to Splash.
 */
package chat.social.messenger;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * The launcher activity; the notification's tap comes back through it too. It opens the main
 * screen and finishes.
 */
public class Splash extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
