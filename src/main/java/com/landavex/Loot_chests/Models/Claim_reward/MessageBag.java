/*
 * An empty type, so any keys inside the messageBag object are dropped when it is parsed.
 */
package com.landavex.Loot_chests.Models.Claim_reward;

public class MessageBag {

}
