/*
 * Tests for the loading screen, which is opened with the four form values as extras. The screen
 * shows an endlessly repeating spinner animation. Seven seconds later it hands the same values to
 * the result screen and finishes itself. If up-navigation finishes and destroys it first, no
 * result screen starts.
 */
package com.calbezo.luckynumberforyourvehicle

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.animation.Animation
import org.junit.Assert.assertEquals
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
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class Veh_luk_num_loadingTest
{
    private val keys = listOf("get_name_value", "get_dd_value", "get_mm_value", "get_yyyy_value")

    private fun open(): ActivityController<Veh_luk_num_loading>
    {
        val intent = Intent(RuntimeEnvironment.getApplication(), Veh_luk_num_loading::class.java)
        // zip pairs each key with its value in order, so "get_dd_value" gets "25".
        keys.zip(listOf("Ravi", "25", "12", "1990")).forEach { (key, value) -> intent.putExtra(key, value) }
        // setup() runs the lifecycle to resumed, which is when the animation and the timer are
        // already running.
        return Robolectric.buildActivity(Veh_luk_num_loading::class.java, intent).setup()
    }

    @Test
    fun spinsThenOpensResultWithTheSameValuesAfterSevenSeconds()
    {
        val activity = open().get()
        assertSame(activity.findViewById<View>(R.id.ad_view_banner), activity.adViewBanner)
        assertEquals(Animation.INFINITE, activity.findViewById<View>(R.id.loading_image).animation.repeatCount)
        // After 5000 ms nothing has started, so the handoff is later than that.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000))
        assertNull(shadowOf(activity).nextStartedActivity)

        // 2000 ms more makes 7000 ms in total, which reaches the delayed handoff.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000))
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(Veh_luk_num_result::class.java.name, next.component!!.className)
        assertEquals(listOf("Ravi", "25", "12", "1990"), keys.map(next::getStringExtra))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun upClosesItAndNoResultOpensAfter()
    {
        val controller = open()
        val activity = controller.get()
        assertTrue(activity.onSupportNavigateUp())
        assertTrue(activity.isFinishing)
        controller.pause().stop().destroy()
        // A full 7000 ms after destruction still starts nothing, so the pending handoff does not
        // outlive the screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(7000))
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
