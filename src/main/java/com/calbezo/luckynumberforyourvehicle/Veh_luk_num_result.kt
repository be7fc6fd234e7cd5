/*
 * Shows a result screen for a vehicle lucky-number reading built from a name and a date of birth
 * passed in through the launching intent. onCreate sets up the banner ad, fills in the name and
 * date, gives every label one font loaded from assets, then turns the day of birth into a number.
 * That number is added to four prefixes to look up string resources by name, and each text found
 * goes into its label, or the label is left blank when no resource matches. Only the day drives
 * the lookup; the month and year are only displayed.
 */
package com.calbezo.luckynumberforyourvehicle

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.TextView

class Veh_luk_num_result : BaseActivity(), View.OnClickListener {
    var get_name_value: String? = null
    var get_dd_value: String? = null
    var get_mm_value: String? = null
    var get_yyyy_value: String? = null
    var luk_num_chk: String? = null
    var luk_num_chk1: String? = null
    var rst_chk: String? = null
    var veh_luk_number_name: TextView? = null
    var veh_luk_number_name_txt: TextView? = null
    var veh_luk_number_dob: TextView? = null
    var veh_luk_number_dob_txt: TextView? = null
    var sin_dig_veh_number: TextView? = null
    var sin_dig_veh_number_txt: TextView? = null
    var avo_dig_veh_number: TextView? = null
    var avo_dig_veh_number_txt: TextView? = null
    var luk_clr: TextView? = null
    var luk_clr_txt: TextView? = null
    var unluk_clr: TextView? = null
    var unluk_clr_txt: TextView? = null
    /**
     * The running digit sum for the day, which starts at 0 for each new screen.
     */
    var day_digit_sum = 0
    var chj1 = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.veh_luk_num_result)

        // This needs the activity theme to supply an action bar, otherwise the non-null assertion
        // throws before the rest of setup runs.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // The inherited banner field is set here, before the two inherited ad calls that follow.
        adViewBanner = findViewById(R.id.ad_view_banner)
        initializeAdNetwork()
        loadBannerAd()
        // The extras are read by these exact keys; the day extra must be present because it is
        // asserted non-null further down.
        get_name_value = intent.getStringExtra("get_name_value")
        get_dd_value = intent.getStringExtra("get_dd_value")
        get_mm_value = intent.getStringExtra("get_mm_value")
        get_yyyy_value = intent.getStringExtra("get_yyyy_value")

        veh_luk_number_name = findViewById(R.id.veh_luk_number_name)
        veh_luk_number_name_txt = findViewById(R.id.veh_luk_number_name_txt)
        veh_luk_number_dob = findViewById(R.id.veh_luk_number_dob)
        veh_luk_number_dob_txt = findViewById(R.id.veh_luk_number_dob_txt)
        sin_dig_veh_number = findViewById(R.id.sin_dig_veh_number)
        sin_dig_veh_number_txt = findViewById(R.id.sin_dig_veh_number_txt)
        avo_dig_veh_number = findViewById(R.id.avo_dig_veh_number)
        avo_dig_veh_number_txt = findViewById(R.id.avo_dig_veh_number_txt)
        luk_clr = findViewById(R.id.luk_clr)
        luk_clr_txt = findViewById(R.id.luk_clr_txt)
        unluk_clr = findViewById(R.id.unluk_clr)
        unluk_clr_txt = findViewById(R.id.unluk_clr_txt)
        veh_luk_number_name_txt!!.setText(get_name_value)
        veh_luk_number_dob_txt!!.setText("$get_dd_value-$get_mm_value-$get_yyyy_value")

        // The font is read from assets on each creation of this screen, and the same Typeface is
        // shared by all twelve labels below.
        val font = Typeface.createFromAsset(assets, "calibrib.ttf")
        veh_luk_number_name!!.typeface = font
        veh_luk_number_name_txt!!.typeface = font
        veh_luk_number_dob!!.typeface = font
        veh_luk_number_dob_txt!!.typeface = font
        sin_dig_veh_number!!.typeface = font
        sin_dig_veh_number_txt!!.typeface = font
        avo_dig_veh_number!!.typeface = font
        avo_dig_veh_number_txt!!.typeface = font
        luk_clr!!.typeface = font
        luk_clr_txt!!.typeface = font
        unluk_clr!!.typeface = font
        unluk_clr_txt!!.typeface = font

        // A day of two or more characters is reduced to its digit sum, so "07" gives 7 and "29"
        // gives 11; the sum is not reduced again, so "29" looks up keys ending in 11.
        if (get_dd_value!!.length > 1) {
            // Adds up the digits of the day and shows the texts for the running total
            for (i1 in 0 until get_dd_value!!.length) {
                luk_num_chk = Character.toString(get_dd_value!![i1])
                // Each character must be a digit, since toInt throws on anything else.
                val day_digit = luk_num_chk!!.toInt()
                day_digit_sum = day_digit_sum + day_digit
                rst_chk = Integer.toString(day_digit_sum)
                val resdv_id =
                    resources.getIdentifier("sdvn_$rst_chk", "string", packageName)
                var res_dob: String
                var res_dob_al: String
                var res_dob_clr: String
                var res_dob_unclr: String
                if (resdv_id == 0) res_dob = "" else {
                    res_dob = resources.getText(resdv_id) as String
                }
                // Every pass of the loop overwrites the four labels, so only the texts for the
                // final, full sum stay on screen; for "29" the pass with sum 2 is replaced by the
                // pass with sum 11.
                sin_dig_veh_number_txt!!.text = res_dob
                val resdv_al_id =
                    resources.getIdentifier("asdn_$rst_chk", "string", packageName)
                if (resdv_al_id == 0) res_dob_al = "" else {
                    res_dob_al = resources.getText(resdv_al_id) as String
                }
                avo_dig_veh_number_txt!!.text = res_dob_al
                val resdv_lk_clr_id =
                    resources.getIdentifier("luk_clr_$rst_chk", "string", packageName)
                if (resdv_lk_clr_id == 0) res_dob_clr = "" else {
                    res_dob_clr = resources.getText(resdv_lk_clr_id) as String
                }
                luk_clr_txt!!.text = res_dob_clr
                val resdv_unlk_clr_id =
                    resources.getIdentifier("unluk_clr_$rst_chk", "string", packageName)
                if (resdv_unlk_clr_id == 0) res_dob_unclr = "" else {
                    res_dob_unclr = resources.getText(resdv_unlk_clr_id) as String
                }
                unluk_clr_txt!!.text = res_dob_unclr
            }
        } else {
            // A one-character day is used as it stands, so "7" looks up sdvn_7, the same key that
            // "07" reaches by summing.
            val resdv_id =
                resources.getIdentifier("sdvn_$get_dd_value", "string", packageName)
            var res_dob: String
            var res_dob_al: String
            var res_dob_clr: String
            var res_dob_unclr: String
            if (resdv_id == 0) {
                res_dob = ""
            } else {
                res_dob = resources.getText(resdv_id) as String
            }
            // As in the loop, an unmatched key leaves this label showing an empty string rather
            // than its previous text.
            sin_dig_veh_number_txt!!.text = res_dob
            val resdv_al_id =
                resources.getIdentifier("asdn_$get_dd_value", "string", packageName)
            if (resdv_al_id == 0) {
                res_dob_al = ""
            } else {
                res_dob_al = resources.getText(resdv_al_id) as String
            }
            avo_dig_veh_number_txt!!.text = res_dob_al
            val resdv_lk_clr_id =
                resources.getIdentifier("luk_clr_$get_dd_value", "string", packageName)
            if (resdv_lk_clr_id == 0) {
                res_dob_clr = ""
            } else {
                res_dob_clr = resources.getText(resdv_lk_clr_id) as String
            }
            luk_clr_txt!!.text = res_dob_clr
            val resdv_unlk_clr_id =
                resources.getIdentifier("unluk_clr_$get_dd_value", "string", packageName)
            if (resdv_unlk_clr_id == 0) {
                res_dob_unclr = ""
            } else {
                res_dob_unclr = resources.getText(resdv_unlk_clr_id) as String
            }
            unluk_clr_txt!!.text = res_dob_unclr
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Closing the activity here and reporting true means the Up arrow returns to whatever
        // screen lies beneath on the back stack.
        finish()
        return true
    }

    override fun onBackPressed() {
        // The back key does the same thing as the Up arrow and only finishes this screen.
        finish()
    }

    override fun onClick(v: View) {
    }

    companion object {
        private const val APP_API_KEY = "YOUR_APP_API_KEY"
        private const val LOCATION_CODE = "inapp"
        private const val LOCATION_CODE_VIDEO = "video"
        private const val SPLASH_TIME_OUT = 3000
    }

}
