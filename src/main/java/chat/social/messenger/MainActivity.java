/*
 * Builds a launcher screen from a fixed list of app entries and splits them by whether each
 * package is installed. Installed entries go in a vertical list that launches the app. The rest go
 * in a horizontal list that opens the entry's web address in a custom tab. onCreate wires both
 * lists, starts the consent check and prepares the interstitial, and the consent callback later
 * loads the banner with either a plain or a non-personalized request. The adRequest field is
 * shared, so the interstitial always loads with whichever request was stored last. The options
 * menu reads and writes a stored notification switch.
 */
package chat.social.messenger;

import android.app.Activity;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.customtabs.CustomTabsIntent;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import org.chromium.customtabsclient.CustomTabActivityHelper;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import app.customtabs.CustomTabsFragment;
import chat.social.messenger.adapter.InstalledAppsAdapter;
import chat.social.messenger.adapter.NotInstalledAppsAdapter;
import chat.social.messenger.model.AppEntry;
import social.messenger.chatting.instant.R;

public class MainActivity extends AppCompatActivity {
    AdView adView;
    AdRequest adRequest;
    /**
     * Filled once in onCreate: allApps holds the fixed list, and each entry is copied into exactly
     * one of installedApps or notInstalledApps, keeping allApps order. The two adapters hold these
     * lists, so click positions index into them directly.
     */
    List<AppEntry> allApps, installedApps, notInstalledApps;
    private CustomTabsIntent customTabsIntent;
    private InterstitialAd interstitialAd;
    /**
     * Mirrors the stored "ENABLE" preference; onCreateOptionsMenu reads it with a default of true
     * and the notification menu item flips it.
     */
    private boolean notificationEnabled = true;
    private ConsentForm consentForm;
    private String logTag = getClass().getSimpleName();


    /**
     * Asks the package manager for the app's info: a NameNotFoundException means not installed,
     * and a successful lookup means installed.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getApplicationInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }


    /**
     * Reads the shared adRequest field at call time, so once the consent callback has replaced it,
     * later interstitial loads reuse the banner's plain or non-personalized request.
     */
    private void loadInterstitialAd() {
        interstitialAd.loadAd(adRequest);
    }

    private void checkConsentStatus() {
        ConsentInformation consentInformation = ConsentInformation.getInstance(this);
        String[] publisherIds = {getString(R.string.publisher_id)};
        // The update completes asynchronously, and the listener picks the request type from the
        // returned status. On failure the callback body is empty, so no banner load starts from
        // this check.
        consentInformation.requestConsentInfoUpdate(publisherIds, new ConsentInfoUpdateListener() {
            @Override
            public void onConsentInfoUpdated(ConsentStatus consentStatus) {
                switch (consentStatus) {
                    case PERSONALIZED:
                        Log.d(logTag, "Showing Personalized ads");
                        loadPersonalizedAds();
                        break;
                    case NON_PERSONALIZED:
                        Log.d(logTag, "Showing Non-Personalized ads");
                        loadNonPersonalizedAds();
                        break;
                    // The consent form is requested only when the request location is in the EEA
                    // or unknown; otherwise personalized ads load without asking.
                    case UNKNOWN:
                        Log.d(logTag, "Requesting Consent");
                        if (ConsentInformation.getInstance(getBaseContext()).isRequestLocationInEeaOrUnknown()) {
                            requestConsentForm();
                        } else {
                            loadPersonalizedAds();
                        }
                        break;
                }
            }


            @Override
            public void onFailedToUpdateConsentInfo(String s) {

            }
        });
    }

