/*
 * Empty class with no fields, constructors or methods of its own.
 */
package com.galrenex.lifeguardian.business.measure.model;

public class UnderstandScoreEvent  {
}
