/*
 * Holds suspended state for RequestFactory.requestTopics. When resumed, it records the result,
 * sets the sign bit of stateBits and calls requestTopics again with this continuation, so that
 * call can continue from where it stopped.
 */
package app.topics;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TopicsContinuation extends ContinuationImpl {
    public final RequestFactory owner;
    public RequestFactory manager;
    public Object result;
    public int stateBits;

    public TopicsContinuation(RequestFactory requestFactory, Continuation continuation) {
        super(continuation);
        this.owner = requestFactory;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE sets only the top bit and leaves the lower bits of stateBits
        // as they were.
        this.stateBits |= Integer.MIN_VALUE;
        return RequestFactory.requestTopics(this.owner, null, this);
    }
}
