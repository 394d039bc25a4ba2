/*
 * Adapts a single object to several callback interfaces, one of them a consent-failure listener.
 * Each callback casts the stored target to the type that callback needs. An instance therefore
 * works only for the interface that matches its target; any other callback throws
 * ClassCastException. kind picks between two branches of releaseOutputBuffer.
 */
package app.receiver;

import android.os.Handler;
import android.view.Display;

import com.applovin.exoplayer2.c.i_2;
import com.applovin.exoplayer2.e.a_2;
import com.applovin.exoplayer2.e.p_2;
import com.applovin.exoplayer2.i.k_2;
import com.applovin.exoplayer2.m.m_2;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.consent_sdk.zzj;
import com.dortanix.iphonelauncher.p019ui.splash.SplashActivity;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

public final class CallbackAdapter implements ConsentInformation.OnConsentInfoUpdateFailureListener, a_2.d_2, i_2.a, m_2.b_2.a {
    /**
     * Only 4 is treated specially in releaseOutputBuffer; every other value takes the default
     * branch.
     */
    public final int kind;
    public final Object target;

    public CallbackAdapter(Object delegate, int kind) {
        this.kind = kind;
        this.target = delegate;
    }

    @Override
    public long timeUsToTargetTime(long j) {
        return ((p_2) this.target).a(j);
    }

    /**
     * Chains through a second adapter: this target must be a CallbackAdapter whose own target is a
     * SplashActivity.
     */
    @Override
    public void onConsentInfoUpdateFailure(FormError formError) {
        ((CallbackAdapter) this.target).proceedToMain();
    }

    @Override
    public void onDefaultDisplayChanged(Display display) {
        m_2.a((m_2) this.target, display);
    }

    @Override
    public void releaseOutputBuffer(i_2 decoderCounters) {
        // If kind is 4, the target and counters go to a static method; for any other kind, the
        // target's own method is called.
        switch (this.kind) {
            default:
                ((com.applovin.exoplayer2.i.d_2) this.target).a((k_2) decoderCounters);
                return;
            case 4:
                com.applovin.exoplayer2.i.c_2.a((com.applovin.exoplayer2.i.c_2) this.target, (k_2) decoderCounters);
                return;
        }
    }

    /**
     * Requires a SplashActivity target. If consent allows ad requests, it initializes the Mobile
     * Ads SDK and loads that ad. If not, it loads the other ad and schedules delayedOpenTask.
     */
    public void proceedToMain() {
        SplashActivity activity = (SplashActivity) this.target;
        zzj ci = (zzj) activity.consentManager.target;
        if (ci.canRequestAds()) {
            MobileAds.initialize(activity);
            activity.loadAdMobAd();
        } else {
            activity.loadIronSourceAd();
            // new Handler() binds to the calling thread's Looper, so this must run on a thread
            // that has one; the task runs after 5000 ms.
            new Handler().postDelayed(activity.delayedOpenTask, 5000);
        }
    }
}
