package com.zenmeren.cast.com.webview;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zenmeren.cast.com.R;

public class MovableFloatingActionButton extends FloatingActionButton implements View.OnTouchListener {
    private static final float CLICK_DRAG_TOLERANCE = 10;
    private float downRawX;
    private float downRawY;
    private float dX;
    private float dY;
    private float percentageX;
    private float percentageY;
    private SharedPreferences sp;


    public MovableFloatingActionButton(Context context) {
        super(context);
        init(context);
    }

    public MovableFloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MovableFloatingActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        sp = context.getSharedPreferences("zenmeren", Context.MODE_PRIVATE);
        setOnTouchListener(this);
    }

    public float getPercentageX() {
        return percentageX;
    }

    public float getPercentageY() {
        return percentageY;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            findViewById(R.id.fab).getForeground().setAlpha(255);
        }
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                dX = view.getX() - downRawX;
                dY = view.getY() - downRawY;
                return true;
            case MotionEvent.ACTION_MOVE:
                int viewWidth = view.getWidth();
                int viewHeight = view.getHeight();

                View viewParent = (View) view.getParent();
                int parentWidth = viewParent.getWidth();
                int parentHeight = viewParent.getHeight();

                float newX = event.getRawX() + dX;
                newX = Math.max(layoutParams.leftMargin, newX);
                newX = Math.min(parentWidth - viewWidth - layoutParams.rightMargin, newX);
                percentageX = newX / (parentWidth - viewWidth);

                float newY = event.getRawY() + dY;
                newY = Math.max(layoutParams.topMargin, newY);
                newY = Math.min(parentHeight - viewHeight - layoutParams.bottomMargin, newY);
                percentageY = newY / (parentHeight - viewHeight);

                sp.edit().putFloat("percentageX",percentageX).apply();
                sp.edit().putFloat("percentageY",percentageY).apply();
                sp.edit().putFloat("newX",newX).apply();
                sp.edit().putFloat("newY",newY).apply();

                view.animate()
                        .x(newX)
                        .y(newY)
                        .setDuration(0)
                        .start();

                return true;

            case MotionEvent.ACTION_UP:
                float upRawX = event.getRawX();
                float upRawY = event.getRawY();

                float upDX = upRawX - downRawX;
                float upDY = upRawY - downRawY;

                if (Math.abs(upDX) < CLICK_DRAG_TOLERANCE && Math.abs(upDY) < CLICK_DRAG_TOLERANCE) { // A click

                    return performClick();
                } else { // A drag

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        findViewById(R.id.fab).getForeground().setAlpha(128);
                    }
                    return true;
                }

            default:

                return super.onTouchEvent(event);
        }

    }

    public void setPercentageX(float percentageX) {
        this.percentageX = percentageX;
    }

    public void setPercentageY(float percentageY) {
        this.percentageY = percentageY;
    }

}
