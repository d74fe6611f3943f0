/*
 * Polls for a device token until a user has logged in, then stores the session and announces it.
 * Polling starts in onStartCommand, using an interval read in onCreate, and each tick requests a
 * token for this device. A reply with a non-empty access token triggers two parallel requests, one
 * for the VIP products and one for user info. User info with a non-zero id is saved, shown in a
 * toast and posted as sticky events, and that reply cancels the timer. Failed or empty replies are
 * ignored, and the next tick repeats the request.
 */
package com.renrofen.assistant.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.renrofen.assistant.bean.TokenInfo;
import com.renrofen.assistant.bean.UserInfo;
import com.renrofen.assistant.bean.UserInfoBaseBean;
import com.renrofen.assistant.bean.VipBaseBean;
import com.renrofen.assistant.bean.VipBean;

import app.api.RequestCallback;
import app.api.TvApi;
import app.callback.SessionHelper;
import app.callback.SessionStore;
import app.util.AssistantConfig;
import app.util.CustomToast;
import app.util.JsonUtil;
import app.util.SimpleCountDownTimer;
import org.greenrobot.eventbus.EventBus;

public class GetLoginService extends Service {
    private int intervalMillis = 3 * 1000;
    private SimpleCountDownTimer timer;
    private Context context;

    public GetLoginService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        // The stored interval is in seconds, so 5 gives 5 * 1000 = 5,000 ms between ticks; the
        // 3,000 ms default only lasts until this line.
        intervalMillis = SessionStore.getInstance(this).getInterval() * 1000;

    }

    /**
     * Builds a timer with a 24-hour span (86,400,000 ms) and a step of intervalMillis, stores it
     * in the field and starts it. The field is what onDestroy and the user-info callback cancel.
     */
    private void startTimer() {
        // A timer that is already running is cancelled first, so a second start leaves one poll.
        if (timer != null) {
            timer.cancel();
        }
        //开启登录检测
        timer = new SimpleCountDownTimer(1000 * 60 * 60 * 24, intervalMillis) {
            // When the span runs out, the finished timer is cancelled and startTimer builds a
            // replacement with the same interval, so polling continues past 24 hours.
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
                // The fourth argument is passed as null. Each tick sends a new request whether or
                // not an earlier one has answered.
                TvApi.requestDeviceToken(SessionStore.getInstance(context).getDeviceCode(),
                        AssistantConfig.getInstance().getDeviceName(),
                        AssistantConfig.getInstance().getAppKey(),
                        null,
                        AssistantConfig.getInstance().getAppChannel()
                        , new RequestCallback() {
                            @Override
                            public void onSuccess(@Nullable String response, long startTime) {
                                TokenInfo tokenInfo = JsonUtil.fromJson(response, TokenInfo.class);
                                if (tokenInfo != null && !TextUtils.isEmpty(tokenInfo.getAccessToken())) {
                                    //判断用户是否为新用户
                                    if (tokenInfo.isRegister()) {
                                        // A register flag on the token marks a new user, and the
                                        // shared VIP flag is set to true for them; nothing here
                                        // clears it when the flag is false.
                                        AssistantConfig.getInstance().setVipFlag(true);
                                    }
                                    // The token is stored before the follow-up requests, and they
                                    // pass it directly rather than reading it back.
                                    SessionStore.getInstance(context).setToken(tokenInfo.getAccessToken());

                                    //是否加入了产品包
                                    TvApi.requestVipProducts(tokenInfo.getAccessToken(), AssistantConfig.getInstance().getAppKey(), new RequestCallback() {
                                        @Override
                                        public void onSuccess(@Nullable String response, long code) {
                                            String getVipInfo = "getVipInfo:" + response;
                                            VipBean vipBean = JsonUtil.fromJson(response, VipBean.class);
                                            if (vipBean != null) {
                                                // Both the wrapped VipBaseBean and the raw VipBean
                                                // are posted, so subscribers of either type receive
                                                // the products; sticky posting keeps each for later
                                                // subscribers.
                                                EventBus.getDefault().postSticky(new VipBaseBean(vipBean));
                                                EventBus.getDefault().postSticky(vipBean);
                                            }

                                        }

                                        @Override
                                        public void onError(long code, @Nullable String error, @Nullable String msg) {

                                        }
                                    });


                                    //获取用户信息
                                    TvApi.requestUserInfo(tokenInfo.getAccessToken(), new RequestCallback() {
                                        @Override
                                        public void onSuccess(@Nullable String response, long startTime) {
                                            UserInfo userInfo = JsonUtil.fromJson(response, UserInfo.class);
                                            // A user id of 0 counts as no logged-in user, so the
                                            // timer keeps running and the next tick tries again.
                                            if (userInfo != null && userInfo.getUserId() != 0) {
                                                SessionHelper.saveUserInfo(context, userInfo);
                                                CustomToast.showMessage(context, "登录成功");
                                                EventBus.getDefault().postSticky(userInfo);
                                                EventBus.getDefault().postSticky(new UserInfoBaseBean(userInfo));
                                                // This cancels whichever timer the field holds when
                                                // the reply arrives. Requests already sent from
                                                // earlier ticks are separate from the timer and can
                                                // still answer and repeat the save, toast and posts.
                                                timer.cancel();//取消轮询
                                            }
                                        }

                                        @Override
                                        public void onError(long startTime, @Nullable String code, @Nullable String msg) {

                                        }
                                    });

                                }
                            }

                            @Override
                            public void onError(long startTime, @Nullable String code, @Nullable String msg) {
                            }
                        });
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

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Polling starts here, not in onCreate. Each start replaces the running timer, and
        // onDestroy cancels the one the field holds.
        startTimer();
        return super.onStartCommand(intent, flags, startId);
    }
}
