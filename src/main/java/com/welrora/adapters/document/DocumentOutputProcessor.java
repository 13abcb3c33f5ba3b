/*
 * Declares one method that converts a document result object into a String.
 */
package com.welrora.adapters.document;

public interface DocumentOutputProcessor {
    String handle(Object result);
}
