/*
 * Declares an empty model with no fields, methods or JSON mappings.
 */
package com.landavex.Step2.Models;

public class MessageBag {
}
