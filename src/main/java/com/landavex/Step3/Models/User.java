package com.landavex.Step3.Models;

/**
 * "user" of the old earn page; the same keys as the new one.
 */
public class User extends com.landavex.Step3.AllOffersNewEarnPageModel.User {

}
