/*
 * Hosts a full-screen web page in a browser view and lets a remote control's D-pad switch the
 * page's sound through JavaScript calls on a page object named vue. A fixed-rate timer counts the
 * milliseconds since the last key release, and once that passes the timeout it hides the mute
 * icons and disables the center-key toggle until the next key release. Lifecycle callbacks force
 * the page quiet on stop, restore the remembered sound state on start, and report display start
 * and end to a tracker. While resumed, a broadcast receiver is registered that closes the
 * activity. Opened with the welcome flag, the page runs without the idle timer and key handling.
 */
package com.renrofen.assistant.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.renrofen.assistant.R;
import com.renrofen.assistant.bean.VipBean;
import com.renrofen.assistant.databinding.ActivityWebViewBinding;
import com.tencent.smtt.export.external.interfaces.PermissionRequest;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import app.api.RequestCallback;
import app.api.TvApi;
import app.callback.SessionStore;
import app.sensor.WorksDisplayTracker;
import app.util.AssistantConfig;
import app.util.IntentUtils;
import app.util.JsonUtil;
import app.util.NetInfoManager;
import app.util.PreferenceUtil;

import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The fields are public and mutable, and the timer thread, UI callbacks and JavaScript callbacks
 * all read and write them.
 */
public class WebViewActivity extends BaseActivity<ActivityWebViewBinding> {
    /**
     * Created in initView and set to null in onDestroy, so the lifecycle callbacks that may run
     * after teardown check it before use.
     */
    public WebView webView;
    /**
     * Default page; any non-null launching intent overwrites it with its "web" extra.
     */
    public String url = "http://203.0.113.10:8089/";
    /**
     * Set to the negation of the page's isMute() reply, so it is true whenever the reply is
     * anything other than "true".
     */
    public boolean muted = false;
    /**
     * With a period of 1000 and a first tick at delay 0, the fifth tick after a reset brings
     * elapsedMillis to 5000 and hides the icons, about four seconds after the last key release.
     */
    public long timeoutMillis = 5000;
    public long periodMillis = 1000;
    /**
     * Advanced on the timer thread and reset to 0 on the UI thread in dispatchKeyEvent.
     */
    public long elapsedMillis = 0;
    public boolean welcome = false;
    public Timer timer;
    public TimerTask timerTask;
    /**
     * Cleared by the timer at timeout and set back to true at the end of every non-welcome key
     * release. After a timeout, the first key only shows the icons again, and the center key
     * toggles on the press after that.
     */
    public Boolean keyEnabled = true;
    /**
     * Captured in onStop with the same negation as muted, and read in onStart to choose between
     * makeMute() and removeMute().
     */
    public Boolean savedMute = false;
    /**
     * Reset on each new display so onStop can turn the difference into seconds watched.
     */
    public long startTime;
    public LocatiopnBroadcast receiver;
    public AppCompatActivity activity;

