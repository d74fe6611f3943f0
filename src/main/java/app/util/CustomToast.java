/*
 * Shows a centred custom toast with a line of text and an optional spinning icon. Only one toast
 * is kept, in a static field: each call cancels it, inflates a fresh view and shows the new one,
 * so a new message replaces the one on screen. showWithIcon picks the duration and the icon. The
 * overridden cancel and show swallow any exception the platform throws.
 */
package app.util;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

public class CustomToast extends Toast {

    public static CustomToast instance;
    /**
     * Points into the most recently inflated view; showWithIcon relies on createToast having set
     * it just before.
     */
    public static ImageView mImageView;

    public static void showMessage(Context context, CharSequence text) {
        showWithIcon(context, text, Toast.LENGTH_SHORT, -1);
    }

    public CustomToast(Context context) {
        super(context);
    }

    public static void cancelCurrent() {
        if (instance != null) {
            instance.cancel();
        }
    }

    public static void createToast(Context context, CharSequence msg) {
        try {
            // The previous toast is cancelled before the field is overwritten, since after that it
            // can no longer be reached.
            cancelCurrent();
            instance = new CustomToast(context);
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View toastView = inflater.inflate(2131427469, null);
            mImageView = toastView.findViewById(2131231231);
            TextView mTextView = toastView.findViewById(2131231232);
            mTextView.setText(msg);
            instance.setView(toastView);
            // Centred, then moved 400 pixels down.
            instance.setGravity(Gravity.CENTER, 0, 400);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showWithIcon(Context context, CharSequence text, int duration, int iconType) {
        createToast(context, text);
        // Any duration other than LENGTH_LONG shows short; showMessage passes LENGTH_SHORT.
        if (duration == Toast.LENGTH_LONG) {
            instance.setDuration(Toast.LENGTH_LONG);
        } else {
            instance.setDuration(Toast.LENGTH_SHORT);
        }

        // -1 hides the icon. 0 selects one drawable and every other value selects the second, and
        // a shown icon makes one full turn about its vertical axis over 1700 ms.
        if (iconType == -1) {
            mImageView.setVisibility(View.GONE);
        } else {
            if (iconType == 0) {
                mImageView.setBackgroundResource(2131165376);
            } else {
                mImageView.setBackgroundResource(2131165375);
            }
            mImageView.setVisibility(View.VISIBLE);
            ObjectAnimator.ofFloat(mImageView, "rotationY", 0.0F, 360.0F).setDuration(1700).start();
        }
        instance.show();
    }


    @Override
    public void cancel() {
        try {
            super.cancel();
        } catch (Exception e) {
        }
    }

    @Override
    public void show() {
        try {
            super.show();
        } catch (Exception e) {
        }
    }

}
