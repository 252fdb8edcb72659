/*
 * Declares an empty public class with no fields or methods.
 */
package com.landavex;

public class social_btn_data {}
