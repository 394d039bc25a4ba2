package loader;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import android.content.Context;
import android.net.Uri;
import android.view.MenuItem;

import circles.CircleParams;

import com.flask.colorpicker.renderer.ColorWheelRenderOption;

import java.io.File;
import java.util.ArrayList;

import androidx.core.internal.view.SupportMenuItem;

import androidx.appcompat.view.menu.MenuItemWrapperICS;

import androidx.collection.SimpleArrayMap;

/**
 * state and host hold different types depending on the constructor and method in use. These pairs
 * are CircleParams and the list of drawn dots (colour wheel), Context and SimpleArrayMap, or
 * Context and data Class. Each method casts them to the types it expects.
 */
public abstract class ReceiverMenuBase implements ModelLoaderFactory {
    public Object state;
    public Object host;

    public ReceiverMenuBase() {
        this.host = new ArrayList();
    }

    public ReceiverMenuBase(Object obj, Object obj2) {
        this.state = obj;
        this.host = obj2;
    }

    public ReceiverMenuBase(Context context) {
        this.state = context;
    }

    public MenuItem wrapMenuItem(MenuItem on) {
        if (!(on instanceof SupportMenuItem)) {
            return on;
        }
        SupportMenuItem menuItem = (SupportMenuItem) on;
        // The map is created on the first wrapped item.
        if (((SimpleArrayMap) this.host) == null) {
            this.host = new SimpleArrayMap();
        }
        MenuItem wrapped = (MenuItem)
                ((SimpleArrayMap) this.host).getOrDefault(on, null);
        // Each SupportMenuItem gets one wrapper, which later calls reuse. Items of any other type
        // pass through unwrapped.
        if (wrapped == null) {
            wrapped = new MenuItemWrapperICS((Context)
                    this.state, menuItem);
            ((SimpleArrayMap) this.host).put(menuItem, wrapped);
        }
        return wrapped;
    }

    @Override
    public ModelLoader build(MultiModelLoaderFactory factory) {
        ModelLoader fileLoader =
                factory.build(
                        File.class,
                        ((Class) this.host));
        ModelLoader uriLoader =
                factory.build(
                        Uri.class,
                        ((Class) this.host));
        return new UriGlideModelLoader(
                (Context) this.state, fileLoader, uriLoader, (Class) this.host);
    }

    @Override
    public void teardown() {
        // Nothing to release: the loader holds no resources of its own.
    }

    /**
     * For the colour-wheel renderers: takes the picker's render option as the CircleParams that
     * their draw() reads, and forgets the dots of the last drawing.
     */
    public void initWith(ColorWheelRenderOption option) {
        CircleParams params = new CircleParams();
        params.canvas = option.canvas;
        params.count = option.density;
        params.spread = option.maxRadius;
        params.radius = option.cSize;
        params.margin = option.strokeWidth;
        params.saturation = option.lightness;
        params.alpha = option.alpha;
        this.state = params;
        ((ArrayList) this.host).clear();
    }
}
