/*
 * Stand-in for the AdsMogo ad SDK's ration (com.adsmogo), which is not served: one ad network's
 * entry in AdsMogo's configuration.
 */
package com.adsmogo.model.obj;

public class Ration {
	public String key;
	public String name;
	public String testmodel;
}
