package app.topics;

import android.adservices.topics.GetTopicsRequest;
import android.adservices.topics.TopicsManager;

import app.compat.ApiHelper;
import y4.i_2;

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
                i_2.e(topicsRequestInfo, "request");
                GetTopicsRequest build = ApiHelper.newTopicsRequestBuilder().setAdsSdkName(topicsRequestInfo.adsSdkName).setShouldRecordObservation(topicsRequestInfo.shouldRecordObservation).build();
                i_2.d(build, "Builder()\n            .s…ion)\n            .build()");
                return build;

            default:
                return super.buildRequest(topicsRequestInfo);
        }
    }
}
