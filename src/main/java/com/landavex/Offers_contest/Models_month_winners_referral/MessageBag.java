/*
 * Empty class: it declares no fields, methods or constructors of its own.
 */
package com.landavex.Offers_contest.Models_month_winners_referral;

public class MessageBag {

}
