/*
 * Empty class with no fields or methods.
 */
package com.galrenex.lifeguardian.business.main.model;

public class Order {
}
