/*
 * Holds the server base address and the response codes for success and an expired token.
 */
package com.sw.selfpropelledboat.constant;

public class NetConstant {
  public static final String BASE_URL = "https://203.0.113.10/";

  public static final int SUCCESS_CODE = 200;
  /**
   * token过期
   */
  public static final int TOKEN_FAIL = 405;
}
