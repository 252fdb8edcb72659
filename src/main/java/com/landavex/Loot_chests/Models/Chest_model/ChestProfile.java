package com.landavex.Loot_chests.Models.Chest_model;

/**
 * One chest of the "chestProfiles" list (its members come with the loot-chest screens).
 */
public class ChestProfile {

}
