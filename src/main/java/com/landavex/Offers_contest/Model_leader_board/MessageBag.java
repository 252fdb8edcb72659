/*
 * Empty class: it declares no fields, methods or constructors of its own.
 */
package com.landavex.Offers_contest.Model_leader_board;

public class MessageBag {

}
