/*
 * Polls a work-detail endpoint for the configured channel on a repeating timer and republishes
 * each successful result as a sticky EventBus event. The timer starts in onCreate and each tick
 * sends one request. A reply is posted only when it parses and its code is 200; errors and
 * unparsable replies are dropped, and the next tick tries again. When the timer's span ends it
 * builds a new one, so polling lasts until onDestroy cancels the timer the field holds.
 */
package com.renrofen.assistant.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import androidx.annotation.Nullable;

import com.renrofen.assistant.bean.CheckResultBean;

import app.api.RequestCallback;
import app.api.WorkApi;
import app.util.AssistantConfig;
import app.util.JsonUtils;
import app.util.SimpleCountDownTimer;
import org.greenrobot.eventbus.EventBus;

/**
 * 定时轮询检测结果
 */
public class GetH5Service extends Service {
    private SimpleCountDownTimer timer;
    private Context context;

    public GetH5Service() {
    }

    /**
     * Binding throws, so this service can be started but not bound.
     */
    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        // onCreate runs once per service instance and onStartCommand is not overridden, so
        // repeated start requests do not create extra timers.
        startTimer();

    }

    private void startTimer() {

        // The span is 1000 * 60 * 60 * 24 = 86,400,000 ms (24 hours) and the step is 3,000 ms.
        timer = new SimpleCountDownTimer(1000 * 60 * 60 * 24, 3 * 1000) {
            @Override
            public void onFinish() {
                super.onFinish();
                if (timer != null) {
                    timer.cancel();
                }
                //这里定时任务完毕之后重新开启
                startTimer();

            }

            @Override
            public void onTick(long millisUntilFinished) {
                super.onTick(millisUntilFinished);

                try {
                    WorkApi.requestWorkDetail(context, AssistantConfig.getInstance().getChannelName(), new RequestCallback() {
                        @Override
                        public void onSuccess(@Nullable String response, long startTime) {
                            CheckResultBean checkResultBean = JsonUtils.fromJson(response, CheckResultBean.class);
                            if (checkResultBean != null) {
                                if (checkResultBean.getCode() == 200) {
                                    // Sticky posting keeps the latest CheckResultBean, so
                                    // subscribers that register later still receive it.
                                    EventBus.getDefault().postSticky(checkResultBean);
                                }
                            }

                        }

                        @Override
                        public void onError(long startTime, @Nullable String code, @Nullable String msg) {
                        }
                    });

                } catch (Exception e) {
                    Log.e("GetH5Service", e.toString());
                }

            }
        };
        timer.start();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }

    }
}
