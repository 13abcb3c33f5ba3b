/*
 * The kinds of step that a custom flow's flowSteps list draws from.
 */
package com.welrora.scanners.config.orca.kyc

enum class OrcaFlowStep { SELFIE, PROOF_OF_ADDRESS, LOCATION, DOCUMENT, CONTACT_DETAILS, ADDRESS, TIN }
