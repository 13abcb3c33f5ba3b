/*
 * Stand-in for the recognition engine's native library: every Java
 * object owns a handle to a tiny key-value store, and each native method is one macro
 * line below (DecodingInfo's constructor and nativeGetPosition are written out). Built by Maven (exec-maven-plugin, process-classes) with gcc, as
 * librecognizer.so, which com.microblink.secured.SecurityGuard loads.
 *
 * Construct gives a new handle; a setter stores its value under its key (the property name a
 * setter and its getter share); a getter returns what was stored, or the type's default (0,
 * false, null). Handle 0 has no store: setters on it do nothing, getters give the default.
 */
#include <jni.h>
#include <stdint.h>
#include <stdlib.h>
#include <string.h>

#include "com_microblink_recognizers_blinkinput_BlinkInputRecognizerSettings.h"
#include "com_microblink_recognizers_blinkocr_parser_OcrParserSettings.h"
#include "com_microblink_recognizers_blinkocr_parser_generic_AmountParserSettings.h"
#include "com_microblink_detectors_DecodingInfo.h"
#include "com_microblink_recognizers_blinkid_documentface_DocumentFaceRecognizerSettings.h"
#include "com_microblink_recognizers_blinkid_mrtd_MRTDRecognizerSettings.h"
#include "com_microblink_recognizers_blinkid_mrtd_combined_MRTDCombinedRecognizerSettings.h"
#include "com_microblink_recognizers_blinkocr_parser_generic_DateParserSettings.h"
#include "com_microblink_recognizers_blinkocr_parser_generic_IbanParserSettings.h"
#include "com_microblink_detectors_DetectorSettings.h"
#include "com_microblink_recognizers_detector_DetectorRecognizerSettings.h"
#include "com_microblink_recognizers_blinkid_eudl_EUDLRecognizerSettings.h"
#include "com_microblink_recognizers_blinkid_germany_back_GermanIDBackSideRecognizerSettings.h"
#include "com_microblink_recognizers_blinkid_malaysia_MyKadRecognizerSettings.h"
#include "com_microblink_recognizers_blinkid_romania_front_RomanianIDFrontSideRecognizerSettings.h"
#include "com_microblink_recognizers_blinkid_slovenia_back_SlovenianIDBackSideRecognizerSettings.h"

typedef struct entry {
    struct entry *next;
    const char *key;
    jlong num;   /* booleans, ints, longs */
    jobject obj; /* Strings and arrays: a global reference */
} entry;

typedef struct {
    entry *head;
} store;

static jlong store_new(void) {
    return (jlong) (intptr_t) calloc(1, sizeof(store));
}

static void store_free(JNIEnv *env, jlong handle) {
    store *s = (store *) (intptr_t) handle;
    if (s == NULL) {
        return;
    }
    entry *e = s->head;
    while (e != NULL) {
        entry *next = e->next;
        if (e->obj != NULL) {
            (*env)->DeleteGlobalRef(env, e->obj);
        }
        free(e);
        e = next;
    }
    free(s);
}

/* The entry for key, made (empty) on first use; NULL for handle 0 or when out of memory. */
static entry *slot(jlong handle, const char *key) {
    store *s = (store *) (intptr_t) handle;
    if (s == NULL) {
        return NULL;
    }
    for (entry *e = s->head; e != NULL; e = e->next) {
        if (strcmp(e->key, key) == 0) {
            return e;
        }
    }
    entry *e = calloc(1, sizeof(entry));
    if (e != NULL) {
        e->key = key;
        e->next = s->head;
        s->head = e;
    }
    return e;
}

static void put_num(jlong handle, const char *key, jlong value) {
    entry *e = slot(handle, key);
    if (e != NULL) {
        e->num = value;
    }
}

static jlong get_num(jlong handle, const char *key) {
    entry *e = slot(handle, key);
    return e == NULL ? 0 : e->num;
}

