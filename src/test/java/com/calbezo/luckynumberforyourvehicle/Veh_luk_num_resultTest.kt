/*
 * Tests for the result screen, opened with a fixed name, month and year and a chosen day string.
 * The screen echoes the name and date. It fills four texts from string resources whose names are a
 * prefix plus a key taken from the day. textsOf builds the expected strings for a key, and texts
 * reads the four shown TextViews in the same order, so whole lists can be compared.
 */
package com.calbezo.luckynumberforyourvehicle

import android.content.Intent
import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class Veh_luk_num_resultTest
{
    private fun open(day: String): Veh_luk_num_result
    {
        val intent = Intent(RuntimeEnvironment.getApplication(), Veh_luk_num_result::class.java)
            .putExtra("get_name_value", "Ravi").putExtra("get_dd_value", day)
            .putExtra("get_mm_value", "12").putExtra("get_yyyy_value", "1990")
        return Robolectric.buildActivity(Veh_luk_num_result::class.java, intent).setup().get()
    }

    private fun texts(activity: Veh_luk_num_result) =
        listOf(R.id.sin_dig_veh_number_txt, R.id.avo_dig_veh_number_txt, R.id.luk_clr_txt, R.id.unluk_clr_txt)
            .map { activity.findViewById<TextView>(it).text.toString() }

    private fun textsOf(key: Int, activity: Veh_luk_num_result) =
        listOf("sdvn_", "asdn_", "luk_clr_", "unluk_clr_")
            .map { activity.getString(activity.resources.getIdentifier("$it$key", "string", activity.packageName)) }

    @Test
    fun showsTheValuesAndTheTextsOfTheDaysDigitSum()
    {
        val activity = open("25")
        assertSame(activity.findViewById<View>(R.id.ad_view_banner), activity.adViewBanner)
        assertEquals("Ravi", activity.findViewById<TextView>(R.id.veh_luk_number_name_txt).text.toString())
        // The date is shown as day-month-year joined by hyphens.
        assertEquals("25-12-1990", activity.findViewById<TextView>(R.id.veh_luk_number_dob_txt).text.toString())
        // "25" gives the key 2 + 5 = 7.
        assertEquals(textsOf(7, activity), texts(activity))

        assertTrue(activity.onSupportNavigateUp())
        assertTrue(activity.isFinishing)
        val back = open("25")
        // The back key finishes the screen as well as up-navigation does.
        back.onBackPressed()
        assertTrue(back.isFinishing)
    }

    @Test
    fun dayKeyRules()
    {
        // One character is the key as it stands; two end on their digit sum, which can pass 9.
        val seven = open("7")
        assertEquals(textsOf(7, seven), texts(seven))
        val twentyNine = open("29")
        // "29" gives 2 + 9 = 11, which is kept as two digits and not reduced again.
        assertEquals(textsOf(11, twentyNine), texts(twentyNine))
        assertTrue(texts(twentyNine).none { it.isEmpty() })
        // A day with no strings leaves the texts empty.
        assertEquals(listOf("", "", "", ""), texts(open("0")))
    }
}
