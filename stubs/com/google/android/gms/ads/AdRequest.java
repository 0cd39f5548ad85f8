// Stand-in for the Google Mobile Ads SDK: a request that loads no real ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

public class AdRequest {
    public static final String DEVICE_ID_EMULATOR = "EMULATOR";

    /** Completes later on the main thread: loaded with an active network connection, failed without one. */
    public void load(Context context, Consumer<Boolean> done) {
        new Handler(Looper.getMainLooper()).post(() -> {
            NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                    .getActiveNetworkInfo();
            done.accept(network != null && network.isConnected());
        });
    }

    public static class Builder {
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
