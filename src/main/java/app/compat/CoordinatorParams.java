/*
 * Layout parameters for CoordinatorLayout children, holding gravity, anchor, keyline, inset-edge
 * and dodge settings and an optional Behavior. The XML constructor reads these from the
 * CoordinatorLayout_Layout styleable. When a behavior attribute is present, it resolves the class
 * name, builds an instance by reflection and caches the constructor per thread and per name. The
 * other constructors only set defaults. Any behavior is told about its params only after the typed
 * array has been recycled.
 */
package app.compat;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

public final class CoordinatorParams extends CoordinatorLayout.LayoutParams {
    /**
     * The behavior lookup data that CoordinatorLayout keeps to itself: the package that short
     * class names resolve against, the constructor signature and a per-thread constructor cache.
     */
    static final String WIDGET_PACKAGE_NAME = CoordinatorLayout.class.getPackage() != null
            ? CoordinatorLayout.class.getPackage().getName() : null;
    static final Class<?>[] CONSTRUCTOR_PARAMS = {Context.class, AttributeSet.class};
    static final ThreadLocal CONSTRUCTORS = new ThreadLocal();

    public View anchorView;
    public int anchorGravity;
    public int anchorId;
    public CoordinatorLayout.Behavior behavior;
    public boolean blockInteractionAbove;
    public boolean blockInteractionBelow;
    public View dodgeView;
    
    public boolean dodgeLayoutChanged;
    
    public int dodgeInsetEdges;
    
    public int gravity;
    public boolean hasBehavior;
    public final Rect insetRect;
    
    public int insetEdge;
    
    public int insetOffsetX;
    
    public int insetOffsetY;
    
    public int keyline;

    /**
     * Both dimensions are -2 (WRAP_CONTENT). anchorId -1 equals View.NO_ID, and keyline -1 is the
     * same value used when the XML attribute is absent.
     */
    public CoordinatorParams() {
        super(-2, -2);
        this.hasBehavior = false;
        this.gravity = 0;
        this.anchorGravity = 0;
        this.keyline = -1;
        this.anchorId = -1;
        this.insetEdge = 0;
        this.dodgeInsetEdges = 0;
        this.insetRect = new Rect();
    }

    /**
     * Type 0 reports blockInteractionBelow and type 1 reports blockInteractionAbove; any other
     * type returns false whatever the flags, for example isBlockingInteraction(2).
     */
    public final boolean isBlockingInteraction(int type) {
        if (type != 0) {
            if (type != 1) {
                return false;
            }
            return this.blockInteractionAbove;
        }
        return this.blockInteractionBelow;
    }

