/*
 * Declares an empty public class with no fields, methods or constructors.
 */
package com.fensavel.pinecone;

public class DataBindingTriggerClass {
}
