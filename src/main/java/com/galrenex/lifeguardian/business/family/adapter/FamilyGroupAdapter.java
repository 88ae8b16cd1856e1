/*
 * Declares an empty adapter class with no members or behaviour.
 */
package com.galrenex.lifeguardian.business.family.adapter;

public class FamilyGroupAdapter {
}
