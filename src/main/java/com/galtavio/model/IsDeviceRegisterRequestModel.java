package com.galtavio.model;

/**
 * The request asking whether this device is registered; the setup screen builds it with no
 * fields.
 */
public class IsDeviceRegisterRequestModel {
}
