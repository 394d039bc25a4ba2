// Stand-in for an IronSource internal (ma) whose step F the app's copied SDK code runs.
package com.ironsource;

public abstract class ma {

    public abstract void F();
}