static inline void put_obj(JNIEnv *env, jlong handle, const char *key, jobject value) {
    entry *e = slot(handle, key);
    if (e != NULL) {
        if (e->obj != NULL) {
            (*env)->DeleteGlobalRef(env, e->obj);
        }
        e->obj = value == NULL ? NULL : (*env)->NewGlobalRef(env, value);
    }
}

static inline jobject get_obj(JNIEnv *env, jlong handle, const char *key) {
    entry *e = slot(handle, key);
    return e == NULL || e->obj == NULL ? NULL : (*env)->NewLocalRef(env, e->obj);
}

/* JNI names: JNAME(class token, method) gives Java_<class>_<method>; the class token is
   expanded first, so the short names below can stand for the mangled class names. */
#define JNAME(cls, m) JNAME_(cls, m)
#define JNAME_(cls, m) Java_##cls##_##m

/* static native long m() */
#define CONSTRUCT(cls, m) \
    JNIEXPORT jlong JNICALL JNAME(cls, m)(JNIEnv *env, jclass c) { (void) env; (void) c; return store_new(); }
/* static native void m(long handle) */
#define DESTRUCT(cls, m) \
    JNIEXPORT void JNICALL JNAME(cls, m)(JNIEnv *env, jclass c, jlong h) { (void) c; store_free(env, h); }
/* static native void m(long handle, boolean|int|long value) */
#define SET(cls, m, type, key) \
    JNIEXPORT void JNICALL JNAME(cls, m)(JNIEnv *env, jclass c, jlong h, type v) { (void) env; (void) c; put_num(h, key, (jlong) v); }
/* static native boolean|int|long m(long handle) */
#define GET(cls, m, type, key) \
    JNIEXPORT type JNICALL JNAME(cls, m)(JNIEnv *env, jclass c, jlong h) { (void) env; (void) c; return (type) get_num(h, key); }
/* static native void m(long handle, String|array value) */
#define SET_OBJ(cls, m, type, key) \
    JNIEXPORT void JNICALL JNAME(cls, m)(JNIEnv *env, jclass c, jlong h, type v) { (void) c; put_obj(env, h, key, v); }
/* static native String|array m(long handle) */
#define GET_OBJ(cls, m, type, key) \
    JNIEXPORT type JNICALL JNAME(cls, m)(JNIEnv *env, jclass c, jlong h) { (void) c; return (type) get_obj(env, h, key); }

#define BLINK_INPUT com_microblink_recognizers_blinkinput_BlinkInputRecognizerSettings
#define OCR_PARSER com_microblink_recognizers_blinkocr_parser_OcrParserSettings
#define AMOUNT_PARSER com_microblink_recognizers_blinkocr_parser_generic_AmountParserSettings

CONSTRUCT(BLINK_INPUT, nativeConstruct)

DESTRUCT(OCR_PARSER, nativeDestruct)
SET(OCR_PARSER, nativeSetRequired, jboolean, "Required")
GET(OCR_PARSER, nativeIsRequired, jboolean, "Required")
GET(OCR_PARSER, nativeGetPriority, jint, "Priority")

CONSTRUCT(AMOUNT_PARSER, nativeConstruct)
SET(AMOUNT_PARSER, nativeSetArabicIndicModeEnabled, jboolean, "ArabicIndicMode")
GET(AMOUNT_PARSER, nativeIsArabicIndicModeEnabled, jboolean, "ArabicIndicMode")
SET(AMOUNT_PARSER, nativeSetAllowMissingDecimals, jboolean, "MissingDecimals")
GET(AMOUNT_PARSER, nativeAreMissingDecimalsAllowed, jboolean, "MissingDecimals")
SET(AMOUNT_PARSER, nativeSetAllowSpaceSeparators, jboolean, "SpaceSeparators")
GET(AMOUNT_PARSER, nativeAreSpaceSeparatorsAllowed, jboolean, "SpaceSeparators")
SET(AMOUNT_PARSER, nativeSetAllowNegativeAmounts, jboolean, "NegativeAmounts")
GET(AMOUNT_PARSER, nativeAreNegativeAmountsAllowed, jboolean, "NegativeAmounts")

