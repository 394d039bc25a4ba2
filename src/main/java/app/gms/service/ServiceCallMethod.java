/*
 * Concrete API method that, on execution, asks the connected service to run zae and reply through
 * a StatusCallback wrapping this method.
 */
package app.gms.service;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.service.zah;
import com.google.android.gms.common.internal.service.zal;

public final class ServiceCallMethod extends BaseResultMethod {
   /**
    * The casts require a zah client whose service is a zal, and any other client type throws
    * ClassCastException.
    */
   @Override
   public final void doExecute(Api.AnyClient anyClient) throws RemoteException {
      ((zal)((zah)anyClient).getService()).zae(new StatusCallback(this));
   }

   public ServiceCallMethod(Api api, GoogleApiClient apiClient) {
      super(api, apiClient);
   }
}
