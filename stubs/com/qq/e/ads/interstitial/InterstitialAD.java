package com.qq.e.ads.interstitial;

/**
 * Stand-in for the GDT SDK's old interstitial ad, which the game only declares a field of.
 */
public class InterstitialAD {
}
