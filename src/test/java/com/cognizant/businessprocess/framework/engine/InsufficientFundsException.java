/*
 * Attribution exception that withdraw throws when the amount exceeds the balance.
 */
package com.cognizant.businessprocess.framework.engine;

import com.cognizant.businessprocess.framework.AttributionException;

public class InsufficientFundsException extends AttributionException
{
}
