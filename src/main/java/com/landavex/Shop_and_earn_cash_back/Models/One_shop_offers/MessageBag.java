/*
 * An empty type, so Gson accepts a messageBag object but keeps none of its keys.
 */
package com.landavex.Shop_and_earn_cash_back.Models.One_shop_offers;

public class MessageBag {
}
