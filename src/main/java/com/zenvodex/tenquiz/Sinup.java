/*
 * Creates an email-and-password account with Firebase Authentication and stores a matching profile
 * record. A tap on the create button checks that email and password are filled, shows a progress
 * dialog and creates the account. On success it writes a Post with email, phone, name, a starting
 * coin balance and the uid to POST/<uid>, then opens MainActivity. Each failure dismisses the
 * dialog and shows the error message in a toast. onStart sends an already signed-in user straight
 * to MainActivity, and the login button opens MainActivity2.
 */
package com.zenvodex.tenquiz;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;

public class Sinup extends AppCompatActivity {

    EditText gmailbux , passwordbux  , numberbux , namebux ;
    FirebaseDatabase database ;
    FirebaseAuth auth ;
    Button sinupbtn , loginbtn;
    ProgressDialog progressDialog ;
   /**
    * Starting coin balance stored in each new profile.
    */
   public int coin= 1 ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sinup);
        this.getSupportActionBar().hide();
        database = FirebaseDatabase.getInstance();
        auth = FirebaseAuth.getInstance();
        sinupbtn = findViewById(R.id.accountcreate);
        gmailbux = findViewById(R.id.logupemailbux);
        passwordbux = findViewById(R.id.sinuppasswordbox);
        loginbtn = findViewById(R.id.sinuptologinbtn);
        namebux = findViewById(R.id.sinupnamebox);
        numberbux = findViewById(R.id.sinupphonenumberbox);

        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("Creating Account");
        progressDialog.setMessage("We are creating your account");


        sinupbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String gmail=gmailbux.getText().toString();
                String pas=passwordbux.getText().toString();
                String phonenm = numberbux.getText().toString();
                String name = namebux.getText().toString();
                // Only email and password are required; phone and name may be empty and are saved
                // as entered.
                if (gmail.isEmpty() || pas.isEmpty()) {
                    Toast.makeText(Sinup.this, "Enter email and password", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The dialog stays up until account creation or the profile write ends, and each
                // branch below dismisses it.
                progressDialog.show();

                auth.createUserWithEmailAndPassword(gmail,pas).addOnCompleteListener(new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(@NonNull Task<AuthResult> task) {
                        if (task.isSuccessful()){
                            Toast.makeText(Sinup.this, "Success", Toast.LENGTH_SHORT).show();
                            Post post=new Post();
                            post.setEmail(gmail);
                            post.setPhonenumber(phonenm);
                            post.setUsername(name);
                            post.setCoin(coin);
                            // A successful createUserWithEmailAndPassword also signs the new user
                            // in, so getUid here returns the new account's id, used both inside
                            // the record and as its key.
                            post.setUsrerid(FirebaseAuth.getInstance().getUid());

                            // setValue replaces anything already at POST/<uid> with this record.
                            database.getReference().child("POST").child(FirebaseAuth.getInstance().getUid())
                                    .setValue(post)
                                    .addOnSuccessListener(new OnSuccessListener<Void>() {
                                        @Override
                                        public void onSuccess(Void unused) {
                                            // The dialog is dismissed after starting MainActivity,
                                            // and this activity is not finished; if the user comes
                                            // back to it, onStart sees the signed-in user and
                                            // redirects again.
                                            Intent intent=new Intent(Sinup.this,MainActivity.class);
                                            startActivity(intent);
                                            progressDialog.dismiss();
                                        }
                                    })
                                    .addOnFailureListener(new OnFailureListener() {
                                        @Override
                                        public void onFailure(@NonNull Exception e) {
                                            progressDialog.dismiss();
                                            Toast.makeText(Sinup.this, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                                        }
                                    });
                        }else {
                            progressDialog.dismiss();
                            // The message shown comes from the failed task's exception.
                            Toast.makeText(Sinup.this, task.getException().getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });

            }


        });

        loginbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts MainActivity2 without finishing this screen, so back returns here.
                Intent intent=new Intent(Sinup.this,MainActivity2.class);
                startActivity(intent);
            }
        });

    }
    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs after onCreate, so auth is already set; this check also runs each time the
        // activity returns to the foreground.
        if (auth.getCurrentUser() != null) {
            // user is already signed in, so go straight to the home page
            Intent intent = new Intent(this, MainActivity.class);
            // Clearing the task removes this sign-up screen from the back stack, so back from the
            // home page leaves the app instead of returning here.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);

        }
    }

}
