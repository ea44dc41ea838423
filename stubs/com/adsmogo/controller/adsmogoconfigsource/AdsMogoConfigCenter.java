/*
 * Stand-in for the AdsMogo ad SDK's config centre (com.adsmogo), which is not served: it holds
 * the ad type that AdsMogo asks its adapter for.
 */
package com.adsmogo.controller.adsmogoconfigsource;

public class AdsMogoConfigCenter {
	private final int adType;

	public AdsMogoConfigCenter(int adType) {
		this.adType = adType;
	}

	public int getAdType() {
		return adType;
	}
}
