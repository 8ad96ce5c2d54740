package com.brirabex.gamewrap;

/**
 * This class uses prefix 0x7f0d, not 0x7f03 as LayoutResources does for a field of the same name,
 * so the two activity_more_apps values are not interchangeable.
 */
public final class MenuResources {
	public static final int activity_more_apps;

	// Assigned here rather than inline, so this is not a compile-time constant.
	static {
		activity_more_apps = 0x7f0d0000;
	}
}
