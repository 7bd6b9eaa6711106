/*
 * Runs the same five-question quiz and 24-hour countdown flow as IslamActivity, but with Unity ads
 * only and its own Paper keys ending in 8. onCreate adds a Unity banner, requests an interstitial
 * and schedules showing it. Then init restores the countdown, setupView wires the start button and
 * timer listeners, and the quiz views and questions are set up. onClick sends option taps to
 * cheakAnswer and the next button to reset1 and setNextQuestion, while onStop stores the remaining
 * time for the next init.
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
import java.util.List;

public class KhataActivity extends AppCompatActivity {
     /**
      * 86,400,000 ms, which is 24 hours; the int product stays below the int maximum.
      */
     private static final long TIME_LIMIT8 =60*60*24*1000;
    /**
     * These keys are separate from IslamActivity's, so each screen's countdown is stored and
     * resumed on its own.
     */
    private static final String IS_START_KEY8="IS_START8";
    private static final String TIME_REMAIN_KEY8="TIME_REMAIN8";
    private static final String LAST_TIME_SAVE_KEY8="LAST_TIME_SAVE8";
    private boolean isStart8;

    long lastTimeSave8;
    CountdownView countdownView8;
    Button rakibbtn8;
    FirebaseDatabase firebasedatabase8;
    FirebaseFirestore database8;
    TextView joybangla8;
    long POINTS = 1;
    long points;

    Button btnNext8;
    TextView counttimer8;
    TextView questionQuenter8;
    TextView textViewqwestion8;
    TextView txvoption18;
    TextView txvoption28;
    TextView txvoption38;
    TextView txvoption48;
    private List<Question> questions8;
    LinearLayout bannerAd;
    int index8 = 0;
    int correctAnswers8 = 0;
    boolean answered8; // only the first tap on a question counts
    Question question8;
    User user8;
    String GameID = "UNITY_GAME_ID";
    String BannerID = "Banner_Android";
    String InterID = "Interstitial_Android";
    Boolean TestMode = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_khata);
        bannerAd = findViewById(R.id.joyads3);
        UnityAds.initialize(KhataActivity.this, GameID, TestMode);
        BannerView bannerView = new BannerView(this, BannerID, new UnityBannerSize(728, 90));
        bannerView.load();
        bannerAd.addView(bannerView);
        // The load is requested right after UnityAds.initialize, which may not have completed yet;
        // loadInterstital covers that case.
        loadInterstital();

        // Show is requested 4000 ms after creation, one second after the 3000 ms delayed load in
        // loadInterstital would be issued.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                UnityAds.show(KhataActivity.this,InterID);
            }
        },4000);
        // init runs before setupView because it finds the countdown view and start button and
        // restores isStart8.
        init();
        setupView();


        joybangla8=findViewById(R.id.jotbanl8);
        firebasedatabase8=FirebaseDatabase.getInstance();
        points= correctAnswers8*POINTS;


        getSupportActionBar().hide();
        btnNext8=findViewById(R.id.next_btn8);
        counttimer8=findViewById(R.id.timer8);
        textViewqwestion8=findViewById(R.id.qustion28);
        questionQuenter8=findViewById(R.id.qustioncounter8);
        txvoption18=findViewById(R.id.option_18);
        txvoption28=findViewById(R.id.option_28);
        txvoption38=findViewById(R.id.option_38);
        txvoption48=findViewById(R.id.option_48);

        database8 = FirebaseFirestore.getInstance();
        questions8=new ArrayList<>();

        // The answer string must equal an option's text exactly for cheakAnswer and shwoAnswer to
        // mark that option.
        questions8.add(new Question("1","2","3","4","1","1"));
        questions8.add(new Question("Dog","Bear","Hen","Man","Dog","Dog"));
        questions8.add(new Question("H","P","L","H","Q","H"));
        questions8.add(new Question("R","L","R","O","F","R"));
        questions8.add(new Question("U","D","Q","U","V","U"));
        setNextQuestion();
    }

    /**
     * If Unity is already initialized, the load is requested now; otherwise a single retry is
     * posted for 3000 ms later, without checking initialization again.
     */
    private void loadInterstital() {
        if(UnityAds.isInitialized()){
            UnityAds.load(InterID);
        }else{
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    UnityAds.load(InterID);
                }
            },3000);

        }
    }

    /**
     * The start button works only while no countdown runs: it sends the score and question count
     * to ResultActivity, starts the 24-hour timer, persists the flag and disables itself.
     */
    private void setupView() {
        rakibbtn8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!isStart8){
                    Intent intent=new Intent(KhataActivity.this, ResultActivity.class);
                    intent.putExtra("correct",correctAnswers8);
                    intent.putExtra("total",questions8.size());
                    startActivity(intent);
                    countdownView8.start(TIME_LIMIT8); // Millisecond
                    Paper.book().write(IS_START_KEY8,true);
                    isStart8 = true;
                    rakibbtn8.setEnabled(false);
                }
            }
        });
        // On reaching zero, a toast shows and reset clears the stored state, which re-enables the
        // start button.
        countdownView8.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(CountdownView cv) {
                Toast.makeText(KhataActivity.this, "Finish", Toast.LENGTH_SHORT).show();
                reset();
            }
        });
        countdownView8.setOnCountdownIntervalListener(1000, new CountdownView.OnCountdownIntervalListener() {


            @Override
            public void onInterval(CountdownView cv, long remainTime) {
                Log.d("Timer", remainTime+"");
            }
        });

    }
    /**
     * Deleting all three keys makes the next init read the default false and leave the button
     * enabled.
     */
    private  void reset(){
        rakibbtn8.setEnabled(true);
        Paper.book().delete(IS_START_KEY8);
        Paper.book().delete(LAST_TIME_SAVE_KEY8);
        Paper.book().delete(TIME_REMAIN_KEY8);
        isStart8=false;
    }
    /**
     * Paper.init must come before the book reads; a stored true flag locks the button and resumes
     * the timer through cheakTime.
     */
    private void init() {
        countdownView8=findViewById(R.id.conntdownview8);
        rakibbtn8=findViewById(R.id.rakibbtn8);
        Paper.init(this);
//read isStart value
        isStart8=Paper.book().read(IS_START_KEY8,false);
        if(isStart8){
            rakibbtn8.setEnabled(false);
            cheakTime();

        }else{
            rakibbtn8.setEnabled(true);

        }
    }

    // Resumes the countdown with the saved remaining time minus the time passed since it was saved
    private void cheakTime() {
        // Example: 2,000 ms saved at time T and now T+500 gives diff -500 and realRemain 1,500; at
        // T+3,000, realRemain is -1,000, so the else branch clears the state.
        long currentTime=System.currentTimeMillis();
        lastTimeSave8=Paper.book().read(LAST_TIME_SAVE_KEY8);
        long timeRemain=Paper.book().read(TIME_REMAIN_KEY8);
        long diff= lastTimeSave8-currentTime;
        long realRemain=timeRemain+diff;
        if(realRemain>0){
            countdownView8.start(realRemain);


        }else{
            countdownView8.stop();
            reset();
        }
    }

    @Override
    protected void onStop() {
        // Written on every stop regardless of isStart8; read back only when the flag is set.
        Paper.book().write(TIME_REMAIN_KEY8,countdownView8.getRemainTime());
        Paper.book().write(LAST_TIME_SAVE_KEY8,System.currentTimeMillis());
        super.onStop();
    }

    /**
     * Marks the first option whose text equals the answer; nothing is marked if none match.
     */
    void shwoAnswer(){
        if(question8.getAnswer().equals(txvoption18.getText().toString())){
            txvoption18.setBackground(getResources().getDrawable(R.drawable.option_right));
        }else if(question8.getAnswer().equals(txvoption28.getText().toString())){
            txvoption28.setBackground(getResources().getDrawable(R.drawable.option_right));
        }else if(question8.getAnswer().equals(txvoption38.getText().toString())){
            txvoption38.setBackground(getResources().getDrawable(R.drawable.option_right));
        } else if(question8.getAnswer().equals(txvoption48.getText().toString())){
            txvoption48.setBackground(getResources().getDrawable(R.drawable.option_right));
        }
    }
    /**
     * Clears answered8 with each new question, so each question is scored at most once; the
     * counter reads "1/5" at index 0.
     */
    void setNextQuestion(){
        if(index8<questions8.size()){
            questionQuenter8.setText(String.format("%d/%d",(index8+1),questions8.size()));
            question8=questions8.get(index8);
            answered8 = false;
            textViewqwestion8.setText(question8.getQuestion());
            txvoption18.setText(question8.getOption1());
            txvoption28.setText(question8.getOption2());
            txvoption38.setText(question8.getOption3());
            txvoption48.setText(question8.getOption4());


        }

    }
    void cheakAnswer(TextView textView){
        // This is an exact text match. Only the first tap on a question is checked and can add one.
        if (answered8) return;
        answered8 = true;
        if(textView.getText().toString().equals(question8.getAnswer())){
            correctAnswers8++;
            if(correctAnswers8 >6) {
                textView.setEnabled(false);
            }
            textView.setBackground(getResources().getDrawable(R.drawable.option_right));
            joybangla8.setText(""+correctAnswers8);
        }else{
            // On a miss, the correct option is highlighted first, then the tapped option gets the
            // wrong background.
            shwoAnswer();
            textView.setBackground(getResources().getDrawable(R.drawable.option_wrong));
        }
    }
    /**
     * Clears all highlights so the next question starts unmarked.
     */
    void reset1(){
        txvoption18.setBackground(getResources().getDrawable(R.drawable.option_unselekted));
        txvoption28.setBackground(getResources().getDrawable(R.drawable.option_unselekted));
        txvoption38.setBackground(getResources().getDrawable(R.drawable.option_unselekted));
        txvoption48.setBackground(getResources().getDrawable(R.drawable.option_unselekted));


    }


    /**
     * Dispatches on view id. With five questions, the next button advances while index8 is below
     * 4; at index8 4 the else branch runs.
     */
    public void onClick(View view) {
        switch(view.getId()){
            case R.id.option_18:
            case R.id.option_28:
            case R.id.option_38:
            case R.id.option_48:
                cheakAnswer((TextView)view);
                break;
            case R.id.next_btn8:

                reset1();
                // Next on the last question disables the button and shows the finish toast.
                if(index8<questions8.size()-1){

                    index8++;

                    setNextQuestion();


                }
                else{
                    Button button=findViewById(R.id.next_btn8);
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
     * Runs after onCreate, so isStart8 already reflects storage; the next button is disabled while
     * a countdown is active.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if(isStart8){

            Button button=findViewById(R.id.next_btn8);
            button.setEnabled(false);
        }else{
            Button button=findViewById(R.id.next_btn8);
            button.setEnabled(true);


        }
    }

}
