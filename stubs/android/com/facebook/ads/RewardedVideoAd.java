// Stand-in for the Facebook Audience Network SDK (not served by any registry here): no network; a load
// completes on the main looper, show() plays the whole video at once.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class RewardedVideoAd implements Ad {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private RewardedVideoAdListener listener;
    private boolean loaded;
    private boolean destroyed;

    /**
     * The context and placement ID are ignored here, while the real SDK uses the placement ID to
     * choose which ad to request.
     */
    public RewardedVideoAd(Context context, String placementId) {
    }

    public void loadAd() {
        load(null);
    }

    public void loadAd(RewardedVideoLoadAdConfig config) {
        load(config.listener);
    }

    private void load(final RewardedVideoAdListener adListener) {
        listener = adListener;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (destroyed) {
                    return;
                }
                loaded = true;
                if (adListener != null) {
                    adListener.onAdLoaded(RewardedVideoAd.this);
                }
            }
        });
    }

    public RewardedVideoAdLoadConfigBuilder buildLoadAdConfig() {
        return new RewardedVideoAdLoadConfigBuilder();
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean isAdInvalidated() {
        return destroyed;
    }

    /**
     * The real SDK opens a full-screen ad and reports its events later, whereas this calls both
     * listener methods before returning.
     */
    public void show() {
        if (!loaded || destroyed) {
            return;
        }
        loaded = false;
        if (listener != null) {
            listener.onRewardedVideoCompleted();
            listener.onRewardedVideoClosed();
        }
    }

    public void destroy() {
        destroyed = true;
        loaded = false;
        listener = null;
    }

    public static class RewardedVideoAdLoadConfigBuilder {

        private RewardedVideoAdListener listener;

        public RewardedVideoAdLoadConfigBuilder withAdListener(RewardedVideoAdListener listener) {
            this.listener = listener;
            return this;
        }

        public RewardedVideoLoadAdConfig build() {
            return new RewardedVideoLoadAdConfig(listener);
        }
    }

    public static class RewardedVideoLoadAdConfig {

        private final RewardedVideoAdListener listener;

        private RewardedVideoLoadAdConfig(RewardedVideoAdListener listener) {
            this.listener = listener;
        }
    }
}
