package com.selvanor.zhifu.loan.bean;

/**
 * 立即投标
 */

public class InvestNowResult {
}
