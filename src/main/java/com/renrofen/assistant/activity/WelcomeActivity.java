/*
 * Shows a consent screen with allow and decline buttons and two links that open agreement pages.
 * onCreate fetches both agreement addresses from the server and replaces the defaults when a reply
 * has code 200 and a non-null address. The click handlers read whichever address is current at
 * click time. Allowing starts the app services, records consent and opens the main screen, and
 * declining ends the process. Agreement pages open in WebViewActivity with the welcome flag, so
 * that screen runs without its idle timer and key handling.
 */
package com.renrofen.assistant.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.renrofen.assistant.MyApplication;
import com.renrofen.assistant.R;
import com.renrofen.assistant.bean.AgreementBean;
import com.renrofen.assistant.databinding.ActivityWelcomBinding;

import app.api.RequestCallback;
import app.api.WorkApi;
import app.util.ButtonListHelper;
import app.util.CustomToast;
import app.util.IntentUtils;
import app.util.JsonUtils;
import app.util.NetInfoManager;

import java.util.ArrayList;

public class WelcomeActivity extends BaseActivity<ActivityWelcomBinding> implements View.OnClickListener {
    /**
     * Set in onCreate and used by the click handlers as the launching and finishing context.
     */
    public AppCompatActivity activity;
    /**
     * Wraps the two consent buttons and is given the same focused and unfocused text colors that
     * the listeners below apply.
     */
    public ButtonListHelper buttonStyler;
    /**
     * Used until the type "4" agreement request returns an address, and kept if that request
     * fails.
     */
    public String softwareUrl = "https://portal.example/softwareService_tv.html";
    /**
     * Used until the type "5" agreement request returns an address, and kept if that request
     * fails.
     */
    public String personalUrl = "https://portal.example/userMessage.html";


    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        ArrayList<Button> mBtns = new ArrayList<>();
        mBtns.add(binding.allow);
        mBtns.add(binding.noAllow);
        buttonStyler = new ButtonListHelper(mBtns);
        buttonStyler.logEvent("#000000","#E5E5E5");
        binding.allow.setOnClickListener(this);
        // Focus starts on allow so the D-pad can act at once.
        binding.allow.requestFocus();
        binding.noAllow.setOnClickListener(this);
        binding.software.setOnClickListener(this);
        binding.personal.setOnClickListener(this);
        // The focused button always gets black text. The consent buttons fall back to light grey,
        // and the two links below fall back to blue.
        binding.allow.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                ((Button) v).setTextColor(Color.parseColor("#000000"));
            } else {
                ((Button) v).setTextColor(Color.parseColor("#E5E5E5"));
            }
        });
        binding.noAllow.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                ((Button) v).setTextColor(Color.parseColor("#000000"));
            } else {
                ((Button) v).setTextColor(Color.parseColor("#E5E5E5"));
            }
        });
        binding.software.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                ((Button) v).setTextColor(Color.parseColor("#000000"));
            } else {
                ((Button) v).setTextColor(Color.parseColor("#33C1FE"));
            }
        });
        binding.personal.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                ((Button) v).setTextColor(Color.parseColor("#000000"));
            } else {
                ((Button) v).setTextColor(Color.parseColor("#33C1FE"));
            }
        });
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.allow:
                // Services start only after consent, and before the consent is recorded and the
                // main screen opened.
                MyApplication.initServices();
                NetInfoManager.INSTANCE.setAgreed(activity);
                Intent intentHome = new Intent(activity, MainActivity.class);
                IntentUtils.startAppIntent(intentHome);
                // Finishing keeps Back from returning to the consent screen.
                activity.finish();
                break;
            case R.id.noAllow:
                activity.finish();
                // The process is ended right after finishing, so nothing runs on without consent.
                System.exit(0);
                break;
            case R.id.personal:
                // A server reply can set a non-null but empty address, and this check catches that
                // case with a toast.
                if (personalUrl.equals("")) {
                    CustomToast.showMessage(activity, "当前协议为空");
                } else {
                    Intent intent = new Intent(activity, WebViewActivity.class);
                    // The welcome flag stops WebViewActivity from starting its idle timer and
                    // handling mute keys for an agreement page.
                    intent.putExtra("welcome", true);
                    intent.putExtra("web", personalUrl);
                    IntentUtils.startAppIntent(intent);
                }
                break;
            case R.id.software:
                if (softwareUrl.equals("")) {
                    CustomToast.showMessage(activity, "当前协议为空");
                } else {
                    Intent intent = new Intent(activity, WebViewActivity.class);
                    intent.putExtra("welcome", true);
                    intent.putExtra("web", softwareUrl);
                    IntentUtils.startAppIntent(intent);
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.activity = this;
        // Both requests are sent without waiting for the reply, so a click made before a reply
        // arrives still opens the default address.
        WorkApi.requestAgreement("4", new RequestCallback() {
            @Override
            public void onSuccess(String data, long time) {
                AgreementBean agreementBean = JsonUtils.fromJson(data, AgreementBean.class);
                // All four conditions must hold; otherwise the default or earlier address stays.
                if (agreementBean != null && agreementBean.getData() != null && agreementBean.getData().getAddress() != null && agreementBean.getCode() == 200) {
                    softwareUrl = agreementBean.getData().getAddress();
                }
            }

            // Failures are ignored, and the default address stays in use.
            @Override
            public void onError(long startTime, String code, String msg) {

            }
        });
        WorkApi.requestAgreement("5", new RequestCallback() {
            @Override
            public void onSuccess(String data, long time) {
                AgreementBean agreementBean = JsonUtils.fromJson(data, AgreementBean.class);
                if (agreementBean != null && agreementBean.getData() != null && agreementBean.getData().getAddress() != null && agreementBean.getCode() == 200) {
                    personalUrl = agreementBean.getData().getAddress();
                }
            }

            @Override
            public void onError(long startTime, String code, String msg) {

            }
        });
    }
}
