/*
 * Base activity for landscape, full-screen screens that builds each subclass's view binding by
 * reflection and reacts to work-check and account events delivered over EventBus. A
 * CheckResultBean whose url is null or already the current channelCode only triggers the status-3
 * cleanup. Otherwise it passes a gate: channel devices go straight to the receive flow, logged-out
 * users get a login dialog that leads to a QR code, and logged-in users have their VIP products
 * fetched first. showCheckDialog either opens the work at once or shows a receive dialog with a
 * one-minute timeout. openWorkUrl records the work in preferences, reports its status and starts
 * WebViewActivity, with dialogAllowed and last_user_url as the state shared between these steps.
 */
package com.renrofen.assistant.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.util.DisplayMetrics
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import app.api.RequestCallback
import app.api.TvApi
import app.api.reportWorkStatus
import app.callback.SessionHelper
import app.callback.SessionStore
import app.dialog.LoginRequiredDialog
import app.dialog.SubscribeRequiredDialog
import app.dialog.WorkReceiveDialog
import app.util.AssistantConfig
import app.util.HomeKeyWatcher
import app.util.ImageDialogUtil
import app.util.IntentUtils
import app.util.JsonUtil
import app.util.PreferenceUtil
import app.util.QrCodeUtils
import app.util.SimpleCountDownTimer
import com.renrofen.assistant.R
import com.renrofen.assistant.bean.CheckResultBean
import com.renrofen.assistant.bean.QrCodeInfo
import com.renrofen.assistant.bean.UserInfoBaseBean
import com.renrofen.assistant.bean.VipBaseBean
import com.renrofen.assistant.bean.VipBean
import com.renrofen.assistant.service.GetLoginService
import com.renrofen.lib.sensor.ISensorData
import com.renrofen.lib.sensor.SensorDataSdk
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.lang.reflect.ParameterizedType
import kotlin.system.exitProcess

/**
 * Subclasses must extend this directly with a concrete binding type, for example class X :
 * BaseActivity<XBinding>, because onCreate reads that type argument from the generic superclass.
 */
abstract class BaseActivity<T : ViewBinding> : AppCompatActivity(),ISensorData {
    lateinit var binding: T
    lateinit var context: Context
    /**
     * Assigned only when showCheckDialog gets as far as showing a receive dialog, so onDestroy
     * checks isInitialized before cancelling it.
     */
    private lateinit var countTimer: CountDownTimer
    private val tag = "BaseActivity"
    private var homeKeyWatcher: HomeKeyWatcher? = null
    private var vipDialog: SubscribeRequiredDialog? = null
    private var qrDialog: LoginRequiredDialog? = null
    /**
     * False while a receive dialog's outcome is pending; showCheckDialog drops new requests until
     * a reportWorkStatus callback, success or error, sets it back to true.
     */
    private var dialogAllowed = true
    /**
     * Requested in showCheckDialog together with requestCode 1 when write access to external
     * storage is not yet granted.
     */
    val permissions = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
    val requestCode = 1

    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {

        // Every key release resets updateTime to 0 before normal dispatch.
        if(event?.action == KeyEvent.ACTION_UP)
        {
            // Key-down events leave updateTime alone, and a null event compares unequal and is
            // simply dispatched.
            AssistantConfig.getInstance().updateTime=0
        }
        return super.dispatchKeyEvent(event)
    }

    override fun onResume() {
        super.onResume()
        // Events arrive only while the activity is in the foreground, and because the subscribers
        // are sticky, each resume also redelivers the most recent sticky event of each subscribed
        // type. EventBus rejects registering the same object twice, so register and unregister
        // must stay paired across onResume and onPause.
        EventBus.getDefault().register(this)
    }

