package com.landavex.All_CoReg_giveaway.Models_free_giveaway;

/**
 * Has no fields, so any keys inside messageBag are discarded during parsing.
 */
public class MessageBag {


    /**
     * No args constructor for use in serialization
     *
     */
    public MessageBag() {
    }
}
