package app.receiver;

import app.viewcompat.ContentInfoBuilder;
import app.viewcompat.ContentInfoBuilderImpl;
import app.viewcompat.ContentInserter;

import app.inputcompat.ContentPermission;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.inputmethod.InputContentInfo;

import app.compat.MultiTypeWrapper;

import com.applovin.exoplayer2.c.i_2;
import com.applovin.exoplayer2.e.a_2;
import com.applovin.exoplayer2.e.p_2;
import com.applovin.exoplayer2.i.k_2;
import com.applovin.exoplayer2.m.m_2;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.consent_sdk.zzj;
import com.dortanix.iphonelauncher.p019ui.splash.SplashActivity;

import app.consent.ConsentError;
import app.consent.ConsentUpdateFailureListener;

/**
 * One adapter for several callbacks; target must match the interface being called, or the casts
 * throw.
 */
public final class CallbackAdapter implements ConsentUpdateFailureListener, a_2.d_2, i_2.a, m_2.b_2.a {
    public final int kind;
    public final Object target;

    /**
     * kind only matters in releaseOutputBuffer, where 4 selects the other handler.
     */
    public CallbackAdapter(Object delegate, int kind) {
        this.kind = kind;
        this.target = delegate;
    }

    @Override
    public long timeUsToTargetTime(long j) {
        return ((p_2) this.target).a(j);
    }

    /**
     * Consent failure still proceeds; target must be a CallbackAdapter whose own target is a
     * SplashActivity.
     */
    @Override
    public void onConsentInfoUpdateFailure(ConsentError consentError) {
        ((CallbackAdapter) this.target).proceedToMain();
    }

    @Override
    public void onDefaultDisplayChanged(Display display) {
        m_2.a((m_2) this.target, display);
    }

    @Override
    public void releaseOutputBuffer(i_2 decoderCounters) {
        switch (this.kind) {
            default:
                ((com.applovin.exoplayer2.i.d_2) this.target).a((k_2) decoderCounters);
                return;
            case 4:
                com.applovin.exoplayer2.i.c_2.a((com.applovin.exoplayer2.i.c_2) this.target, (k_2) decoderCounters);
                return;
        }
    }

    public void proceedToMain() {
        SplashActivity activity = (SplashActivity) this.target;
        zzj ci = (zzj) activity.consentManager.consentInformation;
        // With ads allowed, init MobileAds and load AdMob; otherwise load the other network and
        // open after 5000 ms.
        if (ci.canRequestAds()) {
            MobileAds.initialize(activity);
            activity.loadAdMobAd();
        } else {
            activity.loadIronSourceAd();
            // Handler() binds to the calling thread's looper, so this must run on a looper thread.
            new Handler().postDelayed(activity.delayedOpenTask, 5000);
        }
    }

    public boolean commitContent(MultiTypeWrapper multiTypeWrapper, int flags, Bundle bundle) {
        int sdkInt = Build.VERSION.SDK_INT;
        // Below API 25 the flags are ignored and no permission is requested.
        if (sdkInt >= 25) {
            // Bit 1 asks for a read permission on the content URI before inserting.
            if ((flags & 1) != 0) {
                try {
                    ((ContentPermission)multiTypeWrapper.target).requestPermission();
                } catch (Exception e) {
                    Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                    // Nothing is inserted when the permission request fails.
                    return false;
                }
                InputContentInfo info = (InputContentInfo)((ContentPermission)multiTypeWrapper.target).unwrap();
                if (bundle == null) {
                    bundle = new Bundle();
                } else {
                    // Copied so the caller's bundle is not modified by the extra added below.
                    Bundle c = new Bundle(bundle);
                    bundle = c;
                }
                bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", info);
            }
        }
        ContentPermission inputContent = (ContentPermission)multiTypeWrapper.target;
        ClipData clipData = new ClipData(inputContent.getDescription(), new ClipData.Item(inputContent.getContentUri()));
        ContentInfoBuilder builder;
        // API 31+ uses the platform builder; older versions fill the compat builder directly.
        if (sdkInt >= 31) {
            builder = new MultiTypeWrapper(clipData, 2);
        } else {
            ContentInfoBuilderImpl builderImpl = new ContentInfoBuilderImpl();
            builder = builderImpl;
            builderImpl.clip = clipData;
            // 2 is the input-method content source.
            builderImpl.source = 2;
        }
        builder.setLinkUri(inputContent.getLinkUri());
        builder.setExtras(bundle);
        // receiveContent returns any unconsumed part; null means everything was taken, so true.
        return ContentInserter.receiveContent((View)this.target, builder.build()) == null;
    }
}
