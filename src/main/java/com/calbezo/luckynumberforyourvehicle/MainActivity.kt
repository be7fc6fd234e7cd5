/*
 * This is the entry form, which collects a name and a birth date split into day, month and year
 * fields. Each tap of the result button checks the four fields in a fixed order, and the first
 * empty one shows an error and a toast. When none are empty, the four strings go as extras to
 * Veh_luk_num_loading. On start, the screen also sets up the banner ad and shows a closing dialog
 * when offline. Pressing Back asks for confirmation before exiting.
 */
package com.calbezo.luckynumberforyourvehicle

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar

class MainActivity : BaseActivity(), View.OnClickListener
{

    var name_title_luk_veh: TextView? = null;
    var dob_title_luk_veh: TextView? = null;

    var get_name_txt: EditText? = null;
    var get_dob_date_txt: EditText? = null;
    var get_dob_month_txt: EditText? = null;
    var get_dob_year_txt: EditText? = null;

    var result_btn: Button? = null;

    var get_name_value: String? = null;

    var get_dd_value: String? = null;
    var get_mm_value: String? = null;
    var get_yyyy_value: String? = null;

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        val toolbar = findViewById<Toolbar>(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Assigning the view from the layout file to your `adView` property
        adViewBanner = findViewById(R.id.ad_view_banner);

        // Initialize the AppLovin ad_code network:
        initializeAdNetwork()
        // This must come after adViewBanner is assigned above; otherwise its safe calls find null
        // and no banner loads.
        loadBannerAd()

        val check_conn: Boolean = Network_info.isOnline(this);

        // Showing the dialog does not block, so the rest of onCreate still runs. Only pressing OK
        // finishes the activity.
        if (!check_conn)
        {
            val builder = AlertDialog.Builder(this);
            builder.setTitle("Network Not Found !!!");
            builder.setMessage("Please check your Mobile/Tab Internet connection and then try again");
            builder.setPositiveButton("OK") { dialog, which -> finish() };
            builder.show();
        }

        name_title_luk_veh = findViewById(R.id.name_title_luk_veh);
        dob_title_luk_veh = findViewById(R.id.dob_title_luk_veh);

        get_name_txt = findViewById(R.id.get_name_txt);
        get_dob_date_txt = findViewById(R.id.get_dob_date_txt);
        get_dob_month_txt = findViewById(R.id.get_dob_month_txt);
        get_dob_year_txt = findViewById(R.id.get_dob_year_txt);

        result_btn = findViewById(R.id.result_btn);

        // The font is applied only to the two titles and the name field; the date fields and the
        // button keep their layout fonts.
        val custom_txt = Typeface.createFromAsset(this.assets, "calibrib.ttf");


        // The !! throws a NullPointerException if the layout lacks one of these ids.
        name_title_luk_veh!!.setTypeface(custom_txt);
        get_name_txt!!.setTypeface(custom_txt);
        dob_title_luk_veh!!.setTypeface(custom_txt);

        // The fields are read again on every tap, so each tap uses the text as it stands at that
        // moment.
        result_btn!!.setOnClickListener { view: View ->
            get_name_value = get_name_txt!!.text.toString();

            get_dd_value = get_dob_date_txt!!.text.toString();
            get_mm_value = get_dob_month_txt!!.text.toString();
            get_yyyy_value = get_dob_year_txt!!.text.toString();

            // The checks run in the order name, day, month, year. Only the first empty field gets
            // an error; for example, with the name filled and both day and month empty, only the
            // day field is flagged. Only length zero fails, so a space or a value like 45 in the
            // day field passes.
            if (get_name_txt!!.text.toString().length == 0)
            {
                get_name_txt!!.setError("Enter Your Name");
                Toast.makeText(applicationContext, "Enter Your Name", Toast.LENGTH_LONG).show();
            }
            else if (get_dob_date_txt!!.text.toString().length == 0)
            {
                get_dob_date_txt!!.setError("Enter Your Birth Date");
                Toast.makeText(applicationContext, "Enter Your Birth Date", Toast.LENGTH_LONG).show();
            }
            else if (get_dob_month_txt!!.text.toString().length == 0)
            {
                get_dob_month_txt!!.setError("Enter Your Birth Month");
                Toast.makeText(applicationContext, "Enter Your Birth Month", Toast.LENGTH_LONG).show();
            }
            else if (get_dob_year_txt!!.text.toString().length == 0)
            {
                get_dob_year_txt!!.setError("Enter Your Birth Year");
                Toast.makeText(applicationContext, "Enter Your Birth Year", Toast.LENGTH_LONG).show();
            }
            else
            {
                // Inside this lambda, this is still MainActivity. The four extra keys must match
                // the names the loading screen reads.
                val loading_open = Intent(this, Veh_luk_num_loading::class.java);
                loading_open.putExtra("get_name_value", get_name_value);
                loading_open.putExtra("get_dd_value", get_dd_value);
                loading_open.putExtra("get_mm_value", get_mm_value);
                loading_open.putExtra("get_yyyy_value", get_yyyy_value);

                startActivity(loading_open);
            }

        };

    }

    override fun onClick(v: View)
    {

    }

    // This returns false for every key, Back included, so no key is reported as consumed here.
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean
    {
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            val builder = AlertDialog.Builder(this);
            builder.setTitle(this.getString(R.string.app_name));
            builder.setMessage("Are you sure want to exit ?");
            builder.setIcon(R.mipmap.ic_launcher);

            // The buttons are swapped, with Yes on the negative slot. Yes finishes this activity
            // and launches the home screen with ACTION_MAIN plus CATEGORY_HOME; NEW_TASK is set on
            // that intent.
            builder.setNegativeButton("Yes") { dialog, which ->
                finish()
                val home = Intent(Intent.ACTION_MAIN);
                home.addCategory(Intent.CATEGORY_HOME);
                home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(home);
            };
            // No has an empty handler, so the dialog just closes and the user stays on this
            // screen.
            builder.setPositiveButton("No") { dialog, which ->
            };

            builder.show();
        }
        return false;
    }

}
