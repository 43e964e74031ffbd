/*
 * Stand-in for the ad network SDK's click callback, which this project does not hold.
 */
package com.ec.ke.shen;

public interface ClickCallback {
    void onClick(ClickInfo info);
}
