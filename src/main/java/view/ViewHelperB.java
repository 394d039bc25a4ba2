/*
 * Public ViewDelegate subclass that adds no members of its own.
 */
package view;

import compat.ViewDelegate;

public final class ViewHelperB extends ViewDelegate {
}
