/*
 * Places an adapter in a vertical RecyclerView as the activity's content and forces a fixed 1080
 * by 4000 pixel layout, so rows are bound without waiting for a frame, then reads a row's view or
 * its TextView text by position.
 */
package com.allefen;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Shows an adapter in a list of a running activity, laid out so that every row is bound.
 */
public class RecyclerViews {

    public static RecyclerView show(Activity activity, RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        layout(list);
        return list;
    }

    public static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
    }

    public static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for a row outside the laid-out area, which
        // makes this dereference throw, so the rows being read must fit within 4000 pixels.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static String text(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }
}
