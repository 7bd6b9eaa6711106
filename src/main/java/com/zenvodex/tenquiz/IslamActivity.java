/*
 * Runs a five-question multiple-choice quiz on a screen that also shows a Google AdMob banner, a
 * delayed AdMob interstitial and a Unity banner. onCreate wires the ads first. Then init and
 * setupView restore and hook up a 24-hour countdown whose state lives in Paper under keys ending
 * in 6. After that it finds the quiz views, fills the question list and shows the first question.
 * Taps reach onClick, which sends option views to cheakAnswer and the next button to reset1 and
 * setNextQuestion. onStop saves the remaining time for init to resume, and onStart keeps the next
 * button disabled while the countdown runs.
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

public class IslamActivity extends AppCompatActivity {
      /**
       * 60*60*24*1000 = 86,400,000 ms, so a started countdown lasts 24 hours; the int product
       * stays below the int maximum before widening to long.
       */
      private static final long TIME_LIMIT6 =60*60*24*1000;
    /**
     * Paper keys for the countdown's persisted state; the 6 suffix keeps them apart from
     * KhataActivity's keys ending in 8.
     */
    private static final String IS_START_KEY6="IS_START6";
    private static final String TIME_REMAIN_KEY6="TIME_REMAIN6";
    private static final String LAST_TIME_SAVE_KEY6="LAST_TIME_SAVE6";
    /**
     * Mirrors the IS_START6 flag: init sets it from storage, the start button sets it to true, and
     * reset clears it.
     */
    private boolean isStart6;
    private AdView mAdView;
    InterstitialAd minterstitialAd;
    /**
     * Wall-clock time in ms, read back from LAST_TIME_SAVE6 by cheakTime.
     */
    long lastTimeSave6;
    CountdownView countdownView6;
    Button rakibbtn6;

    FirebaseDatabase firebasedatabase6;
    FirebaseFirestore database6;
    TextView joybangla6;
    long POINTS = 1;
    long points;

    Button btnNext6;
    TextView counttimer6;
    TextView questionQuenter6;
    TextView textViewqwestion6;
    TextView txvoption16;
    TextView txvoption26;
    TextView txvoption36;
    TextView txvoption46;
    ArrayList<Question> questions6;
    LinearLayout bannerAd;
    /**
     * Position of the shown question in questions6; only the next button advances it, and it never
     * passes size-1.
     */
    int index6 = 0;
    /**
     * Count of first-tap correct answers; it is shown in joybangla6 and sent to ResultActivity as
     * the "correct" extra.
     */
    int correctAnswers6 = 0;
    boolean answered6; // only the first tap on a question counts
    Question question6;
    User user6;
    String GameID = "UNITY_GAME_ID";
    String BannerID = "Banner_Android";
    String InterID = "Interstitial_Android";
    Boolean TestMode = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_islam);
        // Initialization starts here, but the ad loads below do not wait for its completion
        // callback.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
        mAdView=findViewById(R.id.adview8);
        AdRequest adRequest=new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // Only onAdLoaded does anything, showing a short toast; the other callbacks are empty.
        mAdView.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded() {
                Toast.makeText(IslamActivity.this, "ads loaded", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdImpression() {
            }

            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
            }
        });
        // Loads one interstitial with the same request as the banner; the ad arrives later, in
        // onAdLoaded.
        InterstitialAd.load(this, "ca-app-pub-0000000000000000/0000000000", adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                super.onAdLoaded(interstitialAd);
                // Kept in a field so the delayed runnable below can find it; it stays null if
                // loading fails.
                minterstitialAd=interstitialAd;

                minterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        super.onAdFailedToShowFullScreenContent(adError);
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        super.onAdShowedFullScreenContent();
                        // Drops the reference once the ad is on screen, so this instance is not
                        // shown again.
                        minterstitialAd=null;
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
        // After 5000 ms on the main thread, the interstitial is shown only if its load finished by
        // then; an ad that arrives later is not shown by this runnable.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (minterstitialAd !=null){
                    minterstitialAd.show(IslamActivity.this);
                }
            }
        },5000);
        bannerAd = findViewById(R.id.joyads2);
        UnityAds.initialize(IslamActivity.this, GameID, TestMode);
        // A 728x90 Unity banner is created, asked to load, and added to the joyads2 container.
        BannerView bannerView = new BannerView(this, BannerID, new UnityBannerSize(728, 90));
        bannerView.load();
        bannerAd.addView(bannerView);

        // init must run before setupView, because it finds countdownView6 and rakibbtn6, which
        // setupView attaches listeners to, and it restores isStart6.
        init();
        setupView();


        joybangla6=findViewById(R.id.jotbanl6);
        firebasedatabase6=FirebaseDatabase.getInstance();
        points= correctAnswers6*POINTS;


        getSupportActionBar().hide();
        btnNext6=findViewById(R.id.next_btn6);
        counttimer6=findViewById(R.id.timer6);
        textViewqwestion6=findViewById(R.id.qustion26);
        questionQuenter6=findViewById(R.id.qustioncounter6);
        txvoption16=findViewById(R.id.option_16);
        txvoption26=findViewById(R.id.option_26);
        txvoption36=findViewById(R.id.option_36);
        txvoption46=findViewById(R.id.option_46);

        database6 = FirebaseFirestore.getInstance();
        questions6=new ArrayList<>();

        // Each entry's answer must equal one of its option strings exactly, or neither cheakAnswer
        // nor shwoAnswer will mark any option right.
        questions6.add(new Question("4","2","3","4","1","4"));
        questions6.add(new Question("Eagle","Eagle","Hen","Man","Dog","Eagle"));
        questions6.add(new Question("H","P","L","H","Q","H"));
        questions6.add(new Question("R","L","R","O","F","R"));
        questions6.add(new Question("A","D","Q","A","V","A"));

        // Needs the option views and the list filled above; at index 0 the counter shows "1/5".
        setNextQuestion();
    }
   /**
    * The start button acts only while no countdown runs. It opens ResultActivity with the current
    * score and question count, starts the 24-hour countdown, stores the started flag and disables
    * itself until reset re-enables it.
    */
   private void setupView() {
        rakibbtn6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!isStart6){
                    Intent intent=new Intent(IslamActivity.this, ResultActivity.class);
                    intent.putExtra("correct",correctAnswers6);
                    intent.putExtra("total",questions6.size());
                    startActivity(intent);
                    countdownView6.start(TIME_LIMIT6); // Millisecond
                    Paper.book().write(IS_START_KEY6,true);
                    isStart6 = true;
                    rakibbtn6.setEnabled(false);
                }
            }
        });
    // When the countdown reaches zero, a toast appears and reset clears the stored state, so the
    // button can start a new round.
    countdownView6.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
        @Override
        public void onEnd(CountdownView cv) {
            Toast.makeText(IslamActivity.this, "Finish", Toast.LENGTH_SHORT).show();
            reset();
        }
    });
    // Logs the remaining ms once per second; nothing else reads the value.
    countdownView6.setOnCountdownIntervalListener(1000, new CountdownView.OnCountdownIntervalListener() {


        @Override
        public void onInterval(CountdownView cv, long remainTime) {
            Log.d("Timer", remainTime+"");
        }
    });

    }
    /**
     * Re-enables the start button and deletes all three Paper keys, so the next init treats the
     * timer as never started.
     */
    private  void reset(){
        rakibbtn6.setEnabled(true);
        Paper.book().delete(IS_START_KEY6);
        Paper.book().delete(LAST_TIME_SAVE_KEY6);
        Paper.book().delete(TIME_REMAIN_KEY6);
        isStart6=false;
    }
    /**
     * Paper.init must come before any Paper.book() call. The persisted flag then decides whether
     * the button is locked and the countdown resumed; the default of false leaves the button
     * enabled on a first launch.
     */
    private void init() {
        countdownView6=findViewById(R.id.conntdownview6);
        rakibbtn6=findViewById(R.id.rakibbtn6);
        Paper.init(this);
//read isStart value
        isStart6=Paper.book().read(IS_START_KEY6,false);
        if(isStart6){
            rakibbtn6.setEnabled(false);
            cheakTime();

        }else{
            rakibbtn6.setEnabled(true);

        }
    }

    // Resumes the countdown with the saved remaining time minus the time passed since it was saved
    private void cheakTime() {
        // Worked example: 10,000 ms were saved at time T and it is now T+4,000, so diff is -4,000
        // and realRemain is 6,000, which restarts the view at 6 s.
        long currentTime=System.currentTimeMillis();
        lastTimeSave6=Paper.book().read(LAST_TIME_SAVE_KEY6);
        long timeRemain=Paper.book().read(TIME_REMAIN_KEY6);
        long diff=lastTimeSave6-currentTime;
        long realRemain=timeRemain+diff;
        if(realRemain>0){
            countdownView6.start(realRemain);


        }else{
            // If the time ran out while the screen was away, the countdown is stopped and reset
            // clears the stored state and re-enables the button.
            countdownView6.stop();
            reset();
        }
    }

    @Override
    protected void onStop() {
        // Saves the remaining ms and the current time on every stop, even when no countdown was
        // started; cheakTime reads them only when IS_START6 is set.
        Paper.book().write(TIME_REMAIN_KEY6,countdownView6.getRemainTime());
        Paper.book().write(LAST_TIME_SAVE_KEY6,System.currentTimeMillis());
        super.onStop();
    }

    /**
     * Highlights the first option whose text equals the answer; with duplicate texts only the
     * first is marked, and with no match nothing changes.
     */
    void shwoAnswer(){
        if(question6.getAnswer().equals(txvoption16.getText().toString())){
            txvoption16.setBackground(getResources().getDrawable(R.drawable.option_right));
        }else if(question6.getAnswer().equals(txvoption26.getText().toString())){
            txvoption26.setBackground(getResources().getDrawable(R.drawable.option_right));
        }else if(question6.getAnswer().equals(txvoption36.getText().toString())){
            txvoption36.setBackground(getResources().getDrawable(R.drawable.option_right));
        } else if(question6.getAnswer().equals(txvoption46.getText().toString())){
            txvoption46.setBackground(getResources().getDrawable(R.drawable.option_right));
        }
    }
    /**
     * The bounds check leaves the screen unchanged for an out-of-range index. Otherwise it updates
     * the counter, the question and all four options, and clears answered6 so the new question can
     * be scored once.
     */
    void setNextQuestion(){
        if(index6<questions6.size()){
            questionQuenter6.setText(String.format("%d/%d",(index6+1),questions6.size()));
            question6=questions6.get(index6);
            answered6 = false;
            textViewqwestion6.setText(question6.getQuestion());
            txvoption16.setText(question6.getOption1());
            txvoption26.setText(question6.getOption2());
            txvoption36.setText(question6.getOption3());
            txvoption46.setText(question6.getOption4());


        }

    }
    void cheakAnswer(TextView textView){
        // Matching is by exact text, so an answer must equal an option's text character for
        // character. Only the first tap on a question is checked and can add one.
        if (answered6) return;
        answered6 = true;
        if(textView.getText().toString().equals(question6.getAnswer())){
            correctAnswers6++;
            if(correctAnswers6 >6) {
                textView.setEnabled(false);
            }
            textView.setBackground(getResources().getDrawable(R.drawable.option_right));
            // The score label changes only on a correct first tap.
            joybangla6.setText(""+correctAnswers6);
        }else{
            // On a wrong tap the right option is marked first, then the tapped one gets the wrong
            // background; a wrong tap never adds to the score.
            shwoAnswer();
            textView.setBackground(getResources().getDrawable(R.drawable.option_wrong));
        }
    }
    /**
     * Returns all four options to the unselected background before the next question is shown.
     */
    void reset1(){
        txvoption16.setBackground(getResources().getDrawable(R.drawable.option_unselekted));
        txvoption26.setBackground(getResources().getDrawable(R.drawable.option_unselekted));
        txvoption36.setBackground(getResources().getDrawable(R.drawable.option_unselekted));
        txvoption46.setBackground(getResources().getDrawable(R.drawable.option_unselekted));


    }

    /**
     * Dispatches by view id: any option view goes to cheakAnswer, and the next button advances.
     * Example: at index6 3 with 5 questions, 3 < 4, so index6 becomes 4 and the counter shows
     * "5/5"; a further tap reaches the else branch.
     */
    public void onClick(View view) {
        switch(view.getId()){
            case R.id.option_16:
            case R.id.option_26:
            case R.id.option_36:
            case R.id.option_46:
                cheakAnswer((TextView)view);
                break;
            case R.id.next_btn6:

                reset1();
                // Next on the last question disables the button and shows the finish toast.
                if(index6<questions6.size()-1){

                    index6++;

                    setNextQuestion();


                }
                else{
                    Button button=findViewById(R.id.next_btn6);
                    button.setEnabled(false);

                    Toast.makeText(this, "Quize finish",
                            Toast.LENGTH_SHORT).show();
                }
                break;
        }

    }

    @Override
    public void onBackPressed() {


        super.onBackPressed();
    }

    /**
     * Runs after onCreate each time the screen becomes visible, so it sees isStart6 as restored by
     * init; the next button is disabled while a countdown is active and enabled otherwise.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if(isStart6){

            Button button=findViewById(R.id.next_btn6);
            button.setEnabled(false);
        }else{
            Button button=findViewById(R.id.next_btn6);
            button.setEnabled(true);


        }
    }

}
