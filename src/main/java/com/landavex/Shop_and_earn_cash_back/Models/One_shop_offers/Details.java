package com.landavex.Shop_and_earn_cash_back.Models.One_shop_offers;

/**
 * Gson placeholder for the response's details object; nothing of it is read, so its keys are
 * dropped.
 */
public class Details {
}
