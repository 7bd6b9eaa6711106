/*
 * Home screen controller: onCreate shows activity_main, hides the action bar, then gives each quiz
 * tile a click listener through open() and routes bottom navigation picks to the profile or
 * settings screen. The started screens get no extras, and this activity is not finished when they
 * open, so back returns here.
 */
package com.zenvodex.tenquiz;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Home screen: pop1..pop6 open the six quizzes and the bottom navigation opens the profile and
 * the settings.
 */
public class MainActivity extends AppCompatActivity {
    BottomNavigationView bottomNavigationView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView has to come before the open() calls and the findViewById below, since
        // they look up views in this layout.
        setContentView(R.layout.activity_main);
        getSupportActionBar().hide();

        open(R.id.pop1, LanguashActivity.class);
        open(R.id.pop2, ArceActivity2.class);
        open(R.id.pop3, IslamActivity.class);
        open(R.id.pop4, BanglaActivity.class);
        open(R.id.pop5, KhataActivity.class);
        open(R.id.pop6, PowerBankActivity.class);

        bottomNavigationView = findViewById(R.id.bnView);
        bottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                int id = item.getItemId();
                if (id == R.id.nav_Profile) {
                    startActivity(new Intent(MainActivity.this, ProfieActivity.class));
                } else if (id == R.id.nav_Setting) {
                    startActivity(new Intent(MainActivity.this, SettingActivity.class));
                }
                // Returning true marks the tapped item as selected for every id, including ones
                // such as nav_home that start no screen.
                return true;
            }
        });
    }

    /**
     * Binds one tile to one screen; screen is final so the anonymous listener can capture it, and
     * each tap starts a new instance of that class with a plain intent.
     */
    private void open(int viewId, final Class<?> screen) {
        findViewById(viewId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, screen));
            }
        });
    }
}
