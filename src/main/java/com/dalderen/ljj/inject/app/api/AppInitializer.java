/*
 * Contract for components that receive the Application once to set themselves up.
 */
package com.dalderen.ljj.inject.app.api;

import android.app.Application;

/**
 * 传入 Application 进行初始化
 */
public interface AppInitializer {
	
	void init(Application application);
	
}
