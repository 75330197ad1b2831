/*
 * Stand-in for WFC (com.ms.wfc.core.IResourceManager) over Swing: looks up a form's resources by key.
 */
package com.ms.wfc.core;

public interface IResourceManager {
	Object getObject(String key);
}