/* ---- verification flow: decoding info, the document face, MRTD and combined MRTD settings ---- */
#define DECODING_INFO com_microblink_detectors_DecodingInfo
#define DOCUMENT_FACE com_microblink_recognizers_blinkid_documentface_DocumentFaceRecognizerSettings
#define MRTD com_microblink_recognizers_blinkid_mrtd_MRTDRecognizerSettings
#define MRTD_COMBINED com_microblink_recognizers_blinkid_mrtd_combined_MRTDCombinedRecognizerSettings

/* static native void m(long handle): forgets the object stored under key */
#define CLEAR_OBJ(cls, m, key) \
    JNIEXPORT void JNICALL JNAME(cls, m)(JNIEnv *env, jclass c, jlong h) { (void) c; put_obj(env, h, key, NULL); }

/* DecodingInfo is made with its values: the position (x, y, width, height), dewarp height, name */
JNIEXPORT jlong JNICALL JNAME(DECODING_INFO, nativeConstruct)(JNIEnv *env, jclass c, jfloat x, jfloat y,
        jfloat width, jfloat height, jint dewarpHeight, jstring name) {
    (void) c;
    jlong h = store_new();
    jfloat position[4] = {x, y, width, height};
    jfloatArray array = (*env)->NewFloatArray(env, 4);
    if (array != NULL) {
        (*env)->SetFloatArrayRegion(env, array, 0, 4, position);
        put_obj(env, h, "Position", array);
        (*env)->DeleteLocalRef(env, array);
    }
    put_num(h, "DewarpHeight", dewarpHeight);
    put_obj(env, h, "Name", name);
    return h;
}
/* static native void nativeGetPosition(long handle, float[] output): copies the position into output */
JNIEXPORT void JNICALL JNAME(DECODING_INFO, nativeGetPosition)(JNIEnv *env, jclass c, jlong h, jfloatArray output) {
    (void) c;
    jfloatArray position = (jfloatArray) get_obj(env, h, "Position");
    if (position != NULL) {
        jfloat values[4];
        (*env)->GetFloatArrayRegion(env, position, 0, 4, values);
        (*env)->SetFloatArrayRegion(env, output, 0, 4, values);
    }
}
DESTRUCT(DECODING_INFO, nativeDestruct)
GET(DECODING_INFO, nativeGetDewarpHeight, jint, "DewarpHeight")
GET_OBJ(DECODING_INFO, nativeGetName, jstring, "Name")

CONSTRUCT(DOCUMENT_FACE, nativeConstruct)
SET(DOCUMENT_FACE, nativeSetDetectorType, jint, "DetectorType")
GET(DOCUMENT_FACE, nativeGetDetectorType, jint, "DetectorType")
SET(DOCUMENT_FACE, nativeSetShowFullDocument, jboolean, "ShowFullDocument")
GET(DOCUMENT_FACE, nativeShouldShowFullDocument, jboolean, "ShowFullDocument")
SET(DOCUMENT_FACE, nativeSetShowFace, jboolean, "ShowFace")
GET(DOCUMENT_FACE, nativeShouldShowFace, jboolean, "ShowFace")

CONSTRUCT(MRTD, nativeConstruct)
SET(MRTD, nativeSetShowFullDocument, jboolean, "ShowFullDocument")
GET(MRTD, nativeIsShowingFullDocument, jboolean, "ShowFullDocument")
SET(MRTD, nativeSetShowMRZ, jboolean, "ShowMRZ")
GET(MRTD, nativeIsShowingMRZ, jboolean, "ShowMRZ")
SET(MRTD, nativeSetAllowUnparsedResults, jboolean, "AllowUnparsedResults")
GET(MRTD, nativeGetAllowUnparsedResults, jboolean, "AllowUnparsedResults")
SET(MRTD, nativeSetAllowUnverifiedResults, jboolean, "AllowUnverifiedResults")
GET(MRTD, nativeGetAllowUnverifiedResults, jboolean, "AllowUnverifiedResults")
SET_OBJ(MRTD, nativeSetDocumentClassifier, jobject, "DocumentClassifier")
CLEAR_OBJ(MRTD, nativeDisposeDocumentClassifier, "DocumentClassifier")
SET_OBJ(MRTD, nativeSetMRZFilter, jobject, "MRZFilter")
CLEAR_OBJ(MRTD, nativeDisposeMRZFilter, "MRZFilter")

