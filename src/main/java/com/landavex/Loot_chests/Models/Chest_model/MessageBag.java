/*
 * Empty type: Gson parses a messageBag object into it and keeps none of its keys.
 */
package com.landavex.Loot_chests.Models.Chest_model;

public class MessageBag {

}
