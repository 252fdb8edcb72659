/*
 * Declares an empty class with no fields or methods, so its instances carry no data.
 */
package com.landavex.All_CoReg_giveaway.Models_point_giveaway;

public class MessageBag {

}
