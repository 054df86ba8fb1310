/*
 * Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): the initialisation status.
 */
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
