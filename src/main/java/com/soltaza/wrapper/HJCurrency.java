/*
 * Currencies a payment can be made in.
 */
package com.soltaza.wrapper;

public enum HJCurrency {
    CNY
}
