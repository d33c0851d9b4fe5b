/*
 * Stand-in for the Mobile Ads SDK's ad request, which no registry here serves: a plain value that
 * the stand-in views take.
 */
package com.google.android.gms.ads;

import android.os.Bundle;

public class AdRequest {

    public static class Builder {
        /**
         * Both arguments are ignored; the SDK's builder keeps the extras in the request.
         */
        public Builder addNetworkExtrasBundle(Class<?> adapter, Bundle networkExtras) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
