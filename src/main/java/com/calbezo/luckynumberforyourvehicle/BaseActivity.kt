/*
 * Shared base for screens that show a banner ad through the AppLovin MAX library. A subclass must
 * first assign adViewBanner from its own layout, then call initializeAdNetwork and loadBannerAd.
 * When the screen is destroyed, onDestroy tears the banner down. The listener overrides receive
 * MAX callbacks but take no action.
 */
package com.calbezo.luckynumberforyourvehicle

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView
import com.applovin.sdk.AppLovinSdk

open class BaseActivity : AppCompatActivity(), MaxAdViewAdListener, MaxAdListener
{
    // Null until a subclass assigns it, and every use below is a safe call, so with no assigned
    // view the loading and teardown calls do nothing.
    var adViewBanner: MaxAdView? = null

    fun admob_ad_code()
    {

    }

    fun initializeAdNetwork()
    {
        AppLovinSdk.getInstance(applicationContext).setMediationProvider("max");
        AppLovinSdk.getInstance(applicationContext)
                .initializeSdk { configuration ->
                }
    }

    // Load the banner ad and keep it refreshing.
    fun loadBannerAd()
    {
        // The listener is set before loadAd so that load and display callbacks for this banner
        // reach the overrides in this class.
        adViewBanner?.setListener(this);
        adViewBanner?.visibility = View.VISIBLE
        adViewBanner?.loadAd();
        adViewBanner?.startAutoRefresh();
    }

    fun loadInterstitialAd()
    {

    }

    fun showInterstitialAd()
    {

    }

    //================================MAX ad_code====================================================
    override fun onAdExpanded(maxAd: MaxAd)
    {

    }

    override fun onAdCollapsed(maxAd: MaxAd)
    {

    }

    override fun onAdClicked(maxAd: MaxAd)
    {

    }

    override fun onAdLoaded(maxAd: MaxAd)
    {

    }

    override fun onAdLoadFailed(adUnitId: String?, error: MaxError?)
    {

    }

    override fun onAdDisplayed(maxAd: MaxAd)
    {

    }

    override fun onAdHidden(maxAd: MaxAd)
    {

    }

    override fun onAdDisplayFailed(ad: MaxAd?, error: MaxError?)
    {

    }

    override fun onDestroy()
    {
        // Refresh is stopped before destroy so no further reload is queued, and the field is then
        // nulled so any later safe call skips the released view.
        adViewBanner?.stopAutoRefresh()
        adViewBanner?.destroy();
        adViewBanner = null;

        super.onDestroy()
    }
}
