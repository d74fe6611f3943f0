/*
 * Polls the payment status of the current product code and, once payment succeeds, refreshes the
 * VIP state from the product list. Polling starts in onStartCommand with an interval read in
 * onCreate and replaces any running timer. Each tick sends a verify request only when a product
 * code is set. A PAY_SUCCESS status leads to a product request whose reply may republish the
 * stored check result, updates the VIP flag and end-time text in SessionStore, and posts the
 * VipBean as a sticky event. A successful payment does not stop polling; onDestroy cancels the
 * timer.
 */
package com.renrofen.assistant.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.renrofen.assistant.bean.PayResultBean;
import com.renrofen.assistant.bean.VipBean;

import app.api.RequestCallback;
import app.api.TvApi;
import app.callback.SessionStore;
import app.util.AssistantConfig;
import app.util.JsonUtil;
import app.util.PreferenceUtil;
import app.util.SimpleCountDownTimer;
import org.greenrobot.eventbus.EventBus;

import java.util.Objects;

public class GetPayResultService extends Service {
    private int intervalMillis = 3 * 1000;
    private SimpleCountDownTimer timer;
    private Context context;

    public GetPayResultService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        // The stored interval is in seconds, so 3 becomes 3,000 ms; the 3,000 ms default only
        // lasts until this line.
        intervalMillis = SessionStore.getInstance(this).getInterval() * 1000;


    }

    /**
     * Builds a timer with a 24-hour span and a step of intervalMillis, stores it in the field and
     * starts it. Because any earlier timer is cancelled first, each start command restarts the
     * poll from its first tick.
     */
    private void startTimer() {
        // A timer that is already running is cancelled first, so a second start leaves one poll.
        if (timer != null) {
            timer.cancel();
        }
        timer = new SimpleCountDownTimer(1000 * 60 * 60 * 24, intervalMillis) {
            // After the 24-hour span, a replacement timer with the same interval is built, so the
            // poll never ends on its own.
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

                // With an empty or null product code a tick does nothing, so the service idles
                // until a code is set.
                if(!TextUtils.isEmpty(AssistantConfig.getInstance().getProductCode())){
                    TvApi.requestVerifyCode(SessionStore.getInstance(context).getToken(), AssistantConfig.getInstance().getProductCode(), new RequestCallback() {
                        @Override
                        public void onSuccess(@Nullable String response, long code) {
                            String getVipInfo = "扫描结果:" + response;

                            PayResultBean payResultBean = JsonUtil.fromJson(response, PayResultBean.class);
                            // Each link in the chain is checked for null, so a reply without a
                            // response object or status is ignored like a failure.
                            if (payResultBean != null&& payResultBean.getResponse()!=null && payResultBean.getResponse().getStatus()!=null) {
                                //表示已经支付成功
                                if ("PAY_SUCCESS".equals(payResultBean.getResponse().getStatus())) {
                                    //重新获取产品包,刷新vip状态
                                    TvApi.requestVipProducts(SessionStore.getInstance(context).getToken(), AssistantConfig.getInstance().getAppKey(), new RequestCallback() {
                                        @Override
                                        public void onSuccess(@Nullable String response1, long code1) {
                                            VipBean vipBean = JsonUtil.fromJson(response1, VipBean.class);
                                            // An empty product list ends the handling here without
                                            // touching the VIP state or posting anything.
                                            if (vipBean != null && vipBean.getResponse().size() != 0) {
                                                String getVipInfo = "获取vip信息:" + response1;

                                                if (AssistantConfig.getInstance().getCheckResult() != null) {
                                                    // The check result is reposted only when its data
                                                    // url differs from the url last saved under
                                                    // last_user_url, and the channel code is cleared
                                                    // before it is posted.
                                                    if (!Objects.equals(PreferenceUtil.get(context, "last_user_url", ""), AssistantConfig.getInstance().getCheckResult().getData().getUrl())) {
                                                        AssistantConfig.getInstance().setChannelCode("");
                                                        //转换为消息对象
                                                        EventBus.getDefault().postSticky(AssistantConfig.getInstance().getCheckResult());
                                                    }
                                                }
                                                //单个产品包
                                                if (vipBean.getResponse().size() == 1 && vipBean.getResponse().get(0).getPrdAlias().equals("SCREEN_TRIAL_VIP")) {
                                                    //根据是否有效期来判断状态
                                                    if (vipBean.getResponse().get(0).getExpireFlag()) {
                                                        SessionStore.getInstance(context).setVip(true);
                                                        SessionStore.getInstance(context).setVipEndTime("会员试用有效期至:" + vipBean.getResponse().get(0).getExpireTime());
                                                    } else {
                                                        SessionStore.getInstance(context).setVipEndTime("会员已过期");
                                                    }

                                                } else {
                                                    //多个产品包
                                                    for (int i = 0; i < vipBean.getResponse().size(); i++) {
                                                        if (vipBean.getResponse().get(i).getPrdAlias().equals("SCREEN_TOOL_VIP")) {
                                                            //根据是否有效期来判断状态
                                                            if (vipBean.getResponse().get(i).getExpireFlag()) {
                                                                SessionStore.getInstance(context).setVip(true);
                                                                SessionStore.getInstance(context).setVipEndTime("会员有效期至:" + vipBean.getResponse().get(i).getExpireTime());
                                                            } else {
                                                                SessionStore.getInstance(context).setVipEndTime("会员已过期");
                                                            }
                                                        }
                                                    }
                                                }

                                                //转换为消息对象
                                                EventBus.getDefault().postSticky(vipBean);

                                            }

                                        }

                                        @Override
                                        public void onError(long code, @Nullable String error, @Nullable String msg) {

                                        }
                                    });

                                }

                            }

                        }

                        @Override
                        public void onError(long code, @Nullable String error, @Nullable String msg) {

                        }
                    });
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

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        startTimer();

        return super.onStartCommand(intent, flags, startId);
    }
}
