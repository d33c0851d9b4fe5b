/*
 * Shows a three-column grid of website shortcuts and opens the tapped site in a custom tab. On
 * first creation, onCreate adds a CustomTabsFragment to keep the custom tabs service bound. It
 * then fills apps with label, URL and icon entries, builds one CustomTabsIntent, and attaches an
 * adapter and a click listener to the RecyclerView. A tap reads the URL at the tapped position in
 * apps and passes it to CustomTabsFragment.openCustomTab along with fallbackListener, which falls
 * back to a plain ACTION_VIEW intent. The Up button finishes the activity.
 */
package chat.social.messenger;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.customtabs.CustomTabsIntent;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import org.chromium.customtabsclient.CustomTabActivityHelper;

import java.util.ArrayList;
import java.util.List;

import app.customtabs.CustomTabsFragment;
import chat.social.messenger.adapter.AllAppsAdapter;
import chat.social.messenger.model.AppInfo;
import social.messenger.chatting.instant.R;

public class AllApp extends AppCompatActivity
{

    /**
     * The same list is handed to the adapter and read in onItemClick, so a grid position is also
     * an index into this list. It is filled once in onCreate and never changed afterwards.
     */
    List<AppInfo> apps;
    /**
     * Built once in onCreate before the click listener is attached, then reused for every tap.
     */
    private CustomTabsIntent customTabsIntent;