    override fun onPause() {
        super.onPause()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Creation time in milliseconds as a string, returned by getSensorKey; before onCreate runs it
     * is null and getSensorKey returns the text "null".
     */
    private var sensorKey: String? = null
    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        context = this
        sensorKey = System.currentTimeMillis().toString()
        SensorDataSdk.beginSensorTrack(this)
        // For class X : BaseActivity<XBinding> this yields XBinding.class; an intermediate generic
        // subclass would make the ParameterizedType or Class cast fail at startup.
        val tClass: Class<T> =
            (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<T>
        // inflate(LayoutInflater) is the static factory that view binding generates, hence the
        // null receiver; binding is set before initView runs, so subclasses can use it there.
        binding = tClass.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as T
        setContentView(binding.root)
        initView(savedInstanceState)
        val decorView: View = window.decorView
        decorView.setBackgroundDrawable(resources.getDrawable(R.drawable.app_bg))
        //设置横屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
        //全屏显示
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        // Pressing Home ends the whole process with exitProcess(0) rather than just backgrounding
        // the activity, and the recent-apps key is ignored; the watcher is unregistered in
        // onDestroy.
        homeKeyWatcher = HomeKeyWatcher(this)
        homeKeyWatcher?.setListener(object : HomeKeyWatcher.HomeKeyListener {
            override fun onHomeKey() {
                exitProcess(0)
            }

            override fun onRecentApps() {
            }
        })
        homeKeyWatcher!!.register()
    }

    abstract fun initView(savedInstanceState: Bundle?)

    override fun onDestroy() {
        super.onDestroy()
        homeKeyWatcher?.unregister()
        SensorDataSdk.endSensorTrack(this)
        // countTimer may never have been assigned, so the lateinit check avoids an
        // UninitializedPropertyAccessException.
        if (::countTimer.isInitialized) countTimer.cancel()

    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun receiveEventBus(checkResultBean: CheckResultBean) {
        // A null url, or one equal to the stored channelCode, means there is no new work; this
        // also stops a sticky event that is redelivered on each resume from reopening the same
        // work. In that case, status 3 sends the broadcast and wipes the three last_user_* keys
        // that openWorkUrl wrote.
        if (checkResultBean.data.url == null || checkResultBean.data.url == AssistantConfig.getInstance().channelCode) {
            //status为3时发送广播并清空上次打开的作品
            if (checkResultBean.data.status == 3) {
                val intent = Intent()
                intent.action = "com.renrofen.assistant.LocatiopnBroadcast"
                sendBroadcast(intent)
                PreferenceUtil.put(context,"last_user_url","")
                PreferenceUtil.put(context,"last_user_work_id","")
                PreferenceUtil.put(context,"last_user_work_name","")
            }
            return
        }

        // Channel devices skip the login and VIP checks entirely.
        if(AssistantConfig.getInstance().isInChannels()) {
            showCheckDialog(checkResultBean)
            return
        }
        val displayMetrics: DisplayMetrics = context.getResources().getDisplayMetrics()

        // Storing the url as channelCode makes later events with this url return early above.
        // checkResult is what onReceiveMsg(VipBaseBean) reads once a VIP status arrives.
        AssistantConfig.getInstance().setChannelCode(checkResultBean.data.url)
        AssistantConfig.getInstance().checkResult =checkResultBean;
        // Built once and reused, so the dialog keeps the user, work name and workId of the first
        // event that created it.
        if (qrDialog == null) {
            qrDialog = LoginRequiredDialog(
                context,
                displayMetrics.widthPixels,
                displayMetrics.heightPixels,
                checkResultBean.data.userName,
                checkResultBean.data.name,
                checkResultBean.data.workId.toString()
            )
        }

        // When not logged in, confirming the login dialog fetches a device code and shows it as a
        // QR image; onReceiveMsg(UserInfoBaseBean) closes both once user info is received.
        if (!SessionStore.getInstance(context).isLogin()) {
            if (!qrDialog!!.isShowing) {
                // The listener is set again each time the dialog is about to be shown, replacing
                // the previous one.
                qrDialog?.setPositiveListener{
                    qrDialog!!.dismiss()
                    val appKey = AssistantConfig.getInstance().appKey
                    val deviceName = AssistantConfig.getInstance().deviceName
                    TvApi.requestDeviceCode(appKey, deviceName, object : RequestCallback {
                        override fun onSuccess(json: String?, netTime: Long) {
                            // A null parse result shows nothing, and a request error is ignored
                            // the same way.
                            val qrCodeInfo: QrCodeInfo? = JsonUtil.fromJson<QrCodeInfo>(json, QrCodeInfo::class.java)
                            if (qrCodeInfo != null) {
                                SessionHelper.saveQrCodeInfo(context, qrCodeInfo)
                                //generate qr and show
                                val logo = BitmapFactory.decodeResource(resources, R.drawable.qr_logo)
                                // Renders the verification URI as a 500 by 500 bitmap with the
                                // logo; only when a bitmap is produced is it shown and
                                // GetLoginService started.
                                val qrBitmap = QrCodeUtils.createQrBitmapWithLogo(
                                    qrCodeInfo.verificationUri,
                                    500,
                                    500,
                                    logo
                                )
                                qrBitmap?.let {
                                    ImageDialogUtil.show(context, it)
                                    context.startService(Intent(context, GetLoginService::class.java))
                                }
                            }
                        }

                        override fun onError(startTime: Long, code: String?, msg: String?) {

                        }
                    })
                }
                qrDialog!!.show()
            }
        } else {

            //获取当前是否已经登陆，如果登陆的话则判断作品打开前获取用户vip状态
            TvApi.requestVipProducts(
                SessionStore.getInstance(context).token,
                AssistantConfig.getInstance().appKey,
                object : RequestCallback {
                    override fun onSuccess(json: String?, netTime: Long) {
                        //获取到vip状态后根据该接口返回的状态判断用户是否已开通vip，如果判断不是vip则显示开通vip
                        val vipBean = JsonUtil.fromJson(json, VipBean::class.java)
                        // The user counts as VIP if any product entry has expireFlag true, and a
                        // null or empty response leaves it false. For example, entries flagged
                        // false and true give true.
                        var isVip = false
                        if (vipBean == null || vipBean.response.isEmpty()) {

                        } else {
                            for (i in vipBean.response.indices) {
                                if (vipBean.response[i].expireFlag) {
                                    isVip = true
                                }
                            }
                        }
                        // If last_user_url already equals this url, the work is taken as already
                        // open and nothing is shown; any other url goes to showCheckDialog.
                        if (isVip) {
                            if(PreferenceUtil.get(context,"last_user_url","")!=checkResultBean.data.url)
                                showCheckDialog(checkResultBean)
                        } else {
                            // Non-VIP users see the subscribe dialog, which is built once and
                            // reused like qrDialog; confirming it opens UserCenterActivity in a
                            // new task.
                            if (vipDialog == null) {
                                vipDialog = SubscribeRequiredDialog(
                                    context,
                                    displayMetrics.widthPixels,
                                    displayMetrics.heightPixels,
                                    checkResultBean.data.userName,
                                    checkResultBean.data.name,
                                    checkResultBean.data.workId.toString())
                            }
                            if (!vipDialog!!.isShowing) {
                                vipDialog!!.setPositiveListener {
                                    vipDialog!!.dismiss()
                                    val intent = Intent(context, UserCenterActivity::class.java)
                                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                    IntentUtils.startAppIntent(intent)
                                }
                                vipDialog!!.show()
                            }
                        }
                    }

                    override fun onError(code: Long, message: String?, detail: String?) {}
                })
        }
    }

    @SuppressLint("SetTextI18n")
    @Subscribe(sticky = true, priority = 1, threadMode = ThreadMode.MAIN)
    fun onReceiveMsg(bean: UserInfoBaseBean) {
        //关闭二维码弹窗
        ImageDialogUtil.dismiss()
        // qrDialog stays allocated for reuse, and only its visibility changes.
        if (qrDialog != null) qrDialog!!.dismiss()
    }

    @SuppressLint("SetTextI18n")
    @Subscribe(sticky = true, priority = 1, threadMode = ThreadMode.MAIN)
    fun onReceiveMsg(vipBaseBean: VipBaseBean?) {
        // Applies the same VIP decision as receiveEventBus to the request saved in checkResult,
        // then updates the session's VIP fields; a null event is treated like an empty product
        // list.
        val vipBean: VipBean? = vipBaseBean?.vipBean
        val checkResult=AssistantConfig.getInstance().checkResult;
        val displayMetrics: DisplayMetrics = context.getResources().getDisplayMetrics()
        // checkResult is set only in receiveEventBus for non-channel requests, so without one only
        // the session update below runs.
        if(checkResult!=null) {
            var isVip=false;
            if (vipBean == null || vipBean.response.isEmpty()) {

            } else {
                for (i in vipBean.response.indices) {
                    if (vipBean.response[i].expireFlag) {
                        isVip = true
                    }
                }
            }

            if (isVip) {
                if(PreferenceUtil.get(context,"last_user_url","")!=checkResult.data.url)
                    showCheckDialog(checkResult)
            } else {
                if (vipDialog == null) {
                    vipDialog = SubscribeRequiredDialog(
                        context,
                        displayMetrics.widthPixels,
                        displayMetrics.heightPixels,
                        checkResult.data.userName,
                        checkResult.data.name,
                        checkResult.data.workId.toString()
                    )
                }
                if (!vipDialog!!.isShowing) {
                    vipDialog!!.setPositiveListener {
                        vipDialog!!.dismiss()
                        val intent = Intent(context, UserCenterActivity::class.java)
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        IntentUtils.startAppIntent(intent)
                    }
                    vipDialog!!.show()
                }
            }
        }
        // The session update reads the products differently. A single SCREEN_TRIAL_VIP entry
        // decides alone; otherwise only SCREEN_TOOL_VIP entries count, so a list with one trial
        // and one tool entry takes the loop and ignores the trial entry. isVip is only ever set to
        // true here, never back to false.
        if (vipBean == null || vipBean.response.isEmpty()) {
        } else if (vipBean.response.size == 1 && vipBean.response[0].prdAlias == "SCREEN_TRIAL_VIP") {
            if (vipBean.response[0].expireFlag) {
                SessionStore.getInstance(context)
                    .isVip = true
                // Stores a fixed text followed by the entry's expireTime; an expired entry stores
                // a different fixed text instead.
                SessionStore.getInstance(context)
                    .vipEndTime = "\u4f1a\u5458\u8bd5\u7528\u6709\u6548\u671f\u81f3:" + vipBean.response[0].expireTime
            } else {
                SessionStore.getInstance(context).vipEndTime = "\u4f1a\u5458\u5df2\u8fc7\u671f"
            }
        } else {
            // When there are several SCREEN_TOOL_VIP entries, each overwrites vipEndTime, so the
            // last one in the list wins.
            for (i in vipBean.response.indices) {
                if (vipBean.response[i].prdAlias == "SCREEN_TOOL_VIP") {
                    if (vipBean.response[i].expireFlag) {
                        SessionStore.getInstance(context).isVip = true
                        SessionStore.getInstance(context).vipEndTime = "\u4f1a\u5458\u6709\u6548\u671f\u81f3:" + vipBean.response[i].expireTime
                    } else {
                        SessionStore.getInstance(context).vipEndTime = "\u4f1a\u5458\u5df2\u8fc7\u671f"
                    }
                }
            }
        }
    }

    fun showCheckDialog(checkResultBean: CheckResultBean) {
        // LOLLIPOP is API 21, so the check runs on API 22 and up. The request is asynchronous, and
        // the work is opened or the dialog shown without waiting for its result.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            //版本高于5.0，检测存储权限，未授权则申请授权
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                //申请权限
                ActivityCompat.requestPermissions(this,permissions, requestCode)
            }
        }
        val displayMetrics: DisplayMetrics = context.getResources().getDisplayMetrics()
        //noAnswerGet为"0"时直接打开作品，不弹窗
        if (PreferenceUtil.get(context, "noAnswerGet", "0").toString() == "0") {
            // Under this default setting the receive dialog and the dialogAllowed gate are both
            // skipped.
            openWorkUrl(context, checkResultBean, "1")
            return
        }else if(!dialogAllowed){
            // A dialog from an earlier request is still pending, so this request is dropped; for
            // example, a second event arriving during the countdown is ignored.
            return
        }else{
            dialogAllowed =false
        }

        val alertDialog = WorkReceiveDialog(
            this,
            displayMetrics.widthPixels,
            displayMetrics.heightPixels,
            "" + checkResultBean.data.userName,
            "" + checkResultBean.data.name,
            checkResultBean.data.workId.toString()
        )

        // Declining reports status "0". dialogAllowed is restored only inside the report
        // callbacks, so new requests stay blocked until the server answers or the call fails.
        alertDialog.setNegativeListener{
            reportWorkStatus(
                context,
                checkResultBean.data.workId.toString(),
                "0",
                object : RequestCallback {
                    override fun onSuccess(data: String?, netTime: Long) {
                        dialogAllowed=true
                    }

                    override fun onError(startTime: Long, code: String?, msg: String?) {
                        dialogAllowed=true
                    }
                })
            countTimer.cancel()
            alertDialog.dismiss()
        }

        // Accepting goes through openWorkUrl with report type "1", whose callbacks restore
        // dialogAllowed.
        alertDialog.setPositiveListener{
            openWorkUrl(context, checkResultBean, "1")
            countTimer.cancel()
            alertDialog.dismiss()
        }
        alertDialog.show()
        //超时1分钟后默认选择拒绝,并关闭弹窗
        countTimer = object : SimpleCountDownTimer(1 * 60 * 1000, 3000) {
            override fun onTick(millisUntilFinished: Long) {
                super.onTick(millisUntilFinished)
            }

            // After the 60 000 ms of 1 * 60 * 1000 run out, the dialog is treated as declined and
            // sends the same "0" report as the negative button.
            override fun onFinish() {
                super.onFinish()
                countTimer.cancel()
                alertDialog.dismiss()
                //自动关闭自动上报
                reportWorkStatus(
                    context,
                    checkResultBean.data.workId.toString(),
                    "0",
                    object : RequestCallback {
                        override fun onSuccess(data: String?, netTime: Long) {
                            dialogAllowed=true
                        }

                        override fun onError(startTime: Long, code: String?, msg: String?) {
                            dialogAllowed=true
                        }
                    }
                )
            }
        }

        // The timer starts after both listeners are set, and each button cancels it, so a choice
        // made in time is not followed by the automatic decline.
        countTimer.start()
    }



