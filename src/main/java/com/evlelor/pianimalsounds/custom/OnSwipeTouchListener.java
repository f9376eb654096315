/*
 * Feeds every touch on the view to a GestureDetector. The detector's fling callback decides
 * between left and right and calls an empty hook, which subclasses override.
 */
package com.evlelor.pianimalsounds.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Turns a horizontal fling on a view into onSwipeLeft or onSwipeRight.
 */
public class OnSwipeTouchListener implements View.OnTouchListener {

    /**
     * Minimum horizontal travel, in pixels, for a fling to count.
     */
    public static final int SWIPE_THRESHOLD = 100;
    /**
     * Minimum horizontal fling speed, in pixels per second.
     */
    public static final int SWIPE_VELOCITY_THRESHOLD = 100;
    public final GestureDetector gestureDetector;

    public OnSwipeTouchListener(Context context) {
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down event keeps the detector receiving the rest of the gesture;
                // without it onFling would not fire.
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // The first event can be missing, and such a fling is ignored.
                if (e1 == null) {
                    return false;
                }
                float diffX = e2.getX() - e1.getX();
                float diffY = e2.getY() - e1.getY();
                // Horizontal movement must outweigh vertical and pass both thresholds. With diffX
                // 150, diffY 40 and velocityX 300 the listener calls onSwipeRight, and with diffX
                // -150 and the same other values it calls onSwipeLeft. A diffX of 90 does nothing.
                if (Math.abs(diffX) > Math.abs(diffY) && Math.abs(diffX) > SWIPE_THRESHOLD
                        && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                    if (diffX > 0) {
                        onSwipeRight();
                    } else {
                        onSwipeLeft();
                    }
                    return true;
                }
                return false;
            }
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Returns the detector's answer, which is true for the down event, so the view consumes
        // the gesture from its start.
        return gestureDetector.onTouchEvent(event);
    }

    public void onSwipeLeft() {
    }

    public void onSwipeRight() {
    }
}
