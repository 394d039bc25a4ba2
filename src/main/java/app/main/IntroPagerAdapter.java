package app.main;

import android.view.LayoutInflater;

/**
 * Holds the inflater and layout ids for the intro pages.
 */
public final class IntroPagerAdapter extends u0.a {
    public LayoutInflater inflater;
    public int[] layouts;
}
