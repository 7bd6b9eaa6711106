/*
 * Runs a five-question multiple-choice quiz screen with an AdMob banner, an AdMob interstitial and
 * a Unity banner, plus a result button locked by a 24-hour countdown that is stored with Paper.
 * The interstitial is kept in minterstitialAd once loaded and is shown by a single handler 5
 * seconds after creation. onCreate must call init before setupView, because init finds the
 * countdown view and result button that setupView wires up, and it restores the saved start flag.
 * Option taps go to cheakAnswer, which scores only the first tap per question, and the next button
 * steps through the list via setNextQuestion. Pressing the result button opens ResultActivity with
 * the score and starts the lock. onStop saves the remaining time and cheakTime resumes it on the
 * next launch.
 */
package com.zenvodex.tenquiz;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import cn.iwgang.countdownview.CountdownView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.firestore.FirebaseFirestore;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import io.paperdb.Paper;

import java.util.ArrayList;

public class BanglaActivity extends AppCompatActivity {
    //firebase
    FirebaseFirestore database7;
    FirebaseDatabase firebasedatabase7;


    //user
    User user7;

    //view
    TextView counttimer7, questionQuenter7;
    TextView textViewqwestion7, joybangla7;
    Button btnNext7;
    TextView txvoption17;
    TextView txvoption27;
    TextView txvoption37;
    TextView txvoption47;
    long POINTS = 1;
    long points;


    //Add a reference to Button
    Button rakibbtn7;
    //Add a reference to CountDownView
    CountdownView countdownView7;
    //key
    private static final String IS_START_KEY7 = "IS_START7";
    /**
     * The suffix 7 keeps these Paper entries apart from ArceActivity2's keys, which end in 5,
     * since both screens use the default book.
     */
    private static final String LAST_TIME_SAVE_KEY7 = "LAST_TIME_SAVE7";
    private static final String TIME_REMAIN_KEY7 = "TIME_REMAIN7";
    /**
     * 24 × 60 × 60 × 1000 = 86,400,000 ms, the length of the lock started by the result button.
     */
    private static final long TIME_LIMIT7 = 86400000; //24 hours
    //flag
    private boolean isStart7;
    long lastTimeSave7;


    //Question
    Question question7;
    /**
     * Index of the question on screen; onClick only increments it while it is below size - 1, so
     * it stays within 0..4.
     */
    int index7 = 0;
    int correctAnswers7 = 0;
    boolean answered7; // only the first tap on a question counts
    ArrayList<Question> questions7;

    LinearLayout bannerAd;
    String GameID = "0000000";
    String BannerID = "Banner_Android";
    String InterID = "Interstitial_Android";
    Boolean TestMode = false;

