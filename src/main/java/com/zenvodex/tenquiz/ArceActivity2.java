/*
 * Runs a five-question multiple-choice quiz screen with Unity banner and interstitial ads, plus a
 * result button locked by a 24-hour countdown that is stored with Paper. onCreate must call init
 * before setupView, because init finds the countdown view and result button that setupView
 * attaches listeners to, and it restores the saved start flag. Option taps go to cheakAnswer,
 * which scores only the first tap per question, and the next button steps through the list via
 * setNextQuestion. Pressing the result button opens ResultActivity with the score and locks the
 * button until the countdown ends. onStop saves the remaining time and cheakTime resumes it on the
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

import androidx.appcompat.app.AppCompatActivity;

import cn.iwgang.countdownview.CountdownView;

import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.firestore.FirebaseFirestore;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import io.paperdb.Paper;

import java.util.ArrayList;

public class ArceActivity2 extends AppCompatActivity {
    //firebase
    FirebaseFirestore database5;
    FirebaseDatabase firebasedatabase5;


    //user
    User user5;

    //view
    TextView counttimer5, questionQuenter5;
    TextView textViewqwestion5,joybangla5;
    Button  btnNext5;
    TextView txvoption15;
    TextView txvoption25;
    TextView txvoption35;
    TextView txvoption45;
    long POINTS = 1;
     long points;


    //Add a reference to Button
    Button rakibbtn5;
    //Add a reference to CountDownView
    CountdownView countdownView5;
    //key
    private static final String IS_START_KEY5 = "IS_START5";
    /**
     * These keys end in 5 and BanglaActivity's end in 7, so the two screens keep separate
     * countdown state in the same Paper book.
     */
    private static final String LAST_TIME_SAVE_KEY5 = "LAST_TIME_SAVE5";
    private static final String TIME_REMAIN_KEY5 = "TIME_REMAIN5";
    /**
     * 24 h × 60 min × 60 s × 1000 ms = 86,400,000 ms, the lock length started by the result
     * button.
     */
    private static final long TIME_LIMIT5 = 86400000; //24 hours
    //flag
    private boolean isStart5;
    long lastTimeSave5;


    //Question
    Question question5;
    /**
     * Index into questions5 of the question on screen; onClick only advances it while it is below
     * size - 1, so with five questions it stays in 0..4.
     */
    int index5 = 0;
    int correctAnswers5 = 0;
    boolean answered5; // only the first tap on a question counts
    ArrayList<Question> questions5;

    LinearLayout bannerAd;
    String GameID = "0000000";
    String BannerID = "Banner_Android";
    String InterID = "Interstitial_Android";
    Boolean TestMode = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_arce2);

        bannerAd = findViewById(R.id.joyads);
        // The banner goes into the joyads container; the interstitial is loaded by loadInterstital
        // and shown by the handler below.
        UnityAds.initialize(ArceActivity2.this, GameID, TestMode);
        BannerView bannerView = new BannerView(ArceActivity2.this, BannerID, new UnityBannerSize(728, 90));
        bannerView.load();
        bannerAd.addView(bannerView);

        loadInterstital();

        // Fires 4000 ms after creation, later than the 3000 ms delayed load that loadInterstital
        // issues when Unity was not yet initialized.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                UnityAds.show(ArceActivity2.this, InterID);
            }
        }, 4000);


        // init must come first: it looks up countdownView5 and rakibbtn5, which setupView
        // dereferences, and it restores isStart5, which onStart reads.
        init();
        setupView();
        joybangla5 = findViewById(R.id.jotbanl5);

        firebasedatabase5 = FirebaseDatabase.getInstance();
        points = correctAnswers5 * POINTS;

        getSupportActionBar().hide();


        btnNext5 = findViewById(R.id.next_btn5);

        counttimer5 = findViewById(R.id.timer5);
        textViewqwestion5= findViewById(R.id.qustion25);
        questionQuenter5 = findViewById(R.id.qustioncounter5);
        txvoption15 = findViewById(R.id.option_15);
        txvoption25 = findViewById(R.id.option_25);
        txvoption35 = findViewById(R.id.option_35);
        txvoption45 = findViewById(R.id.option_45);

        database5 = FirebaseFirestore.getInstance();
        questions5 = new ArrayList<>();
        //add data
        questions5.add(new Question("Cat", "Women", "Pan", "Cat", "Man","Cat"));
        questions5.add(new Question("Tiger", "Bear", "Hen", "Tiger", "Dog","Tiger"));
        questions5.add(new Question("H", "P", "L", "H", "Q","H"));
        questions5.add(new Question("Frog", "Crow", "Bear", "Frog", "F","Frog"));
        questions5.add(new Question("B", "B", "Q", "U", "V","B"));

        // index5 starts at 0, so the first question is shown with the counter "1/5".
        setNextQuestion();

    }

    /**
     * If Unity is not initialized yet, the load is retried once after 3 seconds, without checking
     * again whether initialization has finished by then.
     */
    private void loadInterstital() {
        if (UnityAds.isInitialized()){
            UnityAds.load(InterID);
        }else
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    UnityAds.load(InterID);
                }
            },3000);

    }

    private void setupView() {
        //Set new CountDown
        rakibbtn5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts only when no lock is active, so each press while unlocked opens the result
                // screen once and starts a fresh 24-hour countdown.
                if (!isStart5) {

                    Intent intent = new Intent(ArceActivity2.this, ResultActivity.class);
                    intent.putExtra("correct", correctAnswers5);
                    intent.putExtra("total", questions5.size());

                    startActivity(intent);

                    // Starting the countdown and writing IS_START5 together lets init restore the
                    // lock when the activity is created again; the button stays disabled until
                    // reset runs.
                    countdownView5.start(TIME_LIMIT5);
                    Paper.book().write(IS_START_KEY5, true);
                    isStart5 = true;

                    rakibbtn5.setEnabled(false);
                }
            }
        });


        countdownView5.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(CountdownView cv) {
                Toast.makeText(ArceActivity2.this, "Finish", Toast.LENGTH_SHORT).show();
                reset();
            }
        });

        // Logs the remaining milliseconds every 1000 ms; no view is updated here.
        countdownView5.setOnCountdownIntervalListener(1000, new CountdownView.OnCountdownIntervalListener() {
            @Override
            public void onInterval(CountdownView cv, long remainTime) {
                Log.d("Timer", "" + remainTime);
            }
        });
    }

    /**
     * Deleting all three keys sends the next init down its first-run path, where IS_START5 reads
     * as false and the button is enabled.
     */
    private void reset() {

        rakibbtn5.setEnabled(true);
        Paper.book().delete(IS_START_KEY5);
        Paper.book().delete(LAST_TIME_SAVE_KEY5);
        Paper.book().delete(TIME_REMAIN_KEY5);
        isStart5 = false;

    }

    private void init() {
        countdownView5 = findViewById(R.id.conntdownview5);
        rakibbtn5 = findViewById(R.id.rakibbtn5);
        Paper.init(this);
        isStart5 = Paper.book().read(IS_START_KEY5, false); //on first, if not set is return default value = false
        if (isStart5) {
            // countdown already running: keep the button locked and resume the remaining time
            rakibbtn5.setEnabled(false);
            cheakTime();

        } else {

            rakibbtn5.setEnabled(true);
        }
    }

    /**
     * The remaining time is the saved remainder minus the time spent away. Example: 3,600,000 ms
     * left when saved at time T, reopened at T + 600,000 gives -600,000 + 3,600,000 = 3,000,000
     * ms, so the countdown resumes at 50 minutes.
     */
    private void cheakTime() {


        final long current5time = System.currentTimeMillis();
        lastTimeSave5 = Paper.book().read(LAST_TIME_SAVE_KEY5);
        long remain5Time = Paper.book().read(TIME_REMAIN_KEY5);
        long use5Time = lastTimeSave5 - current5time; //ms
        use5Time += remain5Time;

        // A result of zero or less means the lock ran out while the screen was closed, so the
        // state is cleared instead of starting the countdown.
        if (use5Time > 0) {

            countdownView5.start(use5Time);
        } else {

            countdownView5.stop();
            reset();
        }
    }

    @Override
    protected void onStop() {
        // Saving the remainder together with the wall-clock time lets cheakTime subtract the time
        // spent away. This runs on every stop, whether or not a countdown is active.
        Paper.book().write(TIME_REMAIN_KEY5, countdownView5.getRemainTime());
        Paper.book().write(LAST_TIME_SAVE_KEY5, System.currentTimeMillis());
        super.onStop();
    }

    /**
     * Marks the option whose text equals the answer. Because of the else-if chain, if two options
     * share that text only the earlier one is marked.
     */
    void shwoAnswer() {
        if (question5.getAnswer().equals(txvoption15.getText().toString())) {
            txvoption15.setBackground(getResources().getDrawable(R.drawable.option_right));

        } else if (question5.getAnswer().equals(txvoption25.getText().toString())) {
            txvoption25.setBackground(getResources().getDrawable(R.drawable.option_right));

        } else if (question5.getAnswer().equals(txvoption35.getText().toString())) {
            txvoption35.setBackground(getResources().getDrawable(R.drawable.option_right));

        } else if (question5.getAnswer().equals(txvoption45.getText().toString())) {
            txvoption45.setBackground(getResources().getDrawable(R.drawable.option_right));
        }
    }

    /**
     * Does nothing for an out-of-range index5. Clearing answered5 lets cheakAnswer accept one tap
     * on the new question.
     */
    void setNextQuestion() {
        if (index5 < questions5.size()) {
            questionQuenter5.setText(String.format("%d/%d", (index5 + 1), questions5.size()));

            question5 = questions5.get(index5);
            answered5 = false;
            textViewqwestion5.setText(question5.getQuestion());
            txvoption15.setText(question5.getOption1());
            txvoption25.setText(question5.getOption2());
            txvoption35.setText(question5.getOption3());
            txvoption45.setText(question5.getOption4());

        }

    }

    /**
     * Later taps on the same question return at once, so correctAnswers5 rises by at most one per
     * question, at most 5 in total.
     */
    void cheakAnswer(TextView selectOutput) {
        if (answered5) return;
        answered5 = true;
        if (selectOutput.getText().toString().equals(question5.getAnswer())) {
            correctAnswers5++;
            if (correctAnswers5 > 6) {
                selectOutput.setEnabled(false);
            }

            selectOutput.setBackground(getResources().getDrawable(R.drawable.option_right));
            joybangla5.setText(correctAnswers5+"");

        } else {
            // The correct option is marked first, then the tapped one is marked wrong. These are
            // different views, because the tapped text did not match the answer.
            shwoAnswer();

            selectOutput.setBackground(getResources().getDrawable(R.drawable.option_wrong));
        }
    }
    /**
     * The next button calls this before moving on, so highlights from the previous question don't
     * carry over.
     */
    void reset1() {
        txvoption15.setBackground(getResources().getDrawable(R.drawable.option_unselekted));
        txvoption25.setBackground(getResources().getDrawable(R.drawable.option_unselekted));
        txvoption35.setBackground(getResources().getDrawable(R.drawable.option_unselekted));
        txvoption45.setBackground(getResources().getDrawable(R.drawable.option_unselekted));
    }



    /**
     * Dispatches by view id. The four option ids fall through to cheakAnswer, and the next button
     * clears highlights and advances.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.next_btn5:

                reset1();
                // With 5 questions, index5 advances up to 4. A press on the last question disables
                // the next button and shows a toast instead.
                if (index5 < questions5.size() - 1) {
                    index5++;

                    setNextQuestion();

                } else {

                    Button next = findViewById(R.id.next_btn5);
                    next.setEnabled(false);
                    Toast.makeText(this, "Quize finish", Toast.LENGTH_SHORT).show();

                }
                break;
            case R.id.option_15:
            case R.id.option_25:
            case R.id.option_35:
            case R.id.option_45:
                cheakAnswer((TextView) v);

        }

    }
    @Override
    public void onBackPressed() {

        super.onBackPressed();

    }
    @Override
    protected void onStart() {
        // Disables the next button while the result lock is active. isStart5 is set in the result
        // button's click, so the change shows the next time this screen starts, for example on
        // returning from ResultActivity.
        super.onStart();
            if (isStart5)
                findViewById(R.id.next_btn5).setEnabled(false);
            else
                findViewById(R.id.next_btn5).setEnabled(true);

    }

}
