package com.landavex.Shop_and_earn_cash_back.Models.Percentage_offers;

/**
 * Gson placeholder for an offer's category; nothing of it is read, so its keys are dropped.
 */
public class Category {
}
