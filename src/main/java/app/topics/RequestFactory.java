package app.topics;

import android.adservices.topics.GetTopicsRequest;
import android.adservices.topics.GetTopicsResponse;
import android.adservices.topics.TopicsManager;
import android.os.OutcomeReceiver;

import java.util.ArrayList;
import java.util.List;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * Asks the platform TopicsManager (API 33 and above) for the caller's topics, as the ads-adservices
 * TopicsManagerImplCommon does. TopicsRequestFactory builds the request for newer extensions.
 */
public class RequestFactory {
    public final TopicsManager manager;

    public RequestFactory(TopicsManager manager) {
        this.manager = manager;
    }

    /**
     * The base request carries only the SDK name; the observation flag needs a newer extension.
     */
    public GetTopicsRequest buildRequest(TopicsRequestInfo topicsRequestInfo) {
        return new GetTopicsRequest.Builder().setAdsSdkName(topicsRequestInfo.adsSdkName).build();
    }

    /**
     * The suspending topics call. The first run sends the request and suspends; the platform's
     * answer resumes the continuation, whose invokeSuspend comes back here with the response in
     * its result and turns it into a TopicList.
     */
    public static Object requestTopics(RequestFactory owner, TopicsRequestInfo request, Continuation continuation) {
        TopicsContinuation state;
        if (continuation instanceof TopicsContinuation && (((TopicsContinuation) continuation).stateBits & Integer.MIN_VALUE) != 0) {
            state = (TopicsContinuation) continuation;
            state.stateBits -= Integer.MIN_VALUE;
        } else {
            state = new TopicsContinuation(owner, continuation);
        }
        Object result = state.result;
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (state.stateBits) {
            case 0:
                ResultKt.throwOnFailure(result);
                state.manager = owner;
                state.stateBits = 1;
                SafeContinuation reply = new SafeContinuation(IntrinsicsKt.intercepted(state));
                owner.manager.getTopics(owner.buildRequest(request), Runnable::run, new OutcomeReceiver<GetTopicsResponse, Exception>() {
                    @Override
                    public void onResult(GetTopicsResponse response) {
                        reply.resumeWith(response);
                    }

                    @Override
                    public void onError(Exception error) {
                        reply.resumeWith(ResultKt.createFailure(error));
                    }
                });
                result = reply.getOrThrow();
                if (result == suspended) {
                    return suspended;
                }
                break;
            case 1:
                owner = state.manager;
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        List topics = new ArrayList();
        for (android.adservices.topics.Topic topic : ((GetTopicsResponse) result).getTopics()) {
            topics.add(new Topic(topic.getTaxonomyVersion(), topic.getModelVersion(), topic.getTopicId()));
        }
        return new TopicList(topics);
    }
}
