/*
 * Stand-in for the AdsMogo ad SDK's custom platform list (com.adsmogo), which is not served; this
 * app adds no custom platform.
 */
package com.adsmogo.adapters;

public enum AdsMogoCustomEventPlatformEnum {
}
