package app.locale;

import android.annotation.TargetApi;
import android.os.LocaleList;

import java.util.Locale;

/**
 * Locale look-ups that exist only from API 24 on.
 */
@TargetApi(24)
public final class LocaleHelper {

    /**
     * The user's first choice of language.
     */
    public static Locale firstLocale(LocaleList localeList) {
        return localeList.get(0);
    }
}
