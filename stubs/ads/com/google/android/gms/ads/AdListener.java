// Stand-in for Google Play Services' ad listener, which no registry here serves: no ad ever calls it.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }
}