    /**
     * If the privacy string does not parse, privacyUrl stays null and the builder receives null.
     * The form is not shown here. The listener's onConsentFormLoaded calls showConsentFormIfReady,
     * so showing waits for that callback.
     */
    private void requestConsentForm() {
        URL privacyUrl = null;
        try {
            privacyUrl = new URL(getString(R.string.privacy_url));
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        // The form offers personalized, non-personalized and ad-free choices; load() only fetches
        // it.
        consentForm = new ConsentForm.Builder(this, privacyUrl)
                .withListener(new ConsentFormListener() {
                    @Override
                    public void onConsentFormLoaded() {
                        Log.d(logTag, "Requesting Consent: onConsentFormLoaded");
                        showConsentFormIfReady();
                    }


                    @Override
                    public void onConsentFormError(String errorDescription) {
                        Log.d(logTag, "Requesting Consent: onConsentFormError. Error - " + errorDescription);

                    }


                    @Override
                    public void onConsentFormOpened() {
                        Log.d(logTag, "Requesting Consent: onConsentFormOpened");

                    }


                    @Override
                    public void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
                        Log.d(logTag, "Requesting Consent: onConsentFormClosed");
                        // An ad-free choice only logs, so no banner request is made for that user
                        // in this callback.
                        if (userPrefersAdFree) {
                            Log.d(logTag, "Requesting Consent: User prefers AdFree");
                        } else {
                            Log.d(logTag, "Requesting Consent: Requesting consent again");
                            switch (consentStatus) {
                                case PERSONALIZED:
                                    loadPersonalizedAds();
                                    break;
                                case NON_PERSONALIZED:
                                // UNKNOWN after the form closes falls to non-personalized, unlike
                                // the initial check, where UNKNOWN outside the EEA loads
                                // personalized ads.
                                case UNKNOWN:
                                    loadNonPersonalizedAds();
                                    break;
                            }
                        }
                    }
                })
                .withPersonalizedAdsOption()
                .withNonPersonalizedAdsOption()
                .withAdFreeOption()
                .build();
        consentForm.load();

    }

    /**
     * Replaces the shared adRequest before loading the banner, so the next interstitial load also
     * uses this plain request.
     */
    private void loadPersonalizedAds() {
        adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    private void loadNonPersonalizedAds() {
        // Attaches the extras for the AdMob adapter, so this request is non-personalized, and so
        // are later interstitial loads that reuse it through the shared field.
        adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, createNonPersonalizedExtras()).build();
        adView.loadAd(adRequest);
    }

    /**
     * consentForm is assigned before load() is called in requestConsentForm, so by the loaded
     * callback it is set; the null branch only logs.
     */
    private void showConsentFormIfReady() {
        if (consentForm == null) {
            Log.d(logTag, "Consent form is null");
        }
        if (consentForm != null) {
            Log.d(logTag, "Showing consent form");
            consentForm.show();
        } else {
            Log.d(logTag, "Not Showing consent form");
        }

    }


