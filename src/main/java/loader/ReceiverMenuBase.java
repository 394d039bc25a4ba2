package loader;

import model.MultiSourceLoaderFactory;
import model.SourceLoader;
import model.SourceLoaderFactory;

import android.content.Context;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.MenuItem;

import circles.Component;

import broadcast.NotificationReceiver;

import host.ActivityHost;

import java.io.File;
import java.util.ArrayList;

import menuitem.CompatMenuItem;

import menuwrap.MenuItemWrapper;

import collection.KeyValueMap;

/**
 * state and host hold different types depending on the constructor and method in use. These pairs
 * are receiver and ActivityHost, Context and KeyValueMap, or Context and data Class. Each method
 * casts them to the types it expects.
 */
public abstract class ReceiverMenuBase implements SourceLoaderFactory, Component {
    public Object state;
    public Object host;

    public ReceiverMenuBase() {
        this.host = new ArrayList();
    }

    public ReceiverMenuBase(Object obj, Object obj2) {
        this.state = obj;
        this.host = obj2;
    }

    public ReceiverMenuBase(ActivityHost activityHost) {
        this.host = activityHost;
    }

    public ReceiverMenuBase(Context context) {
        this.state = context;
    }

    public void unregister() {
        Object obj = this.state;
        if (((NotificationReceiver) obj) != null) {
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered. That case is ignored, so this can be called at any time.
            try {
                ((ActivityHost) this.host)
                        .context.unregisterReceiver(
                                ((NotificationReceiver) obj));
            } catch (IllegalArgumentException unused) {
            }
            this.state = null;
        }
    }

    public MenuItem wrapMenuItem(MenuItem on) {
        if (!(on instanceof CompatMenuItem)) {
            return on;
        }
        CompatMenuItem menuItem = (CompatMenuItem) on;
        // The map is created on the first wrapped item.
        if (((KeyValueMap) this.host) == null) {
            this.host = new KeyValueMap();
        }
        MenuItem wrapped = (MenuItem)
                ((KeyValueMap) this.host).getOrDefault(on, null);
        // Each CompatMenuItem gets one wrapper, which later calls reuse. Items of any other type
        // pass through unwrapped.
        if (wrapped == null) {
            wrapped = new MenuItemWrapper((Context)
                    this.state, menuItem);
            ((KeyValueMap) this.host).put(menuItem, wrapped);
        }
        return wrapped;
    }

    public void register() {
        // Unregister first so that one receiver is never registered twice.
        unregister();
        IntentFilter createIntentFilter = createIntentFilter();
        // A filter with no actions leaves nothing registered.
        if (createIntentFilter.countActions() == 0) {
            return;
        }
        if (((NotificationReceiver) this.state) == null) {
            this.state = new NotificationReceiver(this, 8);
        }
        ((ActivityHost) this.host)
                .context.registerReceiver(
                        ((NotificationReceiver) this.state), createIntentFilter);
    }

    @Override
    public SourceLoader build(MultiSourceLoaderFactory factory) {
        SourceLoader fileLoader =
                factory.getLoader(
                        File.class,
                        ((Class) this.host));
        SourceLoader uriLoader =
                factory.getLoader(
                        Uri.class,
                        ((Class) this.host));
        return new UriGlideModelLoader(
                (Context) this.state, fileLoader, uriLoader, (Class) this.host);
    }

    public abstract IntentFilter createIntentFilter();

    public abstract int getReceiverType();

    public abstract void refresh();
}
