// Stand-in for the AppLovin MAX banner view, which no registry here serves: a plain view that keeps
// the state the app's calls set, and loads and shows no ad.
package com.applovin.mediation.ads

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.applovin.mediation.MaxAdViewAdListener

class MaxAdView(context: Context, attrs: AttributeSet?) : View(context, attrs)
{
    var adListener: MaxAdViewAdListener? = null
        private set
    var loadRequested = false
        private set
    var autoRefreshing = false
        private set
    var destroyed = false
        private set

    fun setListener(listener: MaxAdViewAdListener?)
    {
        adListener = listener
    }

    fun loadAd()
    {
        loadRequested = true
    }

    fun startAutoRefresh()
    {
        autoRefreshing = true
    }

    fun stopAutoRefresh()
    {
        autoRefreshing = false
    }

    fun destroy()
    {
        destroyed = true
    }
}
