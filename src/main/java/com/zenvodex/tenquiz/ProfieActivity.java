/*
 * Shows the signed-in user's coin balance and a notice text from Firebase Realtime Database, and
 * lets the user send a withdrawal link, with AdMob and Unity banners. onCreate attaches two
 * listeners. One is on the database root and copies a field of the "category" child into the
 * notice. The other is on POST/<uid>, caching the Post object and displaying its coin count.
 * Sending pushes a WithdrowRequest built from the cached Post under "withdrows", then sets the
 * user's coin field to 1 and opens MainActivity, and onDestroy detaches both listeners from the
 * same paths.
 */
package com.zenvodex.tenquiz;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import java.util.HashMap;
import java.util.Map;

public class ProfieActivity extends AppCompatActivity {
    TextView datacoins,noticetext;
    EditText senslink;
    FirebaseAuth auth;
    Button sendlinkbtn;
    /**
     * Value written to the user's coin field after a withdrawal request is stored; with 1, the
     * balance becomes 1.
     */
    int points = 1;
    FirebaseDatabase database;
    /**
     * Latest value of POST/<uid>; null until the first onDataChange, which the send button checks
     * before building a request.
     */
    Post post;
    /**
     * Both listeners are kept so onDestroy can detach exactly these instances.
     */
    ChildEventListener noticeListener;
    ValueEventListener coinListener;
    User user;
    private AdView mAdView;
    //banner ads
    LinearLayout bannerAd;
    String GameID = "YOUR_UNITY_GAME_ID";
    String BannerID = "Banner_Android";
    String InterID = "Interstitial_Android";
    Boolean TestMode = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profie);

        getSupportActionBar().hide();
        noticetext = findViewById(R.id.noticeText);
        auth = FirebaseAuth.getInstance();

        database = FirebaseDatabase.getInstance();


        // A root child listener fires once for each existing top-level child when attached, then
        // for each child added later. Only the child whose key is exactly "category" is used,
        // since matches must cover the whole key, and its map must hold a categoryimage2 entry.
        noticeListener = database.getReference().addChildEventListener(new ChildEventListener() {
            @Override
            public void onChildAdded(DataSnapshot snapshot, String previousChildName) {
                if (snapshot.exists()){
                    Map map = (Map) snapshot.getValue();
                    String key = snapshot.getKey();
                    if (key.matches("category")) {
                        noticetext.setText(map.get("categoryimage2").toString());
                    }
                }
            }

            @Override
            public void onChildChanged(DataSnapshot snapshot, String previousChildName) {

            }

            @Override
            public void onChildRemoved(DataSnapshot snapshot) {

            }

            @Override
            public void onChildMoved(DataSnapshot snapshot, String previousChildName) {

            }

            @Override
            public void onCancelled(DatabaseError error) {

            }
        });


        // Realtime Database delivers these callbacks on the main thread after onCreate returns, so
        // datacoins has been assigned by the time onDataChange runs. The path uses auth.getUid(),
        // so a signed-in user is required.
        coinListener = database.getReference().child("POST").child(auth.getUid()).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                if (snapshot.exists())
                {
                    // Cached for the send button, which copies the profile fields and the coin
                    // count from it.
                    post = snapshot.getValue(Post.class);
                    datacoins.setText(String.valueOf(post.getCoin()));
                }

            }

            @Override
            public void onCancelled(DatabaseError error) {
                Toast.makeText(ProfieActivity.this, "data not set", Toast.LENGTH_SHORT).show();

            }
        });


        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        mAdView = findViewById(R.id.adview);

        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // Code to be executed when an ad request fails.
            }

            @Override
            public void onAdOpened() {
                // Code to be executed when an ad opens an overlay that
                // covers the screen.
            }

            @Override
            public void onAdClicked() {
                // Code to be executed when the user clicks on an ad.
                super.onAdClicked();

            }

            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
                Toast.makeText(ProfieActivity.this,"ads loaded",Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAdClosed() {
                // Code to be executed when the user is about to return
                // to the app after tapping on an ad.
            }

            @Override
            public void onAdImpression() {
                // Code to be executed when an impression is recorded
                // for an ad.
            }
        });

//          for banner Ads
        bannerAd = findViewById(R.id.joyadsprofile);
        UnityAds.initialize(this, GameID,TestMode);
        final BannerView bottombanner = new BannerView(this, BannerID, new UnityBannerSize(728, 90));
        bottombanner.load();
        bannerAd.addView(bottombanner);

        datacoins = findViewById(R.id.datacoins);
        senslink = findViewById(R.id.sendlink);
        sendlinkbtn = findViewById(R.id.sendlinkbutton);
        sendlinkbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The emptiness test uses the untrimmed text, while the url stored in the request
                // is trimmed.
                if (!senslink.getText().toString().matches("")) {
                    // Covers a tap that comes before the first coin snapshot has arrived.
                    if (post == null) {
                        Toast.makeText(ProfieActivity.this, "data not set", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    String uid = auth.getUid();
                    String url = senslink.getText().toString().trim();
                    String name = post.getUsername();
                    String email = post.getEmail();
                    String phone = post.getPhonenumber();
                    // Status string stored with every new request.
                    String message ="panding";
                    int coinupdate = post.getCoin();
                    WithdrowRequest request = new WithdrowRequest(uid,url,name,email,phone,message,coinupdate);
                    // push() creates a new, uniquely keyed child, so each submission adds a
                    // separate request rather than overwriting an earlier one.
                    database.getReference().child("withdrows").push().setValue(request).addOnSuccessListener(new OnSuccessListener<Void>() {
                        @Override
                        public void onSuccess(Void unused) {
                            senslink.setText("");
                            HashMap<String,Object> updatedata = new HashMap<>();
                            // The coin field is overwritten only after the request has been
                            // stored. For example, a balance of 250 is copied into the request and
                            // the user's coin then becomes 1.
                            updatedata.put("coin", points);
                            database.getReference().child("POST").child(auth.getUid()).updateChildren(updatedata).addOnSuccessListener(new OnSuccessListener() {
                                @Override
                                public void onSuccess(Object o) {
                                    Toast.makeText(ProfieActivity.this,"Data upate",Toast.LENGTH_SHORT).show();
                                    Intent intent = new Intent(ProfieActivity.this,MainActivity.class);
                                    startActivity(intent);
                                }
                            });
                        }
                    });
                    // Hidden as soon as the write starts, not when it succeeds, so the button
                    // cannot be tapped again while this activity instance lives.
                    sendlinkbtn.setVisibility(View.GONE);
                } else {
                    senslink.setError("Enter your Link");
                }
            }
        });
    }

    /**
     * Each listener is removed from the same reference it was added to. The coin path calls
     * auth.getUid() again, so it matches only while the same user is still signed in.
     */
    @Override
    protected void onDestroy() {
        database.getReference().removeEventListener(noticeListener);
        database.getReference().child("POST").child(auth.getUid()).removeEventListener(coinListener);
        super.onDestroy();
    }

}
