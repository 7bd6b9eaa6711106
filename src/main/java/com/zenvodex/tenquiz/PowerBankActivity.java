/*
 * Runs a five-question quiz with a 24-hour lock, surrounded by AdMob and Unity banner ads and a
 * delayed AdMob interstitial. onCreate loads the ads and restores the lock state through init and
 * cheakTime. It then wires the lock button in setupView, fills the question list and shows the
 * first entry. Option taps go to cheakAnswer, which scores only the first tap per question, and
 * the next button clears highlights with reset1 before advancing index9. The lock is a
 * CountdownView whose start flag, remaining time and save time are kept in Paper storage, so the
 * countdown carries on across the activity being stopped and recreated.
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

public class PowerBankActivity extends AppCompatActivity {
    Question question9;
    CountdownView countdownView9;
    /**
     * Wall-clock time of the last onStop, read back from storage in cheakTime to work out how long
     * the activity was away.
     */
    long lastTimeSave9;
    Button rakibbtn9,btnNext9;
    TextView joybangla9, counttimer9, textViewqwestion9, questionQuenter9, txvoption19, txvoption29, txvoption39, txvoption49;
    ArrayList<Question> questions9;
    /**
     * Points per correct answer. points is computed from it only once in onCreate, while
     * correctAnswers9 is still 0, so points is 0 and later answers do not change it.
     */
    long POINTS = 1;
    long points;
    FirebaseDatabase firebasedatabase9;
    /**
     * Position in questions9 of the shown question; onClick only increments it while it is below
     * the last index, so it stays within 0 to size - 1.
     */
    int index9 = 0;
    int correctAnswers9 = 0;
    boolean answered9; // only the first tap on a question counts
    FirebaseFirestore database9;
    /**
     * 24 * 3600 * 1000 = 86,400,000 ms, one day; the product fits in int before it is widened to
     * long.
     */
    private static final long TIME_LIMIT9 = 24 * 3600 * 1000;
    /**
     * Paper key for the wall-clock time saved in onStop.
     */
    private static final String LAST_TIME_SAVE_KEY9 = "LAST_TIME_SAVE9";
    /**
     * Paper key for the countdown milliseconds left when onStop ran.
     */
    private static final String TIME_REMAIN_KEY9 = "TIME_REMAIN9";
    /**
     * Paper key for the flag set when the lock button starts the countdown and deleted by reset.
     */
    private static final String IS_START_KEY9 = "IS_START9";
    /**
     * In-memory copy of the stored start flag; it decides whether the lock button and the next
     * button are enabled.
     */
    private boolean isStart9;
    private AdView mAdView;
    /**
     * Set when an interstitial finishes loading and cleared once it is shown, so the delayed show
     * can display it at most once.
     */
    InterstitialAd minterstitialAd;
    LinearLayout bannerAd;
    User user9;
    String GameID = "YOUR_UNITY_GAME_ID";
    String BannerID = "Banner_Android";
    String InterID = "Interstitial_Android";
    Boolean TestMode = false;

    /**
     * Order matters here: init must run before setupView, because setupView attaches listeners to
     * countdownView9 and rakibbtn9, which init looks up. The question views must also be found
     * before setNextQuestion writes into them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_power_bank);
        //admob

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        mAdView = findViewById(R.id.adview9);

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
                Toast.makeText(PowerBankActivity.this,"ads loaded",Toast.LENGTH_SHORT).show();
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

        // Loading is asynchronous; the ad only becomes usable through minterstitialAd once this
        // callback runs.
        InterstitialAd.load(this,"ca-app-pub-0000000000000000/0000000000",adRequest,new InterstitialAdLoadCallback(){
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                super.onAdLoaded(interstitialAd);
                minterstitialAd = interstitialAd;
                minterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        super.onAdFailedToShowFullScreenContent(adError);
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        super.onAdShowedFullScreenContent();
                        // Dropping the reference after display stops the same ad object being
                        // shown a second time.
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

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
            }
        });

        // Five seconds after creation the interstitial is shown only if its load has already
        // finished; an ad that loads later is stored but this activity never shows it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if(minterstitialAd!=null){
                    minterstitialAd.show(PowerBankActivity.this);
                }

            }
        }, 5000);

//          for banner Ads
        bannerAd = findViewById(R.id.joyads5);
        UnityAds.initialize(this, GameID,TestMode);
        // A 728 by 90 Unity banner is requested and added to the joyads5 container.
        final BannerView bottombanner = new BannerView(this, BannerID, new UnityBannerSize(728, 90));
        bottombanner.load();
        bannerAd.addView(bottombanner);

        //time
        init();
        setupView();
        joybangla9 = findViewById(R.id.jotbanl9);
        firebasedatabase9 = FirebaseDatabase.getInstance();
        points = correctAnswers9 * POINTS;
        getSupportActionBar().hide();
        btnNext9 = findViewById(R.id.next_btn9);
        counttimer9 = findViewById(R.id.timer9);
        textViewqwestion9 = findViewById(R.id.qustion29);
        questionQuenter9 = findViewById(R.id.qustioncounter9);
        txvoption19 = findViewById(R.id.option_19);
        txvoption29 = findViewById(R.id.option_29);
        txvoption39 = findViewById(R.id.option_39);
        txvoption49 = findViewById(R.id.option_49);
        database9 = FirebaseFirestore.getInstance();
        questions9 = new ArrayList<>();
        // Each entry holds six strings, read back through getQuestion, getOption1 to getOption4
        // and getAnswer. The answer must equal one option text exactly, because cheakAnswer and
        // shwoAnswer compare by string equality; for example an answer "8" matches an option "8".
        questions9.add(new Question("8", "2", "8", "4", "1", "8"));
        questions9.add(new Question("Crow", "Eagle", "Hen", "Crow", "Dog", "Crow"));
        questions9.add(new Question("V", "P", "V", "H", "Q", "V"));
        questions9.add(new Question("R", "L", "R", "O", "F", "R"));
        questions9.add(new Question("A", "D", "Q", "A", "V", "A"));
        // index9 is 0 here, so the first entry is shown with the counter "1/5".
        setNextQuestion();
    }


    /**
     * The lock button acts only while no countdown is running: it opens ResultActivity with the
     * current correct count and total, starts the 24-hour countdown, stores the start flag and
     * disables itself. When the countdown ends, reset enables it again. The interval listener logs
     * the remaining milliseconds every 1000 ms.
     */
    private void setupView() {
        rakibbtn9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isStart9) {
                    Intent intent = new Intent(PowerBankActivity.this, ResultActivity.class);
                    intent.putExtra("correct",correctAnswers9);
                    intent.putExtra("total",questions9.size());
                    startActivity(intent);
                    // The countdown starts in the same tap that launches ResultActivity; onStop
                    // then saves its remaining time as this activity leaves the screen.
                    countdownView9.start(TIME_LIMIT9);
                    Paper.book().write(IS_START_KEY9, true);
                    isStart9 = true;
                    rakibbtn9.setEnabled(false);
                }
            }
        });
        countdownView9.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(CountdownView cv) {
                Toast.makeText(PowerBankActivity.this, "Finish", Toast.LENGTH_SHORT).show();
                reset();

            }
        });
        countdownView9.setOnCountdownIntervalListener(1000, new CountdownView.OnCountdownIntervalListener() {
            @Override
            public void onInterval(CountdownView cv, long remainTime) {
                Log.d("Timer", "" + remainTime);
            }
        });
    }

    /**
     * Clears the lock: enables the button, deletes all three Paper keys and clears the in-memory
     * flag, so the next init starts from a fresh state.
     */
    private void reset() {
        rakibbtn9.setEnabled(true);
        Paper.book().delete(IS_START_KEY9);
        Paper.book().delete(LAST_TIME_SAVE_KEY9);
        Paper.book().delete(TIME_REMAIN_KEY9);
        isStart9 = false;
    }

    /**
     * Finds the countdown and lock button views and initialises Paper before its first read. It
     * then restores the lock from the stored flag, which reads as false when absent.
     */
    private void init() {
        countdownView9 = findViewById(R.id.conntdownview9);
        rakibbtn9 = findViewById(R.id.rakibbtn9);
        //paper
        Paper.init(this);
        isStart9 = Paper.book().read(IS_START_KEY9, false);
        if (isStart9) {
            rakibbtn9.setEnabled(false);
            // A stored flag means a countdown was running when the activity last stopped, so its
            // remaining time is recomputed.
            cheakTime();
        } else {
            rakibbtn9.setEnabled(true);
        }
    }

    /**
     * Subtracts the time elapsed since onStop from the saved remaining time. Example: 3,600,000 ms
     * remained at save time T; reopening at T + 600,000 gives 3,600,000 + (T - (T + 600,000)) =
     * 3,000,000, and the countdown resumes from there. A zero or negative result means the time
     * ran out while stopped, so the view is stopped and the lock cleared. Both keys are read
     * without defaults, so both must have been written by onStop.
     */
    private void cheakTime() {
        long timeTick = System.currentTimeMillis();
        lastTimeSave9 = Paper.book().read(LAST_TIME_SAVE_KEY9);
        long timeRemain = Paper.book().read(TIME_REMAIN_KEY9);
        timeRemain += (lastTimeSave9 - timeTick);
        if (timeRemain > 0)
            countdownView9.start(timeRemain);
        else {
            countdownView9.stop();
            reset();
        }

    }

    /**
     * Saves the remaining time and the current wall-clock time together, which is the pair
     * cheakTime needs to account for time spent away. It runs whether or not a countdown is
     * active.
     */
    @Override
    protected void onStop() {
        Paper.book().write(TIME_REMAIN_KEY9, countdownView9.getRemainTime());
        Paper.book().write(LAST_TIME_SAVE_KEY9, System.currentTimeMillis());
        super.onStop();
    }
    /**
     * Marks in green the first option whose text equals the answer, checking options 1 to 4 in
     * order; nothing is marked if none match.
     */
    void shwoAnswer()
    {
        if(question9.getAnswer().equals(txvoption19.getText().toString()))
            txvoption19.setBackground(getResources().getDrawable(R.drawable.option_right));
        else if(question9.getAnswer().equals(txvoption29.getText().toString()))
            txvoption29.setBackground(getResources().getDrawable(R.drawable.option_right));
        else if(question9.getAnswer().equals(txvoption39.getText().toString()))
            txvoption39.setBackground(getResources().getDrawable(R.drawable.option_right));
        else if(question9.getAnswer().equals(txvoption49.getText().toString()))
            txvoption49.setBackground(getResources().getDrawable(R.drawable.option_right));

    }

    //set next question
    void setNextQuestion() {
        // The guard keeps get within range. The counter is 1-based, so index9 2 of 5 shows "3/5".
        // Clearing answered9 lets the new question accept one scored tap.
        if (index9 < questions9.size()) {
            questionQuenter9.setText(String.format("%d/%d", (index9 + 1),questions9.size()));
            question9 = questions9.get(index9);
            answered9 = false;
            textViewqwestion9.setText(question9.getQuestion());
            txvoption19.setText(question9.getOption1());
            txvoption29.setText(question9.getOption2());
            txvoption39.setText(question9.getOption3());
            txvoption49.setText(question9.getOption4());
        }
    }
    /**
     * Scores the tapped option once per question; later taps stop at the guard until
     * setNextQuestion clears answered9. A correct tap increments the count, turns the option green
     * and shows the new count in joybangla9. A wrong tap shows the correct option in green through
     * shwoAnswer and marks the tapped one red.
     */
    void cheakAnswer(TextView textView)
    {
        if (answered9) return;
        answered9 = true;
        if(textView.getText().toString() .equals( question9.getAnswer()))
        {
            correctAnswers9++;
            // The tapped view is disabled only after the correct count has gone above six.
            if(correctAnswers9>6)
            {
                textView.setEnabled(false);
            }
            textView.setBackground(getResources().getDrawable(R.drawable.option_right));
            joybangla9.setText(correctAnswers9+"");

        }else {
            shwoAnswer();
            textView.setBackground(getResources().getDrawable(R.drawable.option_wrong));
        }
    }
    /**
     * Restores the unselected background on all four options; onClick calls it before advancing,
     * so colours from the previous answer do not carry over.
     */
    void reset1()
    {
        txvoption19.setBackground(getResources().getDrawable(R.drawable.option_unselekted));
        txvoption29.setBackground(getResources().getDrawable(R.drawable.option_unselekted));
        txvoption39.setBackground(getResources().getDrawable(R.drawable.option_unselekted));
        txvoption49.setBackground(getResources().getDrawable(R.drawable.option_unselekted));
    }

    /**
     * Shared click handler that dispatches by view id. Next advances until the last question: with
     * five questions, index9 4 fails 4 < 4, so the button is disabled and a finish toast shown
     * instead. Any option id passes the view to cheakAnswer, which needs it to be a TextView.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.next_btn9: {
                reset1();
                if (index9 < questions9.size() - 1) {

                    index9++;
                    setNextQuestion();
                } else {
                    findViewById(R.id.next_btn9).setEnabled(false);
                    Toast.makeText(this, "Quize finish", Toast.LENGTH_SHORT).show();

                }
            }
            break;
            case R.id.option_19:
            case R.id.option_29:
            case R.id.option_39:
            case R.id.option_49: {
                cheakAnswer((TextView) view);
            }
            break;
        }
    }
    @Override
    public void onBackPressed() {
       super.onBackPressed();
    }
    /**
     * Runs after onCreate and again on return from ResultActivity; while the lock flag is set the
     * next button is disabled, otherwise it is enabled.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if(isStart9)
        {
            findViewById(R.id.next_btn9).setEnabled(false);
        }
        else
        {
            findViewById(R.id.next_btn9).setEnabled(true);
        }

    }
}
