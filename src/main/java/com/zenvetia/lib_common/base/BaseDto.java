/*
 * Immutable holder for one parsed server answer. BasePresenter builds it with data of the
 * requested type, a CancellationResult on "-1", or null when the data is absent or the status is
 * "-99".
 */
package com.zenvetia.lib_common.base;

/**
 * A server answer: its status ("0" ok, "-1" refused or login expired, "-99" no answer), message
 * and data.
 */
public class BaseDto<T> {
  private final String statusCode;
  private final String message;
  private final T data;

  public BaseDto(String statusCode, String message, T data) {
    this.statusCode = statusCode;
    this.message = message;
    this.data = data;
  }

  public String getStatusCode() {
    return statusCode;
  }

  public String getMessage() {
    return message;
  }

  public T getData() {
    return data;
  }
}
