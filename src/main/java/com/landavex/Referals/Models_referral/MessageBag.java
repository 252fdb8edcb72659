/*
 * Declares an empty class with no fields or methods among the referral models.
 */
package com.landavex.Referals.Models_referral;

public class MessageBag {

}
