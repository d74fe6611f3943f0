/*
 * Asks the viewer whether to receive and display a work that a named user is publishing to this
 * screen. initView, run from the init block, builds the escaped message, sets button recoloring on
 * focus, gives the positive button initial focus and scales the window. The caller supplies both
 * the accept and reject actions through setPositiveListener and setNegativeListener. No button
 * here dismisses the dialog by itself, so those listeners must do so where needed, and the back
 * key is ignored.
 */
package app.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.renrofen.assistant.R

class WorkReceiveDialog(private val mContext: Context, private val width: Int, private val height: Int,
                        private val user: String, private val works: String, worksId: String) : Dialog(mContext, R.style.SplashDialog) {

    private lateinit var messageView: TextView;
    private lateinit var positiveButton: Button;
    private lateinit var negativeButton: Button;


    /**
     * Driven only by the negative button's focus. Gaining it makes negative white and positive
     * dark, and losing it swaps them back.
     */
    private fun onButtonFocusChanged(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            negativeButton.setTextColor(Color.parseColor("#FFFFFF"))
            positiveButton.setTextColor(Color.parseColor("#1A1A1A"))
        } else {
            negativeButton.setTextColor(Color.parseColor("#1A1A1A"))
            positiveButton.setTextColor(Color.parseColor("#FFFFFF"))
        }
    }

    @SuppressLint("InflateParams")
    private fun initView() {
        val layoutInflater = LayoutInflater.from(mContext)

        val bodyView = layoutInflater.inflate(R.layout.dialog_works, null)

        messageView = bodyView.findViewById(R.id.userName)
        // The user and work names are HTML-escaped so that their characters cannot alter the font
        // markup around them.
        messageView.text = Html.fromHtml("<font color='#1B7ED9'>${TextUtils.htmlEncode(user)}</font>正在该屏幕发布作品<font color='#1B7ED9'>${TextUtils.htmlEncode(works)}</font>请选择是否接收并展示该作品？")

        positiveButton = bodyView.findViewById(R.id.alter_btn_ok)
        negativeButton = bodyView.findViewById(R.id.alter_btn_cancel)
        // Unlike the prompts that dismiss on cancel, the negative button gets only a focus
        // listener here, and its click behavior comes solely from setNegativeListener.
        negativeButton.setOnFocusChangeListener { v, hasFocus -> onButtonFocusChanged(v, hasFocus) }

        // Starting focus on the positive button means the negative focus listener first fires when
        // focus moves onto it.
        positiveButton.requestFocus()

        setContentView(bodyView)

        val attributes = window?.attributes

        // dialog size is given for a 1920x1080 screen and scaled to the actual one
        val ratioWidth = 1028
        val ratioHeight = 660

        // A 1280x720 screen yields about 685x440 here, since 720/1080*660 = 440.
        var curWidth = width.toDouble() / 1920 * ratioWidth
        var curHeight = height.toDouble() / 1080 * ratioHeight

        attributes?.width = curWidth.toInt()
        attributes?.height = curHeight.toInt()

        window?.setAttributes(attributes)
    }

    override fun onBackPressed() {

    }

    /**
     * This is the only click handler the negative button gets, and a later call replaces an
     * earlier one.
     */
    fun setNegativeListener(listener: View.OnClickListener) {
        negativeButton.setOnClickListener(listener)
    }

    fun setPositiveListener(listener: View.OnClickListener) {
        positiveButton.setOnClickListener(listener)
    }


    init {
        initView()
    }
}
