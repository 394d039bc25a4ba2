/*
 * Static pass-throughs to newer Android framework calls for window insets, notification actions
 * and bubbles, the text cursor, CoordinatorLayout attribute inspection and TLS session tickets.
 * Each method forwards its arguments to one framework method, and the class is abstract with only
 * static members, so it is never instantiated.
 */
package app.compat;

import android.app.Notification;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Insets;
import android.net.ssl.SSLSockets;
import android.util.AttributeSet;
import android.view.WindowInsets;
import android.widget.EditText;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import javax.net.ssl.SSLSocket;

public abstract class ApiCompat {

    public static WindowInsets.Builder newInsetsBuilder() {
        return new WindowInsets.Builder();
    }

    public static WindowInsets.Builder newInsetsBuilderFrom(WindowInsets windowInsets) {
        return new WindowInsets.Builder(windowInsets);
    }

    public static void setActionContextual(Notification.Action.Builder builder, boolean z) {
        builder.setContextual(z);
    }

    /**
     * Passing null removes any bubble metadata already set on the builder, so the built
     * notification carries no bubble.
     */
    public static void disableBubbleMetadata(Notification.Builder builder) {
        builder.setBubbleMetadata(null);
    }

    public static void setAllowSystemContextualActions(Notification.Builder builder, boolean z) {
        builder.setAllowSystemGeneratedContextualActions(z);
    }

    public static void setSystemWindowInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemWindowInsets(insets);
    }

    /**
     * A null drawable leaves the EditText with no cursor drawable.
     */
    public static void hideTextCursor(EditText editText) {
        editText.setTextCursorDrawable(null);
    }

    /**
     * The default style attribute is fixed to the constant shown and the default style resource to
     * 0, so callers supply only the context, styleable array, attribute set and typed array.
     */
    public static void saveStyleableAttributeData(CoordinatorLayout coordinatorLayout, Context context, int[] iArr, AttributeSet attributeSet, TypedArray typedArray) {
        coordinatorLayout.saveAttributeDataForStyleable(context, iArr, attributeSet, typedArray, 2130968879, 0);
    }

    /**
     * Tickets are only ever switched on here; this class offers no way to switch them off.
     */
    public static void enableSessionTickets(SSLSocket sSLSocket) {
        SSLSockets.setUseSessionTickets(sSLSocket, true);
    }

    public static void setStableInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setStableInsets(insets);
    }
}
