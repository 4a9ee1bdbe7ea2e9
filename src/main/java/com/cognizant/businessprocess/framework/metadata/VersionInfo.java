/*
 * Pairs a version label with the date range in which it applies.
 */
package com.cognizant.businessprocess.framework.metadata;

import java.util.Date;

/**
 * This is a model java class for product version for processes.
 */
public class VersionInfo {

	private String version = null;
	private Date effectiveStartDate = null;
	private Date effectiveEndDate = null;

	public VersionInfo(String version, Date startDate, Date endDate) {
		this.version = version;
		this.effectiveStartDate = startDate;
		this.effectiveEndDate = endDate;
	}

	public boolean isVersionValidForDate(Date date) {
		// Both bounds are inclusive, so a date equal to the start or end date passes; neither
		// bound nor the given date may be null.
		if (!date.before(effectiveStartDate) && !date.after(effectiveEndDate)) {
			return true;
		}

		return false;
	}

	public String toString() {
		return "{\n" + "Version=" + version + ";\n" + "EffectiveStartDate=" + effectiveStartDate + ";\n"
				+ "EffectiveEndDate=" + effectiveEndDate + "\n" + "}";
	}
}
