/* Stand-in for the capture SDK's keys of what a chip read gives. */
package p8;

public enum NfcResultKey {
    PHOTO,
    MRZ_INFO,
    IDL_BASIC_INFO
}
