// Stand-in for IronSource's thread manager (a Kotlin object): here only its instance.
package com.ironsource.environment.thread;

public final class IronSourceThreadManager {
    public static final IronSourceThreadManager INSTANCE = new IronSourceThreadManager();

    private IronSourceThreadManager() {
    }
}
