/*
 * Stand-in for the ad network SDK's permission callback, which this project does not hold.
 */
package com.ec.ke.shen;

public interface PermissionReqCallback {
    void onPermissionReqSuccess();

    void onPermissionReqFail();
}
