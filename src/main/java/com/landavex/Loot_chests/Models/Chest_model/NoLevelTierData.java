package com.landavex.Loot_chests.Models.Chest_model;

/**
 * "noLevelTierData" of the chest answer (its members come with the loot-chest screens).
 */
public class NoLevelTierData {

}
