/*
 * Service callback that turns an integer status code into a Status and stores it in the
 * ResultHolder, which completes the pending call.
 */
package app.gms.service;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.common.internal.service.zaa;

public final class StatusCallback extends zaa {

    public final BaseImplementation.ResultHolder resultHolder;

    public StatusCallback(BaseImplementation.ResultHolder resultHolder) {
        this.resultHolder = resultHolder;
    }

    @Override
    public final void zab(int status) {
        // For example, a code of 8 becomes new Status(8) and is delivered as is.
        Status stat = new Status(status);
        resultHolder.setResult(stat);
    }

}
