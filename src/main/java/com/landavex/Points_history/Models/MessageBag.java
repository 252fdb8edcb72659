/*
 * Has no fields, so JSON mapped into it keeps no data.
 */
package com.landavex.Points_history.Models;

public class MessageBag {

}
