/*
 * Builds a confirmation dialog with a bold title and two buttons, sized as a share of the screen
 * dimensions passed in. The init block runs initView, which inflates the layout, wires cancel to
 * dismiss the dialog and to recolor both buttons on focus change, and sets the window size.
 * Because this happens during construction, setConfirmListener can be called as soon as the object
 * exists. The back key is swallowed, so it does not close the dialog.
 */
package app.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.renrofen.assistant.R

/**
 * width and height are the actual screen size in pixels that the 1920x1080-based dialog size is
 * scaled against.
 */
class ConfirmDialog(private val mContext: Context, private val width: Int, private val height: Int) :
        Dialog(mContext, R.style.SplashDialog) {

    private lateinit var titleView: TextView;
    private lateinit var cancelButton: Button;
    private lateinit var confirmButton: Button;

    @SuppressLint("InflateParams")
    private fun initView() {
        val layoutInflater = LayoutInflater.from(mContext)

        val bodyView = layoutInflater.inflate(R.layout.newtv_search_dialog, null)

        titleView = bodyView.findViewById(R.id.alter_title)
        titleView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)

        confirmButton = bodyView.findViewById(R.id.alter_btn_ok)

        cancelButton = bodyView.findViewById(R.id.alter_btn_cancel)
        cancelButton.setOnClickListener { v -> dismissDialog(v) }
        cancelButton.setOnFocusChangeListener { v, hasFocus -> onButtonFocusChanged(v, hasFocus) }

        setContentView(bodyView)

        val attributes = window?.attributes

        // dialog size is given for a 1920x1080 screen and scaled to the actual one
        val ratioWidth = 1028
        val ratioHeight = 422

        // Example: a 1280x720 screen gives 1280/1920*1028 ≈ 685 by 720/1080*422 ≈ 281; toInt
        // truncates the fractions.
        var curWidth = width.toDouble() / 1920 * ratioWidth
        var curHeight = height.toDouble() / 1080 * ratioHeight

        attributes?.width = curWidth.toInt()
        attributes?.height = curHeight.toInt()

        window?.setAttributes(attributes)
    }

    /**
     * Empty override: pressing back while the dialog shows does nothing.
     */
    override fun onBackPressed() {

    }

    /**
     * Only cancel calls this, so cancel's focus state alone sets both colors: focused cancel turns
     * white and confirm dark, and unfocused reverses it.
     */
    private fun onButtonFocusChanged(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            cancelButton.setTextColor(Color.parseColor("#FFFFFF"))
            confirmButton.setTextColor(Color.parseColor("#1A1A1A"))
        } else {
            cancelButton.setTextColor(Color.parseColor("#1A1A1A"))
            confirmButton.setTextColor(Color.parseColor("#FFFFFF"))
        }
    }

    private fun dismissDialog(view: View) {
        dismiss()
    }

    /**
     * confirmButton is always set by then, since init runs initView. A second call replaces the
     * earlier listener, and the listener itself must dismiss the dialog if that is wanted.
     */
    fun setConfirmListener(listener: View.OnClickListener) {
        confirmButton.setOnClickListener(listener)
    }

    init {
        initView()
    }
}
