/*
 * Builds the JSON of MRZ data. This is either an MRTD's document number with its birth and expiry
 * dates, or an IDL's MRZ, alone or with a document number.
 */
package com.welrora.adapters.document;

import com.welrora.adapters.common.DateFormat;

import k8.IdlMrzInfo;
import k8.MrtdMrzInfo;

import org.json.JSONException;
import org.json.JSONObject;

import p8.IdlBasicInfo;

/**
 * Writes the MRZ infos with their dates in the SHORT format the inputs use.
 */
public final class KycMrzJsonProducer implements MrzJsonProducer {

    @Override
    public JSONObject produceMrtdMrzInfoJsonObject(MrtdMrzInfo mrtdMrzInfo) throws JSONException {
        // Each date is written as its UTC calendar day, so a Date at 23:30 UTC keeps that day even
        // on a device at UTC+2.
        return new JSONObject()
                .put("documentNumber", mrtdMrzInfo.getDocumentNumber())
                .put("birthDate", DateFormat.SHORT.toUtcDateFormat(mrtdMrzInfo.getBirthDate().getTime()))
                .put("expiryDate", DateFormat.SHORT.toUtcDateFormat(mrtdMrzInfo.getExpiryDate().getTime()));
    }

    @Override
    public JSONObject produceIdlMrzInfoJsonObject(IdlMrzInfo idlMrzInfo) throws JSONException {
        // Only the MRZ goes out; there is no documentNumber key.
        return new JSONObject().put("mrz", idlMrzInfo.getMrz());
    }

    /**
     * A null documentNumber leaves its key out.
     */
    @Override
    public JSONObject produceIdlBasicInfoJsonObject(String documentNumber, IdlBasicInfo idlBasicInfo) throws JSONException {
        return new JSONObject()
                .put("documentNumber", documentNumber)
                .put("mrz", idlBasicInfo.getMrz());
    }
}
