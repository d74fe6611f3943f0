/*
 * Shows three buttons beside a web view that is created in code and added to the frame at runtime.
 * initView loads the built-in about page at once and starts two agreement requests. Their
 * callbacks fill softwareUrl and userUrl, which start empty, and the click handler reads those
 * fields. A click that comes before its reply has arrived shows the empty-agreement toast. Focus
 * changes recolour the focused button, and onDestroy detaches and destroys the web view.
 */
package com.renrofen.assistant.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;

import com.renrofen.assistant.R;
import com.renrofen.assistant.bean.AgreementBean;
import com.renrofen.assistant.databinding.ActivityAboutUsBinding;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import app.api.RequestCallback;
import app.api.WorkApi;
import app.util.CustomToast;
import app.util.JsonUtils;

/**
 * Three buttons and one web view: about us shows the page from the about_us_page string, the two
 * agreements the addresses of agreements 4 and 5, the ones WelcomeActivity shows.
 */
public class AboutUsActivity extends BaseActivity<ActivityAboutUsBinding> implements View.OnClickListener, View.OnFocusChangeListener {
    /**
     * Created in initView and set to null in onDestroy; showAboutUs and showAgreement expect it to
     * be set.
     */
    public WebView webView;
    /**
     * Stays empty until a request returns code 200 with an address, and showAgreement reads empty
     * as not yet known.
     */
    public String softwareUrl = "";
    public String userUrl = "";

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        webView = new WebView(this);
        binding.webViewFrame.addView(webView);
        webView.setBackgroundColor(Color.parseColor("#1F232B"));
        webView.setWebViewClient(new WebViewClient());
        binding.aboutUs.setOnClickListener(this);
        binding.softwareAgreement.setOnClickListener(this);
        binding.userAgreement.setOnClickListener(this);
        binding.aboutUs.setOnFocusChangeListener(this);
        binding.softwareAgreement.setOnFocusChangeListener(this);
        binding.userAgreement.setOnFocusChangeListener(this);
        binding.aboutUs.requestFocus();
        showAboutUs();
        requestAgreement("4");
        requestAgreement("5");
    }

    /** Keeps the address of agreement 4 (software) or 5 (user) once it arrives. */
    private void requestAgreement(String type) {
        WorkApi.requestAgreement(type, new RequestCallback() {
            @Override
            public void onSuccess(String data, long time) {
                AgreementBean agreementBean = JsonUtils.fromJson(data, AgreementBean.class);
                // All four checks must pass. Any other reply, an error code included, leaves the
                // field as it was, so a failed request keeps the empty string.
                if (agreementBean != null && agreementBean.getData() != null && agreementBean.getData().getAddress() != null && agreementBean.getCode() == 200) {
                    // Any type other than "4" is stored as the user agreement, so only the two
                    // types requested above fit here.
                    if (type.equals("4")) {
                        softwareUrl = agreementBean.getData().getAddress();
                    } else {
                        userUrl = agreementBean.getData().getAddress();
                    }
                }
            }

            @Override
            public void onError(long startTime, String code, String msg) {

            }
        });
    }

    public final void showAboutUs() {
        webView.loadDataWithBaseURL(null, getString(R.string.about_us_page), "text/html", "utf-8", null);
    }

    /**
     * An agreement whose address has not arrived shows the same toast as on the welcome screen.
     */
    public final void showAgreement(String url) {
        // The fields start as an empty string and are only ever replaced by non-null addresses, so
        // this check tells an agreement not yet received from one that has arrived.
        if (url.equals("")) {
            CustomToast.showMessage(this, "当前协议为空");
        } else {
            webView.loadUrl(url);
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.about_us:
                showAboutUs();
                break;
            case R.id.software_agreement:
                showAgreement(softwareUrl);
                break;
            case R.id.user_agreement:
                showAgreement(userUrl);
                break;
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // The cast expects each view with this listener to be a Button; only the three buttons
        // above register it.
        if (hasFocus) {
            ((Button) v).setTextColor(Color.parseColor("#1A1A1A"));
            v.setBackgroundColor(Color.parseColor("#FFFFFF"));
        } else {
            ((Button) v).setTextColor(Color.parseColor("#E5E5E5"));
            v.setBackgroundColor(Color.parseColor("#1FFFFFFF"));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Skipped when initView never created the view. Otherwise the view is detached from its
        // parent before it is destroyed.
        if (webView != null) {
            binding.webViewFrame.removeView(webView);
            webView.destroy();
            webView = null;
        }
    }
}
