/*
 * Shows the result of a finished quiz and lets the user bank the points earned. onCreate reads the
 * correct and total counts from the launching intent, shows them with the points, and starts an
 * interstitial and a banner ad loading. Pressing the button adds the points to the user's coin
 * total under POST/<uid> in Firebase Realtime Database and then opens MainActivity. Back also
 * leads to MainActivity, and onDestroy releases both ad objects.
 */
package com.zenvodex.tenquiz;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ServerValue;

import java.util.HashMap;

public class ResultActivity extends AppCompatActivity {

    TextView score;
    Button button999;
    TextView earnedCoins;
    FirebaseDatabase database;
    FirebaseAuth auth;
    /**
     * Points per correct answer; with 1, the points equal the correct count.
     */
    int POINTS = 1 ;
    private AdView adView4;
    private InterstitialAd interstitialAd;

    LinearLayout linearLayout;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rusult);

        AudienceNetworkAds.initialize(this);
        // The interstitial shows itself from onAdLoaded, so it appears as soon as loading
        // finishes; onError is empty, so a failed load leaves the screen as it is.
        interstitialAd = new InterstitialAd(this, "YOUR_INTERSTITIAL_PLACEMENT_ID");
        InterstitialAdListener adListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
             interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(adListener).build());

        linearLayout = findViewById(R.id.bannneradsfacebook);
        // A 250-dp-tall rectangle banner placed inside the bannneradsfacebook container.
        adView4 = new AdView(this, "YOUR_RESULT_BANNER_PLACEMENT_ID", AdSize.RECTANGLE_HEIGHT_250);
         linearLayout.addView(adView4);
          adView4.loadAd();

        AdListener adListener4 = new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {
                Toast.makeText(ResultActivity.this, "ads loaded", Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };
        // This load carries adListener4, whose only action is a short toast when the banner loads.
        adView4.loadAd(adView4.buildLoadAdConfig().withAdListener(adListener4).build());

        score = findViewById(R.id.Score);
        earnedCoins = findViewById(R.id.earnedCoins);
        this.getSupportActionBar().hide();
        button999 = findViewById(R.id.button999);
        database = FirebaseDatabase.getInstance();
        auth = FirebaseAuth.getInstance();

        // Both counts default to 0 when the extra is absent, giving 0/0 and zero points.
        int correct = getIntent().getIntExtra("correct",0);
        int total = getIntent().getIntExtra("total",0);

        // Example: correct 7 and total 10 show 7/10 and 7 points, since POINTS is 1.
        int points = POINTS * correct;

        score.setText(String.format("%d/%d",correct,total));
        earnedCoins.setText(String.valueOf(points));



        button999.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabling the button first keeps a second tap from sending another increment
                // while the write is pending.
                button999.setEnabled(false);
                HashMap<String, Object> updateMap = new HashMap<>();
                // ServerValue.increment adds on the server instead of writing an absolute value,
                // so the stored balance grows by points even if it changed elsewhere;
                // updateChildren touches only coin and leaves the user's other fields as they are.
                updateMap.put("coin", ServerValue.increment(points));

                database.getReference().child("POST").child(auth.getUid())
                        .updateChildren(updateMap).addOnSuccessListener(new OnSuccessListener() {
                    @Override
                    public void onSuccess(Object o) {
                        Toast.makeText(ResultActivity.this, "Data upate", Toast.LENGTH_SHORT).show();
                        // The button stays disabled on success because this screen is left for
                        // MainActivity.
                        Intent intent=new Intent(ResultActivity.this,MainActivity.class);
                         startActivity(intent);

                    }
                }).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        // Re-enabling on failure lets the user retry the same increment.
                        button999.setEnabled(true);
                        Toast.makeText(ResultActivity.this, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                    }
                });

            }
        });

}

    @Override
    public void onBackPressed() {
        // super finishes this activity, then MainActivity is started in its place.
        super.onBackPressed();
        startActivity(new Intent(this,MainActivity.class));
    }

    @Override
    protected void onDestroy() {
        // The null checks cover fields that were never assigned if onCreate stopped early.
        if (adView4!=null){
            adView4.destroy();
        }
        if (interstitialAd!=null){
            interstitialAd.destroy();
        }
        super.onDestroy();
    }
}
