package cn.draritro.commonsdk.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Money arithmetic done in decimal, so that 0.1 * 3 is 0.3 and not 0.30000000000000004.
 */
public class CurrencyUtil {
	public static double divide(double a, double b) {
		return BigDecimal.valueOf(a).divide(BigDecimal.valueOf(b), 10, RoundingMode.HALF_UP).doubleValue();
	}

	public static double multiply(double a, double b) {
		return BigDecimal.valueOf(a).multiply(BigDecimal.valueOf(b)).doubleValue();
	}
}
