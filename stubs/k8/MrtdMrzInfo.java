/* Stand-in for the capture SDK's MRZ info of an MRTD: document number, birth
 * and expiry dates. */
package k8;

import java.util.Date;

public class MrtdMrzInfo implements MrzInfo {
    private final String documentNumber;
    private final Date birthDate;
    private final Date expiryDate;

    public MrtdMrzInfo(String documentNumber, Date birthDate, Date expiryDate) {
        this.documentNumber = documentNumber;
        this.birthDate = birthDate;
        this.expiryDate = expiryDate;
    }

    public String getDocumentNumber() {
        return documentNumber;
    }

    public Date getBirthDate() {
        return birthDate;
    }

    public Date getExpiryDate() {
        return expiryDate;
    }
}
