package com.calbezo.luckynumberforyourvehicle

import android.content.Context
import android.net.ConnectivityManager

/**
 * Network check used by MainActivity before the form is used.
 */
object Network_info
{
    // True when the device has an active network that is connected.
    fun isOnline(context: Context): Boolean
    {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager;
        return cm.activeNetworkInfo?.isConnected == true;
    }
}
