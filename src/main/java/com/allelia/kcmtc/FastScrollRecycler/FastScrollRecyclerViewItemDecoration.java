/*
 * Draws an index strip of letters down the right edge of a RecyclerView and scrolls the list when
 * the strip is touched. The letters are the sorted keys of the adapter's map, rebuilt on every
 * draw and every touch, and each key's value is the adapter position to jump to. onDrawOver
 * installs the touch listener the first time it runs, then lays the letters out in equal bands
 * over the view's height; scrollTo maps a touch height back onto those same bands.
 */
package com.allelia.kcmtc.FastScrollRecycler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TreeSet;

/**
 * Draws the letters of the adapter's getMapIndex down the right edge of the list; touching a
 * letter scrolls the list to the position the map gives for it.
 */
public class FastScrollRecyclerViewItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Pixels per dp, read once; the strip width and the text size cap both scale by it.
     */
    private final float density;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean touchListenerAdded = false;

    public FastScrollRecyclerViewItemDecoration(Context context) {
        density = context.getResources().getDisplayMetrics().density;
        paint.setColor(Color.DKGRAY);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    private HashMap<String, Integer> mapIndex(RecyclerView parent) {
        // The adapter must implement FastScrollRecyclerViewInterface, or this cast throws.
        return ((FastScrollRecyclerViewInterface) parent.getAdapter()).getMapIndex();
    }

    private List<String> letters(RecyclerView parent) {
        HashMap<String, Integer> map = mapIndex(parent);
        // TreeSet puts the keys in String order, so drawing and scrollTo agree on which band holds
        // which letter; a null map yields an empty list, so nothing is drawn and touches are not
        // claimed.
        return map == null ? new ArrayList<>() : new ArrayList<>(new TreeSet<>(map.keySet()));
    }

    private float stripWidth() {
        return 24 * density;
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (!touchListenerAdded) {
            parent.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
                @Override
                public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                    // Only a down press inside the strip that finds a letter is claimed; the rest
                    // of that gesture then goes to onTouchEvent, so dragging keeps scrolling.
                    return e.getAction() == MotionEvent.ACTION_DOWN && e.getX() >= rv.getWidth() - stripWidth() && scrollTo(rv, e.getY());
                }

                @Override
                public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                    scrollTo(rv, e.getY());
                }
            });
            touchListenerAdded = true;
        }
        List<String> letters = letters(parent);
        if (letters.isEmpty()) {
            return;
        }
        float section = (float) parent.getHeight() / letters.size();
        // Example: height 1040 px, 26 letters and density 2 give bands of 40 px; 0.8 × 40 = 32
        // exceeds the 28 px cap, so text is 28 px and the first baseline sits at (40 + 28) / 2 =
        // 34.
        paint.setTextSize(Math.min(section * 0.8f, 14 * density));
        for (int i = 0; i < letters.size(); i++) {
            c.drawText(letters.get(i), parent.getWidth() - stripWidth() / 2,
                    section * i + (section + paint.getTextSize()) / 2, paint);
        }
    }

    // Scrolls to the letter drawn at height y; false when there is no letter to go to.
    private boolean scrollTo(RecyclerView rv, float y) {
        List<String> letters = letters(rv);
        if (letters.isEmpty()) {
            return false;
        }
        // Inverse of the drawing bands, clamped to the first and last letter: y = 520 in a 1040 px
        // view with 26 letters gives index 13; the layout manager must be a LinearLayoutManager,
        // and offset 0 puts that item at the top.
        int i = Math.max(0, Math.min(letters.size() - 1, (int) (y * letters.size() / rv.getHeight())));
        ((LinearLayoutManager) rv.getLayoutManager()).scrollToPositionWithOffset(mapIndex(rv).get(letters.get(i)), 0);
        return true;
    }
}
