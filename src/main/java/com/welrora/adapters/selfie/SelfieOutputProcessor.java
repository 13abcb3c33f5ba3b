/*
 * Declares the contract for turning a selfie scan result into a JSON string.
 */
package com.welrora.adapters.selfie;

public interface SelfieOutputProcessor {

  String handle(Object result);
}
