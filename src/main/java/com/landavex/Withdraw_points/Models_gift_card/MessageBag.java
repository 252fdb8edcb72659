/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.landavex.Withdraw_points.Models_gift_card;

public class MessageBag {
}
