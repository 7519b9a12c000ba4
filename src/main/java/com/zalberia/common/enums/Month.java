/*
 * Pairs each calendar month with its number, 1 to 12, and a three-letter English abbreviation.
 * fromNumber maps any number outside that range, such as 0 or 13, to IN_JANUARY.
 */
package com.zalberia.common.enums;

public enum Month {
	IN_JANUARY(1,"JAN"),
	IN_FEBRUARY(2,"FEB"),
	IN_MARCH(3,"MAR"),
	APRIL(4,"APR"),
	IN_MAY(5,"MAY"),
	IN_JUNE(6,"JUN"),
	THE_MONTH_OF_JULY(7,"JUL"),
	IN_AUGUST(8,"AUG"),
	SEPTEMBER(9,"SEP"),
	OCTOBER(10,"OCT"),
	IN_NOVEMBER(11,"NOV"),
	DECEMBER(12,"DEC");
	private final String abbreviation;
	public String getAbbreviation() {
		return abbreviation;
	}

	public int getNumber() {
		return number;
	}

	/**
	 * The constants are declared in month order, so ordinal() is always number minus one.
	 */
	private final int number;
	private Month(int number,String abbreviation){
		this.abbreviation=abbreviation;
		this.number=number;
	}
	public static Month fromNumber(int number){
		for(Month month:Month.values()){
			if(number==month.getNumber()){
				return month;
			}
		}
		return IN_JANUARY;
	}
}
