package com.ellerix.common;

/**
 * Gives shared game code the version name; CommonGdxGame receives one through init().
 */
public interface ApplicationPackageInfo {
	String getVersionName();
}
