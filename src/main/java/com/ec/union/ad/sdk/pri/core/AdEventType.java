/*
 * Kinds of ad event that get logged; the only constant is a click.
 */
package com.ec.union.ad.sdk.pri.core;

public enum AdEventType {
    ON_AD_AT_CLICK
}
