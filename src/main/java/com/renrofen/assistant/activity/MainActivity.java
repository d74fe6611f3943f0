/*
 * Runs the app's home screen, which shows login and membership state, banner and header images, a
 * device QR code, and a self-update flow. initView wires the buttons, starts the background
 * services, asks the server for the QR base URL and images, and decides whether to offer an
 * update. onResume refreshes the logged-in panel and redraws the QR code from the server's device
 * data. For an update, startUpdate calls downloadApk, which runs on a worker thread and reports to
 * DownloadHandler on the main thread; the handler then calls installLocalApk, which checks the MD5
 * before opening the system installer. Login and membership results arrive as sticky EventBus
 * events and are handled by the two onReceiveMsg overloads.
 */
package com.renrofen.assistant.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.renrofen.assistant.R;
import com.renrofen.assistant.adapter.ImageAdapter;
import com.renrofen.assistant.bean.DeviceInfoBean;
import com.renrofen.assistant.bean.ImageBean;
import com.renrofen.assistant.bean.QrCodeBean;
import com.renrofen.assistant.bean.QrCodeInfo;
import com.renrofen.assistant.bean.SettingBean;
import com.renrofen.assistant.bean.UserInfo;
import com.renrofen.assistant.bean.VipBean;
import com.renrofen.assistant.databinding.ActivityMainBinding;
import com.renrofen.assistant.service.GetH5Service;
import com.renrofen.assistant.service.GetLoginService;
import com.renrofen.assistant.service.TimerService;
import com.youth.banner.indicator.CircleIndicator;

import app.api.RequestCallback;
import app.api.TvApi;
import app.api.WorkApi;
import app.callback.SessionHelper;
import app.callback.SessionStore;
import app.dialog.ConfirmDialog;
import app.dialog.UpdateDialog;
import app.util.AssistantConfig;
import app.util.ClickGuard;
import app.util.CustomToast;
import app.util.ImageDialogUtil;
import app.util.IntentUtils;
import app.util.JsonUtil;
import app.util.NetInfoManager;
import app.util.PreferenceUtil;
import app.util.QrCodeUtils;
import app.util.TipDialog;

import org.greenrobot.eventbus.Subscribe;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the click and focus listener for its own buttons, so onClick dispatches on view id and
 * onFocusChange recolours the focused button.
 */
