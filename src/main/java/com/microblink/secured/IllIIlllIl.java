package com.microblink.secured;

/**
 * Marks recognizer settings whose recognizer the licence must allow.
 */
public interface IllIIlllIl {
}
