/* Stand-in for the capture SDK's MRZ read from an MRTD's scan. */
package k8;

import java.util.Date;

public final class MrtdMrz extends MrtdMrzInfo {
    public MrtdMrz(String documentNumber, Date birthDate, Date expiryDate) {
        super(documentNumber, birthDate, expiryDate);
    }
}
