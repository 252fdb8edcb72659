/*
 * Empty class: it declares no fields, methods or constructors of its own.
 */
package com.landavex.Offers_contest.Models_weekly_winners;

public class MessageBag {

}
