/* Stand-in for the capture SDK's chip read result: values by key (photo
 * bitmap, MRZ info, IDL basic info), metadata, data groups. */
package p8;

import java.util.List;
import java.util.Map;

public final class NfcResult {
    private final Map<NfcResultKey, Object> values;
    private final NfcMetadata metadata;
    private final List<DataGroup> dataGroups;

    public NfcResult(Map<NfcResultKey, Object> values, NfcMetadata metadata, List<DataGroup> dataGroups) {
        this.values = values;
        this.metadata = metadata;
        this.dataGroups = dataGroups;
    }

    public Object get(NfcResultKey key) {
        return values.get(key);
    }

    public NfcMetadata getMetadata() {
        return metadata;
    }

    public List<DataGroup> getDataGroups() {
        return dataGroups;
    }
}
