package com.renrofen.assistant.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatButton;

/**
 * A button whose left drawable and text are drawn centred together: both are laid out from the
 * left, then the canvas is moved right by half the free width.
 */
public class DrawableLeftCenterButton extends AppCompatButton {

    public DrawableLeftCenterButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float bodyWidth = getPaint().measureText(getText().toString());
        Drawable left = getCompoundDrawables()[0];
        if (left != null) {
            bodyWidth += left.getBounds().width() + getCompoundDrawablePadding();
        }
        canvas.save();
        canvas.translate((getWidth() - bodyWidth) / 2 - getPaddingLeft(), 0);
        super.onDraw(canvas);
        canvas.restore();
    }
}
