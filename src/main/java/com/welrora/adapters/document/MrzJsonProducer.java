package com.welrora.adapters.document;

import k8.IdlMrzInfo;
import k8.MrtdMrzInfo;

import org.json.JSONException;
import org.json.JSONObject;

import p8.IdlBasicInfo;

/**
 * Defines contract for translating MRZ info models to JSON representation.
 */
public interface MrzJsonProducer {

    /**
     * Translates {@link MrtdMrzInfo} to {@link JSONObject}.
     *
     * @param mrtdMrzInfo to translate
     * @return {@link JSONObject} containing translated MRZ info model
     * @throws JSONException if error occurred during process
     */
    JSONObject produceMrtdMrzInfoJsonObject(MrtdMrzInfo mrtdMrzInfo) throws JSONException;

    /**
     * Translates {@link IdlMrzInfo} to {@link JSONObject}.
     *
     * @param idlMrzInfo to translate
     * @return {@link JSONObject} containing translated MRZ info model
     * @throws JSONException if error occurred during process
     */
    JSONObject produceIdlMrzInfoJsonObject(IdlMrzInfo idlMrzInfo) throws JSONException;

    /**
     * Translates {@link IdlBasicInfo} to {@link JSONObject}.
     *
     * @param documentNumber for which basic info should be produced
     * @param idlBasicInfo   to translate
     * @return {@link JSONObject} containing translated MRZ info model
     * @throws JSONException if error occurred during process
     */
    JSONObject produceIdlBasicInfoJsonObject(String documentNumber, IdlBasicInfo idlBasicInfo) throws JSONException;
}
