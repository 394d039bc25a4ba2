// Stand-in for AppLovin MAX's MaxAd. The stand-in loaders never deliver one.
package com.applovin.mediation;

public interface MaxAd {
}
