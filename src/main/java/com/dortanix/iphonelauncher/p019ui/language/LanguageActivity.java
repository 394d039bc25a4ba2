/*
 * Lists six languages in a RecyclerView, moves the one matching the device locale to the top and
 * marks it selected, and preselects English when nothing matches. When the activity is opened with
 * key_first set to false, a back button is shown. The two LanguageClickListener codes handle back
 * and done, and the adapter receives this activity as both source and host.
 */
package com.dortanix.iphonelauncher.p019ui.language;

import app.receiver.BaseActivity;

import app.launcher.ui.WidgetListAdapter;

import app.language.LanguageClickListener;
import app.language.LanguageItem;
import app.language.LanguageSelectListener;

import app.locale.LocaleHelper;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dortanix.iphonelauncher.R;
import com.dortanix.iphonelauncher.p018rm.nativenew.ViewNative;

import java.util.ArrayList;
import java.util.Locale;

public class LanguageActivity extends BaseActivity implements LanguageSelectListener {

    /**
     * Index where the preselected language is placed and later looked up.
     */
    public static final int DEFAULT_POSITION = 0;
    public RecyclerView recyclerView;
    /**
     * Starts as "en" so it agrees with the English entry that is picked when no locale matches.
     */
    public String selectedLanguage = "en";
    public final ArrayList<LanguageItem> languages = new ArrayList<>();
    public WidgetListAdapter adapter;
    public boolean firstLaunch = true;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language);
        try {
            // A missing extra means first launch, and any exception while reading it leaves the
            // field true.
            firstLaunch = getIntent().getBooleanExtra("key_first", true);
        } catch (Exception ignored) { }

        if (!firstLaunch) {
            View imgBack = findViewById(R.id.img_back);
            imgBack.setVisibility(View.VISIBLE);
            imgBack.setOnClickListener(new LanguageClickListener(this, 0));
        }
        ViewNative viewNative = findViewById(R.id.native_banner);
        viewNative.setActivity(this);
        recyclerView = findViewById(R.id.recycler_view);
        findViewById(R.id.view_done).setOnClickListener(new LanguageClickListener(this, 1));
        LanguageItem itemEn = new LanguageItem("en", getString(R.string.lb_english), R.drawable.ic_lang_us);
        LanguageItem itemES = new LanguageItem("es", getString(R.string.lb_espanol), R.drawable.ic_lang_spanish);
        LanguageItem itemVI = new LanguageItem("vi", getString(R.string.lb_tieng_viet), R.drawable.ic_lang_vietnam);
        LanguageItem itemPT = new LanguageItem("pt", getString(R.string.lb_portugu_s), R.drawable.ic_lang_pt);
        LanguageItem itemIT = new LanguageItem("it", getString(R.string.lb_italiano), R.drawable.ic_lang_italy);
        LanguageItem itemHI = new LanguageItem("hi", getString(R.string.lb_hindi), R.drawable.ic_lang_hindi);

        languages.add(itemEn);
        languages.add(itemES);
        languages.add(itemVI);
        languages.add(itemPT);
        languages.add(itemIT);
        languages.add(itemHI);

        Locale locale = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) ? LocaleHelper.firstLocale(getResources().getConfiguration().getLocales()) : getResources().getConfiguration().locale;
        LanguageItem lang = null;
        for (LanguageItem item : languages) {
            // Matches the locale's language code as a substring against each item's code, and the
            // first hit wins; e.g. a device set to Portuguese gives "pt", which picks the
            // Portuguese entry, while "fr" matches none.
            if (locale.getLanguage().contains(item.name)) {
                lang = item;
                break;
            }
        }

        if (lang != null) {
            // Removing and then reinserting at index 0 puts the match first without a duplicate;
            // for "pt" the order becomes pt, en, es, vi, it, hi.
            languages.remove(lang);
            languages.add(DEFAULT_POSITION, lang);
            lang.selected = true;
            selectedLanguage = lang.name;
        } else {
            languages.get(DEFAULT_POSITION).selected = true;
        }


        adapter = new WidgetListAdapter();
        adapter.source = this;
        adapter.items = languages;
        adapter.host = this;
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
    }
}
