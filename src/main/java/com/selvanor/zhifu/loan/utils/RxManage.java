package com.selvanor.zhifu.loan.utils;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Collects a presenter's Rx subscriptions so they can be unsubscribed together.
 */
public class RxManage {
    private CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    public void add(Subscription subscription) {
        mCompositeSubscription.add(subscription);
    }

    /**
     * Unsubscribes everything added so far; later adds still work.
     */
    public void clear() {
        mCompositeSubscription.clear();
    }
}
