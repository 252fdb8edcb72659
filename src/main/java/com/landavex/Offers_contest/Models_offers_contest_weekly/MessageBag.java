/*
 * Empty class: it declares no fields, methods or constructors of its own.
 */
package com.landavex.Offers_contest.Models_offers_contest_weekly;

public class MessageBag {

}