    //ad
    InterstitialAd minterstitialAd;
    private AdView mAdView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bangla);

        // The completion callback is empty; the banner and interstitial requests below are sent
        // without waiting for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        mAdView = findViewById(R.id.adview7);
        // This one request is used both for the banner and for the interstitial load below.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Only onAdLoaded acts, showing a toast; the other callbacks are empty, so a failed banner
        // load is not reported.
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {

            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
            }

            @Override
            public void onAdLoaded() {
                Toast.makeText(BanglaActivity.this, "ads loaded", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
            }

            @Override
            public void onAdImpression() {
            }
        });


        //load interstial
        InterstitialAd.load(this, "ca-app-pub-0000000000000000/0000000000", adRequest,
                new InterstitialAdLoadCallback() {
                    // Keeps the loaded ad for the delayed handler; until this runs,
                    // minterstitialAd stays null.
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        super.onAdLoaded(interstitialAd);
                        minterstitialAd = interstitialAd;

                        minterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                super.onAdFailedToShowFullScreenContent(adError);
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                super.onAdShowedFullScreenContent();
                                // Dropping the reference once the ad is on screen means the same
                                // ad can't be shown again; showing another would need a new load.
                                minterstitialAd = null;
                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                super.onAdDismissedFullScreenContent();
                            }

                            @Override
                            public void onAdImpression() {
                                super.onAdImpression();
                            }
                        });
                    }

                    // On failure minterstitialAd stays null, so the delayed handler skips showing.
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                    }
                });
        // Runs once, 5000 ms after creation. An interstitial that finishes loading after that is
        // stored but never shown by this screen.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (minterstitialAd != null) {
                    minterstitialAd.show(BanglaActivity.this);
                }
            }
        }, 5000);


        bannerAd = findViewById(R.id.joyads1);
        // A Unity banner is also placed in joyads1; no Unity interstitial is loaded or shown on
        // this screen.
        UnityAds.initialize(BanglaActivity.this, GameID, TestMode);
        BannerView bannerView = new BannerView(BanglaActivity.this, BannerID, new UnityBannerSize(728, 90));
        bannerView.load();
        bannerAd.addView(bannerView);


        // init has to run first: setupView dereferences countdownView7 and rakibbtn7, which init
        // looks up, and onStart reads the isStart7 it restores.
        init();
        setupView();
        joybangla7 = findViewById(R.id.jotbanl7);

        firebasedatabase7 = FirebaseDatabase.getInstance();
        points = correctAnswers7 * POINTS;

        getSupportActionBar().hide();


        btnNext7 = findViewById(R.id.next_btn7);

        counttimer7 = findViewById(R.id.timer7);
        textViewqwestion7 = findViewById(R.id.qustion27);
        questionQuenter7 = findViewById(R.id.qustioncounter7);
        txvoption17 = findViewById(R.id.option_17);
        txvoption27 = findViewById(R.id.option_27);
        txvoption37 = findViewById(R.id.option_37);
        txvoption47 = findViewById(R.id.option_47);

        database7 = FirebaseFirestore.getInstance();
        questions7 = new ArrayList<>();
        //add data
        questions7.add(new Question("1", "2", "3", "4", "1", "1"));
        questions7.add(new Question("Tiger", "Bear", "Hen", "Tiger", "Dog", "Tiger"));
        questions7.add(new Question("H", "P", "L", "H", "Q", "H"));
        questions7.add(new Question("Y", "L", "Y", "O", "F", "Y"));
        questions7.add(new Question("U", "D", "Q", "U", "V", "U"));

        // index7 starts at 0, so question 1 appears with the counter "1/5".
        setNextQuestion();

    }


    private void setupView() {
        //Set new CountDown
        rakibbtn7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only when no lock is active does a press open ResultActivity with the current
                // score and total, then start a new 24-hour countdown.
                if (!isStart7) {

                    Intent intent = new Intent(BanglaActivity.this, ResultActivity.class);
                    intent.putExtra("correct", correctAnswers7);
                    intent.putExtra("total", questions7.size());

                    startActivity(intent);

                    // Writing IS_START7 along with starting the countdown lets init restore the
                    // lock when the screen is created again; disabling the button keeps it locked
                    // until reset.
                    countdownView7.start(TIME_LIMIT7);
                    Paper.book().write(IS_START_KEY7, true);
                    isStart7 = true;

                    rakibbtn7.setEnabled(false);
                }
            }
        });


        countdownView7.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(CountdownView cv) {
                // When the countdown reaches zero, reset re-enables the result button and removes
                // the saved state.
                Toast.makeText(BanglaActivity.this, "Finish", Toast.LENGTH_SHORT).show();
                reset();
            }
        });

        // Logs the remaining milliseconds every second; no view is updated here.
        countdownView7.setOnCountdownIntervalListener(1000, new CountdownView.OnCountdownIntervalListener() {
            @Override
            public void onInterval(CountdownView cv, long remainTime) {
                Log.d("Timer", "" + remainTime);
            }
        });
    }

    /**
     * With all three keys gone, init takes its first-run path on the next launch: IS_START7 reads
     * as false and the button is enabled.
     */
    private void reset() {

        rakibbtn7.setEnabled(true);
        Paper.book().delete(IS_START_KEY7);
        Paper.book().delete(LAST_TIME_SAVE_KEY7);
        Paper.book().delete(TIME_REMAIN_KEY7);
        isStart7 = false;

    }

    private void init() {
        countdownView7 = findViewById(R.id.conntdownview7);
        rakibbtn7 = findViewById(R.id.rakibbtn7);
        Paper.init(this);
        isStart7 = Paper.book().read(IS_START_KEY7, false); //on first, if not set is return default value = false
        if (isStart7) {
            // countdown already running: keep the button locked and resume the remaining time
            rakibbtn7.setEnabled(false);
            cheakTime();

        } else {

            rakibbtn7.setEnabled(true);
        }
    }

    /**
     * Subtracts the time spent away from the saved remainder. Example: 7,200,000 ms left when
     * saved at time T, reopened at T + 1,800,000 gives -1,800,000 + 7,200,000 = 5,400,000 ms, so
     * 90 minutes of countdown remain.
     */
    private void cheakTime() {


        final long current7time = System.currentTimeMillis();
        lastTimeSave7 = Paper.book().read(LAST_TIME_SAVE_KEY7);
        long remain7Time = Paper.book().read(TIME_REMAIN_KEY7);
        long use7Time = lastTimeSave7 - current7time; //ms
        use7Time += remain7Time;

        // A value of zero or below means the lock ran out while the screen was closed, so the
        // state is cleared instead of resuming.
        if (use7Time > 0) {

            countdownView7.start(use7Time);
        } else {

            countdownView7.stop();
            reset();
        }
    }

    @Override
    protected void onStop() {
        // The remainder and the wall-clock time are saved as a pair for cheakTime. This happens on
        // every stop, even when no countdown is running.
        Paper.book().write(TIME_REMAIN_KEY7, countdownView7.getRemainTime());
        Paper.book().write(LAST_TIME_SAVE_KEY7, System.currentTimeMillis());
        super.onStop();
    }

    /**
     * Highlights the first option whose text equals the answer; the else-if chain marks at most
     * one view even if two options share that text.
     */
    void shwoAnswer() {
        if (question7.getAnswer().equals(txvoption17.getText().toString())) {
            txvoption17.setBackground(getResources().getDrawable(R.drawable.option_right));

        } else if (question7.getAnswer().equals(txvoption27.getText().toString())) {
            txvoption27.setBackground(getResources().getDrawable(R.drawable.option_right));

        } else if (question7.getAnswer().equals(txvoption37.getText().toString())) {
            txvoption37.setBackground(getResources().getDrawable(R.drawable.option_right));

        } else if (question7.getAnswer().equals(txvoption47.getText().toString())) {
            txvoption47.setBackground(getResources().getDrawable(R.drawable.option_right));
        }
    }

    /**
     * An index past the end leaves the screen unchanged. Resetting answered7 lets the new question
     * accept one scored tap.
     */
    void setNextQuestion() {
        if (index7 < questions7.size()) {
            questionQuenter7.setText(String.format("%d/%d", (index7 + 1), questions7.size()));

            question7 = questions7.get(index7);
            answered7 = false;
            textViewqwestion7.setText(question7.getQuestion());
            txvoption17.setText(question7.getOption1());
            txvoption27.setText(question7.getOption2());
            txvoption37.setText(question7.getOption3());
            txvoption47.setText(question7.getOption4());

        }

    }

    /**
     * Once a question has been answered, later taps return immediately, so each question adds at
     * most one point, 5 at most over the list.
     */
    void cheakAnswer(TextView selectOutput) {
        if (answered7) return;
        answered7 = true;
        if (selectOutput.getText().toString().equals(question7.getAnswer())) {
            correctAnswers7++;
            if (correctAnswers7 > 6) {
                selectOutput.setEnabled(false);
            }

            selectOutput.setBackground(getResources().getDrawable(R.drawable.option_right));
            joybangla7.setText(correctAnswers7 + "");

        } else {
            // The right option is marked before the tapped one is marked wrong. They are different
            // views, because the tapped text did not equal the answer.
            shwoAnswer();

            selectOutput.setBackground(getResources().getDrawable(R.drawable.option_wrong));
        }
    }

    /**
     * Called by the next button before advancing, so the previous question's right and wrong
     * highlights are cleared.
     */
    void reset1() {
        txvoption17.setBackground(getResources().getDrawable(R.drawable.option_unselekted));
        txvoption27.setBackground(getResources().getDrawable(R.drawable.option_unselekted));
        txvoption37.setBackground(getResources().getDrawable(R.drawable.option_unselekted));
        txvoption47.setBackground(getResources().getDrawable(R.drawable.option_unselekted));
    }


    /**
     * Routes clicks by view id. The four option cases fall through to cheakAnswer, and the next
     * button clears highlights and then advances.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.next_btn7:

                reset1();
                // index7 can reach 4 of 5. Pressing next on the last question disables the button
                // and shows "Quize finish" instead.
                if (index7 < questions7.size() - 1) {
                    index7++;

                    setNextQuestion();

                } else {

                    Button next = findViewById(R.id.next_btn7);
                    next.setEnabled(false);
                    Toast.makeText(this, "Quize finish", Toast.LENGTH_SHORT).show();

                }
                break;
            case R.id.option_17:
            case R.id.option_27:
            case R.id.option_37:
            case R.id.option_47:
                cheakAnswer((TextView) v);

        }

    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();

    }

    @Override
    protected void onStart() {
        // The next button is enabled only while no result lock is active. Because isStart7 changes
        // in the result button's click, this takes effect the next time the screen starts, such as
        // on returning from ResultActivity.
        super.onStart();
        if (isStart7)
            findViewById(R.id.next_btn7).setEnabled(false);
        else
            findViewById(R.id.next_btn7).setEnabled(true);

    }

}
