/*
 * Wraps a non-null list of topics and gives it value semantics in which order does not matter.
 * Equality compares the lists' sizes and the sets of their elements, and hashCode hashes the same
 * set, so equal lists hash alike.
 */
package app.topics;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class TopicList {
    public final List topics;

    public TopicList(List topicList) {
        Intrinsics.checkNotNullParameter(topicList, "topics");
        this.topics = topicList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TopicList)) {
            return false;
        }
        List list = ((TopicList) obj).topics;
        // Equal sizes with equal element sets are enough. Example: [a, a, b] and [a, b, b] compare
        // equal, while [a, b] and [a, a, b] do not because their sizes differ.
        if (this.topics.size() == list.size()) {
            return Intrinsics.areEqual(new HashSet((Collection) this.topics), new HashSet((Collection) list));
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(new HashSet((Collection) this.topics));
    }

    @Override
    public final String toString() {
        return "Topics=" + this.topics;
    }
}
