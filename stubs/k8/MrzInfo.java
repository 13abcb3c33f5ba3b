/* Stand-in for the capture SDK's MRZ info: what a document's machine readable
 * zone holds, of an MRTD (passport, ID card, residence permit) or of a driving licence (IDL). */
package k8;

public interface MrzInfo {
}
