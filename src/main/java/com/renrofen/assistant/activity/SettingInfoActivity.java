/*
 * Shows device and app details (IP address, MAC, channel, model, version) and, when an update is
 * available, downloads and installs the new APK. init fills the rows and builds an UpdateDialog
 * only if an update is reported; clicking the version row opens it. Confirming starts downloadApk
 * on a new thread, which streams the file to external storage and posts progress, completion or
 * failure codes to DownloadHandler. On completion the handler closes the dialog, and installApk
 * checks the file's package name and signatures against this app before handing it to the system
 * installer.
 */
package com.renrofen.assistant.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.renrofen.assistant.R;
import com.renrofen.assistant.databinding.ActivityInfoBinding;

import app.dialog.UpdateDialog;
import app.util.AssistantConfig;
import app.util.CustomToast;
import app.util.NetInfoManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.URL;
import java.util.Arrays;

public class SettingInfoActivity extends BaseActivity<ActivityInfoBinding> implements View.OnClickListener, View.OnFocusChangeListener {
    public Context mContext;
    public UpdateDialog progressDialog;

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        init();
    }

    @SuppressLint("SetTextI18n")
    public final void init() {
        mContext = this;
        //设置版本号
        binding.version.setOnFocusChangeListener(this);
        binding.version.setOnClickListener(this);
        binding.versionTextV.setText("V" + NetInfoManager.INSTANCE.getVersionName(mContext));
        //设置信息
        binding.ip.setOnFocusChangeListener(this);
        binding.mac.setOnFocusChangeListener(this);
        binding.channel.setOnFocusChangeListener(this);
        binding.device.setOnFocusChangeListener(this);
        InetAddress ip = NetInfoManager.INSTANCE.getLocalInetAddress();
        // getLocalInetAddress may return null; the row then shows an empty string instead of
        // failing.
        binding.ipTextValue.setText(ip == null ? "" : ip.getHostAddress());
        binding.macTextValue.setText(NetInfoManager.INSTANCE.getCompactMac(this));
        binding.channelTextValue.setText(AssistantConfig.getInstance().getAppChannel());
        binding.deviceTextValue.setText(Build.MODEL);
        //判断是否有新的更新
        if (NetInfoManager.INSTANCE.isUpdateAvailable(mContext)) {
            //设置小红点显示
            binding.versionRed.setVisibility(View.VISIBLE);
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            int screenWidth = metrics.widthPixels;
            int screenHeight = metrics.heightPixels;
            // A zero width or height from the display metrics is replaced by 1080 or 1920, so the
            // dialog always gets non-zero sizes.
            if (screenWidth==0){
                screenWidth = 1080;
            }
            if (screenHeight==0){
                screenHeight = 1920;
            }
            // progressDialog exists only when an update was available during init.
            // showProgressDialog, confirmUpdate and DownloadHandler all use it without a null
            // check.
            progressDialog = new UpdateDialog(this,screenWidth,screenHeight);
            progressDialog.setConfirmListener(this::confirmUpdate);
            progressDialog.setCancelListener(this::cancelUpdate);
        }
    }

    private void confirmUpdate(View v) {
        progressDialog.showProgress();
        // showProgress is called before the download thread starts. The address comes from the
        // update info held by AssistantConfig.
        startDownload(AssistantConfig.getInstance().getUpdateInfo().getPackageAddr());
    }

    /**
     * 取消更新
     */
    private void cancelUpdate(View v) {
        progressDialog.dismiss();
    }

    /**
     * Set by downloadApk to the external storage root plus assistant. installApk reads it to find
     * assistant.apk, so it is null until a download has reached that point.
     */
    public String downloadDir;
    /**
     * Checked before each read in the download loop. Once it is true, the loop ends and the
     * partial file is closed without posting message 2.
     */
    public boolean downloadCancelled = false;

    @SuppressLint("HandlerLeak")
    public class DownloadHandler extends Handler {

        public DownloadHandler() {
        }

        @Override
        public void handleMessage(@NonNull Message message) {
            super.handleMessage(message);
            switch (message.what) {
                case 1:
                    progressDialog.setProgress(progress);
                    break;
                case 2:
                    progressDialog.showContent();
                    progressDialog.dismiss();
                    installApk();
                    break;
                case 3:
                    progressDialog.showContent();
                    break;
            }
        }
    }

    public int progress;
    public final DownloadHandler downloadHandler = new DownloadHandler();

    public final void startDownload(String url) {
        // The network and file work runs on a new thread, since network calls on the main thread
        // throw NetworkOnMainThreadException.
        new Thread(() -> {
            downloadApk(url);
        }).start();
    }

    private void downloadApk(String apkUrl) {
        try {
            String downloadPath;
            // If external storage is not mounted, nothing is downloaded and message 3 is sent.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                downloadPath = Environment.getExternalStorageDirectory() + "/";
                downloadDir = downloadPath + "assistant";
                File file = new File(downloadDir);
                if (!file.exists()) {
                    file.mkdirs();
                }

                URL url = new URL(apkUrl);
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.connect();
                InputStream is = conn.getInputStream();

                int length = conn.getContentLength();
                int count = 0;
                File apkFile = new File(downloadDir, "assistant.apk");  // 指定apk文件名
                FileOutputStream fos = new FileOutputStream(apkFile);  // 使用指定的文件路径
                byte[] buf = new byte[1024];
                int ch;

                while (!downloadCancelled) {
                    ch = is.read(buf);
                    count += ch;
                    // The cast to float keeps the division from truncating to 0 before scaling.
                    // For example, 512 of 2048 bytes gives 0.25 * 100 = 25.
                    progress = (int) (((float) count / length) * 100);
                    downloadHandler.sendEmptyMessage(1);
                    // read returns -1 at the end of the stream. Message 2 goes out before the
                    // write, so -1 is never passed to write.
                    if (ch < 0) {
                        downloadHandler.sendEmptyMessage(2);
                        break;
                    }
                    fos.write(buf, 0, ch);
                }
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
    /**
     * 显示更新进度条
     */
    public void showProgressDialog() {
        progressDialog.show();
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.version:
                // The update check is repeated on each click, so the dialog opens only while an
                // update is still reported. Otherwise a toast says the app is already up to date.
                if (NetInfoManager.INSTANCE.isUpdateAvailable(mContext)) {
                    showProgressDialog();
                } else {
                    CustomToast.showMessage(mContext, "当前已是最新版本");
                }
                break;
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        RelativeLayout relativeLayout = (RelativeLayout) v;
        int i = relativeLayout.getChildCount();
        for (int j = 0; j < i; j++) {
            if (relativeLayout.getChildAt(j) instanceof TextView) {
                if (hasFocus) {
                    ((TextView) relativeLayout.getChildAt(j)).setTextColor(Color.parseColor("#1A1A1A"));
                } else {
                    ((TextView) relativeLayout.getChildAt(j)).setTextColor(Color.parseColor("#E5E5E5"));
                }
            } else if (relativeLayout.getChildAt(j) instanceof ImageView) {
                if (hasFocus) {
                    ((ImageView) relativeLayout.getChildAt(j)).setImageDrawable(getResources().getDrawable(R.mipmap.twoarrow));
                } else {
                    ((ImageView) relativeLayout.getChildAt(j)).setImageDrawable(getResources().getDrawable(R.mipmap.arrow));
                }
            }
        }
        if (hasFocus) {
            v.setBackgroundColor(Color.parseColor("#E5E5E5"));
        } else {
            v.setBackgroundColor(Color.parseColor("#1FFFFFFF"));
        }
    }

    public final void openApkInstaller(String apkPath) {
        File apkFile = new File(apkPath);

        Intent installIntent = new Intent(Intent.ACTION_VIEW);
        installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            installIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri apkUri = FileProvider.getUriForFile(mContext, "com.renrofen.assistant.fileprovider", apkFile);
            installIntent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            installIntent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        }

        startActivity(installIntent);
    }

    public void installApk() {
        File file = new File(downloadDir, "assistant.apk");
        if (!file.exists()) {
            return;
        }
        // A file whose package name or signatures differ from this app's is deleted instead of
        // being offered for install.
        if (!hasMatchingSignature(file)) {
            file.delete();
            return;
        }
        openApkInstaller(file.getPath());
    }

    @SuppressWarnings("deprecation")
    private boolean hasMatchingSignature(File apkFile) {
        PackageManager pm = getPackageManager();
        // getPackageArchiveInfo returns null for a file it cannot parse as a package, and that
        // counts as no match. Missing signatures or a different package name also count as no
        // match.
        PackageInfo archiveInfo = pm.getPackageArchiveInfo(apkFile.getPath(), PackageManager.GET_SIGNATURES);
        if (archiveInfo == null || archiveInfo.signatures == null
                || !getPackageName().equals(archiveInfo.packageName)) {
            return false;
        }
        try {
            PackageInfo ownInfo = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            // Arrays.equals compares the two signature arrays element by element, so both must
            // list the same signatures in the same order. An empty list for this app never
            // matches.
            return ownInfo.signatures != null && ownInfo.signatures.length > 0
                    && Arrays.equals(archiveInfo.signatures, ownInfo.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