public class MainActivity extends BaseActivity<ActivityMainBinding>
        implements View.OnClickListener, View.OnFocusChangeListener {
    /**
     * Created in initView only when NetInfoManager reports an available update, so it stays null
     * otherwise. The confirm and cancel listeners and DownloadHandler all dereference it.
     */
    public UpdateDialog updateDialog;
    /**
     * The download loop checks this flag before each read and stops reading once it is true.
     */
    public boolean downloadCancelled = false;
    /**
     * Base URL for the device QR code. initView's requestWxUrl callback replaces it with the
     * server's URL, and onResume's device callback reads whichever value is current at that
     * moment.
     */
    public String webUrl = "https://wxaurl.cn/viA6JMJtpqm";
    public List<ImageBean> imageList = new ArrayList<>();
    /**
     * Set by the download thread just before the APK is written. installLocalApk reads it, so it
     * is null until a download has started.
     */
    public String downloadDir;
    public AppCompatActivity activity;
    /**
     * Milliseconds in one day (86,400,000), used to turn the time since an update was postponed
     * into whole days.
     */
    public Long oneDayMillis = 24 * 60 * 60 * 1000L;
    /**
     * Percentage written by the download thread and read by DownloadHandler when it gets message
     * 1.
     */
    public int downloadProgress;
    public ActivityMainBinding mBinding;
    /**
     * Receives the download thread's messages so that dialog updates happen on the looper this
     * handler was created with. Message 1 reports progress, 2 reports a finished download, and 3
     * reports a failure or missing storage.
     */
    public class DownloadHandler extends Handler {
        public DownloadHandler() {
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // Shows the latest percentage. The field may already be newer than the one
                    // that triggered this message, which is harmless because only the last value
                    // matters.
                    updateDialog.setProgress(downloadProgress);
                    break;
                case 2:
                    // Puts the dialog back in its content state before dismissing it, then
                    // installs only if the MD5 check in installLocalApk passes.
                    updateDialog.showContent();
                    updateDialog.dismiss();
                    installLocalApk();
                    break;
                case 3:
                    // Leaves the dialog open in its content view so the user can confirm again.
                    updateDialog.showContent();
                    break;
            }
        }
    }

    /**
     * Built along with the activity instance, so it is tied to the main looper and its messages
     * run on the UI thread.
     */
    public DownloadHandler downloadHandler = new DownloadHandler();

    /**
     * Confirm listener of the update dialog. It switches the dialog to its progress view first, so
     * the messages from downloadApk have a progress bar to update.
     */
    private void startUpdate(View view) {
        updateDialog.showProgress();
        downloadApk(AssistantConfig.getInstance().getUpdateInfo().getPackageAddr());
    }

    /**
     * Cancel listener. When upgradeType is 1, declining closes the app. Otherwise it stores the
     * current time and package MD5, and initView uses both to keep the dialog hidden for the same
     * package for up to ten days.
     */
    private void onUpdateLater(View view) {
        updateDialog.dismiss();
        if (AssistantConfig.getInstance().getUpdateInfo().getUpgradeType() == 1) {

            activity.finish();
            System.exit(0);

        } else {
            PreferenceUtil.put(activity, "last_update_no_allow_time", System.currentTimeMillis());
            PreferenceUtil.put(activity, "update_md5", AssistantConfig.getInstance().getUpdateInfo().getPackageMD5());
        }
    }


    //打开系统安装界面安装指定路径的apk
    public final void installApk(String apkPath) {
        File apkFile = new File(apkPath);

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri apkUri;
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            apkUri = FileProvider.getUriForFile(activity, "com.renrofen.assistant.fileprovider", apkFile);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        }
        startActivity(intent);
    }

    //安装apk
    public void installLocalApk() {
        // Uses the same file name that downloadApk writes inside downloadDir.
        File apkFile = new File(downloadDir, "assistant.apk");
        if (!apkFile.exists()) {
            return;
        }
        // The APK is installed only when the expected MD5 is non-empty and equals the computed
        // one, compared without case after trimming. For example, an expected "AB12…" matches a
        // computed "ab12…". On any mismatch the file is deleted, so a bad package is not installed
        // later.
        String expectedMd5 = AssistantConfig.getInstance().getUpdateInfo().getPackageMD5();
        String actualMd5 = fileMd5(apkFile);
        if (TextUtils.isEmpty(expectedMd5) || actualMd5 == null || !actualMd5.equalsIgnoreCase(expectedMd5.trim())) {
            apkFile.delete();
            return;
        }
        // 执行安装
        installApk(apkFile.getPath());

    }

    /**
     * Streams the file through MD5 in 8 KB chunks and returns 32 lowercase hex characters. It
     * returns null on any exception, such as a missing file or a read error, and installLocalApk
     * treats null as a mismatch.
     */
    private static String fileMd5(File file) {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                md.update(buf, 0, n);
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : md.digest()) {
                // The %02x format keeps the leading zero and prints a negative byte as unsigned:
                // 0x0a becomes "0a" and -1 becomes "ff", so every byte adds exactly two
                // characters.
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }


    /**
     * Exit confirmation from the back-key dialog. It finishes the activity and also ends the
     * process.
     */
    private void onExitConfirm(View view) {
        activity.finish();
        System.exit(0);
    }


    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // Repeated clicks that ClickGuard rejects are dropped before any navigation or network
        // request starts.
        if (!ClickGuard.isClickAllowed()) {
            return;
        }
        switch (v.getId()) {
            case R.id.setting:
                //设置界面
                Intent setintent = new Intent(activity, SettingActivity.class);
                IntentUtils.startAppIntent(setintent);

                break;
            case R.id.vip:
            case R.id.vip_buy:
                //用户中心界面
                Intent intent = new Intent(activity, UserCenterActivity.class);
                IntentUtils.startAppIntent(intent);
                break;

            case R.id.login:
                //显示登录二维码
                startLogin();
                break;
            // In channel builds the login and membership checks are skipped. Otherwise a missing
            // login starts the QR login, and a non-member is sent to the user center instead of
            // opening the works page.
            case R.id.web:
                //我的作品，需先登录且为会员
                if (AssistantConfig.getInstance().isInChannels()) {
                    openMyWorks();
                } else {
                    if (!SessionStore.getInstance(activity).isLogin()) {
                        CustomToast.showMessage(activity, "请先登录!");
                        startLogin();
                    } else {
                        if (!SessionStore.getInstance(activity).isVip()) {
                            CustomToast.showMessage(activity, "当前还不是会员!");
                            Intent userCenterIntent = new Intent(activity, UserCenterActivity.class);
                            IntentUtils.startAppIntent(userCenterIntent);

                        } else {
                            openMyWorks();
                        }
                    }
                }
                break;
            // Clears the stored session, swaps back to the logged-out panel and moves focus to the
            // login button, so focus does not stay on a view that is now hidden.
            case R.id.logout:
                SessionHelper.clearUserSession(activity);
                mBinding.linearLogin.setVisibility(View.GONE);
                mBinding.linearUnlogin.setVisibility(View.VISIBLE);
                mBinding.login.requestFocus();
                // Resets the avatar to a bundled drawable referenced by its numeric resource id.
                mBinding.userIcon.setImageBitmap(BitmapFactory.decodeResource(getResources(), 2131165380));
                break;

        }
    }


    /**
     * Opens the last stored user URL in WebViewActivity. An empty stored value shows a toast
     * instead.
     */
    public final void openMyWorks() {
        if (!PreferenceUtil.get(activity, "last_user_url", "").toString().equals("")) {
            Intent intent = new Intent(activity, WebViewActivity.class);
            intent.putExtra("web", PreferenceUtil.get(activity, "last_user_url", "").toString());
            IntentUtils.startAppIntent(intent);
        } else {
            CustomToast.showMessage(activity, "您还没有发布作品");
        }
    }


    @Override
    public void onBackPressed() {
        // Falls back to 1080×1920 when the display metrics report zero, so the dialog never gets a
        // zero size.
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int width = displayMetrics.widthPixels == 0 ? 1080 : displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels == 0 ? 1920 : displayMetrics.heightPixels;

        ConfirmDialog confirmDialog = new ConfirmDialog(this, width, height);
        confirmDialog.setConfirmListener(this::onExitConfirm);
        confirmDialog.show();
    }


    public void showUpdateDialog() {
        updateDialog.show();
    }


    /**
     * 下载apk
     */
    public final void downloadApk(String downLoadUrl) {
        //启动子线程开始下载任务
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Everything here runs off the main thread and reaches the UI only through
                // downloadHandler messages.
                try {
                    //判断是否挂载了SD卡 是否有外储存设备
                    String storageState = Environment.getExternalStorageState();
                    // Without mounted external storage, no request is made and message 3 returns
                    // the dialog to its content view.
                    if (storageState.equals(Environment.MEDIA_MOUNTED)) {
                        String savePath = Environment.getExternalStorageDirectory() + "/";
                        // Shared with installLocalApk, which rebuilds the file path from this
                        // directory.
                        downloadDir = savePath + "assistant";
                        File file = new File(downloadDir);
                        if (!file.exists()) {
                            file.mkdirs();//创建文件的目录
                        }
                        //请求服务器
                        URL url = new URL(downLoadUrl);
                        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                        // count accumulates the bytes received so far and is the numerator of the
                        // percentage.
                        int length, count = 0;//count已下载的大小
                        conn.connect();
                        InputStream is = conn.getInputStream();//让输入流去获取连接的流
                        // The size reported by the server is the divisor for the progress
                        // percentage.
                        length = conn.getContentLength();
                        File apkFile = new File(downloadDir, "assistant.apk");
                        FileOutputStream fos = new FileOutputStream(apkFile);//输出流。参数是要输出的文件路径
                        //下载的代码
                        byte[] buffer = new byte[1024];
                        int len = 0;
                        while (!downloadCancelled) {
                            len = is.read(buffer);
                            count += len;
                            // Float division prevents truncation to zero. For example, 524,288 of
                            // 1,048,576 bytes gives 0.5 × 100 = 50.
                            downloadProgress = (int) (((float) count / length) * 100);
                            // A progress message is posted after every read, including the final
                            // read that returns -1.
                            downloadHandler.sendEmptyMessage(1);
                            // read returns -1 at end of stream. Message 2 then starts the
                            // dismiss-and-install step, and the loop ends without writing.
                            if (len < 0) {
                                downloadHandler.sendEmptyMessage(2);
                                break;
                            }
                            fos.write(buffer, 0, len);
                        }
                        // Both streams are closed after a normal end and after a cancel. An
                        // exception skips these calls and goes to the catch block.
                        fos.close();
                        is.close();
                    } else {
                        downloadHandler.sendEmptyMessage(3);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Message 3 brings the dialog back from its progress view, so the update can be
                    // tried again.
                    downloadHandler.sendEmptyMessage(3);
                }
            }
        }).start();
    }


    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Keeps the base class binding in a field that the callbacks and event handlers use.
        mBinding = binding;
        activity = this;


        mBinding.setting.setOnClickListener(this);
        mBinding.web.setOnClickListener(this);
        // Gives the works button the initial focus for key navigation.
        mBinding.web.requestFocus();
        mBinding.login.setOnClickListener(this);
        mBinding.vip.setOnClickListener(this);
        mBinding.vipBuy.setOnClickListener(this);
        mBinding.vipBuy.setOnFocusChangeListener(this);
        mBinding.logout.setOnClickListener(this);

        mBinding.login.setOnFocusChangeListener(this);
        mBinding.vip.setOnFocusChangeListener(this);
        mBinding.logout.setOnFocusChangeListener(this);
        // Channel builds hide every membership-related view.
        if (AssistantConfig.getInstance().isInChannels()) {
            //不显示会员相关
            mBinding.vip.setVisibility(View.GONE);
            mBinding.vipBuy.setVisibility(View.GONE);
            mBinding.userTime.setVisibility(View.GONE);
            mBinding.loginText.setVisibility(View.GONE);
        }
        // Both services are started on every initView call.
        Intent h5ServiceIntent = new Intent(this, GetH5Service.class);
        startService(h5ServiceIntent);
        Intent timerserviceintent = new Intent(this, TimerService.class);
        startService(timerserviceintent);
        // Replaces webUrl with the server URL and draws a 500×500 QR code. The code carries the
        // device model, app version, channel, compact MAC and heap level as query parameters.
        WorkApi.requestWxUrl(new RequestCallback() {
            @Override
            public void onSuccess(@Nullable String data, long currentTime) {
                QrCodeBean qrCodeBean = JsonUtil.fromJson(data, QrCodeBean.class);
                if (qrCodeBean != null && qrCodeBean.getCode() == 200 && qrCodeBean.getData() != null && qrCodeBean.getData().getUrl() != null) {
                    webUrl = qrCodeBean.getData().getUrl();
                    String qrImgUrl = webUrl + "?modelCode=" + android.os.Build.MODEL + "&versionCode=" + NetInfoManager.INSTANCE.getVersionCode(activity) + "&channelCode=" + AssistantConfig.getInstance().getAppChannel() + "&mac=" + NetInfoManager.INSTANCE.getCompactMac(activity) + "&isLowPerformance=" + NetInfoManager.INSTANCE.getHeapLevel();
                    Bitmap qrBitmap = QrCodeUtils.INSTANCE.createQrBitmap(qrImgUrl, 500, 500);
                    mBinding.qrCode.setImageBitmap(qrBitmap);
                }
            }

            @Override
            public void onError(long startTime, @Nullable String code, @Nullable String msg) {

            }
        });
        // Setting type "0" supplies the banner. Each item's image becomes an ImageBean, the banner
        // loops every 10 seconds, and the static placeholder is hidden only when at least one
        // image came back.
        WorkApi.requestSetting(activity, "0", new RequestCallback() {
            @Override
            public void onSuccess(@Nullable String data, long currentTime) {
                SettingBean settingBean = JsonUtil.fromJson(data, SettingBean.class);
                if (settingBean != null && settingBean.getCode() == 200 && settingBean.getData().size() > 0) {
                    for (int i = 0; i < settingBean.getData().size(); i++) {
                        imageList.add(new ImageBean(settingBean.getData().get(i).getImg()));
                    }

                    mBinding.banner.addBannerLifecycleObserver(activity)//添加生命周期观察者
                            .setAdapter(new ImageAdapter(imageList))
                            .setLoopTime(10000)
                            .setIndicator(new CircleIndicator(activity))
                            .start();
                    mBinding.bannerImg.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(long startTime, @Nullable String code, @Nullable String msg) {
            }
        });
        // Setting type "1" supplies the header image, and only its first item is loaded.
        WorkApi.requestSetting(activity, "1", new RequestCallback() {
            @Override
            public void onSuccess(@Nullable String data, long currentTime) {
                SettingBean settingBean = JsonUtil.fromJson(data, SettingBean.class);
                if (settingBean != null && settingBean.getCode() == 200 && settingBean.getData().size() > 0) {
                    com.bumptech.glide.Glide.with(activity)
                            .load(settingBean.getData().get(0).getImg())
                            .into(mBinding.mainImageTop);
                }
            }


            @Override
            public void onError(long startTime, @Nullable String code, @Nullable String msg) {
            }
        });
        // Shows the device model as the default name. onResume may replace it with the server's
        // model code.
        mBinding.screenName.setText(android.os.Build.MODEL);
        // The dialog is built before the checks below, because showUpdateDialog needs it to exist.
        if (NetInfoManager.INSTANCE.isUpdateAvailable(activity)) {
            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            int width = displayMetrics.widthPixels == 0 ? 1080 : displayMetrics.widthPixels;
            int height = displayMetrics.heightPixels == 0 ? 1920 : displayMetrics.heightPixels;
            updateDialog = new UpdateDialog(this, width, height);
            updateDialog.setConfirmListener(this::startUpdate);
            updateDialog.setCancelListener(this::onUpdateLater);
        }
        //耐心等待十天
        int dayCount = Long.valueOf((System.currentTimeMillis() - (Long) PreferenceUtil.get(activity, "last_update_no_allow_time", 0L)) / oneDayMillis).intValue();
        if (NetInfoManager.INSTANCE.isUpdateAvailable(activity)) {
            if (AssistantConfig.getInstance().getUpdateInfo().getUpgradeType() == 1 || dayCount > 10) {
                PreferenceUtil.put(activity, "update_md5", "");
            }
            //如果升级 md5相同，不显示升级弹框
            if (!Objects.equals(PreferenceUtil.get(activity, "update_md5", ""), AssistantConfig.getInstance().getUpdateInfo().getPackageMD5())) {

                showUpdateDialog();
            }
        }
    }

    /**
     * Requests a device code and saves it through SessionHelper. It then shows a QR code with a
     * logo for the verification URI and starts GetLoginService. The UserInfo handler below closes
     * the dialog.
     */
    public final void startLogin() {
        TvApi.requestDeviceCode(AssistantConfig.getInstance().getAppKey(), AssistantConfig.getInstance().getDeviceName(), new RequestCallback() {
            @Override
            public void onSuccess(@Nullable String data, long currentTime) {
                QrCodeInfo qrCodeInfo = JsonUtil.fromJson(data, QrCodeInfo.class);
                if (qrCodeInfo != null) {
                    SessionHelper.saveQrCodeInfo(activity, qrCodeInfo);
                    Bitmap qrBitmap = QrCodeUtils.INSTANCE.createQrBitmapWithLogo(qrCodeInfo.getVerificationUri(), 500, 500, BitmapFactory.decodeResource(getResources(), 2131165387));
                    // The dialog and the login service start only when the bitmap was created.
                    if (qrBitmap != null) {
                        ImageDialogUtil.show(MainActivity.this, qrBitmap);
                        Intent loginQCodeIntent = new Intent(MainActivity.this, GetLoginService.class);
                        startService(loginQCodeIntent);
                    }
                }
            }

            @Override
            public void onError(long startTime, @Nullable String code, @Nullable String msg) {

            }
        });
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            ((Button) v).setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            ((Button) v).setTextColor(Color.parseColor("#99E5E5E5"));
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }


    //注册事件
    @Subscribe(priority = 1, sticky = true, threadMode = ThreadMode.MAIN)
    @SuppressLint("SetTextI18n")
    public void onReceiveMsg(UserInfo userInfo) {
        // Closes the login QR dialog and switches to the logged-in panel. The name and avatar come
        // from SessionStore, and only the id comes from the event.
        ImageDialogUtil.dismiss();
        mBinding.linearLogin.setVisibility(View.VISIBLE);
        mBinding.linearUnlogin.setVisibility(View.GONE);
        // The nickname is shortened by ellipsize with a limit of 28 so it fits the panel.
        mBinding.userName.setText(NetInfoManager.INSTANCE.ellipsize(SessionStore.getInstance(activity).getNickName(), 28));
        mBinding.userId.setText("用户id:" + userInfo.getSensitiveIdCard());
        if (!TextUtils.isEmpty(SessionStore.getInstance(activity).getAvatar())) {
            com.bumptech.glide.Glide.with(activity).load(SessionStore.getInstance(activity).getAvatar()).into(mBinding.userIcon);
        }

    }


    /**
     * Sticky delivery means a membership result posted before this subscriber registered is still
     * delivered, and it is handled on the main thread.
     */
    @Subscribe(priority = 1, sticky = true, threadMode = ThreadMode.MAIN)
    @SuppressLint("SetTextI18n")
    public void onReceiveMsg(VipBean vipBean) {
        vipBean.toString();
        // With the VIP flag set and a non-empty list, the first entry's expiry is shown in a tip
        // dialog.
        if (AssistantConfig.getInstance().getVipFlag() && !vipBean.getResponse().isEmpty()) {
            TipDialog.show(this, vipBean.getResponse().get(0).getExpireTime());
        }

        // A single trial entry shows its expiry date, taken as the text before the first space of
        // expireTime, or an expired message when expireFlag is false.
        if (vipBean.getResponse().size() == 1 && vipBean.getResponse().get(0).getPrdAlias().equals("SCREEN_TRIAL_VIP")) {
            if (vipBean.getResponse().get(0).getExpireFlag()) {
                mBinding.userTime.setText("会员试用有效期至:" + vipBean.getResponse().get(0).getExpireTime().split(" ")[0]);

            } else {
                mBinding.userTime.setText("会员已过期");

            }
        } else {
            String sizeText = "vipBean.getResponse().size():" + vipBean.getResponse().size();
            if (vipBean.getResponse().size() == 0) {
                mBinding.userTime.setText("订购会员尊享特权");
            } else {
                // Only SCREEN_TOOL_VIP entries change the text. If several match, the last one in
                // the list decides what is shown.
                for (int i = 0; i < vipBean.getResponse().size(); i++) {
                    if (vipBean.getResponse().get(i).getPrdAlias().equals("SCREEN_TOOL_VIP")) {
                        if (vipBean.getResponse().get(i).getExpireFlag()) {
                            mBinding.userTime.setText("会员有效期至:" + vipBean.getResponse().get(i).getExpireTime().split(" ")[0]);

                        } else {
                            mBinding.userTime.setText("会员已过期");

                        }
                    }
                }
            }

        }


    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onResume() {
        super.onResume();

        // Restores the logged-in panel from SessionStore on every resume, so changes made in other
        // screens show up here.
        if (SessionStore.getInstance(activity).isLogin()) {
            //登录成功
            mBinding.linearLogin.setVisibility(View.VISIBLE);
            mBinding.linearUnlogin.setVisibility(View.GONE);
            SessionStore.getInstance(activity).getVipEndTime();
            // A stored VIP end time is shown as is. Without one, the purchase prompt is shown.
            if (!TextUtils.isEmpty(SessionStore.getInstance(activity).getVipEndTime())) {
                mBinding.userTime.setText(SessionStore.getInstance(activity).getVipEndTime());
            } else {
                mBinding.userTime.setText("订购会员尊享特权");
            }
            mBinding.userName.setText(NetInfoManager.INSTANCE.ellipsize(SessionStore.getInstance(activity).getNickName(), 28));
            mBinding.userId.setText("用户id:" + SessionStore.getInstance(activity).getUserCard());
            if (!TextUtils.isEmpty(SessionStore.getInstance(activity).getAvatar())) {
                com.bumptech.glide.Glide.with(activity).load(SessionStore.getInstance(activity).getAvatar()).into(mBinding.userIcon);
            }
        }
        // A non-empty model code from the server replaces the shown name and the QR modelCode
        // parameter and is saved as "screen_name". The QR code uses the current webUrl, which may
        // still be the default if initView's request has not yet returned.
        WorkApi.requestDeviceUsers(this, new RequestCallback() {

            @Override
            public void onSuccess(@Nullable String data, long currentTime) {
                DeviceInfoBean deviceInfoBean = JsonUtil.fromJson(data, DeviceInfoBean.class);
                if (deviceInfoBean != null && deviceInfoBean.getCode() == 200 && deviceInfoBean.getData() != null && deviceInfoBean.getData().getModelCode() != null && !deviceInfoBean.getData().getModelCode().equals("")) {
                    String modelCode = deviceInfoBean.getData().getModelCode();
                    String screenName = NetInfoManager.INSTANCE.ellipsize(modelCode, 28);
                    mBinding.screenName.setText(screenName);
                    String qrImgUrl = webUrl + "?modelCode=" + screenName + "&versionCode=" + NetInfoManager.INSTANCE.getVersionCode(activity) + "&channelCode=" + AssistantConfig.getInstance().getAppChannel() + "&mac=" + NetInfoManager.INSTANCE.getCompactMac(activity) + "&isLowPerformance=" + NetInfoManager.INSTANCE.getHeapLevel();
                    Bitmap qrBitmap = QrCodeUtils.INSTANCE.createQrBitmap(qrImgUrl, 500, 500);
                    mBinding.qrCode.setImageBitmap(qrBitmap);
                    PreferenceUtil.put(activity, "screen_name", screenName);


                }
            }
            @Override
            public void onError(long startTime, @Nullable String code, @Nullable String msg) {

            }
        });
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }


    @Override
    public void onStop() {
        super.onStop();
    }

}