CONSTRUCT(MRTD_COMBINED, nativeConstruct)
SET(MRTD_COMBINED, nativeSetReturnFaceImage, jboolean, "ReturnFaceImage")
GET(MRTD_COMBINED, nativeShouldReturnFaceImage, jboolean, "ReturnFaceImage")
SET(MRTD_COMBINED, nativeSetReturnMRZImage, jboolean, "ReturnMRZImage")
GET(MRTD_COMBINED, nativeShouldReturnMRZImage, jboolean, "ReturnMRZImage")
SET(MRTD_COMBINED, nativeSetEncodeFaceImage, jboolean, "EncodeFaceImage")
GET(MRTD_COMBINED, nativeShouldEncodeFaceImage, jboolean, "EncodeFaceImage")
SET(MRTD_COMBINED, nativeSetEncodeMRZImage, jboolean, "EncodeMRZImage")
GET(MRTD_COMBINED, nativeShouldEncodeMRZImage, jboolean, "EncodeMRZImage")
SET(MRTD_COMBINED, nativeSetReturnFullDocumentImage, jboolean, "ReturnFullDocumentImage")
GET(MRTD_COMBINED, nativeShouldReturnFullDocumentImage, jboolean, "ReturnFullDocumentImage")
SET(MRTD_COMBINED, nativeSetEncodeFullDocumentImage, jboolean, "EncodeFullDocumentImage")
GET(MRTD_COMBINED, nativeShouldEncodeFullDocumentImage, jboolean, "EncodeFullDocumentImage")
SET(MRTD_COMBINED, nativeSetDetectGlare, jboolean, "DetectGlare")
GET(MRTD_COMBINED, nativeShouldDetectGlare, jboolean, "DetectGlare")
/* A list that is only added to: each value gets an entry of its own under the key. */
static void add_obj(JNIEnv *env, jlong handle, const char *key, jobject value) {
    store *s = (store *) (intptr_t) handle;
    entry *e = s == NULL ? NULL : calloc(1, sizeof(entry));
    if (e != NULL) {
        e->key = key;
        e->obj = value == NULL ? NULL : (*env)->NewGlobalRef(env, value);
        e->next = s->head;
        s->head = e;
    }
}

/* static native void m(long handle, String value), adding to a list */
#define ADD_OBJ(cls, m, type, key) \
    JNIEXPORT void JNICALL JNAME(cls, m)(JNIEnv *env, jclass c, jlong h, type v) { (void) c; add_obj(env, h, key, v); }
/* static native int[]|char[] m(long handle): what was stored, else an empty array (new_array is
   NewIntArray, NewCharArray, ...) */
#define GET_ARRAY(cls, m, type, key, new_array) \
    JNIEXPORT type JNICALL JNAME(cls, m)(JNIEnv *env, jclass c, jlong h) { \
        (void) c; jobject v = get_obj(env, h, key); return v != NULL ? (type) v : (*env)->new_array(env, 0); }

#define DATE_PARSER com_microblink_recognizers_blinkocr_parser_generic_DateParserSettings
#define IBAN_PARSER com_microblink_recognizers_blinkocr_parser_generic_IbanParserSettings

CONSTRUCT(DATE_PARSER, nativeConstruct)
SET_OBJ(DATE_PARSER, nativeSetDateFormats, jintArray, "DateFormats")
GET_ARRAY(DATE_PARSER, nativeGetDateFormats, jintArray, "DateFormats", NewIntArray)
SET_OBJ(DATE_PARSER, nativeSetDateSeparatorChars, jcharArray, "DateSeparatorChars")
GET_ARRAY(DATE_PARSER, nativeGetDateSeparatorChars, jcharArray, "DateSeparatorChars", NewCharArray)

