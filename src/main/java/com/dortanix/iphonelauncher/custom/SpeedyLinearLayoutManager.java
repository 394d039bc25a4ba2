package com.dortanix.iphonelauncher.custom;

import app.launcher.ui2.SmoothScroller;

import androidx.recyclerview.widget.G_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SpeedyLinearLayoutManager extends LinearLayoutManager {

    protected SpeedyLinearLayoutManager() {
        super(0);
    }

    @Override
    public final void w0(RecyclerView recyclerView, int position) {
        // Each call builds a new SmoothScroller from the RecyclerView's context and aims it at
        // position before handing it to x0.
        G_2 linearSmoothScroller =
                new SmoothScroller(recyclerView.getContext(), 0);
        linearSmoothScroller.a = position;
        x0(linearSmoothScroller);
    }
}
