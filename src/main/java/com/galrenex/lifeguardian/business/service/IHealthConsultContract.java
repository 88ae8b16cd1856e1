/*
 * Declares an interface with no members, so implementing it adds no methods and no contract.
 */
package com.galrenex.lifeguardian.business.service;

public interface IHealthConsultContract{

}
