/*
 * Lets the user pick one of five compass faces and hands the pick to the compass screen. onCreate
 * loads each face thumbnail with Glide and wires a tap on it to selectDesign with a fixed index: 0
 * paper, 1 metal, 2 copper, 3 new, 4 hin. selectDesign stores that index in the "my_pref"
 * preferences under "CHOICES", also sends it as the "choice" extra, then relaunches
 * CompassActivity and closes this screen. CompassActivity maps the same indexes back to the same
 * drawables, so the order here must stay in step with its if-chain.
 */
package com.bellario.gujraticompass;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

public class Choice_Activity extends AppCompatActivity {
    public ImageView paperCompassView;
    public ImageView metalCompassView;
    public ImageView copperCompassView;
    public ImageView newCompassView;
    public ImageView hinCompassView;
    public ImageView eighthView;
    public ImageView compassView;

    /**
     * Assigned inside selectDesign on every pick; the file name "my_pref" and key "CHOICES" must
     * match the ones CompassActivity reads.
     */
    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;

    // Stores the chosen design and reopens the compass screen with it
    public void selectDesign(int design) {
        Intent intent = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            intent = new Intent(getApplicationContext(), CompassActivity.class);
        }
        // The extra makes the new compass screen use this pick at once, without depending on when
        // the preference is read.
        intent.putExtra("choice", design);
        prefs = getSharedPreferences("my_pref", MODE_PRIVATE);
        editor = prefs.edit();
        editor.putInt("CHOICES", design);
        // commit() writes synchronously, so the stored index is already saved when CompassActivity
        // reads it; it is also what CompassActivity falls back to on later launches that carry no
        // extra.
        editor.commit();
        // If a CompassActivity is already on the back stack, everything above it is cleared, so
        // the user does not end up with two compass screens stacked on each other.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        // Closing the chooser means Back from the compass screen does not return here.
        finish();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.choice_activty);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle(getResources().getString(R.string.choose_design));
        actionBar.setDisplayHomeAsUpEnabled(true);
        // Portrait is forced so the thumbnail grid keeps a single layout.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        this.compassView = (ImageView) findViewById(R.id.imageViewCompass);
        this.paperCompassView = (ImageView) findViewById(R.id.imageView3);
        this.metalCompassView = (ImageView) findViewById(R.id.imageView4);
        this.copperCompassView = (ImageView) findViewById(R.id.imageView5);
        this.newCompassView = (ImageView) findViewById(R.id.imageView6);
        this.hinCompassView = (ImageView) findViewById(R.id.imageView7);
        this.eighthView = (ImageView) findViewById(R.id.imageView8);



        // Glide loads each drawable asynchronously, so thumbnails may appear a moment after the
        // screen shows.
        Glide.with(this).load(R.drawable.papercompass).into(this.paperCompassView);
        Glide.with(this).load(R.drawable.metalcompass).into(this.metalCompassView);
        Glide.with(this).load(R.drawable.coppercompass).into(this.copperCompassView);
        Glide.with(this).load(R.drawable.newcompass).into(this.newCompassView);
        Glide.with(this).load(R.drawable.hincompass).into(this.hinCompassView);


        // Example: tapping the metal face calls selectDesign(1), and CompassActivity then loads
        // R.drawable.metalcompass for choice 1.
        this.paperCompassView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
               selectDesign(0);
            }
        });
        this.metalCompassView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                selectDesign(1);
            }
        });
        this.copperCompassView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                selectDesign(2);


            }
        });
        this.newCompassView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                selectDesign(3);
            }
        });
        this.hinCompassView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
               selectDesign(4);
            }
        });

    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar Up arrow just closes the chooser, so the stored design stays unchanged; any
        // other item goes to the default handling.
        if (item.getItemId() != android.R.id.home)
            return super.onOptionsItemSelected(item);
        finish();
        return true;
    }

}
