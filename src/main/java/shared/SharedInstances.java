/*
 * Creates one Instance when the class loads and exposes it as a public static constant.
 */
package shared;

public final class SharedInstances {
    public final static Instance instance = new Instance();
}
