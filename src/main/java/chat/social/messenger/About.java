/*
 * Shows the About screen: onCreate only inflates the activity_about layout and keeps no state or
 * further logic.
 */
package chat.social.messenger;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import social.messenger.chatting.instant.R;

/**
 * The About screen that the main menu opens: the app's name and a short text.
 */
public class About extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
    }
}
