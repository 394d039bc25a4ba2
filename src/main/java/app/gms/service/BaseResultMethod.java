/*
 * Abstract API method whose failed result is the failure Status itself.
 */
package app.gms.service;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public abstract class BaseResultMethod extends ApiCallMethod {
   /**
    * Status implements Result, so it is returned unchanged, and final stops subclasses from
    * changing how failures are reported.
    */
   @Override
   public final Result createFailedResult(Status status) {
      return status;
   }

   public BaseResultMethod(Api grandCross, GoogleApiClient apiClient) {
      super(grandCross, apiClient);
   }
}