CONSTRUCT(IBAN_PARSER, nativeConstruct)
ADD_OBJ(IBAN_PARSER, nativeAddCountryCodeToWhitelist, jstring, "CountryCodeWhitelist")
SET(IBAN_PARSER, nativeSetAlwaysReturnPrefix, jboolean, "AlwaysReturnPrefix")
GET(IBAN_PARSER, nativeShouldAlwaysReturnPrefix, jboolean, "AlwaysReturnPrefix")

/* ---- the other recognizer and detector settings in the build ---- */
#define DETECTOR_SETTINGS com_microblink_detectors_DetectorSettings
#define DETECTOR_RECOGNIZER com_microblink_recognizers_detector_DetectorRecognizerSettings
#define EUDL com_microblink_recognizers_blinkid_eudl_EUDLRecognizerSettings
#define GERMAN_ID_BACK com_microblink_recognizers_blinkid_germany_back_GermanIDBackSideRecognizerSettings
#define MYKAD com_microblink_recognizers_blinkid_malaysia_MyKadRecognizerSettings
#define ROMANIAN_ID_FRONT com_microblink_recognizers_blinkid_romania_front_RomanianIDFrontSideRecognizerSettings
#define SLOVENIAN_ID_BACK com_microblink_recognizers_blinkid_slovenia_back_SlovenianIDBackSideRecognizerSettings

DESTRUCT(DETECTOR_SETTINGS, nativeDestruct)

CONSTRUCT(DETECTOR_RECOGNIZER, nativeConstruct)
SET(DETECTOR_RECOGNIZER, nativeSetDetectorSettings, jlong, "DetectorSettings")
SET_OBJ(DETECTOR_RECOGNIZER, nativeSetDocumentClassifier, jobject, "DocumentClassifier")
SET(DETECTOR_RECOGNIZER, nativeSetAllowFlipped, jboolean, "AllowFlipped")
GET(DETECTOR_RECOGNIZER, nativeGetAllowFlipped, jboolean, "AllowFlipped")
CLEAR_OBJ(DETECTOR_RECOGNIZER, nativeDisposeDocumentClassifier, "DocumentClassifier")

CONSTRUCT(EUDL, nativeConstruct)
GET(EUDL, nativeGetCountry, jint, "Country")
SET(EUDL, nativeSetCountry, jint, "Country")
SET(EUDL, nativeSetExtractIssueDate, jboolean, "ExtractIssueDate")
GET(EUDL, nativeShouldExtractIssueDate, jboolean, "ExtractIssueDate")
SET(EUDL, nativeSetExtractExpiryDate, jboolean, "ExtractExpiryDate")
GET(EUDL, nativeShouldExtractExpiryDate, jboolean, "ExtractExpiryDate")
SET(EUDL, nativeSetExtractAddress, jboolean, "ExtractAddress")
GET(EUDL, nativeShouldExtractAddress, jboolean, "ExtractAddress")
SET(EUDL, nativeSetShowFullDocument, jboolean, "ShowFullDocument")
GET(EUDL, nativeIsShowingFullDocument, jboolean, "ShowFullDocument")

CONSTRUCT(GERMAN_ID_BACK, nativeConstruct)
SET(GERMAN_ID_BACK, nativeSetDisplayFullDocumentImage, jboolean, "DisplayFullDocumentImage")
GET(GERMAN_ID_BACK, nativeShouldDisplayFullDocumentImage, jboolean, "DisplayFullDocumentImage")
SET(GERMAN_ID_BACK, nativeSetDetectGlare, jboolean, "DetectGlare")
GET(GERMAN_ID_BACK, nativeShouldDetectGlare, jboolean, "DetectGlare")

CONSTRUCT(MYKAD, nativeConstruct)
SET(MYKAD, nativeSetShowFullDocument, jboolean, "ShowFullDocument")
GET(MYKAD, nativeIsShowingFullDocument, jboolean, "ShowFullDocument")
SET(MYKAD, nativeSetShowFaceImage, jboolean, "ShowFaceImage")
GET(MYKAD, nativeIsShowingFaceImage, jboolean, "ShowFaceImage")

