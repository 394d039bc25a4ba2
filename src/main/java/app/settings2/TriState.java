/*
 * Three constants, On, Off and Auto, declared in that order.
 */
package app.settings2;

public enum TriState {
    On,
    Off,
    Auto;
}
