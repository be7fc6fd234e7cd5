// Stand-in for the AppLovin MAX listener types, which no registry here serves: only the members the
// app overrides.
package com.applovin.mediation

interface MaxAd

interface MaxError

interface MaxAdListener
{
    fun onAdLoaded(maxAd: MaxAd)
    fun onAdLoadFailed(adUnitId: String?, error: MaxError?)
    fun onAdDisplayed(maxAd: MaxAd)
    fun onAdDisplayFailed(ad: MaxAd?, error: MaxError?)
    fun onAdHidden(maxAd: MaxAd)
    fun onAdClicked(maxAd: MaxAd)
}

interface MaxAdViewAdListener : MaxAdListener
{
    fun onAdExpanded(maxAd: MaxAd)
    fun onAdCollapsed(maxAd: MaxAd)
}
