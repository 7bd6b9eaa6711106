/*
 * Runs a five-question multiple-choice quiz and a 24-hour cooldown that locks the result button
 * after use, alongside Unity banner and interstitial ads. onCreate loads the banner, then calls
 * init, which restores the cooldown flag from Paper storage and resumes the countdown, then
 * setupView, which wires the result button and the countdown listeners; after that it builds the
 * question list and shows the first question. Taps reach onClick, which sends option taps to
 * cheakAnswer and next-button taps to reset1 and setNextQuestion. onStop saves the remaining time
 * and a timestamp so that cheakTime can subtract the time spent away on the next launch.
 */
package com.zenvodex.tenquiz;

import android.annotation.SuppressLint;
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

public class LanguashActivity extends AppCompatActivity {
    CountdownView countdownView2;
    Button rakibbtn;
    /**
     * Paper storage keys for the cooldown: whether it is running, the wall-clock time of the last
     * save, and the milliseconds that were left at that save.
     */
    private static final String LAST_TIME_SAVE_KEY2 = "LAST_TIME_SAVE2";
    private static final String IS_START_KEY2 = "IS_START2";
    private static final String TIME_REMAIN_KEY2 = "TIME_REMAIN2";
    private static final long TIME_LIMIT2 = 24*60*60*1000; // 24 giờ
     long lastTimeSave2;
    /**
     * True while the cooldown runs; mirrored under IS_START_KEY2 so it survives restarts.
     */
    private boolean isStart2;
    long POINTS2 = 1;
    Button btnNext2;
    TextView counttimer2, textViewqwestion2, questionQuenter2, joybangla;
    FirebaseDatabase firebasedatabase2;
    FirebaseFirestore database2;
    ArrayList<Question> questions2;
    /**
     * Zero-based position in questions2; the counter shows it as index2+1.
     */
    int index2 = 0;
    int correctAnswers2 = 0;
    boolean answered2; // only the first tap on a question counts
    long points2;
    Question question2;
    TextView txvoption12, txvoption22, txvoption32, txvoption42;
    User user2;

    LinearLayout bannerAd;

    String GameID = "YOUR_UNITY_GAME_ID";
    String BannerID = "Banner_Android";
    String InterID = "Interstitial_Android";
    Boolean TestMode = false;

