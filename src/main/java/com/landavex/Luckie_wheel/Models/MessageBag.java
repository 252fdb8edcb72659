/*
 * Declares an empty model type with no fields or methods.
 */
package com.landavex.Luckie_wheel.Models;

public class MessageBag {
}
