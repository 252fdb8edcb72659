/*
 * Empty type: Gson parses a claim's messageBag object into it and keeps none of its keys.
 */
package com.landavex.Loot_chests.Models.Claim_chest;

public class MessageBag {

}
