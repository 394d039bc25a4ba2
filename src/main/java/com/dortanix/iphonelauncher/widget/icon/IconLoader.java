package com.dortanix.iphonelauncher.widget.icon;

import android.content.Context;
import android.os.Handler;

import com.dortanix.iphonelauncher.R;
import com.dortanix.iphonelauncher.utils.PathIconData;

import java.util.ArrayList;

/**
 * Builds the icons offered for a countdown or conversation widget off the main thread: the
 * widget's heart path once in each of the standard colours. The list is posted as the message's
 * obj.
 */
public final class IconLoader implements Runnable {
    public final Context context;
    public final Handler handler;

    public IconLoader(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    @Override
    public final void run() {
        ArrayList icons = new ArrayList();
        for (int color : this.context.getResources().getIntArray(R.array.standard_gradients)) {
            icons.add(new PathIconData(color));
        }
        Handler handler = this.handler;
        handler.sendMessage(handler.obtainMessage(0, icons));
    }
}