    /**
     * CustomTabsFragment.openCustomTab also calls this directly when the helper throws
     * ActivityNotFoundException, so it can run with no custom tab available.
     */
    private final CustomTabActivityHelper.CustomTabFallback fallbackListener =
            new CustomTabActivityHelper.CustomTabFallback()
            {
                @Override
                public void openUri(Activity activity, Uri uri)
                {
                    Toast.makeText(activity, "cus failed", Toast.LENGTH_SHORT).show();
                    try
                    {
                        // A second lookup failure, where nothing handles ACTION_VIEW for this uri,
                        // is caught below. It ends in a toast rather than reaching the caller.
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                    }
                    catch (ActivityNotFoundException e)
                    {
                        e.printStackTrace();
                        Toast.makeText(activity, "not found",
                                Toast.LENGTH_SHORT).show();
                    }
                }
            };


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_app);
        // Keeps the custom tabs service bound while this activity is started.
        if (savedInstanceState == null)
        {
            // This runs only when savedInstanceState is null. On recreation, the fragment manager
            // restores the fragment added earlier, and adding another would leave two fragments
            // binding the service.
            getSupportFragmentManager().beginTransaction().add(new CustomTabsFragment(), null).commit();
        }

        apps = new ArrayList<>();

        // setSupportActionBar must come before getSupportActionBar, or the Up button settings
        // below would have no action bar to apply to.
        Toolbar toolbar = findViewById(R.id.nav_up_about);
        toolbar.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary));
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        try
        {
            // If getSupportActionBar returns null, the resulting NullPointerException is caught
            // and finish() is called. finish() does not leave onCreate, so the list and grid below
            // are still set up.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        catch (NullPointerException e)
        {
            e.printStackTrace();
            finish();
        }

        // Insertion order is display order: position 0 in the grid opens the first URL added here.
        apps.add(new AppInfo("AOL", "https://www.aol.com/", R.drawable.aol));
        apps.add(new AppInfo("badoo", "https://badoo.com/", R.drawable.badoo));
        apps.add(new AppInfo("buzzfeed", "https://www.buzzfeed.com/", R.drawable.buzzfeed));
        apps.add(new AppInfo("cyworld", "http://www.cyworld.com",
                R.drawable.cyworld));
        apps.add(new AppInfo("dailymotion", "http://www.dailymotion.com/in",
                R.drawable.dailymotion));
        apps.add(new AppInfo("digg", "http://digg.com/",
                R.drawable.digg));
        apps.add(new AppInfo("facebook", "https://facebook.com",
                R.drawable.facebook));
        apps.add(new AppInfo("fandango", "https://www.fandango.com/",
                R.drawable.fandango));
        apps.add(new AppInfo("flickr", "https://www.flickr.com/",
                R.drawable.flickr));
        apps.add(new AppInfo("flipboard", "https://flipboard.com/",
                R.drawable.flipboard));
        apps.add(new AppInfo("Gmail", "https://mail.google.com",
                R.drawable.google_mail));
        apps.add(new AppInfo("google plus", "https://plus.google.com/discover",
                R.drawable.google_plus));
        apps.add(new AppInfo("instagram", "http://instagram.com",
                R.drawable.instagram));
        apps.add(new AppInfo("last.fm", "https://www.last.fm/",
                R.drawable.lastfm));
        apps.add(new AppInfo("linkedin", "http://linkedin.com", R.drawable.linkedin));
        apps.add(new AppInfo("mail.ru", "https://mail.ru/", R.drawable.mailru));
        apps.add(new AppInfo("medium", "https://medium.com/", R.drawable.medium));
        apps.add(new AppInfo("meetup", "https://www.meetup.com/", R.drawable.meetup));
        apps.add(new AppInfo("myspace", "https://myspace.com/",
                R.drawable.myspace));
        apps.add(new AppInfo("netflix", "https://www.netflix.com",
                R.drawable.netflix));
        apps.add(new AppInfo("9gag", "https://9gag.com/", R.drawable.ninegag));
        apps.add(new AppInfo("outlook", "https://outlook.live.com",
                R.drawable.outlook));
        apps.add(new AppInfo("meetme", "https://www.meetme.com/",
                R.drawable.oyybaf));
        apps.add(new AppInfo("pinterest", "https://in.pinterest.com/",
                R.drawable.pinterest));
        apps.add(new AppInfo("pof", "https://www.pof.com/",
                R.drawable.pof));
        apps.add(new AppInfo("quora", "https://www.quora.com/", R.drawable.quora));
        apps.add(new AppInfo("reddit", "https://www.reddit.com/", R.drawable.reddit));
        apps.add(new AppInfo("slack", "https://slack.com", R.drawable.slack));
        apps.add(new AppInfo("snapchat", "https://www.snapchat.com",
                R.drawable.snapchat));
        apps.add(new AppInfo("soundcloud", "https://soundcloud.com/",
                R.drawable.soundcloud));
        apps.add(new AppInfo("box", "https://www.mocospace.com/",
                R.drawable.thumbnail));
        apps.add(new AppInfo("topface", "https://topface.com/", R.drawable.topface));
        apps.add(new AppInfo("tumblr", "https://www.tumblr.com/",
                R.drawable.tumblr));
        apps.add(new AppInfo("twitter", "https://twitter.com", R.drawable.twitter));
        apps.add(new AppInfo("vimeo", "https://vimeo.com/", R.drawable.vimeo));
        apps.add(new AppInfo("vine", "https://vine.co/", R.drawable.vine));
        apps.add(new AppInfo("vk", "https://vk.com/", R.drawable.vk));
        apps.add(new AppInfo("wayn", "https://www.wayn.com/", R.drawable.wayan));
        apps.add(new AppInfo("weheartit", "https://weheartit.com/",
                R.drawable.weheartit));
        apps.add(new AppInfo("yahoo", "https://in.yahoo.com/", R.drawable.yahoo));
        apps.add(new AppInfo("yandex", "https://yandex.com/", R.drawable.yandex));
        apps.add(new AppInfo("yelp", "https://www.yelp.com/", R.drawable.yelp));
        apps.add(new AppInfo("zoosk", "https://www.zoosk.com",
                R.drawable.zoosk));


        // The share menu item, toolbar colour and page title apply to every tab opened from this
        // screen.
        customTabsIntent = new CustomTabsIntent.Builder()
                .addDefaultShareMenuItem()
                .setToolbarColor(ContextCompat.getColor(this, R.color.colorPrimary))
                .setShowTitle(true)
                .build();


        RecyclerView rv = findViewById(R.id.allApps_recycler);
        // Declares that the RecyclerView's own size does not depend on adapter contents, so item
        // changes do not force the whole layout to be measured again.
        rv.setHasFixedSize(true);
        // Three columns: the 43 entries above fill 14 full rows, and the last row holds one item,
        // since 43 = 14 × 3 + 1.
        rv.setLayoutManager(new GridLayoutManager(this, 3));
        rv.setAdapter(new AllAppsAdapter(this, apps));

        // The position passed to each callback is used directly as an index into apps.
        rv.addOnItemTouchListener(new RecyclerItemClickListener(this, rv,
                new RecyclerItemClickListener.ClickListener()
                {

                    @Override
                    public void onItemClick(View view, int position)
                    {

                        // Any exception from the list lookup, Uri.parse or the launch ends in a
                        // toast instead of crashing the activity.
                        try
                        {
                            CustomTabsFragment.openCustomTab(AllApp.this, customTabsIntent,
                                    Uri.parse(apps.get(position).getUrl()), fallbackListener);
                        }
                        catch (Exception e)
                        {
                            Toast.makeText(AllApp.this, "Something Went Wrong",
                                    Toast.LENGTH_SHORT)
                                    .show();
                        }

                    }

                    // Long presses are accepted but do nothing.
                    @Override
                    public void onItemLongClick(View view, int position)
                    {

                    }

                }));

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            // This id comes from the Up arrow enabled in onCreate. Finishing returns to the
            // previous activity, and returning true marks the event as handled.
            case android.R.id.home:
                // Respond to the action bar's Up/Home button
                finish();
                return true;
        }
        // Any other item id falls through to the default handling.
        return super.onOptionsItemSelected(item);
    }
}
