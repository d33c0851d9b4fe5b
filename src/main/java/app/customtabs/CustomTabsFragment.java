package app.customtabs;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.net.Uri;
import android.os.Bundle;
import android.support.customtabs.CustomTabsIntent;
import android.support.v4.app.Fragment;

import org.chromium.customtabsclient.CustomTabActivityHelper;

/**
 * Fragment that hands its activity to the custom tabs helper while it is started and releases it
 * again when it is stopped.
 */
public class CustomTabsFragment extends Fragment {

    private static final String TAG = "CustomTabsFragment";

    private CustomTabActivityHelper customTabsHelper = new CustomTabActivityHelper();

    /**
     * Opens the custom tab with the indicated arguments.
     *
     * @param activity activity to launch the custom tab with.
     * @param customTabsIntent the custom tabs intent.
     * @param uri the uri to view in the custom tab.
     * @param fallback a fallback listener in case the custom tab cannot be opened.
     */
    public static void openCustomTab(Activity activity, CustomTabsIntent customTabsIntent, Uri uri,
                                     CustomTabActivityHelper.CustomTabFallback fallback) {
        try {
            // Only ActivityNotFoundException is routed to the fallback. Any other exception from
            // this call propagates to the caller.
            CustomTabActivityHelper.openCustomTab(activity, customTabsIntent, uri, fallback);
        } catch (ActivityNotFoundException e) {
            // fallback is dereferenced inside the catch, so a null listener turns a missing viewer
            // into a NullPointerException.
            fallback.openUri(activity, uri);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
        setHasOptionsMenu(false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Keep this call paired with the one in onStop(). Both pass the value of getActivity(), so
        // each side receives the same argument.
        customTabsHelper.bindCustomTabsService(getActivity());
    }

    @Override
    public void onStop() {
        super.onStop();
        customTabsHelper.unbindCustomTabsService(getActivity());
    }


}
