/*
 * Robolectric tests that drive the launcher screen through its visible behaviour: the toolbar and
 * fonts, the offline dialog, form checks, the handoff to the loading screen, the exit prompt and
 * the banner's lifecycle. Each test builds the activity with launch() and runs setup() to bring it
 * to the resumed state. It then acts through views, key events or dialog buttons and reads the
 * results from Robolectric's shadows: the latest dialog, the latest toast and the next started
 * activity. Dialog clicks are followed by idling the main looper so that any work the click posted
 * has run before the assertions.
 */
package com.calbezo.luckynumberforyourvehicle

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import com.applovin.mediation.ads.MaxAdView
import com.applovin.sdk.AppLovinSdk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainActivityTest
{
    // Starts the activity that the manifest names as the launcher, as Android would.
    private fun launch(): ActivityController<MainActivity>
    {
        val context = RuntimeEnvironment.getApplication()
        // getLaunchIntentForPackage gives null when the manifest declares no launcher for the
        // package, and !! makes the test fail right there.
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        // Fails at this point if the manifest's launcher stops being MainActivity, rather than
        // building the wrong screen.
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(MainActivity::class.java, intent)
    }

    // Values go to the name, day, month and year fields in that order. Fields past the last value
    // are left as they are, and more than four values throws from ids[i].
    private fun fill(activity: MainActivity, vararg values: String)
    {
        val ids = intArrayOf(R.id.get_name_txt, R.id.get_dob_date_txt, R.id.get_dob_month_txt, R.id.get_dob_year_txt)
        values.forEachIndexed { i, value -> activity.findViewById<EditText>(ids[i]).setText(value) }
    }

    // Null if no dialog has been shown. The cast throws if the latest dialog is not an AppCompat
    // AlertDialog.
    private fun latestDialog() = ShadowDialog.getLatestDialog() as AlertDialog?

    @Test
    fun startsWithToolbarFontsAndBanner()
    {
        val activity = launch().setup().get()
        val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)
        assertEquals(activity.getString(R.string.app_name), toolbar.title)
        assertEquals(toolbar.title, activity.supportActionBar!!.title)
        // The name title, the date-of-birth title and the name field share one Typeface instance,
        // and the day field uses a different one.
        val font = activity.findViewById<TextView>(R.id.name_title_luk_veh).typeface
        assertSame(font, activity.findViewById<TextView>(R.id.dob_title_luk_veh).typeface)
        assertSame(font, activity.findViewById<EditText>(R.id.get_name_txt).typeface)
        assertNotSame(font, activity.findViewById<EditText>(R.id.get_dob_date_txt).typeface)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.ad_view_banner).visibility)
        // Under the default shadow connectivity no dialog comes up at start, so the offline check
        // passed.
        assertNull(latestDialog())
    }

    @Test
    fun offlineDialogOkClosesTheScreen()
    {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)
        // With no active network, activeNetworkInfo?.isConnected is null and null == true is
        // false, so Network_info.isOnline reports offline.
        shadowOf(connectivity as ConnectivityManager).setActiveNetworkInfo(null)
        val activity = launch().setup().get()
        val dialog = latestDialog()!!
        assertEquals("Network Not Found !!!", dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun firstEmptyFieldGetsItsErrorAndNothingOpens()
    {
        val activity = launch().setup().get()
        val messages = listOf("Enter Your Name", "Enter Your Birth Date", "Enter Your Birth Month", "Enter Your Birth Year")
        val ids = listOf(R.id.get_name_txt, R.id.get_dob_date_txt, R.id.get_dob_month_txt, R.id.get_dob_year_txt)
        val given = listOf("Ravi", "25", "12")
        // filled is the number of leading fields that have text, and the error is expected on the
        // next field. For example, filled = 2 fills the name and day, puts "Enter Your Birth
        // Month" on the month field and leaves the year field without an error.
        for (filled in 0..3)
        {
            fill(activity, *given.take(filled).toTypedArray())
            activity.findViewById<View>(R.id.result_btn).performClick()
            assertEquals(messages[filled], activity.findViewById<EditText>(ids[filled]).error.toString())
            assertEquals(messages[filled], ShadowToast.getTextOfLatestToast())
            ids.drop(filled + 1).forEach { assertNull(activity.findViewById<EditText>(it).error) }
        }
        // None of the four failed submits started another screen.
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun fullFormOpensLoadingWithTheValues()
    {
        val activity = launch().setup().get()
        fill(activity, "Ravi", "25", "12", "1990")
        activity.findViewById<View>(R.id.result_btn).performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(Veh_luk_num_loading::class.java.name, next.component!!.className)
        // The four values travel as string extras under these keys, which the loading and result
        // screens read too.
        assertEquals(listOf("Ravi", "25", "12", "1990"),
            listOf("get_name_value", "get_dd_value", "get_mm_value", "get_yyyy_value").map(next::getStringExtra))
    }

    @Test
    fun backAsksBeforeExiting()
    {
        val stays = launch().setup().get()
        stays.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        latestDialog()!!.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        // The positive button closes the prompt and leaves the screen running.
        assertFalse(stays.isFinishing)

        val leaves = launch().setup().get()
        leaves.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        val dialog = latestDialog()!!
        assertEquals("Are you sure want to exit ?", dialog.findViewById<TextView>(android.R.id.message)!!.text)
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(leaves.isFinishing)
        // The negative button exits: the activity finishes and a home-category intent is started.
        assertTrue(shadowOf(leaves).nextStartedActivity.hasCategory(Intent.CATEGORY_HOME))
    }

    @Test
    fun bannerLoadsWithMaxAndIsDestroyedWithTheScreen()
    {
        val controller = launch().setup()
        val activity = controller.get()
        val banner = activity.findViewById<MaxAdView>(R.id.ad_view_banner)
        assertSame(banner, activity.adViewBanner)
        val sdk = AppLovinSdk.getInstance(activity)
        assertEquals("max", sdk.getMediationProvider())
        assertTrue(sdk.isInitialized)
        assertSame(activity, banner.adListener)
        // The activity registers itself as the banner's listener, requests a load and starts
        // auto-refresh during setup.
        assertTrue(banner.loadRequested && banner.autoRefreshing)
        controller.pause().stop().destroy()
        assertTrue(banner.destroyed)
        assertFalse(banner.autoRefreshing)
        // Tearing down stops refresh, destroys the banner and clears the activity's reference to
        // it.
        assertNull(activity.adViewBanner)
    }
}
