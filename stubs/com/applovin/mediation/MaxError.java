// Stand-in for AppLovin MAX's MaxError: why a load or display failed.
package com.applovin.mediation;

public interface MaxError {

    int getCode();

    String getMessage();
}
