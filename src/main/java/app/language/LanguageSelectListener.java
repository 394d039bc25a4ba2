package app.language;

/**
 * The screen that lists the languages; the rows' LanguageSelectListener2 records the pick on it.
 */
public interface LanguageSelectListener {
}
