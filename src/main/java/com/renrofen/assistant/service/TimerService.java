/*
 * Counts elapsed time on a one-second background timer and, every 60 seconds, either ends the
 * process or reopens the web view. Each run adds the tick to a counter kept in AssistantConfig.
 * Once the counter reaches the limit, the process exits if the app is not on top. Otherwise the
 * counter resets and WebViewActivity is relaunched with the last saved url, when the channel or
 * the VIP and login checks allow it.
 */
package com.renrofen.assistant.service;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.renrofen.assistant.activity.WebViewActivity;

import app.callback.SessionStore;
import app.util.AssistantConfig;
import app.util.IntentUtils;
import app.util.PreferenceUtil;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class TimerService extends Service {
    private TimerTask checkTask;
    private Timer timer;
    private Context context;
    private long timeLimitMillis = 60 * 1000;  //自动跳转的时间间隔
    private long tickIntervalMillis = 1000;//定时器间隔

    public TimerService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        startTimer();
    }

    private void startTimer() {
        // The null check means only the first call creates the task and the Timer; onCreate is the
        // only caller here.
        if (checkTask == null) {
            checkTask = new TimerTask() {
                @Override
                public void run() {
                    try {
                        // 累计已运行时间，达到timeLimitMillis后执行动作
                        AssistantConfig.getInstance().setUpdateTime(AssistantConfig.getInstance().getUpdateTime() + tickIntervalMillis);
                        // The counter lives in AssistantConfig rather than this service, so
                        // anything that resets it there delays the action. The first run happens
                        // at once, so counting from 0, the 60th run brings it to 60,000 and fires.
                        if (AssistantConfig.getInstance().getUpdateTime() >= timeLimitMillis) {
                            // Not being on top ends the whole process with status 0 and leaves the
                            // counter as it is.
                            if (!isAppOnTop(context)) {
                                //杀死应用进程
                                System.exit(0);
                            } else {
                                // 跳转动作
                                AssistantConfig.getInstance().setUpdateTime(0);
                                // The counter is already reset at this point, so with no saved url
                                // nothing happens and the next attempt comes 60 runs later.
                                if (!PreferenceUtil.get(context, "last_user_url", "").toString().equals("")) {
                                    // When isInChannels is true, the relaunch needs nothing more;
                                    // otherwise isVip and isLogin must both be true.
                                    if (AssistantConfig.getInstance().isInChannels()) {
                                        relaunchWebView();
                                    } else {
                                        if (SessionStore.getInstance(context).isVip() && SessionStore.getInstance(context).isLogin()) {
                                            relaunchWebView();
                                        }
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        Log.e("TimerService", e.toString());
                    }

                }
            };
            timer = new Timer();
            // Runs on the Timer's own background thread with no initial delay and a 1,000 ms
            // period; the cancel in onDestroy stops later runs.
            timer.scheduleAtFixedRate(checkTask, 0, tickIntervalMillis);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Only the most recent task is checked. The first 22 characters of its top activity class name
     * must equal com.renrofen.assistant. A shorter name throws inside the try and counts as not on
     * top, as does any other exception.
     */
    public static boolean isAppOnTop(Context context) {
        try {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> runningTasks = activityManager.getRunningTasks(1);
            if (runningTasks.size() <= 0) {
                return false;
            } else {
                if (runningTasks.get(0).topActivity.getClassName().substring(0, 22).equals("com.renrofen.assistant")) {
                    return true;
                }
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    private void relaunchWebView() {
        //重新拉起 webview
        Intent intent = new Intent(context, WebViewActivity.class);
        // The url is read again from preferences here rather than passed in, and isUpdate is set
        // to false.
        intent.putExtra("web", PreferenceUtil.get(context, "last_user_url", "").toString());
        intent.putExtra("isUpdate", false);
        IntentUtils.startAppIntent(intent);
    }
}
