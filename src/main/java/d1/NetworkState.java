/*
 * An immutable value of four connectivity flags, compared field by field and printed as a
 * bracketed list.
 */
package d1;

public final class NetworkState {
    public final boolean connected;
    public final boolean metered;
    public final boolean notRoaming;
    public final boolean validated;

    /**
     * Arguments come in the order connected, validated, metered, notRoaming, unlike the field
     * declarations, and swapping two booleans at a call site still compiles.
     */
    public NetworkState(boolean connected, boolean validated, boolean metered, boolean notRoaming) {
        this.connected = connected;
        this.validated = validated;
        this.metered = metered;
        this.notRoaming = notRoaming;
    }

    @Override
    public final boolean equals(Object compare) {
        boolean equal = false;
        if (compare == this) {
            return true;
        }
        if (!(compare instanceof NetworkState)) {
            return false;
        }
        NetworkState other = (NetworkState) compare;
        if (this.connected == other.connected && this.validated == other.validated && this.metered == other.metered && this.notRoaming == other.notRoaming) {
            equal = true;
        }
        return equal;
    }

    @Override
    public final int hashCode() {
        // Each flag adds its own power of 16, so the 16 combinations all hash differently:
        // connected and metered give 1 + 256 = 257.
        int i = 0;
        if (this.connected) {
            i = 1;
        }
        if (this.validated) {
            i += 16;
        }
        if (this.metered) {
            i += 256;
        }
        return this.notRoaming ? i + 4096 : i;
    }

    @Override
    public final String toString() {
        return String.format("[ Connected=%b Validated=%b Metered=%b NotRoaming=%b ]", this.connected, this.validated, this.metered, this.notRoaming);
    }
}
