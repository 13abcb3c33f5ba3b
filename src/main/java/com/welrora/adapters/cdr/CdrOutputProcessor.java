/*
 * Declares one method that converts a result object into a String.
 */
package com.welrora.adapters.cdr;

public interface CdrOutputProcessor {
    String handle(Object result);
}
