/*
 * Main compass screen: it shows the chosen compass face, turns it as new headings arrive, and
 * hosts buttons for the torch, calibration help, sharing, rating, the developer's other apps and
 * the design chooser. onCreate builds all of this. It picks the face from the "choice" intent
 * extra, or from the "CHOICES" value Choice_Activity saved when there is no extra, and it creates
 * the sensor object kept in compass. The lifecycle methods register that object with its
 * SensorManager in onStart/onResume and unregister it in onPause/onStop. rotateCompass keeps the
 * last angle in currentAzimuth, so each animation starts where the previous one ended. The
 * interstitialAd field is filled by its load callback, and the torch toggle and the chooser button
 * use it only while it is non-null.
 */
package com.bellario.gujraticompass;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.hardware.SensorManager;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.google.android.gms.ads.AdView;

import d.c.b.b.a.c0.a.u2;
import d.c.b.b.a.f_2;
import d.c.b.b.a.k;

public class CompassActivity extends AppCompatActivity   {
    public d.d.a.a compass;
    /**
     * savedChoice comes from preferences, intentChoice from the launch extra (55 when absent), and
     * choice is whichever of the two is in effect.
     */
    public int savedChoice;
    public int choice ;
    public int intentChoice;
    public AdView adView;
    public ToggleButton torchToggle;
    public ImageView shareButton;
    public ImageView rateButton;
    public ImageView calibrateButton;
    public ImageView otherAppsButton;
    public CameraManager cameraManager;
    /**
     * First id in the camera list, used for the torch; it stays null if the camera lookup in
     * onCreate fails.
     */
    public String cameraId;
    public ImageView compassImage;
    public ImageView choiceButton;
    public TextView headingText;
    public TextView torchText;
    public SharedPreferences prefs;
    public d.c.b.b.a.d0.a interstitialAd;
    /**
     * Degrees of the last heading passed to rotateCompass; it starts at 0, so the first animation
     * begins from an unrotated face.
     */
    public float currentAzimuth;
    public d.d.a.d_2 compassHelper;


