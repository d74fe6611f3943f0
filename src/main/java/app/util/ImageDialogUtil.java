/*
 * Shows a bitmap in a rounded image view inside a dialog that closes on an outside touch. The
 * static field keeps only the latest dialog, so dismiss closes that one, and show does not close
 * an earlier one.
 */
package app.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.makeramen.roundedimageview.RoundedImageView;

public class ImageDialogUtil {

    public static Dialog dialog;

    public static void show(Context context, Bitmap bitmap) {

        dialog = new Dialog(context);
        View contentView = View.inflate(context, 2131427387, null);
        RoundedImageView riv = contentView.findViewById(2131230960);

        riv.setImageBitmap(bitmap);

        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    public static void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

}
