package com.dranenix.dreamapp_android.golfyahaecom.intro;

import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 인트로 화면
 * Started by MainActivity for result 1001; closes itself with RESULT_OK after a short delay.
 */
public class IntroActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new Handler().postDelayed(new IntroFinishTask(this), 1500);
    }
}
