package com.selvanor.zhifu.loan.activity;

/**
 * Declares no members, so implementing it adds nothing to a class.
 */
public interface Constants {
}
