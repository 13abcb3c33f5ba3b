/*
 * Stand-in for the capture SDK's error of a CCR flow the user left.
 */
package com.welrora.scanners.config.orca.ccr

class CcrCanceledError : Exception("User canceled")
