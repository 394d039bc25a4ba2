/*
 * Value key pairing a label with a rank. Two keys are equal only when both fields match, and equal
 * keys get the same hash for use in hash maps and sets.
 */
package app.lookup.key;

public final class ItemKey {

    public String label;
    public int rank;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ItemKey)) {
            return false;
        }
        ItemKey other = (ItemKey) obj;
        if (this.rank != other.rank) {
            return false;
        }
        return this.label.equals(other.label);
    }

    @Override
    public final int hashCode() {
        // label must be non-null. For label "a" (hash 97) and rank 2, the hash is 97 * 31 + 2 =
        // 3009.
        int hash = label.hashCode();
        return Integer.hashCode(rank) + (hash * 31);
    }
}