    // Rotates the compass image from the last azimuth to the new one
    public static void rotateCompass(CompassActivity compassActivity, float azimuth) {
        // Angles are negated so the face turns opposite to the heading, and the pivot is the image
        // centre (0.5, 0.5 of its own size). Example: going from a heading of 30 to 90 animates
        // the image from -30° to -90°.
        Animation rotateAnimation = new RotateAnimation(-compassActivity.currentAzimuth, -azimuth, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // Updated before the animation starts, so the next call begins from this target even if
        // the current 500 ms animation is still running.
        compassActivity.currentAzimuth = azimuth;
        rotateAnimation.setDuration(500);
        rotateAnimation.setRepeatCount(0);
        // fillAfter keeps the image at the end angle; without it the face would snap back to 0°
        // after each animation.
        rotateAnimation.setFillAfter(true);
        compassActivity.compassImage.startAnimation(rotateAnimation);
    }


    @Override
    @SuppressLint("NewApi")
    public void onCreate(Bundle bundle) {

        super.onCreate(bundle);
        setContentView(R.layout.activity_main);

        d.c.b.b.a.b0.c_2 initListener = new d.c.b.b.a.b0.c_2() {
            @Override
            public void a(d.c.b.b.a.b0.b_2 status) {
            }
        };
        u2.b().a(this, null,
                initListener);



        this.compassHelper = new d.d.a.d_2(this);

        this.choiceButton = (ImageView) findViewById(R.id.tochoice);
        this.otherAppsButton = (ImageView) findViewById(R.id.otherapps);
        this.otherAppsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("https://play.google.com/store/apps/dev?id=1234567890123456789"));
                startActivity(i);
            }
        });


        this.adView = (AdView) findViewById(R.id.adView);
        // One request object is built and reused for both the banner view and the interstitial
        // load below.
        f_2 adRequest = new f_2(new f_2.a());
        adView.a(adRequest);



        d.c.b.b.a.d0.a.a(this, getString(R.string.interestial_ad_unit_id), adRequest,
                new d.c.b.b.a.d0.b_2() {
                    @Override
                    public void a(k loadAdError) {
                        // Handle the error
                        Log.d("InterstitialAd", loadAdError.toString());
                        // A failed load leaves the field null, so the torch and chooser handlers
                        // skip it and log instead.
                        interstitialAd = null;
                    }

                    @Override
                    public void a(Object loadedAd) {
                        // The field is set only from this callback, so it stays null until loading
                        // succeeds.
                        interstitialAd = (d.c.b.b.a.d0.a) loadedAd;
                        Log.i("InterstitialAd", "onAdLoaded");
                    }
        });



        try {
            this.cameraManager = (CameraManager) getSystemService(CAMERA_SERVICE);
            // Any failure here, including an empty camera list that makes index 0 throw, is caught
            // and leaves cameraId null.
            String[] cameraIds = this.cameraManager.getCameraIdList();
            this.cameraId = cameraIds[0];
        } catch (Exception e) {
            e.printStackTrace();
        }
       // Final so the torch listener below can capture it; it is checked on every toggle, not
       // once.
       final boolean hasFlash = getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.camera.flash");
        this.torchToggle = (ToggleButton) findViewById(R.id.torch);
        this.torchText = (TextView) findViewById(R.id.torchtext);

        // CameraManager.setTorchMode exists only from API 23, so the toggle and its label are
        // hidden on older versions.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {


            this.torchToggle.setVisibility(View.GONE);
            this.torchText.setVisibility(View.GONE);
        }

        this.torchToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                try {
                    if (!hasFlash) {
                        // Without a flash the torch is never switched, and the dialog's OK closes
                        // this screen.
                        showNoFlashDialog();
                    } else {
                        if (interstitialAd != null) {
                            interstitialAd.a(CompassActivity.this);
                        } else {
                            Log.d("TAG", "The interstitial wasn't loaded yet.");
                        }
                        try {
                            // The toggle's new state drives the torch directly: checked turns it
                            // on, unchecked turns it off.
                            CompassActivity.this.cameraManager.setTorchMode(CompassActivity.this.cameraId, isChecked);
                        } catch (CameraAccessException cameraException) {
                            cameraException.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        calibrateButton = (ImageView) findViewById(R.id.calbrate);
        calibrateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder alertadd = new AlertDialog.Builder(CompassActivity.this);
                alertadd.setMessage(getString(R.string.calibrate_msg));

                // A null listener makes OK just dismiss the dialog.
                alertadd.setPositiveButton(getString(R.string.ok_msg), null);


                final View dialogView = getLayoutInflater().inflate(R.layout.image, null);
                alertadd.setView(dialogView);

                ImageView customLoadingImageView = (ImageView) dialogView.findViewById(R.id.custom_loading_imageView);
                // The calibration image is loaded into the inflated dialog view before the dialog
                // is shown.
                RequestBuilder<Drawable> drawableTypeRequest = Glide.with(CompassActivity.this).load(R.drawable.cali);
                DrawableImageViewTarget imageViewTarget = new DrawableImageViewTarget(customLoadingImageView);
                drawableTypeRequest.into(imageViewTarget);
                alertadd.show();


            }
        });
        shareButton = (ImageView) findViewById(R.id.share);

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {


                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                    String sAux = getString(R.string.share_msg);
                    // The store page link and two newlines are appended after the translated share
                    // message.
                    sAux = sAux + "https://play.google.com/store/apps/details?id=com.bellario.gujraticompass" + "\n\n";
                    sendIntent.putExtra(Intent.EXTRA_TEXT, sAux);
                    // A chooser is shown every time instead of a default app; any exception from
                    // building or starting it is swallowed.
                    startActivity(Intent.createChooser(sendIntent, "choose one"));


                } catch(Exception e) {
                }

            }
        });

        rateButton = (ImageView) findViewById(R.id.rate);

        rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final AlertDialog dialog = new AlertDialog.Builder(CompassActivity.this).create();
                dialog.setMessage(getString(R.string.review_msg));
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int which) {
                        // The market: scheme with this package name opens the store listing; if no
                        // app handles it, ActivityNotFoundException is caught below.
                        Uri uri = Uri.parse("market://details?id=" + getPackageName());
                        Intent intent1 = new Intent("android.intent.action.VIEW", uri);
                        try {
                            startActivity(intent1);
                        } catch (ActivityNotFoundException activityNotFoundException) {
                            Toast.makeText(getApplicationContext(), "Couldn't launch Play Store", Toast.LENGTH_LONG).show();
                        }
                    }
                });
                dialog.show();
                ((TextView)dialog.findViewById(android.R.id.message)).setTypeface(null , Typeface.BOLD);

            }
        });



        this.compassImage = (ImageView) findViewById(R.id.imageViewCompass);

        prefs = getSharedPreferences("my_pref", MODE_PRIVATE);
        // Defaults to 0, so on a first run with nothing stored the paper face is shown.
        savedChoice = prefs.getInt("CHOICES", 0);
        Log.e("COMPASS45", savedChoice + " ");
        choice = savedChoice;

        // 55 means no design was passed, so the saved one is used
        intentChoice = getIntent().getIntExtra("choice", 55);
        // Example: a launch from Choice_Activity with choice 2 loads the copper face; a launch
        // from Splash_Activity has no extra, reads 55 and falls back to savedChoice.
        choice = (intentChoice == 55) ? savedChoice: intentChoice;



        // Only 0 to 4 load an image; any other value leaves the face from the layout.
        if (choice == 0) {
            Glide.with(getApplicationContext())
                    .load(R.drawable.papercompass)
                    .into(compassImage);

        }else if (choice == 1) {
            Glide.with(getApplicationContext())
                    .load(R.drawable.metalcompass)
                    .into(compassImage);

        }else if (choice == 2) {
            Glide.with(getApplicationContext())
                    .load(R.drawable.coppercompass)
                    .into(compassImage);

        }else if (choice == 3) {
            Glide.with(getApplicationContext())
                    .load(R.drawable.newcompass)
                    .into(compassImage);

        }else if (choice == 4) {
            Glide.with(getApplicationContext())
                    .load(R.drawable.hincompass)
                    .into(compassImage);

        }

        this.headingText = (TextView) findViewById(R.id.tvHeading);

        this.choiceButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (interstitialAd != null) {
                    interstitialAd.a(CompassActivity.this);
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
                // This screen is not finished here; it stays on the back stack so the chooser's
                // CLEAR_TOP relaunch comes back to it.
                Intent intent = new Intent(getApplicationContext(), Choice_Activity.class);
                startActivity(intent);

            }
        });



        // Created at the end of onCreate, which runs before onStart, so compass is non-null
        // whenever the lifecycle methods register it.
        this.compass = new d.d.a.a(this);
        d.d.a.c_2 compassListener = new d.d.a.c_2(this);
        this.compass.listener = compassListener;
    }

    @Override
    public void onPause() {
        super.onPause();
        d.d.a.a sensorListener = this.compass;
        // unregisterListener with only the listener removes it from every sensor, so this one call
        // stops both the accelerometer and magnetic updates.
        sensorListener.sensorManager.unregisterListener(sensorListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        d.d.a.a sensorListener = this.compass;
        // Both sensors use SENSOR_DELAY_GAME, a faster rate than the UI default, so the face
        // follows the device smoothly.
        sensorListener.sensorManager.registerListener(sensorListener, sensorListener.accelerometer, SensorManager.SENSOR_DELAY_GAME);
        d.d.a.a sensorListener2 = this.compass;
        sensorListener2.sensorManager.registerListener(sensorListener2, sensorListener2.magneticSensor, SensorManager.SENSOR_DELAY_GAME);
    }

    @Override
    public void onStart() {
        super.onStart();
        d.d.a.a sensorListener = this.compass;
        // Also registered on start, so updates are requested as soon as the screen becomes
        // visible.
        sensorListener.sensorManager.registerListener(sensorListener, sensorListener.accelerometer, SensorManager.SENSOR_DELAY_GAME);
        d.d.a.a sensorListener2 = this.compass;
        sensorListener2.sensorManager.registerListener(sensorListener2, sensorListener2.magneticSensor, SensorManager.SENSOR_DELAY_GAME);
    }

    @Override
    public void onStop() {
        super.onStop();
        d.d.a.a sensorListener = this.compass;
        sensorListener.sensorManager.unregisterListener(sensorListener);
    }

    /**
     * Shown when the torch is toggled on a device without a flash; its OK button closes the whole
     * compass screen.
     */
    public void showNoFlashDialog() {
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setTitle(getString(R.string.no_compass_title));
        dialog.setMessage(getString(R.string.no_flash_msg));
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int which) {
                finish();
            }
        });
        dialog.show();
        // The message view is looked up after show(), once the dialog has built its layout;
        // gargi.ttf must exist in assets for createFromAsset to succeed.
        TextView textView = dialog.findViewById(android.R.id.message);
        Typeface typeface = Typeface.createFromAsset(getAssets(),"gargi.ttf");
        textView.setTypeface(typeface);
    }


}
