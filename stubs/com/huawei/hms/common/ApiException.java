// Stands in for Huawei Mobile Services' ApiException (no registry serves it): the failure a
// service call reports.
package com.huawei.hms.common;

public class ApiException extends Exception {
}
