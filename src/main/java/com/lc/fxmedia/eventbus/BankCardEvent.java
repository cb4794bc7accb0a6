/*
 * Carries a card number string that starts as an empty string rather than null.
 */
package com.lc.fxmedia.eventbus;

public class BankCardEvent {
    public String cardNumber = "";
}
