/*
 * Shows a banner ad and a line of text read from Firebase Realtime Database. A child listener on
 * the database root looks for the top-level child keyed category and puts its categoryimage value
 * into the text view. The listener is kept in a field so onDestroy can detach it along with
 * destroying the banner.
 */
package com.zenvodex.tenquiz;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.Map;

public class SettingActivity extends AppCompatActivity {

    TextView textView ;
    DatabaseReference mRef ;
    ChildEventListener noticeListener;

    private AdView adView4;


    LinearLayout linearLayout;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        AudienceNetworkAds.initialize(this);
        linearLayout = findViewById(R.id.settingfacebookads);
        adView4 = new AdView(this, "YOUR_SETTING_BANNER_PLACEMENT_ID", AdSize.RECTANGLE_HEIGHT_250);
        linearLayout.addView(adView4);
          adView4.loadAd();

        AdListener adListener4 = new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {
                Toast.makeText(SettingActivity.this, "ads loaded", Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };
        // Only this load carries adListener4, which shows a toast when the banner arrives.
        adView4.loadAd(adView4.buildLoadAdConfig().withAdListener(adListener4).build());

        textView = findViewById(R.id.settingtextView);
        mRef = FirebaseDatabase.getInstance().getReference();
        this.getSupportActionBar().hide();

        // addChildEventListener returns the listener passed in, and keeping it lets onDestroy
        // remove exactly this one. onChildAdded runs once for each existing root child when
        // attached, then once for each new one.
        noticeListener = mRef.addChildEventListener(new ChildEventListener() {
            @Override
            public void onChildAdded(@NonNull DataSnapshot dataSnapshot, @Nullable String s) {
                if (dataSnapshot.exists()){
                    // The cast runs for every root child, not just category, so each one must hold
                    // an object that maps to key/value pairs.
                    Map<String, Object> map = ( Map<String, Object>) dataSnapshot.getValue();
                    String key = dataSnapshot.getKey();
                    // matches takes a regular expression, but category has no special characters,
                    // so this holds only for a key equal to category.
                    if (key.matches("category")) {
                        // The text is set only when the child is added; a later change to category
                        // goes to onChildChanged, which does nothing, so the text keeps the first
                        // value.
                        textView.setText(map.get("categoryimage").toString());
                    }

                }

            }

            @Override
            public void onChildChanged(@NonNull DataSnapshot dataSnapshot, @Nullable String s) {

            }

            @Override
            public void onChildRemoved(@NonNull DataSnapshot dataSnapshot) {

            }

            @Override
            public void onChildMoved(@NonNull DataSnapshot dataSnapshot, @Nullable String s) {

            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });



    }

    @Override
    protected void onDestroy() {
        // Detaching here stops callbacks from reaching the text view of a destroyed activity.
        mRef.removeEventListener(noticeListener);
        if (adView4!=null){
            adView4.destroy();
        }
        super.onDestroy();
    }
}
