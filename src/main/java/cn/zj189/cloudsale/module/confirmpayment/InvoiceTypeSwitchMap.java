/*
 * The table is sized to the enum and filled in a static block: Personal maps to 1, Company to 2,
 * and any other ordinal stays 0. A constant that cannot be resolved at run time also leaves its
 * slot at 0.
 */
package cn.zj189.cloudsale.module.confirmpayment;

import cn.zj189.cloudsale.module.invoice.InvoiceType;

/**
 * Maps {@link InvoiceType} ordinals to switch case numbers.
 */
class InvoiceTypeSwitchMap {
	static final int[] invoiceTypeCases = new int[InvoiceType.values().length];

	static {
		try {
			invoiceTypeCases[InvoiceType.Personal.ordinal()] = 1;
		} catch (NoSuchFieldError e) {
		}
		try {
			invoiceTypeCases[InvoiceType.Company.ordinal()] = 2;
		} catch (NoSuchFieldError e) {
		}
	}
}
