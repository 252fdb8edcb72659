package com.landavex.Referals.Models_referral;

/**
 * An entry of "referralsUser" in the referrals answer. The screens read none of its fields.
 */
public class ReferralsUser {

}
