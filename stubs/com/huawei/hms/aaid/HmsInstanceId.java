// Stands in for Huawei Mobile Services' HmsInstanceId (no registry serves it): the push-token
// service, which this build does not include, so it hands out no token.
package com.huawei.hms.aaid;

import android.content.Context;

import com.huawei.hms.common.ApiException;

public class HmsInstanceId {

    private HmsInstanceId() {
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId();
    }

    /** Always null: without Huawei Mobile Services there is no push token to fetch. */
    public String getToken(String appId, String scope) throws ApiException {
        return null;
    }
}
