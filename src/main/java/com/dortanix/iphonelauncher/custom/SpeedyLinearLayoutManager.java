package com.dortanix.iphonelauncher.custom;

import app.launcher.ui2.SmoothScroller;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SpeedyLinearLayoutManager extends LinearLayoutManager {

    protected SpeedyLinearLayoutManager() {
        // The context is not used by LinearLayoutManager; 0 is horizontal.
        super(null, 0, false);
    }

    @Override
    public final void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // Each call builds a new SmoothScroller from the RecyclerView's context and aims it at
        // position before handing it to startSmoothScroll.
        LinearSmoothScroller linearSmoothScroller =
                new SmoothScroller(recyclerView.getContext(), 0);
        linearSmoothScroller.setTargetPosition(position);
        startSmoothScroll(linearSmoothScroller);
    }
}
