// Stand-in for the AppLovin SDK, which no registry here serves: one instance an application, which
// keeps the mediation provider it is given and reports initialisation at once, starting no ad service.
package com.applovin.sdk

import android.content.Context

class AppLovinSdk private constructor(private val context: Context)
{
    private var mediationProvider: String? = null
    var isInitialized = false
        private set

    fun interface SdkInitializationListener
    {
        fun onSdkInitialized(configuration: AppLovinSdkConfiguration)
    }

    fun setMediationProvider(mediationProvider: String)
    {
        this.mediationProvider = mediationProvider
    }

    fun getMediationProvider(): String? = mediationProvider

    fun initializeSdk(listener: SdkInitializationListener)
    {
        isInitialized = true
        listener.onSdkInitialized(AppLovinSdkConfiguration())
    }

    companion object
    {
        private var instance: AppLovinSdk? = null

        @JvmStatic
        fun getInstance(context: Context): AppLovinSdk
        {
            val application = context.applicationContext
            if (instance?.context !== application) instance = AppLovinSdk(application)
            return instance!!
        }
    }
}

// What initializeSdk hands its listener; the app reads nothing from it.
class AppLovinSdkConfiguration
