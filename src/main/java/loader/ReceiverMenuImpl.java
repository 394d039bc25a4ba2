/*
 * Concrete ReceiverMenuBase that only passes its two state values to the base constructor.
 */
package loader;

public final class ReceiverMenuImpl extends ReceiverMenuBase {
    public ReceiverMenuImpl(Object obj, Object obj2) {
        super(obj, obj2);
    }
}
