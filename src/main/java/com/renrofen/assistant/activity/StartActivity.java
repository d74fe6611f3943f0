/*
 * Splash screen that waits three seconds and then finishes itself. It opens WelcomeActivity when
 * NetInfoManager reports the agreement is still needed, or MainActivity otherwise.
 */
package com.renrofen.assistant.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;

import androidx.annotation.Nullable;

import com.renrofen.assistant.databinding.ActivityStartBinding;

import app.util.IntentUtils;
import app.util.NetInfoManager;

public class StartActivity extends BaseActivity<ActivityStartBinding> {

    public Activity activity;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        //开启定时器
        splashTimer = new CountDownTimer(3000, 10) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                // 已同意过授予权限就启动MainActivity
                if (NetInfoManager.INSTANCE.isAgreementNeeded(activity)) {
                    IntentUtils.startAppIntent(new Intent(activity, WelcomeActivity.class));
                } else {
                    IntentUtils.startAppIntent(new Intent(activity, MainActivity.class));
                }
                activity.finish();
            }
        }.start();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {

    }

    // 启动页停留3s的定时器
    public CountDownTimer splashTimer;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling here stops onFinish from starting another activity after this one has been
        // destroyed, such as when the user leaves during the wait.
        if (splashTimer != null) {
            splashTimer.cancel();
        }
    }
}
