/*
 * Declares a package-private ViewDelegate subclass that adds no members.
 */
package view;

import compat.ViewDelegate;

final class BasicViewDelegate extends ViewDelegate {
}
