/*
 * Acts as one of several listeners, and what it does depends on which interface method is called.
 * As a TextListener it relabels an app icon and may save the home pages. As a consent-info success
 * listener it either calls proceedToMain at once, when ads may already be requested, or passes
 * zzbl and zzbm wrappers around a ConsentFormCallback to zzb on zza.zza(activity).zzc(). As a p_2
 * listener it forwards its stored target and data, plus the call's arguments, to static methods of
 * com.applovin.exoplayer2.a.a. Because target and data are plain Objects cast on use, each
 * construction must supply types that match the role it will serve.
 */
package app.ads;

import app.dialog.TextListener;

import android.app.Activity;

import com.applovin.exoplayer2.ac;
import com.applovin.exoplayer2.ak;
import com.applovin.exoplayer2.am;
import com.applovin.exoplayer2.an;
import com.applovin.exoplayer2.g.a_2;
import com.applovin.exoplayer2.l.p_2;
import com.google.android.gms.internal.consent_sdk.zza;
import com.google.android.gms.internal.consent_sdk.zzbl;
import com.google.android.gms.internal.consent_sdk.zzbm;
import com.google.android.gms.internal.consent_sdk.zzbn;
import com.google.android.gms.internal.consent_sdk.zzcr;
import com.google.android.ump.ConsentInformation;
import com.dortanix.iphonelauncher.database.MyDatabase;

import app.dragdrop.HomeLayout;
import app.dragdrop.PageController2;
import app.dragdrop.RingState;
import app.itemview.AppIconView;
import app.receiver.CallbackAdapter;

public final class ConsentListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener, p_2.a, p_2.b_2, TextListener {
    /**
     * Used only by invoke(Object); 2 to 7 have their own cases and every other value goes to the
     * default.
     */
    public final int kind;
    /**
     * Cast to PageController2, Activity, b_2.a or a depending on the method called; a mismatched
     * type throws ClassCastException at the cast.
     */
    public final Object target;
    public final Object data;

    public ConsentListener(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.data = obj2;
    }

    @Override // app.dialog.TextListener
    public void onTextSelected(String str) {
        PageController2 pageController2 = (PageController2) this.target;
        // getClass() throws here if target is null, before the icon is changed.
        pageController2.getClass();
        AppIconView appIconView = (AppIconView) this.data;
        // The label is set on the app model and on the visible TextView, so both agree before any
        // save.
        appIconView.apps.setLabel(str);
        appIconView.label.setText(str);
        HomeLayout homeLayout = pageController2.homeLayout;
        // touchedItem is cleared on every rename, even when the save below is skipped.
        homeLayout.touchedItem = null;
        // The pages are written to the database only in the DEFAULT ring state; in any other state
        // the new label is not saved by this method.
        if (homeLayout.statusMode == RingState.DEFAULT) {
            MyDatabase.putPageApps(homeLayout.getContext(), homeLayout.pages, null);
        }
    }

    @Override
    public void invoke(Object obj) {
        switch (this.kind) {
            case 2:
                ak value = (ak) this.data;
                com.applovin.exoplayer2.a.b_2 listener = (com.applovin.exoplayer2.a.b_2) obj;
                com.applovin.exoplayer2.a.a.g((com.applovin.exoplayer2.a.b_2.a) this.target, value, listener);
                return;
            case 3:
                com.applovin.exoplayer2.m.o value2 = (com.applovin.exoplayer2.m.o) this.data;
                com.applovin.exoplayer2.a.b_2 listener2 = (com.applovin.exoplayer2.a.b_2) obj;
                com.applovin.exoplayer2.a.a.L((com.applovin.exoplayer2.a.b_2.a) this.target, value2, listener2);
                return;
            case 4:
                am value3 = (am) this.data;
                com.applovin.exoplayer2.a.b_2 listener3 = (com.applovin.exoplayer2.a.b_2) obj;
                com.applovin.exoplayer2.a.a.W((com.applovin.exoplayer2.a.b_2.a) this.target, value3, listener3);
                return;
            case 5:
                com.applovin.exoplayer2.h.m_2 value4 = (com.applovin.exoplayer2.h.m_2) this.data;
                com.applovin.exoplayer2.a.b_2 listener4 = (com.applovin.exoplayer2.a.b_2) obj;
                com.applovin.exoplayer2.a.a.V((com.applovin.exoplayer2.a.b_2.a) this.target, value4, listener4);
                return;
            case 6:
                a_2 value5 = (a_2) this.data;
                com.applovin.exoplayer2.a.b_2 listener5 = (com.applovin.exoplayer2.a.b_2) obj;
                com.applovin.exoplayer2.a.a.S((com.applovin.exoplayer2.a.b_2.a) this.target, value5, listener5);
                return;
            case 7:
                ac value6 = (ac) this.data;
                com.applovin.exoplayer2.a.b_2 listener6 = (com.applovin.exoplayer2.a.b_2) obj;
                com.applovin.exoplayer2.a.a.B((com.applovin.exoplayer2.a.b_2.a) this.target, value6, listener6);
                return;
            // Covers every kind outside 2 to 7, including 0 and 1, and expects data to be an an.a.
            default:
                an.a value7 = (an.a) this.data;
                com.applovin.exoplayer2.a.b_2 listener7 = (com.applovin.exoplayer2.a.b_2) obj;
                com.applovin.exoplayer2.a.a.u((com.applovin.exoplayer2.a.b_2.a) this.target, value7, listener7);
                return;
        }
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        // The callback is created before the branch so that both paths end by calling
        // proceedToMain.
        ConsentFormCallback consentFormCallback = new ConsentFormCallback((CallbackAdapter) this.data);
        Activity activity = (Activity) this.target;
        // When ads can already be requested, the form is skipped and a dismissal with a null
        // FormError is sent straight away.
        if (zza.zza(activity).zzb().canRequestAds()) {
            consentFormCallback.onConsentFormDismissed(null);
        } else {
            zzbn zzc = zza.zza(activity).zzc();
            zzcr.zza();
            // zzbl gets both the activity and the callback, zzbm only the callback; both wrap the
            // same ConsentFormCallback instance.
            zzc.zzb(new zzbl(activity, consentFormCallback), new zzbm(consentFormCallback));
        }
    }

    @Override
    public void invoke(Object obj, com.applovin.exoplayer2.l.m_2 flags) {
        an anVar = (an) this.data;
        com.applovin.exoplayer2.a.b_2 listener = (com.applovin.exoplayer2.a.b_2) obj;
        com.applovin.exoplayer2.a.a.q((com.applovin.exoplayer2.a.a) this.target, anVar, listener, flags);
    }
}
