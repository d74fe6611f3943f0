/*
 * Shows a QR code for the membership link by rendering qrCodeUrl as a 500 by 500 bitmap into the
 * vipCode image when the view is set up.
 */
package com.renrofen.assistant.activity

import android.graphics.Bitmap
import android.os.Bundle

import com.renrofen.assistant.databinding.ActivityMemberBinding

import app.util.QrCodeUtils

class MemberActivity : BaseActivity<ActivityMemberBinding>() {

    /**
     * Read only once, in initView, so changing it afterwards does not redraw the code.
     */
    var qrCodeUrl = "https://member.example/vip";

    override fun initView(savedInstanceState: Bundle?) {
        val qrCodeBitmap: Bitmap? = QrCodeUtils.createQrBitmap(qrCodeUrl, 500, 500)
        binding.vipCode.setImageBitmap(qrCodeBitmap)
    }
}
