// Stand-in for IronSource's internal UI life-cycle listener (y7).
package com.ironsource;

public interface y7 {

    void onUIReady();
}
