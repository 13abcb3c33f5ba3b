/*
 * Stand-in for the recognition engine's native library (DESIGN stand-in 2b): every Java
 * object owns a handle to a tiny key-value store, and each native method is one macro
 * line below. Built by Maven (exec-maven-plugin, process-classes) with gcc.
 */
#include <jni.h>
#include <stdint.h>
#include <stdlib.h>
#include <string.h>