    public CoordinatorParams(Context context, AttributeSet attributeSet) {
        // Wrapping the attributes in MarginLayoutParams reads width, height and margins from the
        // same attribute set before the coordinator-specific attributes below.
        super(new ViewGroup.MarginLayoutParams(context, attributeSet));
        this.hasBehavior = false;
        this.gravity = 0;
        this.anchorGravity = 0;
        this.keyline = -1;
        this.anchorId = -1;
        this.insetEdge = 0;
        this.dodgeInsetEdges = 0;
        this.insetRect = new Rect();
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, androidx.coordinatorlayout.R.styleable.CoordinatorLayout_Layout);
        // Each default (0, or -1 for the anchor id and keyline) applies when that attribute is
        // missing from the XML.
        this.gravity = obtainStyledAttributes.getInteger(0, 0);
        this.anchorId = obtainStyledAttributes.getResourceId(1, -1);
        this.anchorGravity = obtainStyledAttributes.getInteger(2, 0);
        this.keyline = obtainStyledAttributes.getInteger(6, -1);
        this.insetEdge = obtainStyledAttributes.getInt(5, 0);
        this.dodgeInsetEdges = obtainStyledAttributes.getInt(4, 0);
        // hasBehavior records only that the attribute is present; if its value is empty, behavior
        // stays null even though hasBehavior is true.
        boolean hasValue = obtainStyledAttributes.hasValue(3);
        this.hasBehavior = hasValue;
        if (hasValue) {
            String string = obtainStyledAttributes.getString(3);
            String basePackage = WIDGET_PACKAGE_NAME;
            CoordinatorLayout.Behavior loadedBehavior;
            if (TextUtils.isEmpty(string)) {
                loadedBehavior = null;
            } else {
                // Relative names are resolved against the app package or the layout's package
                if (string.startsWith(".")) {
                    // For example, ".MyBehavior" in an app whose package is com.example becomes
                    // "com.example.MyBehavior". A bare "MyBehavior" gets the CoordinatorLayout
                    // package prefix, and a name containing any dot is used unchanged.
                    string = context.getPackageName() + string;
                } else if (string.indexOf(46) < 0) {
                    String widgetPackage = WIDGET_PACKAGE_NAME;
                    // If the widget package is unknown or empty, the bare name is left unqualified
                    // and passed to Class.forName as it stands.
                    if (!TextUtils.isEmpty(widgetPackage)) {
                        string = widgetPackage + "." + string;
                    }
                }
                try {
                    ThreadLocal threadLocal = CONSTRUCTORS;
                    // Because the map is per thread, no locking is needed, but each thread looks
                    // up and caches constructors separately.
                    Map map = (Map) threadLocal.get();
                    if (map == null) {
                        map = new HashMap();
                        threadLocal.set(map);
                    }
                    Constructor constructor = (Constructor) map.get(string);
                    if (constructor == null) {
                        // With initialize set to false, the class is loaded without running its
                        // static initialisers until newInstance. getConstructor requires a public
                        // (Context, AttributeSet) constructor and throws otherwise.
                        constructor = Class.forName(string, false, context.getClassLoader()).getConstructor(CONSTRUCTOR_PARAMS);
                        constructor.setAccessible(true);
                        // The key is the resolved, fully qualified name, so ".X" and its full form
                        // share one cache entry.
                        map.put(string, constructor);
                    }
                    loadedBehavior = (CoordinatorLayout.Behavior) constructor.newInstance(context, attributeSet);
                } catch (Exception e) {
                    throw new RuntimeException("Could not inflate Behavior subclass " + string, e);
                }
            }
            this.behavior = loadedBehavior;
        }
        // The array is recycled before the behavior is attached and must not be read after this
        // line.
        obtainStyledAttributes.recycle();
        CoordinatorLayout.Behavior currentBehavior = this.behavior;
        if (currentBehavior != null) {
            currentBehavior.onAttachedToLayoutParams(this);
        }
    }

    public CoordinatorParams(ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
        this.hasBehavior = false;
        this.gravity = 0;
        this.anchorGravity = 0;
        this.keyline = -1;
        this.anchorId = -1;
        this.insetEdge = 0;
        this.dodgeInsetEdges = 0;
        this.insetRect = new Rect();
    }

    public CoordinatorParams(ViewGroup.MarginLayoutParams marginLayoutParams) {
        super(marginLayoutParams);
        this.hasBehavior = false;
        this.gravity = 0;
        this.anchorGravity = 0;
        this.keyline = -1;
        this.anchorId = -1;
        this.insetEdge = 0;
        this.dodgeInsetEdges = 0;
        this.insetRect = new Rect();
    }

    /**
     * Even when the source is another CoordinatorParams, only what the superclass copies is kept;
     * gravity, anchor, keyline, inset, dodge and behavior fields all start from the defaults.
     */
    public CoordinatorParams(CoordinatorParams coordinatorParams) {
        super(coordinatorParams);
        this.hasBehavior = false;
        this.gravity = 0;
        this.anchorGravity = 0;
        this.keyline = -1;
        this.anchorId = -1;
        this.insetEdge = 0;
        this.dodgeInsetEdges = 0;
        this.insetRect = new Rect();
    }
}
