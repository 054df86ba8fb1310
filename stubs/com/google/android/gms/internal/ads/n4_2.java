// Compile-level stand-in for the obfuscated play-services-ads class n4_2, of which only its
// field d is used (play-services-ads is not served).
package com.google.android.gms.internal.ads;

public class n4_2 {
    public Object d;
}
