/*
 * Fades in the logo and the app name, then after a fixed delay opens HomeActivity with a slide
 * transition. It then finishes itself, so Back never returns to the splash. The delayed task is
 * posted on handler, and onDestroy clears it.
 */
package com.welnotra.ziaebakhush.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.databinding.DataBindingUtil;

import com.welnotra.ziaebakhush.R;
import com.welnotra.ziaebakhush.databinding.ActivitySplashBinding;

public class SplashActivity extends Activity {
     ActivitySplashBinding binding;
     /**
      * Delay in milliseconds before HomeActivity opens, three seconds.
      */
     final int SPLASH_TIME_OUT = 3000;
     /**
      * Created while the activity is built on the main thread, so the posted Runnable also runs on
      * the main thread.
      */
     private final Handler handler = new Handler();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash);

        Animation animation = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        binding.imgV.startAnimation(animation);
        binding.appName.startAnimation(animation);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                Intent intent =  new Intent(SplashActivity.this,HomeActivity.class);
                startActivity(intent);
                // Must come right after startActivity to replace the default transition for that
                // launch.
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();
            }
        },SPLASH_TIME_OUT);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving the splash before the delay ends cancels the opening of HomeActivity.
        handler.removeCallbacksAndMessages(null);
    }
}
