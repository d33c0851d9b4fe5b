/*
 * Stand-in for the Consent SDK's consent status, which no registry here serves.
 */
package com.google.ads.consent;

public enum ConsentStatus {
    PERSONALIZED, NON_PERSONALIZED, UNKNOWN
}
