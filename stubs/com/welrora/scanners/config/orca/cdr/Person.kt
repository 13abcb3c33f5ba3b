/*
 * Stand-in for the capture SDK's person as the CDR flow captures it: the
 * nationality, if known.
 */
package com.welrora.scanners.config.orca.cdr

class Person(val nationality: String?)
