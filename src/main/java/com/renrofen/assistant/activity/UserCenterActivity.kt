/*
 * Shows the user's login state and a list of VIP prices, and displays a QR code for the chosen
 * price: a payment code when a session token is stored, otherwise a device login code. initView
 * registers a receiver that finishes the screen, starts GetPayResultService, wires the price
 * adapter and loads the agreement address and the price list. Picking a price stores it in
 * selectedPrice and calls showPayQrCode, which starts a PriceRefreshTimer to request a fresh code
 * when the current one expires. Sticky EventBus events (VipBean, UserInfo) refresh that code and
 * update the header, and VipBean may also open a five-second countdown dialog. The receiver and
 * both timers are released in onDestroy.
 */
package com.renrofen.assistant.activity

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.requestAgreement
import app.api.RequestCallback
import app.api.TvApi
import app.callback.PriceCallback
import app.callback.SessionHelper
import app.callback.SessionStore
import app.dialog.CountdownDialog
import app.util.AssistantConfig
import app.util.ClickGuard
import app.util.CustomToast
import app.util.ImageDialogUtil
import app.util.IntentUtils
import app.util.JsonUtil
import app.util.JsonUtils
import app.util.NetInfoManager
import app.util.PriceFormatter
import app.util.QrCodeUtils
import app.util.SimpleCountDownTimer
import com.bumptech.glide.Glide
import com.renrofen.assistant.R
import com.renrofen.assistant.adapter.PayListRecyclerViewAdapter
import com.renrofen.assistant.bean.AgreementBean
import com.renrofen.assistant.bean.ContentCheckDTO
import com.renrofen.assistant.bean.PayQrPostBean
import com.renrofen.assistant.bean.Price
import com.renrofen.assistant.bean.PriceDTO
import com.renrofen.assistant.bean.PriceListBean
import com.renrofen.assistant.bean.PriceQrBean
import com.renrofen.assistant.bean.QrCodeInfo
import com.renrofen.assistant.bean.TerminalDTO
import com.renrofen.assistant.bean.UserInfo
import com.renrofen.assistant.bean.VipBean
import com.renrofen.assistant.databinding.ActivityUserCenterBinding
import com.renrofen.assistant.service.GetLoginService
import com.renrofen.assistant.service.GetPayResultService
import com.renrofen.assistant.utils.SpaceItemDecoration
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class UserCenterActivity : BaseActivity<ActivityUserCenterBinding>(), View.OnClickListener, View.OnFocusChangeListener {

    val mContext: Context = this
    val mActivity: AppCompatActivity = this
    private var payAdapter: PayListRecyclerViewAdapter? = null
    /**
     * The same list instance is handed to the adapter in initView, so items appended here appear
     * after notifyDataSetChanged without rebuilding the adapter.
     */
    var priceList = ArrayList<Price>()
    /**
     * Stays empty until the agreement request succeeds; onClick then shows a toast instead of
     * opening the page.
     */
    private var agreementUrl = ""
    private var exitReceiver: BroadcastReceiver? = null
    /**
     * Holds at most one live refresh timer; showPayQrCode cancels the old one before starting a
     * new one.
     */
    private var qrTimer: CountDownTimer? = null
    private var dialogTimer: CountDownTimer? = null
    /**
     * Last price picked in the list; the refresh timer and both event handlers reuse it to request
     * a new code, and do nothing while it is null.
     */
    var selectedPrice: Price? = null
    /**
     * Cleared by onResume when logged out, so the next VipBean event skips the dialog; that
     * handler then sets it back to true.
     */
    private var showDialog = true

    // Requests a new pay QR code for the selected price once the current one expires.
    class PriceRefreshTimer(private val activity: UserCenterActivity, millisInFuture: Long, countDownInterval: Long) : SimpleCountDownTimer(millisInFuture, countDownInterval) {
        override fun onFinish() {
            super.onFinish()
            // If no price has been selected yet, the expiry passes without any new request.
            activity.selectedPrice?.run {
                this@PriceRefreshTimer.activity.showPayQrCode(this)

            }
        }

        override fun onTick(millisUntilFinished: Long) {
            super.onTick(millisUntilFinished)
        }

    }

    // Counts the VIP dialog down once a second and closes it after five seconds.
    class CloseDialogTimer(
            private val counter: Ref.IntRef,
            private val dialog: CountdownDialog,
            private val activity: UserCenterActivity
    ) : SimpleCountDownTimer(5000, 1000) {
        override fun onFinish() {
            super.onFinish()
            // Cancels whatever timer the activity currently holds in dialogTimer, then closes the
            // dialog it was built with.
            activity.dialogTimer?.cancel()
            dialog.dismiss()
        }

        override fun onTick(millisUntilFinished: Long) {
            super.onTick(millisUntilFinished)
            // The counter is shared with onReceiveMsg, which starts it at 5, so each tick shows
            // one less: 4, then 3, and so on.
            counter.element--
            dialog.setCountText(counter.element.toString())
        }

    }

    @SuppressLint("SetTextI18n")
    override fun onResume() {
        super.onResume()
        // Reads the stored session on every resume, so the header reflects a login made while the
        // screen was in the background.
        if (SessionStore.getInstance(mContext).isLogin) {
            binding.linearLogin.visibility = View.VISIBLE
            binding.linearUnlogin.visibility = View.GONE
            binding.userName.text = SessionStore.getInstance(mContext).nickName

            binding.userId.text = "用户id:" + SessionStore.getInstance(mContext).userId
            if (!TextUtils.isEmpty(SessionStore.getInstance(mContext).avatar)) Glide.with(mContext).load(SessionStore.getInstance(mContext).avatar).into(binding.userIcon)
            // With no stored end time the header falls back to the promotional text.
            if (!TextUtils.isEmpty(SessionStore.getInstance(mContext).vipEndTime)) binding.userTime.text = SessionStore.getInstance(mContext).vipEndTime
            else binding.userTime.text = "订购会员尊享特权"
        } else {
            showDialog = false
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Each resource is released only if it was created, since the receiver and timers stay
        // null until initView or the first QR or VipBean result.
        exitReceiver?.run {
            unregisterReceiver(this)
        }
        qrTimer?.run {
            cancel()
        }
        dialogTimer?.run {
            cancel()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Any broadcast with the action registered below finishes this screen.
        exitReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                mActivity.finish()
            }
        }
        val intentFilter = IntentFilter()
        intentFilter.addAction("my_broadcaster_action")
        registerReceiver(exitReceiver, intentFilter)
        binding.agreement.setOnClickListener(this)
        binding.history.setOnClickListener(this)
        binding.history.onFocusChangeListener = this
        binding.agreement.onFocusChangeListener = this
        startService(Intent(mContext, GetPayResultService::class.java))
        val layoutManager = LinearLayoutManager(this)
        binding.payListRecyclerView.layoutManager = layoutManager
        // Focus starts on the price list so the remote's arrow keys move through prices first.
        binding.payListRecyclerView.requestFocus()
        binding.payListRecyclerView.addItemDecoration(SpaceItemDecoration(20))
        payAdapter = PayListRecyclerViewAdapter(this, priceList)
        binding.payListRecyclerView.adapter = payAdapter
        payAdapter!!.selectListener = object : PriceCallback {
            override fun onResult(price: Price, position: Int) {
                selectedPrice = price
                showPayQrCode(price)
                // Keeps the list edges visible: the first item scrolls the page to the top and the
                // last scrolls it to the bottom. With 3 prices, position 2 scrolls down and
                // position 1 leaves the scroll alone.
                if (position == 0) {
                    binding.scrollView.fullScroll(View.FOCUS_UP)
                } else if (priceList.size > 0 && position == priceList.size - 1) {
                    binding.scrollView.fullScroll(View.FOCUS_DOWN)
                }

            }

        }
        // Stores the address only when code is 200 and the address is present; errors are ignored,
        // leaving agreementUrl empty.
        requestAgreement("6", object : RequestCallback {
            override fun onSuccess(resultBody: String?, timeMillis: Long) {
                val agreementBean = JsonUtils.fromJson(resultBody, AgreementBean::class.java)
                if (agreementBean?.data?.address != null && agreementBean.code == 200) {
                    agreementUrl = agreementBean.data.address
                }
            }

            override fun onError(startTime: Long, code: String?, msg: String?) {
            }

        })
        loadPriceList()
    }

    /**
     * Only the first product's prices are used. They are appended without clearing priceList, so
     * each call adds to whatever is already there.
     */
    fun loadPriceList() {
        try {
            TvApi.requestProductList(object : RequestCallback {
                @SuppressLint("NotifyDataSetChanged")
                override fun onSuccess(resultBody: String?, timeMillis: Long) {
                    val priceListBean = JsonUtils.fromJson(resultBody, PriceListBean::class.java)
                    if (priceListBean?.response != null
                            && priceListBean.response.products.isNotEmpty()
                            && priceListBean.response.products[0].prices.isNotEmpty()) {
                        for (price in priceListBean.response.products[0].prices) {
                            priceList.add(price)
                        }
                    } else {
                        // With no prices, focus is taken away from the scroll areas and the list
                        // so the remote cannot land on an empty region.
                        binding.scrollView.isFocusable = false
                        binding.payListRecyclerView.isFocusable = false
                        binding.scrollViewR.isFocusable = false
                    }
                    // Runs in both branches; when nothing was added the adapter just redraws the
                    // existing list.
                    payAdapter!!.notifyDataSetChanged()
                }

                override fun onError(startTime: Long, code: String?, msg: String?) {
                }

            })
        } catch (e: Exception) {
        }
    }


    override fun onClick(v: View?) {
        // Returns early whenever ClickGuard refuses the click, so rapid repeats do nothing.
        if (!ClickGuard.isClickAllowed())
            return
        when (v?.id) {
            R.id.agreement -> {
                if (agreementUrl == "") {
                    CustomToast.showMessage(mContext, "当前协议为空")
                } else {
                    // Assigns the Activity's own intent property, so getIntent() afterwards
                    // returns this WebViewActivity intent.
                    intent = Intent(mContext, WebViewActivity::class.java)
                    intent.putExtra("welcome", true)
                    intent.putExtra("web", agreementUrl)
                    IntentUtils.startAppIntent(intent)
                }
            }
            R.id.history -> {
                val isLogin = SessionStore.getInstance(mContext).isLogin
                if (isLogin) {
                    mContext.startActivity(Intent(mContext, PayVipHistoryActivity::class.java))
                } else {
                    // Logged-out users get the login QR dialog instead of the history screen.
                    showLoginQrCode()
                }

            }
        }
    }

    /**
     * Registered only on the history and agreement Buttons in initView, which the cast relies on;
     * focused text turns white and unfocused text goes back to a translucent grey.
     */
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (hasFocus)
            (v as Button).setTextColor(Color.parseColor("#FFFFFF"))
        else
            (v as Button).setTextColor(Color.parseColor("#99E5E5E5"))
    }

    fun showLoginQrCode() {
        // Gets a device code, saves it through SessionHelper, draws its verification URI as a
        // 500x500 QR with the app logo and shows it in a dialog. The UserInfo handler dismisses
        // that dialog after login.
        TvApi.requestDeviceCode(AssistantConfig.getInstance().appKey, AssistantConfig.getInstance().deviceName, object : RequestCallback {
            override fun onSuccess(resultBody: String?, timeMillis: Long) {
                val qrCodeInfo = JsonUtil.fromJson(resultBody, QrCodeInfo::class.java)
                if (qrCodeInfo != null) {
                    SessionHelper.saveQrCodeInfo(mContext, qrCodeInfo)
                    val qrBitmap = QrCodeUtils.createQrBitmapWithLogo(qrCodeInfo.verificationUri, 500, 500, BitmapFactory.decodeResource(getResources(), R.drawable.tvassistant))
                    if (null != qrBitmap) {
                        ImageDialogUtil.show(this@UserCenterActivity, qrBitmap)
                    }
                }

            }

            override fun onError(startTime: Long, code: String?, msg: String?) {
            }

        })
    }

    private var payQrPost: PayQrPostBean? = null

    /**
     * Chooses the code by session token: without one the price is shown and a login QR fills the
     * payment slot; with one a payment order is requested for this price.
     */
    fun showPayQrCode(price: Price) {
        if (TextUtils.isEmpty(SessionStore.getInstance(mContext).token)) {
            binding.payMoney.text = PriceFormatter.formatPrice(price.priceDiscount.toString())
            TvApi.requestDeviceCode(AssistantConfig.getInstance().appKey, AssistantConfig.getInstance().deviceName, object : RequestCallback {
                override fun onSuccess(resultBody: String?, timeMillis: Long) {
                    val qrCodeInfo = JsonUtil.fromJson(resultBody, QrCodeInfo::class.java)
                    if (qrCodeInfo != null) {
                        SessionHelper.saveQrCodeInfo(mContext, qrCodeInfo)
                        val qrBitmap = QrCodeUtils.createQrBitmapWithLogo(qrCodeInfo.verificationUri, 500, 500, BitmapFactory.decodeResource(getResources(), R.drawable.tvassistant))
                        if (null != qrBitmap) {
                            runOnUiThread { binding.payQrcode.setImageBitmap(qrBitmap) }
                            // Started only after the login QR is on screen.
                            startService(Intent(this@UserCenterActivity, GetLoginService::class.java))
                        }
                    }

                }

                override fun onError(startTime: Long, code: String?, msg: String?) {
                }

            })
        } else {
            // The channel string is parsed with toInt, which throws NumberFormatException if it is
            // not numeric.
            val contentCheckDTO = ContentCheckDTO(AssistantConfig.getInstance().appKey, AssistantConfig.getInstance().appChannel.toInt())
            val priceDTO = PriceDTO(price.id, price.priceDiscount)
            val terminalDTO = TerminalDTO(NetInfoManager.getVersionName(mContext), NetInfoManager.getCompactMac(mContext))
            payQrPost = PayQrPostBean(contentCheckDTO, price.prdId, priceDTO, terminalDTO)
            TvApi.requestPayQr(SessionStore.getInstance(mContext).token, payQrPost!!, object : RequestCallback {
                @SuppressLint("NotifyDataSetChanged")
                override fun onSuccess(resultBody: String?, timeMillis: Long) {
                    val priceQrBean = JsonUtils.fromJson(resultBody, PriceQrBean::class.java)
                    // The timer is replaced only on success; a failed or empty response keeps the
                    // previous timer and image.
                    if (priceQrBean?.response != null && !TextUtils.isEmpty(priceQrBean.response.qrCodeUrl)) {
                        qrTimer?.cancel()
                        // Duration and interval are equal, so the timer just waits and then fires
                        // onFinish. For example, qrExpireTime 5 gives 5 * 59 * 1000 = 295000 ms
                        // before a new code is requested.
                        qrTimer = PriceRefreshTimer(this@UserCenterActivity, (priceQrBean.response.qrExpireTime * 59 * 1000).toLong(), (priceQrBean.response.qrExpireTime * 59 * 1000).toLong())
                        qrTimer?.start()
                        val priceQrBitmap = QrCodeUtils.createQrBitmap(priceQrBean.response.qrCodeUrl, 500, 500)
                        // The order code is kept in AssistantConfig, where other code can read it.
                        AssistantConfig.getInstance().productCode = priceQrBean.response.code
                        // The image and amount are set inside runOnUiThread, so the views are only
                        // touched on the main thread whatever thread the callback runs on.
                        runOnUiThread {
                            binding.payQrcode.setImageBitmap(priceQrBitmap)
                            binding.payMoney.text = PriceFormatter.formatPrice(price.priceDiscount.toString())
                        }

                    }
                }

                override fun onError(startTime: Long, code: String?, msg: String?) {

                }

            })
        }
    }


    /**
     * Sticky, so the last VipBean posted is delivered again when this screen subscribes. bean!!
     * throws if a null event arrives.
     */
    @SuppressLint("SetTextI18n")
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN, priority = 1)
    fun onReceiveMsg(bean: VipBean?) {
        // Membership changed, so the payment code for the current price is requested again.
        selectedPrice?.run {
            showPayQrCode(this)
        }
        // A single trial entry shows the trial end, or the expired text when expireFlag is false.
        // Only the part of expireTime before the first space is shown.
        if (bean!!.response.size == 1 && bean.response[0].prdAlias == "SCREEN_TRIAL_VIP") {
            if (bean.response[0].expireFlag) {
                binding.userTime.text = "会员试用有效期至:" + bean.response[0].expireTime.split(" ")[0]
            } else {
                binding.userTime.text = "会员已过期"
            }
        } else if (bean.response.isEmpty()) {
            binding.userTime.text = "订购会员尊享特权"
        } else {
            // For mixed entries, each SCREEN_TOOL_VIP entry overwrites the text, so the last one
            // wins. If none matches, the header keeps its previous text.
            for (i in bean.response.indices) {
                if (bean.response[i].prdAlias == "SCREEN_TOOL_VIP") {
                    if (bean.response[i].expireFlag) {
                        binding.userTime.text = "会员有效期至:" + bean.response[i].expireTime.split(" ")[0]
                    } else {
                        binding.userTime.text = "会员已过期"
                    }

                }
            }
        }
        val dm = resources.displayMetrics
        var w_screen = dm.widthPixels
        var h_screen = dm.heightPixels
        // Falls back to 1080x1920 when the display reports zero for a dimension.
        if (w_screen == 0) w_screen = 1080
        if (h_screen == 0) h_screen = 1920
        // IntRef lets the timer decrement a counter that the dialog text follows across ticks.
        val counter = Ref.IntRef()
        counter.element = 5
        val dialog = CountdownDialog(mContext, w_screen, h_screen, SessionStore.getInstance(mContext).vipEndTime)
        dialogTimer = CloseDialogTimer(counter, dialog, this)
        // The timer starts before show, and a failure to show the dialog is swallowed so the
        // handler still resets showDialog.
        if (showDialog) {
            dialogTimer?.run {
                start()
                try {
                    dialog.show()
                } catch (e: Exception) {
                }
            }
        }
        showDialog = true
    }

    /**
     * Sticky and delivered on the main thread after login. It closes the login QR dialog and
     * requests a payment code now that a token exists.
     */
    @SuppressLint("SetTextI18n")
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN, priority = 1)
    fun onReceiveMsg(userInfo: UserInfo) {
        ImageDialogUtil.dismiss()
        selectedPrice?.run {
            showPayQrCode(this)
        }
        binding.linearLogin.visibility = View.VISIBLE
        binding.linearUnlogin.visibility = View.GONE
        // The nickname is passed through NetInfoManager.ellipsize with a limit of 28, unlike
        // onResume, which shows it in full.
        binding.userName.text = NetInfoManager.ellipsize(SessionStore.getInstance(mContext).nickName, 28)
        binding.userId.text = "用户id:" + userInfo.sensitiveIdCard
        if (!TextUtils.isEmpty(SessionStore.getInstance(mContext).avatar)) Glide.with(mContext).load(SessionStore.getInstance(mContext).avatar).into(binding.userIcon)

    }

}
