/*
 * Declares an empty public class with no fields or methods.
 */
package com.fensavel.pinecone;

public class DataBindingInfo {}
