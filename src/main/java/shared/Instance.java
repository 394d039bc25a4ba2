package shared;

/**
 * The one object SharedInstances hands out; it holds nothing of its own.
 */
public final class Instance {
}
