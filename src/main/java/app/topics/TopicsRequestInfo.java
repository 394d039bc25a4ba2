/*
 * Immutable request description: an SDK name that must not be null, checked in the constructor,
 * and a flag that says whether to record the observation. equals, hashCode and toString all use
 * both fields.
 */
package app.topics;

import kotlin.jvm.internal.Intrinsics;

public final class TopicsRequestInfo {
    public final String adsSdkName;
    public final boolean shouldRecordObservation;

    public TopicsRequestInfo(String adsSdkName, boolean shouldRecordObservation) {
        Intrinsics.checkNotNullParameter(adsSdkName, "adsSdkName");
        this.adsSdkName = adsSdkName;
        this.shouldRecordObservation = shouldRecordObservation;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TopicsRequestInfo)) {
            return false;
        }
        TopicsRequestInfo topics = (TopicsRequestInfo) obj;
        return Intrinsics.areEqual(this.adsSdkName, topics.adsSdkName) && this.shouldRecordObservation == topics.shouldRecordObservation;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false. Example: for a
        // name with hash h and the flag true, the result is 31h + 1231.
        return (this.adsSdkName.hashCode() * 31) + (this.shouldRecordObservation ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "GetTopicsRequest: adsSdkName=" + this.adsSdkName + ", shouldRecordObservation=" + this.shouldRecordObservation;
    }
}