    /**
     * Writes the current switch under "ENABLE". Turning it on also posts the notification at once;
     * the off branch only writes the preference and cancels nothing already posted.
     */
    protected void saveNotificationSetting() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        if (notificationEnabled) {
            prefs.edit().putBoolean("ENABLE", true).apply();
            showNotification();
        } else {
            prefs.edit().putBoolean("ENABLE", false).apply();
        }
    }

    /**
     * Posts with the fixed id 1, so repeated calls replace one notification rather than stacking.
     * Tapping it starts Splash in a new task that clears the old one, and auto-cancel removes the
     * notification.
     */
    public void showNotification() {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
        Intent intent = new Intent(getApplication(), Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent pending = PendingIntent.getActivity(this, 0, intent, 0);
        builder.setContentIntent(pending);
        builder.setAutoCancel(true);
        builder.setSmallIcon(R.mipmap.ic_launcher);
        builder.setContentTitle(getString(R.string.notification_msg));
        builder.setContentText(getString(R.string.notication_text));
        NotificationManager n = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        n.notify(1, builder.build());
    }


    // Network extras that ask AdMob for non-personalized ads
    public Bundle createNonPersonalizedExtras() {
        Bundle extras = new Bundle();
        extras.putString("npa", "1");
        return extras;
    }


    @Override
    public void onBackPressed() {

        // Three buttons: the negative one ends the whole process through System.exit, the positive
        // one opens a store listing through ACTION_VIEW, and the neutral one has no listener and
        // just dismisses.
        new AlertDialog.Builder(this)
                .setTitle(R.string.exit_heading)
                .setMessage(R.string.rating)
                .setNegativeButton(R.string.exit, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        System.exit(0);
                    }
                })
                .setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {

                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=chat.social.messenger.pro"));
                        startActivity(browserIntent);
                    }
                })
                .setNeutralButton(R.string.cancel, null)
                .create().show();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Keeps the custom tabs service bound while this activity is started.
        if (savedInstanceState == null) {
            // On recreation the fragment manager restores the earlier fragment, so adding only
            // when there is no saved state avoids a second copy.
            getSupportFragmentManager().beginTransaction().add(new CustomTabsFragment(), null).commit();
        }
        allApps = new ArrayList<>();
        installedApps = new ArrayList<>();
        notInstalledApps = new ArrayList<>();
        // Built once and reused for every web entry tap: the toolbar uses the primary color, the
        // page title is shown and a share item is added.
        customTabsIntent = new CustomTabsIntent.Builder().addDefaultShareMenuItem()
                .setToolbarColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary))
                .setShowTitle(true)
                .build();

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.app_name);
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);

        // Underlined text acting as a link to the AllApp screen.
        TextView tv = findViewById(R.id.all);
        tv.setPaintFlags(tv.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), AllApp.class);
                startActivity(intent);
            }
        });


        RecyclerView recyclerView = findViewById(R.id.Recycler_Installed);
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL));
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter wraps installedApps while it is still empty; the loop below fills it, and
        // notifyDataSetChanged refreshes the view afterwards.
        final InstalledAppsAdapter installedAppsAdapter = new InstalledAppsAdapter(this, installedApps);
        recyclerView.setAdapter(installedAppsAdapter);

        // Thirteen fixed entries, each with a display name, icon, package name and web address.
        // The package decides which list an entry lands in, and only not-installed entries use the
        // address.
        allApps.add(new AppEntry("WhatsApp Messenger", R.drawable.whatsapp, "com.whatsapp", "https://web.whatsapp.com"));
        allApps.add(new AppEntry("Facebook ", R.drawable.facebook, "com.facebook.katana", "https://facebook.com"));
        allApps.add(new AppEntry("Instagram", R.drawable.instagram, "com.instagram.android", "https://www.instagram.com/?hl=en"));
        allApps.add(new AppEntry("facebook lite", R.drawable.fblite, "com.facebook.lite", "https://facebook.com"));
        allApps.add(new AppEntry("facebook messenger", R.drawable.messenger, "com.facebook.orca", "https://www.messenger.com/"));
        allApps.add(new AppEntry("messenger lite", R.drawable.messengerlite, "com.facebook.mlite", "https://www.messenger.com/"));
        allApps.add(new AppEntry("Telegram", R.drawable.telegram, "org.telegram.messenger", "https://web.telegram.org/"));
        allApps.add(new AppEntry("Snapchat", R.drawable.snapchat, "com.snapchat.android", "https://www.snapchat.com/"));
        allApps.add(new AppEntry("pinterest", R.drawable.pinterest, "com.pinterest", "https://in.pinterest.com/"));
        allApps.add(new AppEntry("Skype", R.drawable.skype, "com.skype.raider", "https://web.skype.com"));
        allApps.add(new AppEntry("Hangouts", R.drawable.hangouts, "com.google.android.talk", "https://hangouts.google.com/webchat/start"));
        allApps.add(new AppEntry("Dailymotion", R.drawable.dailymotion, "com.dailymotion.dailymotion", "http://www.dailymotion.com"));
        allApps.add(new AppEntry("Google+", R.drawable.google, "com.google.android.apps.plus", "https://plus.google.com"));


        // Example: if two of the thirteen packages are installed, installedApps gets those two in
        // list order and notInstalledApps the other eleven.
        for (int i = 0; i < allApps.size(); i++) {
            AppEntry appEntry = allApps.get(i);
            if (isPackageInstalled(this, appEntry.getPackageName())) {
                installedApps.add(new AppEntry(appEntry.getName(), appEntry.getIconResId(), appEntry.getPackageName(), appEntry.getUrl()));
            } else {
                notInstalledApps.add(new AppEntry(appEntry.getName(), appEntry.getIconResId(), appEntry.getPackageName(), appEntry.getUrl()));
            }
        }

        installedAppsAdapter.notifyDataSetChanged();


        RecyclerView recyclerView1 = findViewById(R.id.Recycler_not);
        recyclerView1.setHasFixedSize(true);
        recyclerView1.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        NotInstalledAppsAdapter notInstalledAppsAdapter = new NotInstalledAppsAdapter(this, notInstalledApps);
        recyclerView1.setAdapter(notInstalledAppsAdapter);
        notInstalledAppsAdapter.notifyDataSetChanged();

        // A tap on a not-installed entry starts a fresh interstitial load and opens that entry's
        // address in a custom tab. customTabsFallback takes over when no custom tab can be opened.
        // Any exception, including an index outside the list, shows the error toast.
        recyclerView1.addOnItemTouchListener(new RecyclerItemClickListener(this, recyclerView, new RecyclerItemClickListener.ClickListener() {
            @Override
            public void onItemClick(final View view, final int position) {
                try {
                    loadInterstitialAd();
                    CustomTabsFragment.openCustomTab(MainActivity.this, customTabsIntent, Uri.parse(notInstalledApps.get(position).getUrl()), customTabsFallback);
                } catch (Exception e) {
                    Toast.makeText(MainActivity.this, R.string.toast_error, Toast.LENGTH_SHORT).show();

                }
            }


            @Override
            public void onItemLongClick(View view, int position) {

            }
        }));

        // A tap on an installed entry starts an interstitial load and then starts the package's
        // launch intent; any exception it throws is caught and shows the error toast.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, recyclerView, new RecyclerItemClickListener.ClickListener() {
            @Override
            public void onItemClick(final View view, final int position) {
                try {
                    loadInterstitialAd();
                    Intent launchIntent = getPackageManager().getLaunchIntentForPackage(installedApps.get(position).getPackageName());
                    startActivity(launchIntent);
                } catch (Exception e) {
                    Toast.makeText(MainActivity.this, R.string.toast_error, Toast.LENGTH_SHORT).show();

                }
            }


            @Override
            public void onItemLongClick(View view, int position) {

            }
        }));

        // The consent check starts before adView is assigned; the banner load happens in its
        // callback. The plain request built here is what the first interstitial load uses. The
        // listener's onAdClosed queues a further load whenever it fires.
        checkConsentStatus();
        adView = findViewById(R.id.adView);
        adRequest = new AdRequest.Builder().build();
        // onAdClosed reloads, so each shown ad is followed by another load; onResume and onDestroy
        // show the ad only when isLoaded reports true.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadInterstitialAd();
            }
        });
        loadInterstitialAd();


    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);

        // The default of true treats a first run as enabled. While enabled, each menu build calls
        // showNotification, which re-posts under the same id.
        notificationEnabled = prefs.getBoolean("ENABLE", true);
        if (notificationEnabled) {
            showNotification();
            menu.findItem(R.id.main_notification).setChecked(true);
            return true;
        } else {
            menu.findItem(R.id.main_notification).setChecked(false);
            return true;
        }
    }

    /**
     * Shows the interstitial when one is loaded; otherwise only logs.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            Log.d("TAG", "The interstitial wasn't loaded yet.");
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent intent;
        switch (item.getItemId()) {
            case R.id.main_rate:
                intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=chat.social.messenger.pro"));
                startActivity(intent);
                break;
            case R.id.main_about:
                intent = new Intent(getApplication(), About.class);
                startActivity(intent);
                break;

            case R.id.main_share:
                intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share));
                startActivity(intent);
                break;
            case R.id.main_notification:
                // Flips the switch from the item's current checked state and then saves it, so
                // after a tap the preference matches the checkbox.
                if (item.isChecked()) {
                    notificationEnabled = false;
                } else {
                    notificationEnabled = true;
                }
                item.setChecked(notificationEnabled);
                saveNotificationSetting();
                break;

        }

        // Every item, handled here or not, also falls through to the superclass.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Runs on every return to the foreground, including the first one right after onCreate. The
     * interstitial is shown each time one is loaded.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            Log.d("TAG", "The interstitial wasn't loaded yet.");
        }


    }

    /**
     * Used when a custom tab cannot be opened. It shows a short toast, then tries any app that
     * handles ACTION_VIEW for the address; if none exists it shows a second toast instead of
     * letting the exception escape.
     */
    private final CustomTabActivityHelper.CustomTabFallback customTabsFallback = new CustomTabActivityHelper.CustomTabFallback() {
        @Override
        public void openUri(Activity activity, Uri uri) {
            Toast.makeText(activity, "cus failed", Toast.LENGTH_SHORT).show();
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
            } catch (ActivityNotFoundException e)

            {
                e.printStackTrace();
                Toast.makeText(activity, "not found", Toast.LENGTH_SHORT).show();

            }
        }
    };

}
