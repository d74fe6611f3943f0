/*
 * Presents update details from the shared AssistantConfig update info, namely the version name,
 * package size and description, with confirm and cancel buttons and a progress bar. initView runs
 * in the init block, so that update info must be filled before construction. Callers attach both
 * button actions, switch between the button layout and the progress bar with showProgress and
 * showContent, and feed progress through setProgress. Neither button dismisses the dialog on its
 * own, and the back key is ignored.
 */
package app.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import app.util.AssistantConfig
import com.renrofen.assistant.R

class UpdateDialog(private val mContext: Context, private val width: Int, private val height: Int) :
        Dialog(mContext, R.style.SplashDialog) {

    private lateinit var versionView: TextView;
    private lateinit var sizeView: TextView;
    private lateinit var descriptionView: TextView;
    private lateinit var progressBar: ProgressBar
    private lateinit var confirmButton: Button;
    private lateinit var cancelButton: Button;
    private lateinit var contentLayout: LinearLayout;

    private fun onButtonFocusChanged(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            cancelButton.setTextColor(Color.parseColor("#FFFFFF"))
            confirmButton.setTextColor(Color.parseColor("#1A1A1A"))
        } else {
            cancelButton.setTextColor(Color.parseColor("#1A1A1A"))
            confirmButton.setTextColor(Color.parseColor("#FFFFFF"))
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the hidden view's space, so switching between content and
     * progress does not shift the layout.
     */
    fun showProgress() {
        contentLayout?.visibility = View.INVISIBLE
        progressBar?.visibility = View.VISIBLE
    }

    /**
     * Picks the largest 1024-based unit the size reaches. Examples: 1536 gives 1.5 KB, 157286400
     * gives 150 MB (above 100, so no decimal), and 5368709120 gives 5.0 GB. Exactly 1024 fails the
     * strict > test and prints 1024 B. String.format uses the default locale, so the decimal mark
     * can vary.
     */
    fun formatSize(size: Long): String {
        return if (size >= 1024 * 1024 * 1024) {
            String.format("%.1f GB", size.toFloat() / (1024 * 1024 * 1024))
        } else if (size >= 1024 * 1024) {
            var sizeMb = size.toFloat() / (1024 * 1024)
            String.format(if (sizeMb > 100) "%.0f MB" else "%.1f MB", sizeMb)
        } else if (size > 1024) {
            var sizeKb = size.toFloat() / 1024
            String.format(if (sizeKb > 100) "%.0f KB" else "%.1f KB", sizeKb)
        } else {
            String.format("%d B", size)
        }
    }

    /**
     * Reverse of showProgress: the content returns and the bar is hidden but keeps its space.
     */
    fun showContent() {
        contentLayout?.visibility = View.VISIBLE
        progressBar?.visibility = View.INVISIBLE
    }

    @SuppressLint("InflateParams")
    private fun initView() {
        val layoutInflater = LayoutInflater.from(mContext)

        val bodyView = layoutInflater.inflate(R.layout.dialog_progress, null)

        versionView = bodyView.findViewById(R.id.versionName)
        // The text views take their values from updateInfo once, at construction. Later changes to
        // it are not shown.
        versionView.text = "V" + AssistantConfig.getInstance().updateInfo.versionName

        sizeView = bodyView.findViewById(R.id.updateMemory)
        sizeView.text = formatSize(AssistantConfig.getInstance().updateInfo.packageSize.toLong())

        descriptionView = bodyView.findViewById(R.id.description)
        // With no description, the view keeps whatever text the layout gives it.
        if (AssistantConfig.getInstance().updateInfo.versionDescription != null) {
            descriptionView.text = AssistantConfig.getInstance().updateInfo.versionDescription
        }

        progressBar = bodyView.findViewById(R.id.idProgress)

        contentLayout = bodyView.findViewById(R.id.buttonLinear)

        confirmButton = bodyView.findViewById(R.id.alter_btn_ok)
        // Confirm starts focused, so the cancel focus listener below first fires when focus moves
        // to cancel.
        confirmButton.requestFocus()

        cancelButton = bodyView.findViewById(R.id.alter_btn_cancel)
        // Only cancel has a focus listener. Its gaining focus makes it white and confirm dark;
        // losing focus reverses this.
        cancelButton.setOnFocusChangeListener { v, hasFocus -> onButtonFocusChanged(v, hasFocus) }

        setContentView(bodyView)

        val attributes = window?.attributes

        // dialog size is given for a 1920x1080 screen and scaled to the actual one
        val ratioWidth = 1028
        val ratioHeight = 660

        // For example, 1280x720 gives about 685x440, and 1920x1080 gives exactly 1028x660.
        var curWidth = width.toDouble() / 1920 * ratioWidth
        var curHeight = height.toDouble() / 1080 * ratioHeight

        attributes?.width = curWidth.toInt()
        attributes?.height = curHeight.toInt()

        window?.setAttributes(attributes)
    }

    override fun onBackPressed() {

    }

    /**
     * Until this is called, cancel has no click handler and a click does nothing.
     */
    fun setCancelListener(listener: View.OnClickListener) {
        cancelButton.setOnClickListener(listener)
    }

    fun setConfirmListener(listener: View.OnClickListener) {
        confirmButton.setOnClickListener(listener)
    }

    /**
     * ProgressBar clamps the value to its range. The bar is visible only after showProgress.
     */
    fun setProgress(progress: Int) {
        progressBar.progress = progress
    }

    init {
        initView()
    }
}
