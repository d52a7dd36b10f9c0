/*
 * Declares an empty public class that holds no fields or methods.
 */
package com.pelrono.rahul.fsplayer;

public class DataBindingInfo {}
