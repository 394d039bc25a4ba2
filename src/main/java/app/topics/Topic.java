/*
 * Immutable value made of two version numbers and a topic code. Two topics are equal only when all
 * three fields match, and hashCode is built from the same three fields, so it agrees with equals.
 */
package app.topics;

public final class Topic {
    public final long taxonomyVersion;
    public final long modelVersion;
    public final int topicCode;

    public Topic(long taxonomyVersion, long modelVersion, int topicCode) {
        this.taxonomyVersion = taxonomyVersion;
        this.modelVersion = modelVersion;
        this.topicCode = topicCode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Topic)) {
            return false;
        }
        Topic topic = (Topic) obj;
        return this.taxonomyVersion == topic.taxonomyVersion && this.modelVersion == topic.modelVersion && this.topicCode == topic.topicCode;
    }

    @Override
    public final int hashCode() {
        long j = this.taxonomyVersion;
        long j2 = this.modelVersion;
        // Each long is folded to an int by XOR-ing its high and low halves, then combined with
        // multiplier 31. Example: versions 1 and 2 with code 3 give (1·31 + 2)·31 + 3 = 1026.
        return (((((int) (j ^ (j >>> 32))) * 31) + ((int) (j2 ^ (j2 >>> 32)))) * 31) + this.topicCode;
    }

    @Override
    public final String toString() {
        return "Topic { " + "TaxonomyVersion=" + this.taxonomyVersion
                + ", ModelVersion=" + this.modelVersion + ", TopicCode=" + this.topicCode + " }";
    }
}
