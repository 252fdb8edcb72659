/*
 * Empty target for the messageBag object, so Gson drops every key found inside it.
 */
package com.landavex.Step3.Model_group_urls;

public class MessageBag {
}
