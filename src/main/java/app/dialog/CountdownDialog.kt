package app.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import com.renrofen.assistant.R
import com.renrofen.assistant.databinding.BuySuccessDialogBinding

/**
 * Tells the user the purchase went through and until when the VIP lasts. The caller counts down
 * with setCountText and dismisses it; cancel closes it at once. Back is ignored.
 */
class CountdownDialog(private val mContext: Context, private val width: Int, private val height: Int,
                      private val vipEndTime: String?) : Dialog(mContext, R.style.SplashDialog) {

    private lateinit var binding: BuySuccessDialogBinding

    private fun initView() {
        binding = BuySuccessDialogBinding.inflate(LayoutInflater.from(mContext))

        binding.endTime.text = vipEndTime

        binding.alterBtnCancel.setOnClickListener { dismiss() }
        // Key navigation starts on cancel.
        binding.alterBtnCancel.requestFocus()

        setContentView(binding.root)

        val attributes = window?.attributes

        // dialog size is given for a 1920x1080 screen and scaled to the actual one
        val ratioWidth = 1028
        val ratioHeight = 660

        val curWidth = width.toDouble() / 1920 * ratioWidth
        val curHeight = height.toDouble() / 1080 * ratioHeight

        attributes?.width = curWidth.toInt()
        attributes?.height = curHeight.toInt()

        window?.setAttributes(attributes)
    }

    override fun onBackPressed() {

    }

    fun setCountText(count: String) {
        binding.countTime.text = count
    }

    init {
        initView()
    }
}
