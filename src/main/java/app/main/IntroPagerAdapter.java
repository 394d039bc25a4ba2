package app.main;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

/**
 * Holds the inflater and layout ids for the intro pages.
 */
public final class IntroPagerAdapter extends PagerAdapter {
    public LayoutInflater inflater;
    public int[] layouts;

    /**
     * One page per entry in layouts.
     */
    @Override
    public final int getCount() {
        return this.layouts.length;
    }

    /**
     * Each entry is a drawable id, so a page is one image that fills the pager.
     */
    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        ImageView page = new ImageView(this.inflater.getContext());
        page.setScaleType(ImageView.ScaleType.FIT_CENTER);
        page.setImageResource(this.layouts[position]);
        container.addView(page, -1, -1);
        return page;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
