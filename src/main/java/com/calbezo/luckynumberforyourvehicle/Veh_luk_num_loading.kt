package com.calbezo.luckynumberforyourvehicle

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView

/**
 * Shows a spinning image for SPLASH_TIME_OUT ms, then hands the four values to Veh_luk_num_result
 * and closes itself.
 */
class Veh_luk_num_loading : BaseActivity(), View.OnClickListener
{

    var loading_image: ImageView? = null;

    var get_name_value: String? = null;
    var get_dd_value: String? = null;
    var get_mm_value: String? = null;
    var get_yyyy_value: String? = null;

    // Holds the delayed start of the result screen, so that leaving before it runs cancels it.
    private val handler = Handler();

    companion object
    {
        // This is the loading time of the splash screen
        private const val SPLASH_TIME_OUT = 7000;
    }

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.veh_luk_num_loading);

        // Requires the theme to supply an action bar. The !! throws otherwise.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true);

        // Assigning the view from the layout file to your `adView` property
        adViewBanner = findViewById(R.id.ad_view_banner);

        // Initialize the AppLovin ad_code network:
        initializeAdNetwork()
        loadBannerAd()

        // Any missing extra gives null here and is forwarded as null.
        get_name_value = intent.getStringExtra("get_name_value")
        get_dd_value = intent.getStringExtra("get_dd_value")
        get_mm_value = intent.getStringExtra("get_mm_value")
        get_yyyy_value = intent.getStringExtra("get_yyyy_value")

        loading_image = findViewById(R.id.loading_image);

        val rotate = AnimationUtils.loadAnimation(applicationContext, R.anim.android_rotate_animation);

        loading_image!!.startAnimation(rotate);

        // Using handler with postDelayed called runnable run method
        handler.postDelayed({
            // Starting the next Activity
            val intent = Intent(this, Veh_luk_num_result::class.java)

            // Same keys as MainActivity used, so the result screen reads them unchanged.
            intent.putExtra("get_name_value", get_name_value);
            intent.putExtra("get_dd_value", get_dd_value);
            intent.putExtra("get_mm_value", get_mm_value);
            intent.putExtra("get_yyyy_value", get_yyyy_value);

            startActivity(intent);
            // Finishing after 7000 ms (7 s) keeps Back from returning to this screen.
            finish();
        }, SPLASH_TIME_OUT.toLong())

    }

    // Up closes this screen and returns to the previous one.
    override fun onSupportNavigateUp(): Boolean
    {
        finish();
        return true;
    }

    // Leaving before SPLASH_TIME_OUT (Up or Back) must not open the result screen afterwards.
    override fun onDestroy()
    {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy()
    }

    override fun onClick(v: View)
    {

    }

}
