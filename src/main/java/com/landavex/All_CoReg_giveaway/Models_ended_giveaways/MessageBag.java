package com.landavex.All_CoReg_giveaway.Models_ended_giveaways;

/**
 * Has no fields, so Gson ignores every key inside the messageBag object.
 */
public class MessageBag {


    /**
     * No args constructor for use in serialization
     *
     */
    public MessageBag() {
    }

}