    /**
     * The base class ignores every broadcast. onResume registers an anonymous subclass that
     * finishes the activity instead.
     */
    public static class LocatiopnBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
        }
    }

    /**
     * Creates a new Timer on each call. It is called only once, from initView, for non-welcome
     * pages, and onDestroy cancels only the timer held in the field.
     */
    public final void startTimer(){
        timerTask = new TimerTask() {
            @Override
            public void run() {

                elapsedMillis += periodMillis;
                // The condition stays true on every tick after the timeout until a key release
                // resets the count, so the hide runnable is posted again each period.
                if (elapsedMillis >= timeoutMillis){
                    // 这里要注意这个是异步的，同时到主线程更新界面

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            keyEnabled = false;
                            binding.mute.setVisibility(View.INVISIBLE);
                            binding.noMute.setVisibility(View.INVISIBLE);
                        }
                    });

                }
            }
        };
        timer = new Timer();
        // A delay of 0 makes the first tick fire at once, which counts as the first 1000 ms.
        timer.scheduleAtFixedRate(timerTask, 0, periodMillis);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only key releases on non-welcome pages reset the idle count. Key presses and all keys on
        // welcome pages go straight to super.
        if (!welcome && event != null && event.getAction() == KeyEvent.ACTION_UP) {
            elapsedMillis=0;
            // evaluateJavascript replies asynchronously, so the branches below read the muted
            // value left by an earlier query, not this one.
            webView.evaluateJavascript( "javascript:vue.isMute()",new ValueCallback<String>(){
                @Override
                public void onReceiveValue(String value) {
                    muted = !Boolean.parseBoolean(value);
                }
            });
            // Returning true consumes the center key, so super never sees it while keys are
            // enabled, and the icon refresh and keyEnabled reset further down are skipped.
            if (keyEnabled && event.getKeyCode() == KeyEvent.KEYCODE_DPAD_CENTER) {
                if (muted) {
                    binding.mute.setVisibility(View.VISIBLE);
                    binding.noMute.setVisibility(View.INVISIBLE);
                    webView.loadUrl("javascript:vue.removeMute()");

                } else {
                    binding.mute.setVisibility(View.INVISIBLE);
                    binding.noMute.setVisibility(View.VISIBLE);
                    webView.loadUrl("javascript:vue.makeMute()");
                }
                // Queried again after the toggle so that the next key release starts from the
                // page's new state.
                webView.evaluateJavascript( "javascript:vue.isMute()",new ValueCallback<String>(){
                    @Override
                    public void onReceiveValue(String value) {
                        muted = !Boolean.parseBoolean(value);
                    }
                });
                return true;
            }
            // Opens the user center only outside channel mode. There is no return, so the event
            // still falls through to the icon refresh and to super.
            if (keyEnabled && event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT) {
                if (!AssistantConfig.getInstance().isInChannels()){
                    Intent mIntent = new Intent(activity, UserCenterActivity.class);
                    IntentUtils.startAppIntent(mIntent);
                }
            }
            // Shows the icons again after a timeout has hidden them, picking the one that matches
            // the last known state.
            if(!muted){
                binding.mute.setVisibility(View.VISIBLE);
                binding.noMute.setVisibility(View.INVISIBLE);
            } else {
                binding.mute.setVisibility(View.INVISIBLE);
                binding.noMute.setVisibility(View.VISIBLE);
            }
            keyEnabled = true;
        }
        return super.dispatchKeyEvent(event);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        activity = this;
        startTime = System.currentTimeMillis();
        Intent intent = getIntent();
        if (intent != null) {
            url = intent.getStringExtra("web");
            welcome = intent.getBooleanExtra("welcome",false);
        }
        // Welcome pages hide only the mute icon and skip the broadcast, the check-result reset and
        // the idle timer.
        if (welcome){
            binding.mute.setVisibility(View.INVISIBLE);
        }else {
            sendBroadcast(new Intent().setAction("my_broadcaster_action"));
            AssistantConfig.getInstance().setCheckResult(null);
            startTimer();
        }
        // Channel mode swaps in the live icon images and never requests VIP products.
        if(AssistantConfig.getInstance().isInChannels()){
            binding.mute.setImageBitmap(BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.mute_live));
            binding.noMute.setImageBitmap(BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.no_mute_live));
        }else{
            // The VIP request is sent only when a non-empty session token exists.
            if (!TextUtils.isEmpty(SessionStore.getInstance(this).getToken())){
                TvApi.requestVipProducts(
                        SessionStore.getInstance(this).getToken(),
                        AssistantConfig.getInstance().getAppKey(),
                        new RequestCallback() {
                            @Override
                            public void onSuccess(String data, long time) {
                                VipBean vipBean = JsonUtil.fromJson(data,VipBean.class);
                                // Continues only when the parsed bean holds exactly one product
                                // with the alias SCREEN_TRIAL_VIP. Lists of size zero or two both
                                // return early.
                                if (vipBean == null || vipBean.getResponse().size() == 0 || vipBean.getResponse().size() != 1 || !vipBean.getResponse().get(0).getPrdAlias().equals("SCREEN_TRIAL_VIP")) {
                                    return;
                                }
                                if (vipBean.getResponse().get(0).getExpireFlag()){
                                    // The request callback is not assumed to run on the UI thread,
                                    // so the view change is posted to it.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            binding.shuyin.setVisibility(View.VISIBLE);
                                        }
                                    });

                                }
                            }

                            // Errors are ignored, and the shuyin view keeps its layout visibility.
                            @Override
                            public void onError(long startTime, String code, String msg) {

                            }
                        }
                );
            }

        }
        // The view is built in code and added to the container, which is why onDestroy removes it
        // from that same container.
        webView = new WebView(this);
        binding.webViewLayout.addView(webView);
        WebSettings s = webView.getSettings();
        // Allows page media to start without a tap, which matters on a remote-driven screen.
        s.setMediaPlaybackRequiresUserGesture(false);
        s.setJavaScriptEnabled(true);
        s.setPluginsEnabled(true);
        s.setAppCacheEnabled(true);
        webView.setBackgroundColor(Color.parseColor("#1F232B"));
        // A plain WebViewClient keeps link navigation inside this view.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public Bitmap getDefaultVideoPoster() {
                return BitmapFactory.decodeResource(WebViewActivity.this.getResources(), R.drawable.videoplayer_loading_bg);
            }

            @Override
            public void onPermissionRequest(PermissionRequest permissionRequest) {
                // Every permission the page asks for is refused.
                permissionRequest.deny();
            }

            @Override
            public void onProgressChanged(WebView view, int progress) {
                super.onProgressChanged(view, progress);
                // Each time loading reaches 100, a device reporting heap level "1" tells the page
                // it is a low-end device.
                if (progress == 100) {
                    if (NetInfoManager.INSTANCE.getHeapLevel().equals("1")){
                        view.loadUrl("javascript:vue.isLowDevice()");
                    }
                }
            }
        });
        webView.loadUrl(url);
        String random = Math.random()+"";
        // The playback id is the current milliseconds followed by the last four characters of a
        // random double. For example, time 1000 and random "0.123456789" give "10006789".
        String id = System.currentTimeMillis()+ random.substring(random.length()-4);
        // requireNonNull throws if the preference lookup yields null despite the "" default.
        String workId = (String) Objects.requireNonNull(PreferenceUtil.get(this, "last_user_work_id", ""));
        String workName = (String) Objects.requireNonNull(PreferenceUtil.get(this, "last_user_work_name", ""));
        WorksDisplayTracker.INSTANCE.startWorksPlayback(this ,id,workId,workName);
        WorksDisplayTracker.INSTANCE.trackDisplayStart(this);
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // 暂停视频
        webView.loadUrl("javascript:vue.pauseVideo()");
    }

    /**
     * The blank page is loaded and the view is detached before destroy(), and both clients are
     * cleared so no page callback reaches this activity afterwards.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            webView.loadUrl("about:blank");
            binding.webViewLayout.removeView(webView);
            webView.stopLoading();
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearHistory();
            webView.removeAllViewsInLayout();
            webView.removeAllViews();
            webView.setWebViewClient(null);
            webView.setWebChromeClient(null);
            webView.destroy();
            webView = null;
        }

        // Only non-welcome pages start a timer, so the field can still be null here.
        if (timer != null){
            timer.cancel();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        boolean isUpdate = true;
        if (intent != null) {
            url = intent.getStringExtra("web");
            isUpdate = intent.getBooleanExtra("isUpdate", true);
        }
        if (webView != null && isUpdate) {
            webView.stopLoading();

            startTime = System.currentTimeMillis();
            AssistantConfig.getInstance().setChannelName((String) PreferenceUtil.get(this,"last_user_work_id",""));
            String random = Math.random()+"";
            String id = System.currentTimeMillis()+ random.substring(random.length()-4);
            String workId = (String) Objects.requireNonNull(PreferenceUtil.get(this, "last_user_work_id", ""));
            String workName = (String) Objects.requireNonNull(PreferenceUtil.get(this, "last_user_work_name", ""));
            WorksDisplayTracker.INSTANCE.startWorksPlayback(this ,id,workId,workName);
            WorksDisplayTracker.INSTANCE.trackDisplayStart(this);
            webView.loadUrl(url);
        }
    }

    /**
     * Unregisters the receiver that onResume registered, so each resume and pause pair handles
     * exactly one receiver.
     */
    @Override
    public void onPause() {
        super.onPause();
        unregisterReceiver(receiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new receiver is built on every resume, and it finishes the activity when the custom
        // action arrives.
        receiver = new LocatiopnBroadcast() {
            @Override
            public void onReceive(Context context, Intent intent) {
                activity.finish();
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.renrofen.assistant.LocatiopnBroadcast");
        registerReceiver(receiver, intentFilter);
        // Refreshes the channel name from the last work id on every resume.
        AssistantConfig.getInstance().setChannelName((String) PreferenceUtil.get(this,"last_user_work_id",""));
    }

    @Override
    public void onStart() {
        super.onStart();
        if (webView !=null){
            // savedMute is false until the first onStop, so a start before any stop calls
            // removeMute() when the view exists.
            if (savedMute){
                webView.loadUrl("javascript:vue.makeMute()");
            }else {
                webView.loadUrl("javascript:vue.removeMute()");
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        if (webView != null){
            // The query is issued before makeMute() so that it asks about the state the user left,
            // which onStart later restores.
            webView.evaluateJavascript( "javascript:vue.isMute()",new ValueCallback<String>(){
                @Override
                public void onReceiveValue(String value) {
                    savedMute = !Boolean.parseBoolean(value);
                }
            });
            webView.loadUrl("javascript:vue.makeMute()");
        }
        long currentTime = System.currentTimeMillis();
        long duration = currentTime - startTime;

        // Integer division gives whole seconds; for example, 12,345 ms is reported as "12".
        WorksDisplayTracker.INSTANCE.trackDisplayEnd(this,duration / 1000+"");
    }

}
