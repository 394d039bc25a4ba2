/*
 * RequestFactory variant whose buildRequest depends on kind. Kind 1 builds an Android AdServices
 * GetTopicsRequest from a TopicsRequestInfo. Every other kind uses the superclass request.
 */
package app.topics;

import android.adservices.topics.GetTopicsRequest;
import android.adservices.topics.TopicsManager;

import kotlin.jvm.internal.Intrinsics;

public final class TopicsRequestFactory extends RequestFactory {
    public final int kind;

    public TopicsRequestFactory(TopicsManager manager, int statusCode) {
        super(manager);
        this.kind = statusCode;
    }

    @Override
    public GetTopicsRequest buildRequest(TopicsRequestInfo topicsRequestInfo) {
        switch (this.kind) {
            case 1:
                Intrinsics.checkNotNullParameter(topicsRequestInfo, "request");
                // Copies the SDK name and the record-observation flag from the request info into
                // the platform builder.
                GetTopicsRequest build = new GetTopicsRequest.Builder().setAdsSdkName(topicsRequestInfo.adsSdkName).setShouldRecordObservation(topicsRequestInfo.shouldRecordObservation).build();
                Intrinsics.checkNotNullExpressionValue(build, "Builder()\n            .s…ion)\n            .build()");
                return build;

            default:
                // Any kind other than 1 keeps the superclass behaviour.
                return super.buildRequest(topicsRequestInfo);
        }
    }
}