CONSTRUCT(ROMANIAN_ID_FRONT, nativeConstruct)
SET(ROMANIAN_ID_FRONT, nativeSetExtractLastName, jboolean, "ExtractLastName")
GET(ROMANIAN_ID_FRONT, nativeShouldExtractLastName, jboolean, "ExtractLastName")
SET(ROMANIAN_ID_FRONT, nativeSetExtractFirstName, jboolean, "ExtractFirstName")
GET(ROMANIAN_ID_FRONT, nativeShouldExtractFirstName, jboolean, "ExtractFirstName")
SET(ROMANIAN_ID_FRONT, nativeSetExtractPlaceOfBirth, jboolean, "ExtractPlaceOfBirth")
GET(ROMANIAN_ID_FRONT, nativeShouldExtractPlaceOfBirth, jboolean, "ExtractPlaceOfBirth")
SET(ROMANIAN_ID_FRONT, nativeSetExtractAddress, jboolean, "ExtractAddress")
GET(ROMANIAN_ID_FRONT, nativeShouldExtractAddress, jboolean, "ExtractAddress")
SET(ROMANIAN_ID_FRONT, nativeSetExtractIssuedBy, jboolean, "ExtractIssuedBy")
GET(ROMANIAN_ID_FRONT, nativeShouldExtractIssuedBy, jboolean, "ExtractIssuedBy")
SET(ROMANIAN_ID_FRONT, nativeSetExtractValidFrom, jboolean, "ExtractValidFrom")
GET(ROMANIAN_ID_FRONT, nativeShouldExtractValidFrom, jboolean, "ExtractValidFrom")
SET(ROMANIAN_ID_FRONT, nativeSetExtractValidUntil, jboolean, "ExtractValidUntil")
GET(ROMANIAN_ID_FRONT, nativeShouldExtractValidUntil, jboolean, "ExtractValidUntil")
SET(ROMANIAN_ID_FRONT, nativeSetExtractNonMRZSex, jboolean, "ExtractNonMRZSex")
GET(ROMANIAN_ID_FRONT, nativeShouldExtractNonMRZSex, jboolean, "ExtractNonMRZSex")
SET(ROMANIAN_ID_FRONT, nativeSetDisplayFaceImage, jboolean, "DisplayFaceImage")
GET(ROMANIAN_ID_FRONT, nativeShouldDisplayFaceImage, jboolean, "DisplayFaceImage")
SET(ROMANIAN_ID_FRONT, nativeSetDisplayFullDocumentImage, jboolean, "DisplayFullDocumentImage")
GET(ROMANIAN_ID_FRONT, nativeShouldDisplayFullDocumentImage, jboolean, "DisplayFullDocumentImage")
SET(ROMANIAN_ID_FRONT, nativeSetDetectGlare, jboolean, "DetectGlare")
GET(ROMANIAN_ID_FRONT, nativeShouldDetectGlare, jboolean, "DetectGlare")

CONSTRUCT(SLOVENIAN_ID_BACK, nativeConstruct)
SET(SLOVENIAN_ID_BACK, nativeSetExtractAuthority, jboolean, "ExtractAuthority")
GET(SLOVENIAN_ID_BACK, nativeShouldExtractAuthority, jboolean, "ExtractAuthority")
SET(SLOVENIAN_ID_BACK, nativeSetExtractDateOfIssue, jboolean, "ExtractDateOfIssue")
GET(SLOVENIAN_ID_BACK, nativeShouldExtractDateOfIssue, jboolean, "ExtractDateOfIssue")
SET(SLOVENIAN_ID_BACK, nativeSetDisplayFullDocumentImage, jboolean, "DisplayFullDocumentImage")
GET(SLOVENIAN_ID_BACK, nativeShouldDisplayFullDocumentImage, jboolean, "DisplayFullDocumentImage")
SET(SLOVENIAN_ID_BACK, nativeSetDetectGlare, jboolean, "DetectGlare")
GET(SLOVENIAN_ID_BACK, nativeShouldDetectGlare, jboolean, "DetectGlare")
