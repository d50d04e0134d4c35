/*
 * Holds the app's custom permission name as a compile-time string constant.
 */
package com.selvanor.zhifu.loan;

public final class Manifest {

  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.selvanor.zhifu.loan.permission.JPUSH_MESSAGE";
  }
}
