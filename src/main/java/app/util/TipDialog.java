/*
 * Shows a message in a dialog with a transparent window background. The message goes into the view
 * with id time, which takes focus and closes the dialog when clicked. The static field keeps only
 * the latest dialog, so dismiss closes that one.
 */
package app.util;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.renrofen.assistant.R;

public class TipDialog {

    public static Dialog dialog;

    public static void show(Context context, String message) {

        dialog = new Dialog(context);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        View contentView = View.inflate(context, 2131427391, null);

        ((TextView) contentView.findViewById(R.id.time)).setText(message);
        contentView.findViewById(R.id.time).requestFocus();
        contentView.findViewById(R.id.time).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TipDialog.dismiss();
            }
        });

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
