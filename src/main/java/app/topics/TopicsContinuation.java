package app.topics;

import p4.d_2;
import r4.b_2;

public final class TopicsContinuation extends b_2 {
    public final RequestFactory owner;
    public RequestFactory manager;
    public Object result;
    public int stateBits;

    public TopicsContinuation(RequestFactory requestFactory, d_2 continuation) {
        super(continuation);
        this.owner = requestFactory;
    }

    @Override
    public final Object f(Object obj) {
        this.result = obj;
        this.stateBits |= Integer.MIN_VALUE;
        return RequestFactory.requestTopics(this.owner, null, this);
    }
}
