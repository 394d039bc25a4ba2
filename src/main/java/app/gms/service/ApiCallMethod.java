/*
 * Abstract base for a Google Play services API method call that hands its Api and GoogleApiClient
 * to the library's ApiMethodImpl.
 */
package app.gms.service;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.BaseImplementation;

public abstract class ApiCallMethod extends BaseImplementation.ApiMethodImpl {
   public ApiCallMethod(Api api, GoogleApiClient apiClient) {
      super(api, apiClient);
   }
}
