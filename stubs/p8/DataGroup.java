/* Stand-in for the capture SDK's data group read from a chip: its number and
 * bytes. */
package p8;

public final class DataGroup {
    private final int groupNumber;
    private final byte[] data;

    public DataGroup(int groupNumber, byte[] data) {
        this.groupNumber = groupNumber;
        this.data = data;
    }

    public int getGroupNumber() {
        return groupNumber;
    }

    public byte[] getData() {
        return data;
    }
}
