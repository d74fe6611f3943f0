/*
 * Builds the app-wide configuration when the process starts, and starts the background services
 * only if the user agreement is no longer needed. onCreate stores the instance in a static field
 * before anything else, because initServices is static and hands that instance to the analytics
 * dispatcher and the device report. initServices sends an update request and an app key check.
 * When their replies parse, they are written into AssistantConfig. Failures of either request are
 * dropped without any callback work.
 */
package com.renrofen.assistant;

import android.app.Application;

import androidx.annotation.Nullable;

import com.renrofen.assistant.bean.FreeBean;
import com.renrofen.assistant.bean.UpdateBean;

import app.api.RequestCallback;
import app.api.TvApi;
import app.api.WorkApi;
import app.request.AppRequestHelper;
import app.sensor.SensorsTracker;
import app.util.AssistantConfig;
import app.util.JsonUtils;
import app.util.NetInfoManager;

/**
 * Sets up AssistantConfig from the app_key, channel_code and device_name strings, and starts the
 * services once the user agreement has been accepted (WelcomeActivity calls initServices on allow).
 */
public class MyApplication extends Application {

    private static MyApplication application;

    public static MyApplication getApplication() {
        return application;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must be set before initServices runs, since it reads this field; getApplication returns
        // null until onCreate has run.
        application = this;
        AssistantConfig.init(this, getString(R.string.app_key), getString(R.string.channel_code),
                NetInfoManager.INSTANCE.isDebuggable(this), getString(R.string.device_name), null);
        // While the agreement is still needed, nothing is started from here and the services wait
        // for the explicit initServices call.
        if (!NetInfoManager.INSTANCE.isAgreementNeeded(this)) {
            initServices();
        }
    }

    /**
     * Analytics, device registration, the update check and the hidden channel list.
     */
    public static void initServices() {
        // Reads the key and channel that AssistantConfig.init stored in onCreate, so this needs
        // onCreate to have run first.
        AssistantConfig config = AssistantConfig.getInstance();
        SensorsTracker.EventDispatcher.initOnce(application, config.getAppKey(), config.getAppChannel());
        WorkApi.requestDeviceInfoReport(application, "tv", null);
        AppRequestHelper.createRequest(null, new RequestCallback() {
            @Override
            public void onSuccess(@Nullable String response, long startTime) {
                // The parsed reply is stored without a null check, unlike the channel reply below.
                AssistantConfig.getInstance().setUpdateInfo(JsonUtils.fromJson(response, UpdateBean.class));
            }

            @Override
            public void onError(long startTime, String code, @Nullable String msg) {
            }
        });
        TvApi.INSTANCE.requestAppKeyCheck(config.getAppKey(), new RequestCallback() {
            @Override
            public void onSuccess(@Nullable String response, long startTime) {
                FreeBean freeBean = JsonUtils.fromJson(response, FreeBean.class);
                // Only a reply that parsed replaces the channels; otherwise the earlier list
                // stays.
                if (freeBean != null) {
                    AssistantConfig.getInstance().setChannels(freeBean.getResponse());
                }
            }

            @Override
            public void onError(long startTime, String code, @Nullable String msg) {
            }
        });
    }
}
