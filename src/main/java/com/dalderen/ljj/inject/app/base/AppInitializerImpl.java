/*
 * Base AppInitializer that keeps the Application passed to init in a protected field, for
 * subclasses to read afterwards.
 */
package com.dalderen.ljj.inject.app.base;

import android.app.Application;

import com.dalderen.ljj.inject.app.api.AppInitializer;

/**
 * 保存传入的 Application，供子类使用
 */
public class AppInitializerImpl implements AppInitializer {
	
	protected Application application;
	
	@Override
	public void init(Application application) {
		this.application = application;
	}
	
}
