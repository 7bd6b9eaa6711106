/*
 * Signs a user in with email and password through Firebase Auth, and links to the sign-up screen.
 * Empty fields end the attempt with a toast before any network call. Otherwise a progress dialog
 * stays up until the sign-in task completes; success opens MainActivity, and failure shows the
 * exception's localized message.
 */
package com.zenvodex.tenquiz;

import android.annotation.SuppressLint;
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
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;

public class MainActivity2 extends AppCompatActivity {
    EditText loginmailbux,loginpasswordbux;
    Button logaccoutcreatebutton, lointosinupbtn;
    FirebaseAuth auth;
    ProgressDialog progressDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        getSupportActionBar().hide();

        auth = FirebaseAuth.getInstance();
        // Created once and reused for every sign-in attempt.
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("LogIn Account");
        progressDialog.setMessage("We are LogIn your account");

        loginmailbux = findViewById(R.id.logupemailbux);
        loginpasswordbux = findViewById(R.id.loguppasswordbox);
        logaccoutcreatebutton = findViewById(R.id.accountcreatesin);
        lointosinupbtn = findViewById(R.id.logintosinup);

        logaccoutcreatebutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String mail = loginmailbux.getText().toString();
                String password = loginpasswordbux.getText().toString();
                // Only emptiness is checked here; the email format is not validated locally.
                if (mail.isEmpty() || password.isEmpty()) {
                    Toast.makeText(MainActivity2.this, "Enter email and password", Toast.LENGTH_SHORT).show();
                    return;
                }
                progressDialog.show();

                auth.signInWithEmailAndPassword(mail,password).addOnCompleteListener(new OnCompleteListener<AuthResult>() {
                    @SuppressLint("ShowToast")
                    @Override
                    public void onComplete(@NonNull Task<AuthResult> task) {
                        progressDialog.dismiss();
                        if (task.isSuccessful()){
                            Toast.makeText(MainActivity2.this,"Success",Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(MainActivity2.this,MainActivity.class);
                            startActivity(intent);
                        }else {
                            progressDialog.dismiss();
                            // On a failed task, getException supplies the text shown to the user.
                            Toast.makeText(MainActivity2.this,task.getException().getLocalizedMessage(),Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });
        // Opens the sign-up screen without finishing this one, so back returns here.
        lointosinupbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity2.this,Sinup.class);
                startActivity(intent);
            }
        });
    }
}
