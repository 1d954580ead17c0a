// Stand-in for the Facebook Audience Network SDK (its served build loads its code from a dex at
// run time, which the host can't run): an ad.
package com.facebook.ads;

public interface Ad {
}
