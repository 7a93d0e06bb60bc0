/*
 * Two promo kinds. create maps "internal", in any letter case, to INTERNAL and every other value
 * to EXTERNAL.
 */
package com.cybero.promo.constants;

public enum PromoType {

	INTERNAL,EXTERNAL;
	
	public static PromoType create(String p_value) {
		return (p_value.equalsIgnoreCase("internal")) ? INTERNAL : EXTERNAL;
	}
	
}
