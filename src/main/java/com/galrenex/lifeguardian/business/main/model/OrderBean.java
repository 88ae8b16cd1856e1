/*
 * Adds no members, so it behaves exactly as OrderGoods under another name.
 */
package com.galrenex.lifeguardian.business.main.model;

public class OrderBean extends OrderGoods {
}