    /**
     * Writes the work's url, id and name before reporting, so receiveEventBus can later compare
     * last_user_url and the status-3 branch can clear them; every caller in this class passes
     * reportType "1".
     */
    fun openWorkUrl(context: Context, checkResultBean: CheckResultBean, reportType: String) {
        //保存当前工作的info。
        PreferenceUtil.put(context, "last_user_url", checkResultBean.data.url)
        PreferenceUtil.put(context, "last_user_work_id", checkResultBean.data.workId.toString())
        PreferenceUtil.put(context, "last_user_work_name", checkResultBean.data.name.toString())


        //上报工作接收状态，跳转到WebActivity开始加载url
        reportWorkStatus(this.context, checkResultBean.data.workId.toString(),
            reportType,
            object : app.api.RequestCallback {
                override fun onSuccess(data: String?, netTime: Long) {
                    dialogAllowed=true
                }
                override fun onError(startTime: Long, code: String?, msg: String?) {
                    dialogAllowed=true
                }
            })
        if (checkResultBean.data.url != null && checkResultBean.data.url != "") {
            // Assigns through the activity's intent property, so getIntent() on this activity
            // returns the WebViewActivity intent afterwards; the url travels as the "web" extra.
            intent = Intent(this.context, WebViewActivity::class.java)
            intent.putExtra("web", checkResultBean.data.url)
            IntentUtils.startAppIntent(intent) }
    }

    override fun getSensorKey(): String {
        return  sensorKey.toString()
    }
}
