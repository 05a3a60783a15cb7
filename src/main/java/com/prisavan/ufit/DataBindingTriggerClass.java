/*
 * An empty class with no fields, methods or behaviour.
 */
package com.prisavan.ufit;

public class DataBindingTriggerClass {}