    @SuppressLint("MissingInflatedId")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_languash);

         bannerAd = findViewById(R.id.joyads4);
        UnityAds.initialize(this, GameID, TestMode);
        // A 728x90 banner is loaded and added to the joyads4 container.
        BannerView bannerView = new BannerView(this, BannerID, new UnityBannerSize(728, 90));
        bannerView.load();
        bannerAd.addView(bannerView);
         // init must run before setupView, because setupView attaches listeners to countdownView2
         // and rakibbtn, which init assigns.
         init();
         setupView();
        UnityAds.initialize(this,GameID,TestMode);
        loadInterstital();

        Handler handler = new Handler();
        Runnable run = new Runnable() {
            @Override
            public void run() {
                UnityAds.show(LanguashActivity.this, InterID );
            }
        };
        // The interstitial is shown once, 4000 ms after creation.
        handler.postDelayed(run, 4000);




        joybangla = findViewById(R.id.jotbanla);
        firebasedatabase2 = FirebaseDatabase.getInstance();
        // This runs while correctAnswers2 is still 0, so points2 is 0 here; later correct answers
        // do not update it.
        points2 = correctAnswers2 * POINTS2;




        getSupportActionBar().hide();
        btnNext2 = findViewById(R.id.next_btn2);
        counttimer2 = findViewById(R.id.timer);
        textViewqwestion2 = findViewById(R.id.qustion22);
        questionQuenter2 = findViewById(R.id.qustioncounter2);
        txvoption12 = findViewById(R.id.option_12);
        txvoption22 = findViewById(R.id.option_22);
        txvoption32 = findViewById(R.id.option_32);
        txvoption42 = findViewById(R.id.option_42);

        database2 = FirebaseFirestore.getInstance();


        // Quiz length and the counter total both come from questions2.size(), which is 5 here.
        questions2 = new ArrayList<>();
        questions2.add(new Question("0","2","3","0","1","0"));
        questions2.add(new Question("Tiger","Bear","Hen","Tiger","Dog","Tiger"));
        questions2.add(new Question("H","P","L","H","Q","H"));
        questions2.add(new Question("Frog","Crow","Bear","Frog","F","Frog"));
        questions2.add(new Question("B","B","Q","U","V","B"));

        setNextQuestion();
    }

    /**
     * If the SDK is not initialized yet, the load is retried once after 3000 ms, with no further
     * check.
     */
    private void loadInterstital() {
        if (UnityAds.isInitialized())
        {
            UnityAds.load(InterID);
        }
        else
        {
            Handler handler = new Handler();
            Runnable run = new Runnable() {
                @Override
                public void run() {
                    UnityAds.load(InterID);
                }


            };
            handler.postDelayed(run, 3000);

        }
    }

    private void setupView() {
        // Acts only when no cooldown is running. It opens ResultActivity with the correct and
        // total counts, starts the 24-hour countdown, persists the flag and disables the button;
        // the remaining time and timestamp are written later, in onStop.
        rakibbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isStart2){
                    UnityAds.show(LanguashActivity.this, InterID);
                    Intent intent = new Intent(LanguashActivity.this, ResultActivity.class);
                    intent.putExtra("correct", correctAnswers2);
                    intent.putExtra("total", questions2.size());
                    startActivity(intent);
                    countdownView2.start(TIME_LIMIT2);
                    Paper.book().write(IS_START_KEY2, true);
                    isStart2 = true;
                    rakibbtn.setEnabled(false);
                }

            }
        });
        // When the countdown reaches zero, reset re-enables the button and clears the stored
        // state.
        countdownView2.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(CountdownView cv) {
                Toast.makeText(LanguashActivity.this,"Finish",Toast.LENGTH_SHORT).show();
                reset();
            }
        });
        countdownView2.setOnCountdownIntervalListener(1000, new CountdownView.OnCountdownIntervalListener() {
            @Override
            public void onInterval(CountdownView cv, long remainTime) {
                Log.d("Timer",remainTime+"");
            }
        });
    }

    /**
     * Deletes all three keys and clears the flag, so the next init treats the cooldown as not
     * started.
     */
    private void reset() {
        rakibbtn.setEnabled(true);
        Paper.book().delete(IS_START_KEY2);
        Paper.book().delete(LAST_TIME_SAVE_KEY2);
        Paper.book().delete(TIME_REMAIN_KEY2);
        isStart2 = false;
    }

    private void init() {
        countdownView2 = findViewById(R.id.conntdownview2);
        rakibbtn = findViewById(R.id.rakibbtn);
        Paper.init(this);
        // Falls back to false when the key is absent, for example on first launch or after reset.
        isStart2 = Paper.book().read(IS_START_KEY2,false);
        if (isStart2){
            rakibbtn.setEnabled(false);
            cheakTime();
        }else rakibbtn.setEnabled(true);
    }

    private void cheakTime() {
        long currentTimer = System.currentTimeMillis();
        lastTimeSave2 = Paper.book().read(LAST_TIME_SAVE_KEY2);
        // Saved remaining time minus the time elapsed since it was saved
        long timeRemain = lastTimeSave2 - currentTimer + ((long)Paper.book().read(TIME_REMAIN_KEY2));
        // Example: 10 h (36,000,000 ms) remained at the save, and the activity reopens 3 h later;
        // -10,800,000 + 36,000,000 = 25,200,000 ms, so 7 h are left. Zero or less ends the
        // cooldown.
        if (timeRemain > 0)
            countdownView2.start(timeRemain);
        else {
            countdownView2.stop();
            reset();
        }
    }

    @Override
    protected void onStop() {
        // Saved together with the timestamp below; cheakTime needs both values to compute the time
        // still left.
        Paper.book().write(TIME_REMAIN_KEY2,countdownView2.getRemainTime());
        Paper.book().write(LAST_TIME_SAVE_KEY2,System.currentTimeMillis());
        super.onStop();
    }



    /**
     * Highlights only the first option whose text equals the answer; if no option matches, nothing
     * is highlighted.
     */
    void shwoAnswer(){
        if (question2.getAnswer().equals(txvoption12.getText().toString()))
            txvoption12.setBackground(getResources().getDrawable(R.drawable.option_right));
        else if (question2.getAnswer().equals(txvoption22.getText().toString()))
            txvoption22.setBackground(getResources().getDrawable(R.drawable.option_right));
        else if (question2.getAnswer().equals(txvoption32.getText().toString()))
            txvoption32.setBackground(getResources().getDrawable(R.drawable.option_right));
        else if (question2.getAnswer().equals(txvoption42.getText().toString()))
            txvoption42.setBackground(getResources().getDrawable(R.drawable.option_right));
    }

    /**
     * Does nothing when index2 is past the end. answered2 is cleared so the new question accepts
     * one scored tap, and an interstitial is shown for every question.
     */
    void setNextQuestion(){
        if (index2 < questions2.size()){
            questionQuenter2.setText(String.format("%d/%d", (index2+1), questions2.size()));

            question2= questions2.get(index2);
            answered2 = false;
            textViewqwestion2.setText(question2.getQuestion());
            txvoption12.setText(question2.getOption1());
            txvoption22.setText(question2.getOption2());
            txvoption32.setText(question2.getOption3());
            txvoption42.setText(question2.getOption4());
            UnityAds.show(this, InterID);

        }
    }
    /**
     * Compares the tapped text with the answer by exact string equality.
     */
    void cheakAnswer(TextView textView){
        if (answered2) return;
        answered2 = true;
        String selectedAnswer = textView.getText().toString();
        if (selectedAnswer.equals(question2.getAnswer())){
            // A correct tap raises the score and shows the running count in joybangla.
            correctAnswers2++;
            if (correctAnswers2 > 6)
                textView.setEnabled(false);
            textView.setBackground(getResources().getDrawable(R.drawable.option_right));
            joybangla.setText(correctAnswers2+"");
            UnityAds.show(this, InterID);
        }else {
            // On a wrong tap, the correct option turns green and the tapped one red.
            shwoAnswer();
            textView.setBackground(getResources().getDrawable(R.drawable.option_wrong));
            UnityAds.show(this, InterID);

        }
    }
    /**
     * Called before advancing, so highlights from the previous question do not carry over.
     */
    void  reset1(){
        txvoption12.setBackground(getResources().getDrawable(R.drawable.option_unselekted));
        txvoption22.setBackground(getResources().getDrawable(R.drawable.option_unselekted));
        txvoption32.setBackground(getResources().getDrawable(R.drawable.option_unselekted));
        txvoption42.setBackground(getResources().getDrawable(R.drawable.option_unselekted));
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.next_btn2:

                reset1();
                // With five questions, index2 advances from 0 to 4; pressing next at 4 disables
                // the button and shows the finish toast instead of advancing.
                if (index2 < questions2.size() - 1) {
                    index2++;
                    setNextQuestion();
                } else {
                    UnityAds.show(this, InterID);
                    findViewById(R.id.next_btn2).setEnabled(false);
                    Toast.makeText(LanguashActivity.this, "Quize finish", Toast.LENGTH_SHORT).show();
                    UnityAds.show(this, InterID);

                }
                break;

            case R.id.option_12:
            case R.id.option_22:
            case R.id.option_32:
            case R.id.option_42:

                // The cast relies on all four option views being TextViews.
                cheakAnswer((TextView) view);
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
         // Runs after super.onBackPressed, then opens MainActivity as a new screen.
         UnityAds.show(LanguashActivity.this, InterID);
        Intent intent = new Intent(LanguashActivity.this, MainActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs after onCreate, so init has already loaded isStart2; the next button stays
        // disabled while the cooldown runs.
        if (isStart2)
            findViewById(R.id.next_btn2).setEnabled(false);
        else findViewById(R.id.next_btn2).setEnabled(true);
    }
}
